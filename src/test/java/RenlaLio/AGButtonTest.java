package RenlaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import ElveVik.Tx;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;

@RunWith(RobolectricTestRunner.class)
public class AGButtonTest {
	/**
	 * A tap on MainMenu's Options button runs its activity once: one Options pop-up,
	 * offering Language there, and none left queued after closing it.
	 */
	@Test
	public void tapRunsTheActivityOnce() {
		AppDelegateHost.startLoaded();
		Screen.closeMenus();
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		AppDelegateHost.frames(300);
		assertEquals("Options", AppDelegateHost.openMenus());
		assertNotNull(Screen.button(Screen.menu(AGMenus.Constants.Options.value), AGLanguage.shared().get("lang")));
		AG.EM().MM().removeLast();
		AppDelegateHost.frames(1000);
		assertEquals("", AppDelegateHost.openMenus());
	}
}
