/*
 * Taps the MainMenu button whose act has the MoreGames objective. It then expects the activity's
 * next started intent to be a VIEW intent with the store's developer page as its data.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	/** The More games button opens the developer's page in the store. */
	@Test
	public void moreGamesOpensTheDeveloperPage() {
		Screen.seedUser(0, "Ann", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(MainMenu.ref.buttonsMenu, AGObjective.get(AGObjective.Constants.MoreGames)));

		// Robolectric's shadow records the intent the activity asked to start; nothing is actually
		// launched.
		Intent intent = shadowOf(AppDelegateHost.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
	}
}
