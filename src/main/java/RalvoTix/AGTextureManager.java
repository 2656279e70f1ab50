/*
 * Owns the engine's textures and turns draw requests into quads queued on the draw manager. The
 * textures are the shared font texture reached through AG.EM().FONT(), a buttons atlas, an
 * optional background, an online texture that packs downloaded images into a grid, and an
 * app-supplied list. initialLoad names the files and prepares the online texture. update must then
 * be called with a GL10 so each texture can do its pending work in a fixed order. The reload
 * methods rebuild textures after the GL context is lost, and the draw helpers convert their
 * arguments for AG.EM().DM().
 */
package RalvoTix;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import javax.microedition.khronos.opengles.GL10;

public class AGTextureManager {
    /**
     * App-supplied textures: they are updated after the built-in ones, reloaded only by
     * reloadTexturesArray and searched by name in getTexture.
     */
    public AGArrayList<AGTexture> texturesArray = new AGArrayList<AGTexture>();
    public AGTexture atlasButtonsTexture=new AGTexture();
    public AGTexture backgroundTexture;
    public AGTextureOnline textureOnline;
    /**
     * Starts false and is set only by initialUpdateLoad; in this class it only decides whether
     * reloadBasicTextures writes its log line.
     */
    boolean initialUpdateLoaded;
    public AGTextureManager(){
        if("background_textures.png"!=null){
            backgroundTexture=new AGTexture();
        }else{
            backgroundTexture=null;
        }
        // Slot size 50: AGTextureOnline's constructor divides 1024 by 50 per axis, rounds with
        // AGMath.roundfBaja and builds that grid of free slots for addImage to hand out.
        textureOnline=new AGTextureOnline(50.0f);
        initialUpdateLoaded=false;
    }
    /**
     * The font texture is reached through AG.EM() rather than held here, so it is not freed by
     * this method.
     */
    public void release(){
        AGTemplateFunctions.Delete(texturesArray);
        AGTemplateFunctions.Delete(atlasButtonsTexture);
        if(backgroundTexture!=null) {
            AGTemplateFunctions.Delete(backgroundTexture);
        }
        AGTemplateFunctions.Delete(textureOnline);
    }
    /**
     * textureOnline.update handles at most the head of its loading queue per call, so queued
     * online images reach the GPU one per frame.
     */
    public void update(GL10 gl){
        //textura actual de las fonts
        AG.EM().FONT().fontTexture.update(gl);
        //los botones default
        atlasButtonsTexture.update(gl);
        //después  updatea backgroundTexture
        if(backgroundTexture!=null) {
            backgroundTexture.update(gl);
        }
        //después updatea onlineTextures
        textureOnline.update(gl);
        //y finalmente el atlas externo de la app es dueño de revisar él mismo si cada archivo está cargado o no
        for(int i=0;i<texturesArray.size();i++){
            texturesArray.get(i).update(gl);
        }
    }
    /**
     * The online texture reads no file: initTexture allocates a blank square of 1024 per side, or
     * 2048 when AGTexture.useHighTexture() is true, and marks it loaded, so addImage can be used
     * right after this call.
     */
    public void initialLoad(){
        atlasButtonsTexture.loadTexture("buttons.png");
        //textura de background
        if(backgroundTexture!=null) {
            backgroundTexture.loadTexture("background_textures.png");
        }
        //cargamos la textura online e inicializamos con blanco
        textureOnline.initTexture("OnlineTexture");
    }
    public void initialUpdateLoad(){
        //para evitar cargar las texturas antes de tiempo
        initialUpdateLoaded=true;
    }
    //LOAD
    public void reloadBasicTextures(){
        //este lo reinicializa directamente
        AG.EM().FONT().fontTexture.reloadTexture(true);
        atlasButtonsTexture.reloadTexture(true);
        if(backgroundTexture!=null) {
            backgroundTexture.reloadTexture(true);
        }
        // With true, the online texture is rebuilt blank and every image already drawn into it is
        // moved back to its loading queue, so later update calls redraw them one per frame.
        textureOnline.reloadTexture(true);
        if(initialUpdateLoaded){
            AGBasicString.log("Reloading texutres");
        }
    }
    /**
     * reloadBasicTextures leaves texturesArray alone, so a full reload needs both methods.
     */
    public void reloadTexturesArray(){
        for(int i=0;i<texturesArray.size();i++){
            texturesArray.get(i).reloadTexture(true);
        }
    }
    
    /**
     * Queues one unrotated quad through basicAdd: the screen rectangle, four colour channels and
     * the texture rectangle. The last two flags are the slots that drawInRectWithClip4 fills with
     * invertedH and invertedV, so this quad is never flipped.
     */
    public void drawInRectWithTexture(float x,float y,float w,float h
            ,float rct,float rcg,float rcb,float rca
                               ,float glx,float gly,float glw,float glh){
        AG.EM().DM().basicAdd(x, y, w, h
                        , //AGColor
                        rct,rcg, rcb, rca
                        , //rectTextureCoords
                        glx, gly, glw, glh
                        , //inicialmente es la rotación == 0
                        AGRotation.AGRotation0,
                        true, false, false);
    }
    
    
    
