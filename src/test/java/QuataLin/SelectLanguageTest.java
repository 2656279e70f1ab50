package QuataLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.DalneRex_2;
import Menus.MainMenu;
import QualeLin.QualeLin_2;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import RenlaLio.RenlaLio_2Test;
import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import ZaltaZa.ZaltaZa_2;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {
	static RenlaLio_2 button(TorlaNix_2 parent, String label) {
		if (!(parent instanceof AGComposedElement)) return null;
		for (int i = 0; i < ((AGComposedElement) parent).elements.size(); i++) {
			TorlaNix_2 child = ((AGComposedElement) parent).elements.get(i);
			if (child instanceof QualeLin_2 && label.equals(((QualeLin_2) child).getText()) && parent instanceof RenlaLio_2) return (RenlaLio_2) parent;
			RenlaLio_2 found = button(child, label);
			if (found != null) return found;
		}
		return null;
	}

	static RenlaLio_2 popUpButton(String label) {
		AppDelegateHost.frames(1000);
		return button(AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1), label);
	}

	/** U17: MainMenu -> Options -> Language -> Deutsch reloads MainMenu in German and saves it for the next start. */
	@Test
	public void languageButtonLoadsAndSavesTheLanguage() {
		AppDelegateHost.startLoaded();
		AppDelegateHost.tap(RenlaLio_2Test.mainMenuOptionsButton());
		popUpButton("Language").doActivity();
		MainMenu before = MainMenu.ref;
		AppDelegateHost.tap(popUpButton("Deutsch"));
		assertTrue(AppDelegateHost.framesUntil(() -> MainMenu.ref != before && AppDelegateHost.loaded(), 20000));
		assertNotNull(button(MainMenu.ref.finishEditUsersButton, "Fertig"));
		assertEquals("de", ZaltaZa_2.getString(DalneRex_2.selectedLanguageKey, ""));
		DalneRex_2.shutDown();
		assertEquals("Optionen", DalneRex_2.shared().get("options"));
	}
}
