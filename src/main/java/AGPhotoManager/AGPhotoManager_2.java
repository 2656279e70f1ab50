package AGPhotoManager;

import RalnoLix.AG;

import LanmeRix.LanmeRixManager;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick a photo from the gallery or take one with the camera, and hands it to the
 * current view. AppDelegate.onActivityResult brings the answer back to handleImage.
 */
public class AGPhotoManager_2
{
    /** Request codes AppDelegate.onActivityResult routes here. */
    public static final int galleryRequestCode = 2239;
    public static final int cameraRequestCode = 1827;
    /** Gallery images are scaled down by powers of two until no side is above this. */
    static final int maxImageSide = 1024;

    /**
     * Without the permission it is asked for first; LanmeRixManager calls this again once granted.
     */
    public void takeImageFromGallery()
    {
        if (!LanmeRixManager.shared().hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE))
            LanmeRixManager.shared().requestPermissions_READ_EXTERNAL_STORAGE_FOR_GALLERY();
        else
            start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode);
    }

    public void takeImageFromCamera()
    {
        if (!LanmeRixManager.shared().hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
            LanmeRixManager.shared().requestPermissions_CAMERA_FOR_CAMERA();
        else
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraRequestCode);
    }

    void start(Intent intent, int requestCode)
    {
        try
        {
            AG.mainActivity.startActivityForResult(intent, requestCode);
        }
        catch (ActivityNotFoundException e)
        {
            AG.EM().VM().actualView.cancelHandlePickedImage();
        }
    }

    /**
     * Decodes the image of an OK result: the camera's thumbnail, or the picked gallery image.
     * If it cannot be read the view is told that the picking was cancelled.
     */
    public void handleImage(int requestCode, Intent data)
    {
        Bitmap bitmap = null;
        try
        {
            if (requestCode == cameraRequestCode)
            {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            else
            {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(data.getData(), options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxImageSide)
                    options.inSampleSize *= 2;
                bitmap = decode(data.getData(), options);
            }
        }
        catch (Exception e)
        {
            bitmap = null;
        }
        if (bitmap != null)
            AG.EM().VM().actualView.handlePickedImage(bitmap);
        else
            AG.EM().VM().actualView.cancelHandlePickedImage();
    }

    Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException
    {
        InputStream in = AG.context.getContentResolver().openInputStream(uri);
        try
        {
            return BitmapFactory.decodeStream(in, null, options);
        }
        finally
        {
            in.close();
        }
    }

    /** Nothing is kept between a request and its answer. */
    public void release()
    {
    }
}
