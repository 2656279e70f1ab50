/*
 * On a first run with no seeded user, taps OK on the Information pop-up once it opens. It then
 * expects elementoEnmarcado from AG.EM().AM() to be the very same button as MainMenu's
 * newUserButton.
 */
package Menus;

import static org.junit.Assert.assertSame;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import QuataLin.AGMenus;
import RalnoLix.AG;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	/** On a first run, OK on the Information pop-up frames the New-user button. */
	@Test
	public void okOnTheFirstRunInformationFramesTheNewUserButton() {
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.Information.value), AGLanguage.shared().get("Ok")));
		assertSame(MainMenu.ref.newUserButton, AG.EM().AM().elementoEnmarcado);
	}
}
