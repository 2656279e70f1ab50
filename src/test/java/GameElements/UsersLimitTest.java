/*
 * Fills all 75 user slots in the saved preferences and marks the daily reward claimed, so no
 * reward pop-up opens. It then confirms the NewUser pop-up and expects only an Information pop-up,
 * with the created-user count still 75.
 */
package GameElements;

import static org.junit.Assert.assertEquals;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import Menus.MainMenu;
import Menus.Screen;
import NorleTix.GMMenu;

@RunWith(RobolectricTestRunner.class)
public class UsersLimitTest {
	/** With all 75 slots taken, OK in NewUser creates nobody and opens an information pop-up. */
	@Test
	public void aSeventySixthUserIsRefusedWithAnInformation() {
		for (int slot = 0; slot < 75; slot++) Screen.seedUser(slot, "U" + slot, 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(MainMenu.ref.newUserButton);
		Screen.tap(Screen.button(Screen.menu(GMMenu.Constants.NewUser.value), AGLanguage.shared().get("Ok")));
		AppDelegateHost.frames(500);

		assertEquals("Information", AppDelegateHost.openMenus());
		assertEquals(75, Users.totalCreatedUsers());
	}
}
