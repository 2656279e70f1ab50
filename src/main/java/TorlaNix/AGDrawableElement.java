/*
 * Holds a texture rectangle and drawing flags on top of the base element. draw() picks one of
 * several AG.EM().TM() or AG.EM().DM() calls according to the shape kind. The setAs methods
 * reshape the element, and for ellipse and triangle they also set the texture center that draw
 * later reads. Shadow fields are only used in the square branch, where the shadow is drawn first
 * so the textured image lands over it. copy builds a new element from the current texture, center
 * and ratio, then init carries the flags and shadow values across.
 */
package TorlaNix;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGDrawableElement extends AGElement{
    /**
     * Built with AG2DRectTextureMake from the passed rectangle's origin, size and original width
     * and height, in the constructor and in setTexCoords, rather than by storing the passed
     * reference.
     */
    public AG2DRectTexture texCoords;
    
    /**
     * Stay 0 until setAsEllipse or setAsTriangle set them; only the ellipse and triangle branches
     * of draw read them.
     */
    public float tCenterY, tCenterX;//centro de coordenadas de la textura
    
    public boolean isHidden,//si esta oculto o no
            invertedH,
            invertedV;//si se dibuja invertido en H o V
    //SOMBRAS
    public AG2DPoint shadowOffset;
    /**
     * Fraction added to the shadow's size, since draw multiplies width and height by
     * shadowExtraSize + 1; 0.1 on a 100x50 element gives a 110x55 shadow.
     */
    public float shadowExtraSize;
    /**
     * Only the square-shape branch of draw checks this flag.
     */
    public boolean haveShadow;
    
    /**
     * Size starts from the texture rectangle's size and the color from white; setSizeAndObjective
     * runs last, after every field here is set.
     */
    public AGDrawableElement(AG2DRectTexture v_texCoords, AG2DPoint v_center, float sizeRatio){
        super(v_center, v_texCoords.original.size.copy(), AGColor.AGColorWhite);

        texCoords = AG2DRectTexture.AG2DRectTextureMake(v_texCoords.original.origin.x, v_texCoords.original.origin.y, v_texCoords.original.size.width, v_texCoords.original.size.height, v_texCoords.originalWidth, v_texCoords.originalHeight);
        tCenterY = tCenterX = 0.0f;
        
        isHidden = invertedV = invertedH = false;
        shadowOffset = AG2DPoint.AG2DPointMake(0, 0);
        shadowExtraSize = 0;
        haveShadow = false;
        setSizeAndObjective(sizeRatio);
    }
    @Override public void release(){
        AGTemplateFunctions.Delete(shadowOffset);
        super.release();
    }
    
    @Override
    public AGDrawableElement copy(){
        // Passes this element's texCoords, which the new element's constructor rebuilds, and its
        // size ratio; init then copies the remaining state.
        AGDrawableElement toReturn = new AGDrawableElement(texCoords, shape.center.copy(), shape.size.ratio);
        toReturn.init(this);
        return toReturn; 
    }
    
    public void init(AGDrawableElement value){
        super.init(value);
        isHidden = value.isHidden;
        invertedH = value.invertedH;
        invertedV = value.invertedV;
        tCenterX = value.tCenterX;
        tCenterY = value.tCenterY;
        // Writes the coordinates into this element's own shadowOffset instead of taking value's
        // point, so release on one element does not delete the other's offset.
        shadowOffset.x = value.shadowOffset.x;
        shadowOffset.y = value.shadowOffset.y;
        shadowExtraSize = value.shadowExtraSize;
        haveShadow = value.haveShadow;
    }
    
    @Override public void setInvertedH(boolean value){
        invertedH = value;
    }
    @Override public void setInvertedV(boolean value){
        invertedV = value;
    }
    @Override public boolean getInvertedH(){
        return invertedH;
    }
    @Override public boolean getInvertedV(){
        return invertedV;
    }
    
    public void setAsEllipse(float v_angulo, float v_anguloInicial, int v_lados){
        // The texture center becomes the middle of the texture rectangle, e.g. origin (10,20) with
        // size 40x60 gives (30,50).
        shape.initEllipse(shape.center.copy(), shape.size.copy(), v_angulo, v_anguloInicial, v_lados);
        tCenterX = texCoords.original.origin.x + (texCoords.original.size.width*0.5f);
        tCenterY = texCoords.original.origin.y + (texCoords.original.size.height*0.5f);
    }
    public void setAsEllipseTubular(float width, float height, float v_angulo, float v_anguloInicial, int v_lados, float v_tubeWidth){
        // Unlike setAsEllipse, the size is replaced by the given width and height and the texture
        // center is left unchanged; the tubular draw branch uses texCoords instead.
        shape.initEllipseTubular(shape.center.copy(), AG2DSize.AG2DSizeMake(width, height), v_angulo, v_anguloInicial, v_lados, v_tubeWidth);
    }
    public void setAsTriangle(AG2DPoint p2, AG2DPoint p3, float v_tCenterX, float v_tCenterY){
        shape.initTriangle(shape.center.copy(), p2, p3);//hay que definir respecto a cuales coordenadas se hace el triangulo.
        // These caller values go straight to the triangle draw call as the texture center.
        tCenterX = v_tCenterX;
        tCenterY = v_tCenterY;
    }
    
    @Override public void setTexCoords(AG2DRectTexture tex){
        texCoords = AG2DRectTexture.AG2DRectTextureMake(tex.original.origin.x, tex.original.origin.y, tex.original.size.width, tex.original.size.height, tex.originalWidth, tex.originalHeight);
        // Size follows the new texture region scaled by the current ratio, e.g. a 64x32 region at
        // ratio 0.5 gives 32x16.
        shape.size.width = tex.original.size.width * shape.size.ratio;
        shape.size.height = tex.original.size.height * shape.size.ratio;
    }
    @Override public AG2DRectTexture getTexCoords(){
        return texCoords;
    }
    
    @Override public void draw(){
        // The base is drawn even when the element is hidden or off screen.
        if(showBase){
            drawBase();
        }
        if(isHidden == false && isInScreen()){
            // A square shape with a null texture draws nothing at all.
            if(shape.value == AG2DShape.Constants.Square.value){//SQUARE
                if(!AG2DRectTexture.isTextureNull(texCoords)){
                    if(getCanRotate()){
                        // The shadow is drawn before the element so the element covers it: same
                        // texture tinted AGColorBlackTransparent, with shadowOffset scaled by the
                        // size ratio, e.g. offset (2,3) at ratio 0.5 shifts it by (1,1.5).
                        if(haveShadow){
                            AG.EM().TM().drawInCenterWithClipWithColor2(shape.center.x + shadowOffset.x * shape.size.ratio, shape.center.y + shadowOffset.y * shape.size.ratio, shape.size.width * (shadowExtraSize + 1), shape.size.height * (shadowExtraSize + 1), texCoords, AGColor.AGColorBlackTransparent, getRotation(), invertedH, invertedV);
                        }
                        AG.EM().TM().drawInCenterWithClipWithColor(shape.center, shape.size, texCoords, color, getRotation(), invertedH, invertedV);
                    }else{
                        if(haveShadow){
                            AG.EM().TM().drawInCenterRectWithClipSimple3(shape.center.x + shadowOffset.x * shape.size.ratio, shape.center.y + shadowOffset.y * shape.size.ratio, shape.size.width * (shadowExtraSize + 1), shape.size.height * (shadowExtraSize + 1), texCoords, AGColor.AGColorBlackTransparent, invertedH, invertedV);
                        }
                        AG.EM().TM().drawInCenterRectWithClipSimple2(shape.center.x, shape.center.y, shape.size, texCoords, color, invertedH, invertedV);
                    }
                }
            }else if(shape.value == AG2DShape.Constants.Ellipse.value){
                // Radii are half the width and height, color is passed as both color arguments,
                // and tCenterX and tCenterY give the texture center.
                AG.EM().DM().drawEllipseWithTexture(shape.center.x, shape.center.y, shape.size.ratio, shape.size.width * 0.5f, shape.size.height * 0.5f, color, color, shape.angulo, shape.anguloInicial, shape.lados, tCenterX, tCenterY);
            }else if(shape.value == AG2DShape.Constants.EllipseTubular.value){
                AG.EM().TM().drawEllipseTubularWithTexture(shape.center.x, shape.center.y, shape.size.width * 0.5f, shape.size.height * 0.5f, shape.tubeWidth, color, color, shape.angulo, shape.anguloInicial, shape.lados, texCoords, invertedH, invertedV);
            }else if(shape.value == AG2DShape.Constants.Triangle.value){
                AG.EM().DM().drawTriangleWithTexture(shape.center, shape.p2, shape.p3, tCenterX, tCenterY);
            }
        }
       
    }

    @Override public boolean getIsHidden(){return isHidden;}
    @Override public void setIsHidden(boolean value){isHidden = value;}
}
