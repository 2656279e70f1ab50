package AGSoundManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;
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
		Screen.tap(button(Screen.menu(AGMenus.Constants.Options.value).elements, act -> act.objective == AGObjective.get(AGObjective.Constants.SoundSFXStatus)));
		assertFalse(AG.EM().SM().sfxStatus);
		assertFalse(new AGSoundManager_2().sfxStatus);
	}

	static RenlaLio_2 button(AGArrayList<TorlaNix_2> list, Predicate<AGActBasic> act) {
		return (RenlaLio_2) Screen.find(list, e -> e instanceof RenlaLio_2 && runs(((RenlaLio_2) e).activityID, act));
	}

	static boolean runs(AGActBasic a, Predicate<AGActBasic> act) {
		return a != null && (act.test(a) || a instanceof AGActComposed && ((AGActComposed) a).modificadores.array.stream().anyMatch(m -> runs(m, act)));
	}
}