    //drawRect
    public void drawInRectWithClip1(AG2DRect destino,AG2DRectTexture texCoords){
        // The colour comes from the AGColorWhite components.
        drawInRectWithTexture(destino.origin.x,destino.origin.y,destino.size.width,destino.size.height
                ,AGColor.AGColorWhite.r,AGColor.AGColorWhite.g,AGColor.AGColorWhite.b,AGColor.AGColorWhite.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height);
    }
    public void drawInRectWithClip2(AG2DPoint pointDestino,AG2DSize sizeDestino,AG2DRectTexture texCoords){
        drawInRectWithTexture(pointDestino.x,pointDestino.y,sizeDestino.width,sizeDestino.height
                ,AGColor.AGColorWhite.r,AGColor.AGColorWhite.g,AGColor.AGColorWhite.b,AGColor.AGColorWhite.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height);
    }
    /**
     * Passes 255 for every colour channel instead of reading AGColorWhite.
     */
    public void drawInRectWithClip3(float x,float y,float w,float h,AG2DRectTexture texCoords){
        drawInRectWithTexture(x,y,w,h
                ,255.0f,255.0f,255.0f,255.0f
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height);
    }
    /**
     * Calls basicAdd directly so the caller's flip flags can be passed through.
     */
    public void drawInRectWithClip4(float x,float y,float w,float h,AG2DRectTexture texCoords,
                                    boolean invertedH,boolean invertedV){
        AG.EM().DM().basicAdd(x, y, w, h
                ,255.0f,255.0f,255.0f,255.0f
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,AGRotation.AGRotation0,true,invertedH, invertedV);
    }
    public void drawInCenterRectWithClipSimple(float x,float y,AG2DSize size,AG2DRectTexture texCoords,boolean invertedH){
        // Treats x,y as the centre. For example, x=100 with width 40 gives a left edge of 80, so
        // the quad spans 80 to 120.
        AG.EM().DM().basicAdd(x-(size.width*0.5f),y-(size.height*0.5f),size.width,size.height
                ,255.0f,255.0f,255.0f,255.0f
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,AGRotation.AGRotation0,true, invertedH, false);
    }
    
    public void drawInCenterRectWithClipSimple2(float x,float y,AG2DSize size,AG2DRectTexture texCoords,AGColor colorValues,boolean invertedH, boolean invertedV){
        AG.EM().DM().basicAdd(x-(size.width*0.5f),y-(size.height*0.5f),size.width,size.height
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,AGRotation.AGRotation0,true, invertedH, invertedV);
    }
    /**
     * Same as drawInCenterRectWithClipSimple2, with the size given as two floats.
     */
    public void drawInCenterRectWithClipSimple3(float x,float y,float w, float h,AG2DRectTexture texCoords,AGColor colorValues,boolean invertedH, boolean invertedV){
        AG.EM().DM().basicAdd(x-(w*0.5f),y-(h*0.5f),w,h
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,AGRotation.AGRotation0,true, invertedH, invertedV);
    }
    public void drawCharacter1(float x,float y,float wSize, float hSize, AG2DRectTexture textCoords, AGColor color){
        drawInRectWithTexture(x,y,wSize,hSize
                ,color.r,color.g,color.b,color.a
                ,textCoords.origin.x,textCoords.origin.y,textCoords.size.width,textCoords.size.height);
    }
    public void drawInCenterWithClipDescomposed(float x, float y, float w, float h, AG2DRectTexture texCoords, AGColor colorValues, float angle, boolean invertedH, boolean invertedV){
        // basicAddRotationDescomposed takes a free angle instead of an AGRotation value.
        AG.EM().DM().basicAddRotationDescomposed(x-(w*0.5f),y-(h*0.5f),w,h
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,angle,true, invertedH, invertedV);
    }
    
