/*
 * Asks Android for runtime permissions before taking an image from the gallery or the camera, and
 * starts that action once the user grants them. shared() lazily builds the single instance. The
 * two request methods pass a fixed request code to requestPermissions, which asks the system only
 * when hasPermissions finds something missing. onRequestPermissionsResult matches the same code
 * and calls takeImageFromGallery or takeImageFromCamera through AG.EM().PHOTO().
 */
package LanmeRix;

import RalnoLix.AG;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class LanmeRixManager
{
    private static LanmeRixManager reserved = null;
    private static boolean initialized = false;

    public static LanmeRixManager shared()
    {
        // The flag, not a null check, decides creation: the first call builds the instance and
        // every later call returns that same one.
        if (!LanmeRixManager.initialized)
        {
            LanmeRixManager.initialized = true;
            LanmeRixManager.reserved = new LanmeRixManager();

        }

        return LanmeRixManager.reserved;
    }

    public void release()
    {

    }

    public void requestPermissions_READ_EXTERNAL_STORAGE_FOR_GALLERY()
    {
        this.requestPermissions(MY_PERMISSIONS_READ_EXTERNAL_STORAGE_FOR_GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermissions_CAMERA_FOR_CAMERA()
    {
        this.requestPermissions(MY_PERMISSIONS_CAMERA_FOR_CAMERA, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The system echoes these codes back to onRequestPermissionsResult, so they must stay distinct
     * for its switch to tell the two flows apart.
     */
    public final static int MY_PERMISSIONS_READ_EXTERNAL_STORAGE_FOR_GALLERY = 27394;
    public final static int MY_PERMISSIONS_CAMERA_FOR_CAMERA = 27395;

    public boolean havePermission(String v_permission)
    {
        return  ContextCompat.checkSelfPermission(AG.mainActivity,
                v_permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(String ... permissions)
    {
        // Below API 23 (M), with AG.context null, or with a null array, every permission counts as
        // held. An empty array also gives true. Otherwise the loop returns false at the first
        // permission not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AG.context != null && permissions != null)
        {
            for (String permission : permissions)
            {
                if (ActivityCompat.checkSelfPermission(AG.context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestPermissions(int requestCode ,final String ... permissions)
    {
        // When everything is already granted, nothing is requested, so no result callback follows
        // and this class does not start the image action.
        if (!this.hasPermissions(permissions))
        {
            ActivityCompat.requestPermissions(AG.mainActivity, permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            // Only grantResults[0] decides the outcome. For the camera request that is CAMERA,
            // because it is listed first.
            case MY_PERMISSIONS_READ_EXTERNAL_STORAGE_FOR_GALLERY:
                {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        AG.EM().PHOTO().takeImageFromGallery();
                    }
                }
                break;

            case MY_PERMISSIONS_CAMERA_FOR_CAMERA:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    AG.EM().PHOTO().takeImageFromCamera();
                }
            }
            break;

        }
    }
}
