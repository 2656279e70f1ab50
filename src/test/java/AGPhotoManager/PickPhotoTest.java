/*
 * Robolectric test that the TakeImageFromGallery objective first requests the storage permission
 * and, once it is granted, starts a pick intent for a result.
 */
package AGPhotoManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import net.ZalveRia.androidengine.AppDelegate;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import JalraDex.AGActBasic;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
	/** Picking a photo asks for the storage permission first; once granted the gallery opens for result 2239. */
	@Test
	public void galleryAsksPermissionThenOpens() {
		AppDelegate activity = AppDelegateHost.startLoaded();
		// Applying the objective with a null argument starts the flow; at this point only the
		// permission request is expected.
		new AGActBasic(AGObjective.get(AGObjective.Constants.TakeImageFromGallery)).applyModifierExtern(null);

		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		// Clears the activities recorded so far, so the next one read is the one launched after
		// the grant.
		shadow.clearNextStartedActivities();

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		// Delivers the grant through the activity's own callback with the original request code
		// and permissions, as the system would.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(2239, picker.requestCode);
	}
}
