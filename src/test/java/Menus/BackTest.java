/*
 * Sends the Android back key twice from MainSelectPack. The first press only closes the
 * CurrencyStore pop-up opened from the Shop button and keeps the view. The second returns to
 * MainMenu.
 */
package Menus;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import net.ZalveRia.androidengine.AppDelegate;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import RalnoLix.AG;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
	/** Back first closes the open pop-up, then goes from MainSelectPack back to MainMenu. */
	@Test
	public void backClosesThePopUpThenGoesHome() {
		Screen.toSelectPack(false);
		AppDelegate activity = AppDelegateHost.controller.get();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		assertEquals("CurrencyStore", AppDelegateHost.openMenus());

		back(activity);
		assertEquals("", AppDelegateHost.openMenus());
		assertEquals("MainSelectPack", AppDelegateHost.currentView());

		back(activity);
		Screen.settle("MainMenu");
	}

	/**
	 * Dispatches a full key press, down then up, to the activity. It then runs 1500 frames so the
	 * closing or the view change is over before the caller asserts.
	 */
	static void back(AppDelegate activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppDelegateHost.frames(1500);
	}
}
