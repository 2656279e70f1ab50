/*
 * Creates the first user through the NewUser pop-up. After dismissing the first-run Information,
 * it picks woman, types a name and a surname and confirms. It then checks the record saved in slot
 * 0 and the row shown in the MainMenu list.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import GameElements.UserButton;
import NorleTix.GMMenu;
import QualeLin.AGText;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;

@RunWith(RobolectricTestRunner.class)
public class NewUserTest {
	/** New user, Woman, name and surname typed into the text fields, OK: the user is saved and listed. */
	@Test
	public void newUserPopUpSavesTheUserAndListsIt() {
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.Information.value), AGLanguage.shared().get("Ok")));
		Screen.tap(MainMenu.ref.newUserButton);
		AGViewManaged newUser = Screen.menu(GMMenu.Constants.NewUser.value);
		Screen.tap(Screen.button(newUser, AGLanguage.shared().get("woman")));
		type(newUser, "your_name", "Ada");
		// The typed surname contains ';' and '_', the characters the saved record uses in its
		// separators, yet the expected record holds Lovelace, so both must be dropped on save.
		type(newUser, "your_surname", "Lo;ve_lace");
		Screen.tap(Screen.button(newUser, AGLanguage.shared().get("Ok")));

		// With woman picked, the record holds gender___true; a newly created user starts with
		// highestCI___0.
		assertEquals("isCreated___true;;;name___Ada;;;surname___Lovelace;;;gender___true;;;highestCI___0", Screen.prefs().getString("usuario0", ""));
		assertNotNull(Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton && ((UserButton) e).user.name.get().equals("Ada")));
	}

	/** Taps the field with that placeholder, types key by key into the Android text field and presses Done. */
	static void type(AGViewManaged menu, String placeholderKey, String text) {
		// The placeholder is compared with AGLanguage's text for the key, so the match follows the
		// current language; if nothing matches, Screen.find returns null and the tap cannot
		// proceed.
		Screen.tap(Screen.find(menu.elements, e -> e instanceof AGText && AGLanguage.shared().get(placeholderKey).equals(((AGText) e).placeHolder.get())));
		for (char key : text.toCharArray()) AGText.textFieldRef.append(String.valueOf(key));
		AGText.textFieldRef.onEditorAction(EditorInfo.IME_ACTION_DONE);
		AppDelegateHost.frames(300);
	}
}
