/*
 * Checks the first-run daily reward. User 0 is seeded with no claimed reward, so the DailyReward
 * pop-up is there to answer once loading ends. OK must add the first field of giftsArray[0] to the
 * balance and save the day, the gift flag and the time. Entering the user must then reach
 * MainSelectPack with no pop-up and an unchanged balance.
 */
package RalvaRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import ElveVik.ElveVik_2;
import GameElements.UserButton;
import GameElements.Users;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import ZaltaZa.AGInformationManager;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
	/** The first run's DailyReward OK adds day 1's tickets and saves the day; the next view change gives nothing. */
	@Test
	public void firstDailyRewardPaysOnceAndSavesTheDay() {
		Screen.seedUser(0, "Ann", 0);
		AppDelegateHost.startLoaded();
		long before = AG.EM().MMC().primary.value.get();
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.DailyReward.value), AGLanguage.shared().get("Ok")));

		long after = before + ElveVik_2.giftsArray[0].first;
		assertEquals(after, (long) AG.EM().MMC().primary.value.get());
		// The saved day is 0, the giftsArray index just paid.
		assertEquals(0, AGInformationManager.getInt(AGDailyReward.dailyDayKey, -1));
		// The default of true makes only a stored false pass.
		assertFalse(AGInformationManager.getBoolean(AGDailyReward.giftDailyKey, true));
		// The saved time is in seconds, so millis are divided by 1000. Allowing 60 s covers the
		// test's own run time.
		assertTrue(System.currentTimeMillis() / 1000.0 - AGInformationManager.getDouble(AGDailyReward.lastTimeKey, 0) < 60);

		Screen.tap(((UserButton) Users.getByNum(0).buttonRef).userButton);
		AppDelegateHost.frames(500);
		assertEquals("MainSelectPack", AppDelegateHost.currentView());
		assertEquals("", AppDelegateHost.openMenus());
		assertEquals(after, (long) AG.EM().MMC().primary.value.get());
	}
}
