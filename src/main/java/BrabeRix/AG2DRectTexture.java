/*
 * Holds a texture region in two forms: origin and size scaled to the 0 to 1 range by the full
 * texture dimensions, and original with the same rectangle in source units. copy rebuilds from
 * original and the stored dimensions, so a copy's normalized values follow from them.
 * isTextureNull checks the width of original, while getNoNullTexture checks originalWidth and
 * originalHeight.
 */
package BrabeRix;

import TormeNex.AGArrayList;

import android.util.Log;

/**
 * Rectangulo donde la informacion esta normalizada entre valores 0 y 1
 */
public class AG2DRectTexture {
    static public AG2DRectTexture txNull = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024,1024);
    
    public AG2DPoint origin;
    public AG2DSize size;
    public AG2DRect original;
    
    public float originalWidth;
    public float originalHeight;
    
    public AG2DRectTexture() {
    }
    
    /**
     * For example, x = 256 on a 1024-wide texture gives origin.x = 0.25. AG2DRectTextureMakeNull
     * sets zero dimensions without dividing by them.
     */
    static public AG2DRectTexture AG2DRectTextureMake(float x,float y,float width,float height,float originalWidth,float originalHeight){
        AG2DRectTexture rect = new AG2DRectTexture();
        rect.origin = AG2DPoint.AG2DPointMake((x/originalWidth), (y/originalHeight));
        rect.size = AG2DSize.AG2DSizeMake((width/originalWidth), (height/originalHeight));
        rect.original = AG2DRect.AG2DRectMake(x, y, width, height);
        rect.originalWidth = originalWidth;
        rect.originalHeight = originalHeight;
        return rect;
    }
    
    static public AG2DRectTexture AG2DRectTextureMakeNull(){
        AG2DRectTexture rect = new AG2DRectTexture();
        rect.origin = AG2DPoint.AG2DPointMake(0, 0);
        rect.size = AG2DSize.AG2DSizeMake(0,0);
        rect.original = AG2DRect.AG2DRectMake(0, 0, 0, 0);
        rect.originalWidth = 0;
        rect.originalHeight = 0;
        return rect;
    }
    
    public AG2DRectTexture copy(){
        return AG2DRectTexture.AG2DRectTextureMake(original.origin.x, original.origin.y, original.size.width, original.size.height,originalWidth,originalHeight);
    }

    /**
     * Writes into the objects this instance already holds, so origin, size and original must be
     * set; the no-argument constructor leaves them null.
     */
    public void set(AG2DRectTexture tex){
        this.origin.set(tex.origin);
        this.size.set(tex.size);
        this.original.set(tex.original);
        this.originalWidth = tex.originalWidth;
        this.originalHeight = tex.originalHeight;
    }
    
    //STATICS
    static public AG2DRectTexture getNoNullTexture(AGArrayList<AG2DRectTexture> texs){
        // Returns the first entry whose texture size is positive in both axes, or a null texture
        // when there is none.
        boolean trobat = false;
        int index = 0;
        AG2DRectTexture tex;
        while (index<texs.size() && !trobat){
            tex = texs.get(index);
            if (tex.originalWidth > 0 && tex.originalHeight > 0){            
                trobat = true;
            }else{
                index++;
            }
        }
        // Returns the list's own element, not a copy. When nothing qualifies, a new empty texture
        // is created on each call.
        return trobat ? texs.get(index) : AG2DRectTextureMakeNull();
    }

    public void log(){
        Log.e("AG2DRectTexture","AG2DRectTexture log: ");
        this.original.origin.log();
        this.original.size.log();
    }
    
    static public boolean isTextureNull(AG2DRectTexture tex){
        return (tex.original.size.width == 0);
    }
}
