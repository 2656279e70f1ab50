package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.DalneRex_2;
import ElveVik.Tx;
import QuataLin.AGMenus;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/** U15: the Options button on MainMenu opens Options, which offers Language there. */
	@Test
	public void optionsButtonOpensOptionsWithLanguage() {
		Screen.seedUser(0, "Ann", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(MainMenu.ref.buttonsMenu, Tx.bigOptions));

		assertEquals("Options", AppDelegateHost.openMenus());
		assertNotNull(Screen.button(Screen.menu(AGMenus.Constants.Options.value), DalneRex_2.shared().get("lang")));
	}
}
