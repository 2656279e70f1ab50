/*
 * Holds one bitmap fetched by URL through Universal Image Loader. loadImageAsync marks the object
 * as loading, and the listener's complete, cancel and fail callbacks all end in handleImage, which
 * goes through setImage. setImage recycles any previous bitmap, then marks the image loaded and no
 * longer loading even when no bitmap arrived. So isLoaded means the attempt finished, and getImage
 * can still return null.
 */
package LorbeRo;

import SoldeLin.SoldeLin_2;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class AGImage extends SoldeLin_2
{
    private Bitmap image;
    private boolean loading;
    private boolean loaded;
    public boolean canLoad;
    public AGBasicString urlString;
    public AGBasicString imageId;

    public AGImage(String v_urlString, boolean v_canLoad, String v_imageId)
    {
        this.image = null;
        this.canLoad = v_canLoad;
        this.loading = false;
        this.loaded = false;
        this.urlString = new AGBasicString(v_urlString);
        this.imageId = new AGBasicString(v_imageId);
    }

    public void release()
    {
        this.removeImage();
        AGTemplateFunctions.Delete(this.urlString);
        AGTemplateFunctions.Delete(this.imageId);
        super.release();
    }

    public void setImage(Bitmap v_image)
    {
        // The old bitmap is recycled before its reference is replaced; any caller still holding it
        // from getImage must stop using it.
        this.removeImage();

        if (v_image != null)
        {
            this.image = v_image;
        }

        this.loaded = true;
        this.loading = false;
    }

    public void removeImage()
    {
        if (this.image != null) {
            this.image.recycle();
            this.image = null;
        }
        this.loaded = false;
    }

    public Bitmap getImage()
    {
        return this.image;
    }

    public boolean isLoaded()
    {
        return this.loaded;
    }

    public boolean isLoading()
    {
        return this.loading;
    }

    public void handleImage(boolean succeeded, Bitmap v_image)
    {
        if (succeeded)
        {
            this.setImage(v_image);
        }
        else
        {
            this.setImage(null);
        }
    }

    public void loadImageAsync()
    {
        // When canLoad is false nothing starts, and the loading and loaded flags stay as they
        // were.
        if (this.canLoad == true)
        {
            this.loading = true;
            // Inside the anonymous listener, this refers to the listener, so the outer object is
            // captured here for the callbacks.
            final AGImage image = this;

            ImageLoader.getInstance().loadImage(this.urlString.get(), new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String imageUri, View view) {}

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    image.handleImage(true, loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view)
                {
                    // Cancel and failure both store no bitmap but still end loading, so code
                    // polling isLoading sees the attempt finish.
                    image.handleImage(false, null);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                    image.handleImage(false, null);
                }
            });
        }
    }
}
