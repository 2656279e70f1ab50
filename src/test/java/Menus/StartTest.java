package Menus;

import static org.junit.Assert.assertEquals;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The loading screen passes to MainMenu; with no user yet the tutorial information is open. */
	@Test
	public void startShowsMainMenuWithTheFirstUserInformation() {
		AppDelegateHost.startLoaded();
		AppDelegateHost.frames(300);
		assertEquals("MainMenu", AppDelegateHost.currentView());
		assertEquals("Information", AppDelegateHost.openMenus());
	}
}
