package AGSoundManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import ElveVik.Tx;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class SoundSwitchTest {
	/** U16: Options -> the SFX button switches the effects off, and a new sound manager reads it back. */
	@Test
	public void sfxButtonInOptionsSwitchesEffectsOffAndSavesIt() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		assertTrue(AG.EM().SM().sfxStatus);
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.Options.value).elements, AGObjective.get(AGObjective.Constants.SoundSFXStatus)));
		assertFalse(AG.EM().SM().sfxStatus);
		assertFalse(new AGSoundManager_2().sfxStatus);
	}
}
