/*
 * Robolectric test that drives the options menu through its on-screen buttons. It seeds a user and
 * a claimed reward, starts the app, opens Options and taps the SFX button three times. After the
 * taps it checks the sound manager's sfxStatus and the button's label, and it checks that a
 * freshly built AGSoundManager_2 reads back the off state.
 */
package AGSoundManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import Menus.Screen;
import QualeLin.AGBasicString;
import QualeLin.AGText;
import QuataLin.AGMenus;
import RalnoLix.AG;
import RenlaLio.AGButton;
import ElveVik.Tx;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class SoundSwitchTest {
	/** Options -> the SFX button switches the effects off, and a new sound manager reads it back; its label follows each tap. */
	@Test
	public void sfxButtonInOptionsSwitchesEffectsOffAndSavesIt() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		assertTrue(AG.EM().SM().sfxStatus);
		AGButton sfx = Screen.button(Screen.menu(AGMenus.Constants.Options.value).elements, AGObjective.get(AGObjective.Constants.SoundSFXStatus));
		// The label is the first AGText inside the button; the same object is checked after each
		// tap, so it must be updated in place.
		AGText label = (AGText) Screen.find(sfx.elements, e -> e instanceof AGText);
		Screen.tap(sfx);
		assertFalse(AG.EM().SM().sfxStatus);
		assertFalse(new AGSoundManager_2().sfxStatus);
		assertEquals(AGBasicString.capitalize(AGLanguage.shared().get("off")), label.getText());
		Screen.tap(sfx);
		assertTrue(AG.EM().SM().sfxStatus);
		assertEquals(AGBasicString.capitalize(AGLanguage.shared().get("on")), label.getText());
		Screen.tap(sfx);
		assertEquals(AGBasicString.capitalize(AGLanguage.shared().get("off")), label.getText());
	}
}
