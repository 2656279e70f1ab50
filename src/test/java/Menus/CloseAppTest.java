/*
 * Starts on MainMenu with one seeded user and the daily reward claimed, then presses back to open
 * the CloseApp pop-up. It taps the button labelled by the CerrarClose text key and expects the
 * activity to be finishing while CloseApp is still listed as open.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import net.ZalveRia.androidengine.AppDelegate;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import QuataLin.AGMenus;

@RunWith(RobolectricTestRunner.class)
public class CloseAppTest {
	/** Back on MainMenu opens CloseApp, and its close button finishes the activity. */
	@Test
	public void backOpensCloseAppAndCloseFinishesTheActivity() {
		Screen.seedUser(0, "Ann", 0);
		Screen.seedRewardClaimedNow();
		AppDelegate activity = AppDelegateHost.startLoaded();
		// A down then up back press as in BackTest.back, but with no frames run afterwards;
		// Screen.menu below waits for CloseApp to appear.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.CloseApp.value), AGLanguage.shared().get("CerrarClose")));

		assertEquals("CloseApp", AppDelegateHost.openMenus());
		assertTrue(activity.isFinishing());
	}
}