    public void drawInCenterWithClip(float x,float y,float w, float h, AG2DRectTexture texCoords){
        drawInRectWithTexture(x-(0.5f*w),y-(0.5f*h),w,h
                ,255.0f,255.0f,255.0f,255.0f
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height);
    }
    public void drawInCenterWithClipWithColor(AG2DPoint point, AG2DSize size, AG2DRectTexture texCoords, AGColor colorValues, AGRotation rotation, boolean invertedH, boolean invertedV){
        AG.EM().DM().basicAdd(point.x - (size.width*0.5f),point.y -(size.height*0.5f),size.width,size.height
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,rotation,true,   invertedH, invertedV);
    }
    public void drawInCenterWithClipWithColor1(float x,float y,float sizeWidth, float sizeHeight, AG2DRectTexture texCoords, AGColor colorValues, AGRotation rotation){
        AG.EM().DM().basicAdd(x - (0.5f*sizeWidth),y -(0.5f*sizeHeight),sizeWidth,sizeHeight
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,rotation,true,   false, false);
    }
    public void drawInCenterWithClipWithColor2(float x,float y,float sizeWidth, float sizeHeight, AG2DRectTexture texCoords, AGColor colorValues, AGRotation rotation, boolean invertedH, boolean invertedV){
        AG.EM().DM().basicAdd(x - (0.5f*sizeWidth),y -(0.5f*sizeHeight),sizeWidth,sizeHeight
                ,colorValues.r,colorValues.g,colorValues.b,colorValues.a
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,rotation,true,   invertedH, invertedV);
    }
    public void drawInCenterWithClipWithColorWithAlpha(float x,float y,float sizeWidth, float sizeHeight, AG2DRectTexture texCoords, AGColor colorValues, AGRotation rotation,float alpha){
        //el alpha recibido reemplaza al componente a del color
        AG.EM().DM().basicAdd(x - (0.5f*sizeWidth),y -(0.5f*sizeHeight),sizeWidth,sizeHeight
                ,colorValues.r,colorValues.g,colorValues.b,alpha
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,rotation,true,   false, false);
    }
    /**
     * The int colour channels are widened to float by Java when passed, and the angle is free
     * rather than an AGRotation.
     */
    public void drawInCenterWithClipWithColorWithAlphaWithRotationDescomposed(float x,float y,float sizeWidth, float sizeHeight, AG2DRectTexture texCoords, int r,int g,int b ,int aFloat,float angle){
        AG.EM().DM().basicAddRotationDescomposed(x - (0.5f*sizeWidth),y -(0.5f*sizeHeight),sizeWidth,sizeHeight
                ,r,g,b,aFloat
                ,texCoords.origin.x,texCoords.origin.y,texCoords.size.width,texCoords.size.height
                ,angle,true,   false, false);
    }
    //DRAW ELIPSE
    public void drawEllipseTubularWithTexture(float cx,float cy,//la dejamos como cx y cy para evitar agregar una connotación de otro tipo
                                              float width,float height,//width==height para circulo
                                              float tubeWidth, //grosor del tubo
                                              AGColor gradStart,
                                              AGColor gradEnd,
                                              float angulo,
                                              float anguloInicial,
                                              int lados,
                                              AG2DRectTexture texCoords,
                                              boolean invertedH, boolean invertedV){//gradStart y gradEnd definen el degradado del circulo
        // An angle below 1 draws nothing.
        if(angulo>=1.0f){
            // If each step is under 4 degrees, the side count is replaced by ladosPorAngulo. For
            // example, angulo 90 with 30 sides gives 3-degree steps, so the count is recomputed.
            if((angulo/lados)<4){
                lados=AG.EM().DM().ladosPorAngulo(angulo);
            }
            // The outer x radius is width itself and the inner one is width-2*tubeWidth. If that
            // inner radius would be 0 or negative, tubeWidth becomes width/2, making the inner x
            // radius exactly 0.
            if((width-(2*tubeWidth))<=0){
                //para evitar errores el tubo ocupa como máximo la mitad del width
                tubeWidth=width*0.5f;
            }

            // angulo/(angulo/lados) is about lados, so cant is one more than the side count and
            // each sample needs two floats. For example, 360 degrees with 36 sides gives 37
            // samples and arrays of 74.
            int cant=AGMath.roundd(angulo/(angulo/lados))+1;
            //vértices del borde exterior
            float[] x=new float[cant*2];
            //vértices del borde interior
            float[] d=new float[cant*2];
            int ax=0; int dx=0;
            double y=0;
            // The inner radii: minor is used for x and major for y.
            float minor=width-(2*tubeWidth);
            float major=height-(2*tubeWidth);
            // The 0.1 margin lets the final angle still be sampled despite rounding in the
            // accumulated step. For example, 0 to 360 in steps of 10 yields 37 samples.
            for(y=anguloInicial;y<=angulo+anguloInicial+0.1f;y+=(angulo/lados)){
                x[ax++]=(float)(width*Math.cos(AGRotation.degreesToRadian(y)))+cx;
                x[ax++]=(float)(height*Math.sin(AGRotation.degreesToRadian(y)))+cy;
                d[dx++]=(float)(minor*Math.cos(AGRotation.degreesToRadian(y)))+cx;
                d[dx++]=(float)(major*Math.sin(AGRotation.degreesToRadian(y)))+cy;
            }
            // One quad per pair of neighbouring samples: inner i, outer i, outer i+1, inner i+1.
            // The ax-2 bound stops before the last sample, so 37 samples give 36 quads, each
            // receiving both gradient colours.
            for(int i=0;i<ax-2;i+=2){//para los que son pares
                AG.EM().DM().drawSquareFreeWithTexture(d[i], d[i+1], x[i], x[i+1], x[i+2], x[i+3], d[i+2], d[i+3], texCoords,
                        gradStart,gradEnd,
                        invertedH, invertedV);
            }
        }
        
    }
    /**
     * Linear scan with compareStrings and no early exit, so with duplicate names the last match
     * wins; returns null when none matches.
     */
    public AGTexture getTexture(String name){
        AGTexture tx=null;
        for(int i=0;i<texturesArray.size();i++){
            if(AGBasicString.compareStrings(name,texturesArray.get(i).texName.get())){
                tx=texturesArray.get(i);
            }
        }
        return tx;
    }
}
