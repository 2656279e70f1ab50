/*
 * Switches language from MainMenu through Options, Language and Deutsch, then waits for a new
 * MainMenu instance to finish loading. It checks that the new MainMenu shows German text and that
 * the code de is saved. After AGLanguage.shutDown, a fresh shared instance must still give the
 * German word, from the saved choice.
 */
package QuataLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import ElveVik.Tx;
import Menus.MainMenu;
import Menus.Screen;
import RalnoLix.AG;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import ZaltaZa.AGInformationManager;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {
	/**
	 * After 1000 frames, takes the last entry of buttonsMenuSuperior as the open option pop-up and
	 * finds in it the button whose label shows this text, in any case.
	 */
	static AGButton popUpButton(String label) {
		AppDelegateHost.frames(1000);
		return Screen.button((AGComposedElement) AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1), label);
	}

	/** MainMenu -> Options -> Language -> Deutsch reloads MainMenu in German and saves it for the next start. */
	@Test
	public void languageButtonLoadsAndSavesTheLanguage() {
		AppDelegateHost.startLoaded();
		Screen.closeMenus();
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		popUpButton("Language").doActivity();
		// The old instance is kept so the wait below can tell when the reload has replaced it.
		MainMenu before = MainMenu.ref;
		AppDelegateHost.tap(popUpButton("Deutsch"));
		assertTrue(AppDelegateHost.framesUntil(() -> MainMenu.ref != before && AppDelegateHost.loaded(), 20000));
		assertNotNull(Screen.label(MainMenu.ref.finishEditUsersButton.elements, "Fertig"));
		assertEquals("de", AGInformationManager.getString(AGLanguage.selectedLanguageKey, ""));
		AGLanguage.shutDown();
		assertEquals("Optionen", AGLanguage.shared().get("options"));
	}
}
