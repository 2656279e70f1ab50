/*
 * Checks the RateGame pop-up and the two answers it saves. unlockedAllTests and HaCompletadoTest
 * are written to the prefs before start, and RateGame is expected to be open once loading ends.
 * answer taps the button matching a localized text and plays 500 ms of frames. After the first
 * Later, entering the user opens no pop-up and rateGameLater reads 2. Later RateGame menus are
 * opened by hand through addMenu.
 */
package RalnoLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import GameElements.UserButton;
import GameElements.Users;
import Menus.Screen;
import QuataLin.AGMenus;
import ZaltaZa.AGInformationManager;

@RunWith(RobolectricTestRunner.class)
public class RateGameTest {
	/** With all tests unlocked and one completed RateGame opens by itself; Later saves rateGameLater, No saves gameIsRated. */
	@Test
	public void rateGameOpensByItselfAndLaterAndNoAreSaved() {
		Screen.seedUser(0, "Ann", 0);
		Screen.seedRewardClaimedNow();
		Screen.prefs().edit().putBoolean("unlockedAllTests", true).putBoolean("HaCompletadoTest", true).commit();
		AppDelegateHost.startLoaded();
		answer("Later");
		assertFalse(AGInformationManager.getBoolean("gameIsRated", false));

		Screen.tap(((UserButton) Users.getByNum(0).buttonRef).userButton);
		// An empty string means no pop-up at all is on screen, RateGame included.
		assertEquals("", AppDelegateHost.openMenus());
		assertEquals(2, AGInformationManager.getInt("rateGameLater", 0));

		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RateGame), true);
		answer("Later");
		// The second Later leaves 1, so the saved count is not a fixed value per answer.
		assertEquals(1, AGInformationManager.getInt("rateGameLater", 0));
		AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RateGame), true);
		answer("NoRate");
		assertTrue(AGInformationManager.getBoolean("gameIsRated", false));
	}

	static void answer(String key) {
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.RateGame.value), AGLanguage.shared().get(key)));
		// The frames give the tap time to close the menu and save the answer before the caller
		// asserts.
		AppDelegateHost.frames(500);
	}
}
