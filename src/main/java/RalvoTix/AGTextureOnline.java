package RalvoTix;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleObject;

import GarraRel.AGTemplateFunctions;

import LorbeRo.AGImage;

import QuasaRix.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import javax.microedition.khronos.opengles.GL10;

/**
 * A single texture filled with downloaded images, one image per fixed-size slot. Slots are laid
 * out on a 1024 by 1024 grid, and the GL texture is ratio times that size, so it is 2048 with high
 * textures.
 */
public class AGTextureOnline extends AGTexture{
    public static final String TAG = AGTextureOnline.class.getSimpleName();

    private int ratio=(AGTexture.useHighTexture())?2:1;
    private AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>> images=new AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>>();
    private AGArrayList<AG2DRectTexture> imageSpaces=new AGArrayList<AG2DRectTexture>();
    private AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>> loadingImages=new AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>>();
    public float imageSize;
    public AGTextureOnline(float v_imageSize){
        imageSize=v_imageSize;
        //array para registrar los espacios libres en las textura
        int totalImages=(int)(AGMath.roundfBaja(1024.0f/imageSize)*AGMath.roundfBaja(1024.0f/imageSize));
        // Free slots start in index order, row by row, so the first images fill the top row from
        // left to right.
        for(int i=0;i<totalImages;i++){
            imageSpaces.add(calculatePositionOfImageAtIndex(i));
        }
    }
    public void release(){
        if(images!=null){
            AGTemplateFunctions.Delete(images);
        }
        if(imageSpaces!=null){
            AGTemplateFunctions.Delete(imageSpaces);
        }
        if(loadingImages!=null){
            AGTemplateFunctions.Delete(loadingImages);
        }
        super.release();
    }

    public void initTexture(String imageName){
        //no se carga de manera habitual
        texPointer=blankTexture(ratio*1024,ratio*1024);
        texName.set(imageName);
        loaded=true;
    }

    public boolean canUse(){
        return loaded;
    }

