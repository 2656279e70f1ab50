/*
 * Loads images into OpenGL ES 1.x textures and keeps enough state to rebuild them after the GL
 * textures are lost. Bitmaps from drawable resources, optionally composited with a mask, are
 * scaled to power-of-two sizes capped at kMaxTextureSize. They are converted from Android ARGB
 * ints to GL RGBA byte order in a shared static buffer and uploaded with linear filtering. Bitmaps
 * loaded without a name keep a private pixel copy so reloadTexture can re-upload them, while named
 * ones are reloaded from their resource either at once or on the next update call. Further helpers
 * patch a sub-rectangle, create standalone texture names or combine alpha channels.
 */
package RalvoTix;

import CybeNo.AGDrawManager;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QuateRio.AGGLSurfaceView;

import QuasaRix.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import PelraNo.PelraNo_2;

import QualeLin.AGBasicString;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AGTexture extends PelraNo_2
{
	
	/**
	 * Single-slot array holding the GL texture name, in the form glGenTextures and
	 * glDeleteTextures expect.
	 */
	public int[] texPointer = new int[1];
	/**
	 * textureWidth and textureHeight are the uploaded power-of-two size, while imageWidth and
	 * imageHeight below keep the source bitmap's size.
	 */
	public int textureWidth = 0;
	public int textureHeight = 0;
	
	public int imageWidth = 0;
	public int imageHeight = 0;
	
	/**
	 * Set by reloadTexture(false) and consumed by update, so the reload runs during the update
	 * pass.
	 */
	protected boolean reload = false;
	protected boolean reloadedForLowTexture = false;
	/**
	 * Cleared when a bitmap is loaded without a name, and initWithData then keeps savedPixels for
	 * re-upload.
	 */
	public boolean canReload = true;
	private int[] savedPixels = null;
	
	protected AGBasicString mask = new AGBasicString(null);
	protected boolean isMasked = false;
	public boolean canUseHighResolution = true;
	/**
	 * Deletes the GL texture first, while texPointer still holds its name, then the owned helpers,
	 * then the base class.
	 */
	public void release()
	{
		deleteTexture();
		AGTemplateFunctions.Delete(mask);
		AGTemplateFunctions.Delete(texName);
		AGTemplateFunctions.Delete(size);
		AGTemplateFunctions.Delete(savedPixels);
		super.release();
	}
	public AGBasicString texName = new AGBasicString(null);
	public boolean loaded = false;
	public static final int kMaxTextureSize = 1024;
	

	/**
	 * Generates a fresh GL name into texPointer[0] on each call. px must hold at least
	 * width*height pixels already in RGBA byte order, as initWithData produces.
	 */
	public void initWithPixels(int[] px, int width, int height)
	{
		//Cargar textura
		AGGLSurfaceView.GLES10.glGenTextures(1, texPointer, 0);
        
        AGDrawManager.bindTexture(this, true);
        AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);                                                                      
        
        AGGLSurfaceView.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(px));
		
        loaded = true;
	}
	
	//IMPORTANTE Contiene reusabilidad, hay que tener en cuenta que pixels tiene valores en Endian so Integer sobre eso y se usa BitmapFactory para no pensarlo
	private static int[] pixels = new int[kMaxTextureSize*kMaxTextureSize]; //IMPORTANTE Usado para la reutilizacion textura // hago para evitar el new[] cada vez la cantidad de texturas cargadas
	/**
	 * The bitmap is read with imageWidth as stride into the shared buffer, so
	 * imageWidth*imageHeight must not exceed 1024*1024. loadTextureWithImage keeps both sides
	 * within that limit.
	 */
	public void initWithData(Bitmap bitmap, int imageWidth, int imageHeight) //IMPORTANTE Contiene reusabilidad, hay que tener en cuenta que pixels tiene valores en Endian so Integer sobre eso y se usa BitmapFactory para no pensarlo
	{
		// With canReload false a fresh full-size copy buffer is made, so the pixels survive after
		// the shared buffer is reused by the next texture.
		if(!canReload)
		{
			AGTemplateFunctions.Delete(savedPixels);
			savedPixels = new int[kMaxTextureSize*kMaxTextureSize];
		}
		
		int x = 0;
		int y = 0;
		int w = imageWidth;
		
		bitmap.getPixels(pixels, 0, w, x, y, imageWidth, imageHeight);
		
		
		int a;
		int inRed;
		int inBlue;
		
	    for( int i = 0; i < pixels.length; i++)
    	{
    		a =  pixels[i];
    		
    		// Worked example: ARGB 0x80FF0010 has red 0xFF and blue 0x10 and becomes 0x801000FF.
    		// On a little-endian device that int is stored as the bytes FF 00 10 80, i.e. R G B A
    		// as glTexImage2D with GL_RGBA reads them.
    		inRed = (a>>16) & 0xff;
    		inBlue = a & 0xff;
    		
    		//Intercambia rojo y azul, conserva alfa y verde
    		pixels[i] =  (a & 0xff00ff00) | (inBlue<<16) | inRed;

    		// savedPixels receives the already swapped values, so reloadTexture can pass it
    		// straight to initWithPixels.
    		if(!canReload)
    			savedPixels[i] = pixels[i];
    	}
	    
	    initWithPixels(pixels, imageWidth, imageHeight);	
	}
	
	 /**
	  * Returns a new ARGB_8888 bitmap with the drawable's RGB and an alpha taken from the mask.
	  * Both bitmaps must have equal size or IllegalStateException is thrown, which
	  * loadTextureMasked catches. The Resources parameter is not read.
	  */
	 public static Bitmap compositeDrawableWithMask(Resources r, Bitmap drawable, Bitmap b)
	 {
		 int rH = drawable.getHeight();
		 int rW = drawable.getWidth();
		 
		 int bH = b.getHeight();
		 int bW = b.getWidth();
		 
		 if((rW != bW) || (rH != bH))
		 {
			 throw new IllegalStateException("image size mismatch!");
		 }
		 
		 Bitmap result = Bitmap.createBitmap(rW, rH, Bitmap.Config.ARGB_8888);
		 final int fullColor = 0xFFFFFFFF;
		 int[] drawablePixelBuffer = new int[rW];
		 int[] maskPixelBuffer = new int[rW];
		 // Works one row at a time, so only two row buffers of rW ints are allocated.
		 for(int i=0; i<rH; ++i)
		 {
			 drawable.getPixels(drawablePixelBuffer, 0, rW, 0, i, rW, 1);
			 b.getPixels(maskPixelBuffer, 0, rW, 0, i, rW, 1); //Assume bitmap is alpha only
			 for(int j = 0; j<rW; ++j)
			 {
				// Shifting the mask pixel left by 8 and keeping the top byte moves its red channel
				// into alpha. A mask pixel 0xFF80xxxx yields alpha 0x80, so a grayscale mask's
				// brightness becomes opacity.
				drawablePixelBuffer[j] = ((maskPixelBuffer[j]<<8) & (fullColor & 0xFF000000)) | (drawablePixelBuffer[j] & 0x00FFFFFF);
			 }
			 result.setPixels(drawablePixelBuffer, 0, rW, 0, i, rW, 1);
		 }
		 return result;
	 }
	 
	 /**
	  * Rewrites b in place. Each pixel keeps b's low 24 color bits and is ORed with the whole
	  * matching pixel of bAlpha, whose top byte thereby sets the alpha. bAlpha must be at least as
	  * wide and as high as b.
	  */
	 public static void applyAlpha(Bitmap b, Bitmap bAlpha) 
	 {
	 
	      int w = b.getWidth(); 
	      int h = b.getHeight();
	      
	      int COLOR_MASK = 0x00FFFFFF;
	  
	      int[] colorPixels = new int[w * h];
	      int[] alphaPixels = new int[w * h];
	      
	      b.getPixels(colorPixels, 0, w, 0, 0, w, h);
	      bAlpha.getPixels(alphaPixels, 0, w, 0, 0, w, h);
	  
	      for(int j=0; j < colorPixels.length; j++) 
	      {
	          colorPixels[j] = ( COLOR_MASK & colorPixels[j] ) |  alphaPixels[j] ;
	      }
	  
	      b.setPixels(colorPixels, 0, w, 0, 0, w, h);
	 }
	 
	 /**
	  * Not set by the code here; AGTextureFont fills its width, height and ratio when building an
	  * atlas.
	  */
	 public AG2DSize size = AG2DSize.AG2DSizeMake(0.0f, 0.0f);
	 
	 /**
	  * Takes ownership of source: both it and the resized copy are recycled at the end, so the
	  * caller must not use source afterwards. A null name marks the texture as not reloadable from
	  * resources.
	  */
	 public void loadTextureWithImage(Bitmap source, String textureName) //Sirve agarrar la imagen de otro lado no solo desde drawable AG
	 {
		 if(textureName == null)
		 {
			 texName.set("null");
			 canReload = false;
		 }
		 
		 imageWidth = source.getWidth();
		 imageHeight = source.getHeight();
		 
		    // Rounds each side up to a power of two, e.g. 300x200 becomes 512x256, and a 1x1 image
		    // stays 1x1.
		    int w; 
		    for (w = 1; w < source.getWidth(); w *= 2); 
		    
		    int h; 
		    for (h = 1; h < source.getHeight(); h *= 2); 
		    
		    // Halves both sides together until each fits, so 2048x512 becomes 1024x256.
		    if(w > kMaxTextureSize || h > kMaxTextureSize)
		    {
		    	while(w>kMaxTextureSize || h>kMaxTextureSize)
		    	{
		    		w /= 2;
		    		h /= 2;
		    	}
		    }
		    
		    textureWidth = w; 
		    textureHeight = h;
		    
		    // Scaling to exactly w by h stretches the image over the whole texture, so texture
		    // coordinates 0 to 1 cover the full image.
		    Bitmap resized = Bitmap.createScaledBitmap(source, w, h, false);
		    
		    initWithData(resized, w, h);
		    
		    source.recycle();
		    resized.recycle();		    
	 }
	 
	 /**
	  * The name must end in a four-character extension such as ".png", which is cut off to form
	  * the drawable resource name; a shorter name makes substring throw. If decoding fails, loaded
	  * stays false and no texture is built.
	  */
	 public void loadTexture(String simpleTextureName)
	 {
		loaded = false;
		texName.set(simpleTextureName);
		 
		String finalImagePath = simpleTextureName.substring(0, simpleTextureName.length()-4);
		
		// High-resolution assets use the same name with "_hi" appended.
		if(useHighTexture() && canUseHighResolution)
		{
			finalImagePath = finalImagePath.concat("_hi");
			Log.e("Final image path", "Final: " + finalImagePath);
		}
		
		Log.e("AGTexture", "Loading Texture: " + finalImagePath);
		int resourceImage = AG.context.getResources().getIdentifier(finalImagePath, "drawable", AG.context.getPackageName());
        InputStream is = AG.context.getResources().openRawResource(resourceImage);
        Bitmap b = null;
        try 
        {
                //BitmapFactory is an Android graphics utility for images
                b = BitmapFactory.decodeStream(is);
        } 
        catch (Exception e)
        {
                //Si falla la decodificacion b queda en null
        }
        finally 
        {
                //Always clear and close
                try 
                {
                        is.close();
                        is = null;
                } 
                catch (IOException e) 
                {
                }
        }
        
        // Passing finalImagePath leaves canReload unchanged, since only a null name clears it.
        if(b != null)
            loadTextureWithImage(b, finalImagePath);
	 }
	 
	 /**
	  * Resolves both names the same way loadTexture does, and the mask's red channel becomes the
	  * image's alpha through compositeDrawableWithMask. isMasked and mask are recorded so
	  * reloadTexture repeats the masked load.
	  */
	 public void loadTextureMasked(String simpleTextureName, String maskedImage) //La textura es mascareada por otra imagen
	 {
		 loaded = false;
		 isMasked = true;
		 mask.set(maskedImage);
		 texName.set(simpleTextureName);
		 
		String finalImagePath = simpleTextureName.substring(0, simpleTextureName.length()-4);
		String finalMaskedPath = maskedImage.substring(0, maskedImage.length()-4);
		
		if(useHighTexture() && canUseHighResolution)
		{
			finalImagePath = finalImagePath.concat("_hi");
			finalMaskedPath = finalMaskedPath.concat("_hi");
			Log.e("Final image path", "Final: " + finalImagePath);
		}

		Log.e("AGTexture", "Loading Texture: " + finalImagePath);
		 
		 int resourceImage = AG.context.getResources().getIdentifier(finalImagePath, "drawable", AG.context.getPackageName());
		 int resourceMask  = AG.context.getResources().getIdentifier(finalMaskedPath, "drawable", AG.context.getPackageName());
			
         InputStream is = AG.context.getResources().openRawResource(resourceImage);
         InputStream maskIs = null;
         
         Bitmap b = null;
         try 
         {
             maskIs = AG.context.getResources().openRawResource(resourceMask);
             //BitmapFactory is an Android graphics utility for images
             Bitmap imageBit = BitmapFactory.decodeStream(is);
             Bitmap maskBit = BitmapFactory.decodeStream(maskIs);
             // A size mismatch or a failed decode throws here, is caught below, and leaves b null
             // so nothing is loaded.
             b = compositeDrawableWithMask(AG.context.getResources(), imageBit, maskBit);
             // The decoded originals are recycled once composited, since only the new bitmap b is
             // used from here on.
             if(imageBit != null)
                 imageBit.recycle();
             if(maskBit != null)
                 maskBit.recycle();
         } 
         catch (Exception e)
         {
             //Si falla la composicion b queda en null
         }
         finally 
         {
             //Always clear and close
             try 
             {
                     is.close();
                     is = null;
                     if(maskIs != null)
                         maskIs.close();
                     maskIs = null;
             } 
             catch (IOException e) 
             {
             }
         }
         
       // loadTextureWithImage recycles b.
       if(b != null)
           loadTextureWithImage(b, finalImagePath);
	 }
	 
	public boolean canUse()
	{
		if(loaded)
			return true;
		return false;
	}
	 
	/**
	 * Handles three cases. A named, reloadable texture reloads from resources now when
	 * directReload is set, or on the next update call otherwise. An unnamed texture re-uploads
	 * savedPixels at textureWidth by textureHeight, and anything else does nothing.
	 */
	public void reloadTexture(boolean directReload)
	{
		if(texName.get() != null && canReload)
		{
			if(directReload)
			{
				loaded = false;
				if(isMasked)
					loadTextureMasked(texName.get(), mask.get());
				else
					loadTexture(texName.get());
			}
			else
				reload = true;
		}
		else if(!canReload && savedPixels != null)
		{
			initWithPixels(savedPixels, textureWidth, textureHeight);
		}
	}
	 
	 /**
	  * The guard makes the low-resolution reload happen at most once per instance.
	  */
	 public void reloadTextureForLow()
	 {
		if(!reloadedForLowTexture)
		 {
			 reloadedForLowTexture = true;
			 reloadTexture(true);
		 }
	 }
	 
	 /**
	  * Debug aid that draws the texture's 1024x1024 region into a square at the origin whose side
	  * is the smaller canvas dimension.
	  */
	 public void testDraw()
	 {
		if(canUse())
		{
			 AG.EM().DM().drawWithTexture(this);
			
			 float minScreenSize = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight());
			 AG2DRectTexture tx = AG2DRectTexture.AG2DRectTextureMake(0.0f,0.0f,1024,1024, 1024, 1024);
			 AG.EM().TM().drawInRectWithClip3(0.0f,0.0f,minScreenSize,minScreenSize, tx);
			
			 AG.EM().DM().finishDraw();
		}
	 }
	 
	 /**
	  * Performs the reload deferred by reloadTexture(false), then clears the flag.
	  */
	 public void update(GL10 gl)
	 {
		 if(reload)
		 {
			 reloadTexture(true);
			 reload = false;
		 }
	 }
	 
	  public void destroy()
	  {
		  
	  }
	  
	  public static  boolean useHighTexture()
	  {
		  return false;
	  }

	  /**
	   * Frees the GL name and clears loaded, so canUse returns false afterwards.
	   */
	  public void deleteTexture()
	  {
	   if (texPointer != null)
	   {
	    AGGLSurfaceView.GLES10.glDeleteTextures(1, texPointer, 0);
	    loaded = false;

	   }

	  }
	  
	  /**
	   * Returns a new array of all pixels in Android ARGB int form, without the red and blue swap
	   * that initWithData applies.
	   */
	  public int[] extractPixels(Bitmap src)
	  {
		  int x = 0;
		  int y=0;
		  int w = src.getWidth();
		  int h = src.getHeight();

		  int colors[] = new int[w*h];

		  src.getPixels(colors, 0, w, x, y, w, h);
		  
		return colors;
		 
	  }
	  
	  /**
	   * Overwrites the destinyRect region of this texture with imageToAdd's pixels. Pending draws
	   * are flushed first and the bitmap is copied to a direct buffer at 4 bytes per pixel. After
	   * the upload, the previously referenced texture is rebound if drawing was active, and then
	   * drawing resumes. destinyRect's width and height, truncated to int, should match the bitmap
	   * so the buffer covers the region.
	   */
	  public void modifyTexture(GL10 gl, AG2DRect destinyRect, Bitmap imageToAdd )
	  {
		  if(imageToAdd != null && !imageToAdd.isRecycled())
		  {
			  int bytes = imageToAdd.getWidth()*imageToAdd.getHeight()*4;
			  
			  AG.EM().DM().finishAllDraws();
				
				AG.EM().DM();
				AGTexture antigua = AGDrawManager.refTexture;
			  
			  ByteBuffer temp = ByteBuffer.allocateDirect(bytes);
			  IntBuffer tempIn = temp.asIntBuffer();
			  imageToAdd.copyPixelsToBuffer(tempIn);
		  
			  AGGLSurfaceView.GLES10.glEnable(GL10.GL_TEXTURE_2D);
			  AGGLSurfaceView.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, texPointer[0]);

			  AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		      AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);   
			  
			  AGGLSurfaceView.GLES10.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, (int)destinyRect.origin.x, (int)destinyRect.origin.y, (int)destinyRect.size.width, (int)destinyRect.size.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,  temp);
			  
			  // The glBindTexture above replaced the texture in use by the current drawing, so it
			  // is restored before startDraw resumes.
			  if(AG.EM().DM().drawingTexture)
					AGGLSurfaceView.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, antigua.texPointer[0]);
				
				AG.EM().DM().startDraw();
		  }
	  }
	  
	  /**
	   * Clears the current color buffer to transparent and restores the previous clear color if
	   * one was set.
	   */
	  public void  cleanTexture()
	  {
		  AGColor temp = GarraRel_2.clearColor;
		  GarraRel_2.setClearColor(AGColor.AGColorTransparent0);
		  AGGLSurfaceView.GLES10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		  if(temp != null)
			  GarraRel_2.setClearColor(temp);
	  }
	  
	  public Bitmap scaleImageByBounds(Bitmap image, int newBound)
		{
			return Bitmap.createScaledBitmap(image, newBound, newBound, false);
			
		}
	  
	  /**
	   * Creates a separate 64x64 texture from image and returns its new name. texPointer is not
	   * touched, so the caller owns that name and must delete it.
	   */
	  public int  []  convertImageToTexture(Bitmap image)
		{
			int [] newTXPointer = new int[1];

			Bitmap img = scaleImageByBounds(image, 64);

			AGGLSurfaceView.GLES10.glEnable(GL10.GL_TEXTURE_2D);
			AGGLSurfaceView.GLES10.glGenTextures(1, newTXPointer, 0);

			AGGLSurfaceView.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, newTXPointer[0]);

			AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);     

			int bytes = img.getWidth()*img.getHeight()*4;
			ByteBuffer temp = ByteBuffer.allocateDirect(bytes);
			IntBuffer tempIn = temp.asIntBuffer();
			img.copyPixelsToBuffer(tempIn);

			AGGLSurfaceView.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, img.getWidth(), img.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,  temp);

			// createScaledBitmap may return the input itself when it is already 64x64, so only a
			// distinct copy is recycled.
			if(img != image)
				img.recycle();

			return newTXPointer;
		}
		
		/**
		 * Returns the name of a new width by height texture owned by the caller. The direct buffer
		 * is zero-filled, so every texel starts as transparent black.
		 */
		public int [] blankTexture(int width, int height)
		{
			int [] newTXPointer = new int[1];

			AGGLSurfaceView.GLES10.glEnable(GL10.GL_TEXTURE_2D);
			AGGLSurfaceView.GLES10.glGenTextures(1, newTXPointer, 0);

			AGGLSurfaceView.GLES10.glBindTexture(GL10.GL_TEXTURE_2D, newTXPointer[0]);

			AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			AGGLSurfaceView.GLES10.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);     

			int bytes = width*height*4;
			ByteBuffer temp = ByteBuffer.allocateDirect(bytes);
			
			AGGLSurfaceView.GLES10.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,  temp);

			return newTXPointer;
		}
		
}
