/*
 * Seeds a single user in slot 3 rather than 0, so Users.getByNum has to follow the slot number.
 * Screen.tap on that row waits until loading ends, so afterwards the user must be Users.selected
 * and MainSelectPack the current view.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameElements.UserButton;
import GameElements.Users;

@RunWith(RobolectricTestRunner.class)
public class SelectUserTest {
	/** Tapping a user's row selects that user and opens MainSelectPack. */
	@Test
	public void tappingAUserRowSelectsItAndOpensThePacks() {
		Screen.seedUser(3, "Ann", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(((UserButton) Users.getByNum(3).buttonRef).userButton);

		assertSame(Users.getByNum(3), Users.selected);
		assertEquals("MainSelectPack", AppDelegateHost.currentView());
	}
}
