package RenlaLio;

import static org.junit.Assert.assertEquals;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ElveVik.Tx;
import Menus.Screen;
import RalnoLix.AG;

@RunWith(RobolectricTestRunner.class)
public class RenlaLio_2Test {
	/** Step 2: a tap on a RenlaLio_2 runs its activity once (one Options pop-up, none left queued after closing it). */
	@Test
	public void tapRunsTheActivityOnce() {
		AppDelegateHost.startLoaded();
		Screen.closeMenus();
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		AppDelegateHost.frames(300);
		assertEquals("Options", AppDelegateHost.openMenus());
		AG.EM().MM().removeLast();
		AppDelegateHost.frames(1000);
		assertEquals("", AppDelegateHost.openMenus());
	}
}