    /**
     * The index runs row by row. If roundfBaja gives 20 slots per row for a size of 50, index 45
     * sits in row 2, column 5, which gives x=250 and y=100.
     */
    public AG2DRectTexture calculatePositionOfImageAtIndex(int index){
        //get X y Y en la matriz "rejilla"
        float piezasXFila=QuasaRix.AGMath.roundfBaja(1024.0f/imageSize);
        float filasSobrantes=QuasaRix.AGMath.roundfBaja((index/piezasXFila));
        //Le quitamos la diferencia de piezas que están en la primera fila passando cuantas filas son y multiplicamos por piezas para restarle esto al index
        float x=(index-(filasSobrantes*piezasXFila))*imageSize;
        float y=filasSobrantes*imageSize;
        return AG2DRectTexture.AG2DRectTextureMake(x,y,imageSize,imageSize,1024,1024);
    }
    /**
     * Images are keyed by URL across both lists, so asking again for the same URL returns the same
     * slot.
     */
    public AG2DRectTexture addImage(String imageURL,boolean canLoad,String imageId){
        AGDoubleObject<AGImage,AG2DRectTexture> refObject=null;
        //primero vamos a confirmar si la imagen está cargada o cargándose
        for(int i=0;refObject==null&&i<images.size();i++){
            if(AGBasicString.compareStrings(imageURL,images.get(i).first.urlString.get())){
                refObject=images.get(i);
            }
        }
        //buscamos en las que estan cargando
        for(int i=0;refObject==null&&i<loadingImages.size();i++){
            if(AGBasicString.compareStrings(imageURL,loadingImages.get(i).first.urlString.get())){
                refObject=loadingImages.get(i);
            }
        }
        // A new image takes the first free slot and waits in loadingImages. With no match and no
        // free slot, txNull is returned.
        if(refObject==null&&imagesLeftToAdd()>0){
            //hay espacio disponible, se crea el objeto double object se le asigna a la imagen un espacio y se agrega a la lista
            refObject=new AGDoubleObject<AGImage,AG2DRectTexture>(new AGImage(imageURL,canLoad,imageId),imageSpaces.get(0));
            //se remueve el espacio
            imageSpaces.remove(0);
            loadingImages.add(refObject);
        }
        if(refObject!=null){
            return refObject.second;
        }
        return AG2DRectTexture.txNull;
    }
    public void clearImagesArray(String imageId){
        // null empties both lists and rebuilds every slot in grid order.
        if(imageId==null) {
            //se resetean las imagenes y sus espacios reservados
            images.clear();
            loadingImages.clear();
            imageSpaces.clear();
            int totalImages = (int) (QuasaRix.AGMath.roundfBaja(1024.0f / imageSize) * QuasaRix.AGMath.roundfBaja(1024.0f / imageSize));
            for (int i = 0; i < totalImages; i++) {
                imageSpaces.add(calculatePositionOfImageAtIndex(i));
            }
        } else {
            //Recibimos un imageId, buscamos tanto en las imagenes cargando como en las cargadas completamente, borramos la imagen y añadimos devuelta su espacio a la lista de espacios libres
            for(int i=0;i<loadingImages.size();){
                if(AGBasicString.compareStrings(loadingImages.get(i).first.imageId.get(),imageId)){
                    AG2DRectTexture tx=loadingImages.get(i).second;
                    imageSpaces.add(AG2DRectTexture.AG2DRectTextureMake(tx.original.origin.x,tx.original.origin.y,tx.original.size.width,tx.original.size.height,tx.originalWidth,tx.originalHeight));
                    loadingImages.remove(i);
                    continue;
                }
                i++;
            }
            for(int i=0;i<images.size();){
                if(AGBasicString.compareStrings(images.get(i).first.imageId.get(),imageId)){
                    AG2DRectTexture tx=images.get(i).second;
                    imageSpaces.add(AG2DRectTexture.AG2DRectTextureMake(tx.original.origin.x,tx.original.origin.y,tx.original.size.width,tx.original.size.height,tx.originalWidth,tx.originalHeight));
                    images.remove(i);
                    continue;
                }
                i++;
            }
        }
    }
    public void updateImageLink(String urlActual,String urlNueva){
        AGDoubleObject<AGImage,AG2DRectTexture> refObject=null;
        //primero vamos a confirmar si la imagen está cargando
        for(int i=0;refObject==null&&i<loadingImages.size();i++){
            if(AGBasicString.compareStrings(urlActual,loadingImages.get(i).first.urlString.get())){
                refObject=loadingImages.get(i);
            }
        }
        // Only images still waiting are relinked. An image already drawn keeps its URL and its
        // pixels.
        if(refObject!=null){
            //la imagen se encuentra aquí en un array donde puede descargar
            //por lo que las coordenadas de arriba quedan igual
            //se setea la nueva Url
            refObject.first.urlString.set(urlNueva);
            refObject.first.canLoad=true;//y me aseguro que se vuelva a cargar
        }
    }
    public void reloadTexture(boolean inmediatelyLoadOrNot){
        if(texName.get()!=null){
            // An immediate reload makes a new blank texture and queues every drawn image again so
            // that update redraws them. Otherwise only the reload flag is set.
            if(inmediatelyLoadOrNot){
                loaded=false;
                initTexture(texName.get());
                //se cargan todas las imagenes que están en el objeto, devuelta
                while(images.size()>0){
                    //al cargar se elimina
                    loadingImages.add(images.get(0));
                    images.removePointer(0);
                }
            }else{
                reload=true;
            }
        }
    }

    public void update(GL10 gl){
        //se toma la primera imagen cargando; si ya cargó se dibuja en la textura y pasa a la lista de cargadas,
        //si no se está cargando se inicia la carga asíncrona
        AGImage newImg;
        super.update(gl);
        // Only the head of the queue is handled on each call, so at most one image is copied into
        // the texture per frame.
        if(loadingImages.size()>0){
            newImg=loadingImages.get(0).first;
            AG2DRect destiny=loadingImages.get(0).second.original.copy();

            // Slot rects are in 1024 units. They are scaled by ratio to match the texture's real
            // size.
            destiny.origin.x=destiny.origin.x*ratio;
            destiny.origin.y=destiny.origin.y*ratio;

            destiny.size.width=destiny.size.width*ratio;
            destiny.size.height=destiny.size.height*ratio;

            if(!newImg.isLoading()){
                if(newImg.isLoaded()){
                    modifyTexture(gl,destiny,newImg.getImage());
                    images.add(loadingImages.get(0));
                    loadingImages.removePointer(0);
                }else{
                    // While this load runs, isLoading keeps the image at the head, so later images
                    // wait behind it.
                    newImg.loadImageAsync();

                }
            }
        }
    }
    /**
     * The number of free slots. addImage takes no new URL when this is zero.
     */
    public int imagesLeftToAdd(){
        //en teoría debería ser menor a 1024 * 1024 / texdivisor * texdivisor
        return imageSpaces.size();
    }
}
