/*
 * Runs the Fast pack end to end and answers all 15 questions right. It confirms the CheckTest
 * pop-up to reach Results, then checks that a best IQ of 120 is saved on the user and in slot 0's
 * record, and that the Fast saved game is cleared. Home returns to MainSelectPack, where the
 * Information pop-up's SelectPack button picks Complete and opens PackLocked.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import GameElements.AnswerButton;
import GameElements.PackButton;
import GameElements.PacksOfLevels;
import GameElements.Question;
import GameElements.Users;
import JalraDex.AGActChangeView;
import JalraDex.AGActMenuManagerBasic;
import Menus.MainGame;
import Menus.MainSelectPack;
import Menus.Screen;
import QuataLin.AGMenus;
import ZaltaZa.AGInformationManager;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	/** All 15 Fast answers right, next on the last opens CheckTest; its check opens Results, which saves IQ 120 as the user's best;
	 * Home goes back to MainSelectPack with the "complete" promo, whose OK selects Complete and opens PackLocked. */
	@Test
	public void allFastAnswersRightScore120ThenHome() {
		Screen.toSelectPack(false);
		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Fast).buttonRef).packButton);
		Screen.settle("MainGame");
		for (int i = 0; i < 15; i++) {
			// Counts back from the end of answersArray by the question's answer count, taking the
			// last totalAnwers entries as the current ones: with 20 entries, 4 answers and
			// correctSolution 2, the index is 20 - 4 + 2 = 18.
			int answers = Question.selectedQuestion.totalAnwers();
			((AnswerButton) MainGame.ref.answersArray.get(MainGame.ref.answersArray.size() - answers + Question.selectedQuestion.correctSolution)).doActivity();
			MainGame.ref.siguientePregunta.doActivity();
			AppDelegateHost.frame();
		}
		AppDelegateHost.frames(300);
		assertEquals("CheckTest", AppDelegateHost.openMenus());
		// After next on the 15th question, preguntaActual stays at 15 and CheckTest opens instead
		// of a 16th question.
		assertEquals(15, (int) MainGame.ref.preguntaActual.get());

		AppDelegateHost.tap(Screen.button(Screen.menu(GMMenu.Constants.CheckTest.value).elements,
				act -> act instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) act).getMenu() == GMMenu.get(GMMenu.Constants.Results)));
		AppDelegateHost.frames(300);
		assertEquals("Results", AppDelegateHost.openMenus());
		assertEquals(120, Users.getByNum(0).highestCI);
		assertTrue(AGInformationManager.getString("usuario0", "").endsWith("highestCI___120"));
		// Read with true as the default, so this passes only if the key is stored as false.
		assertFalse(AGInformationManager.getBoolean("fasthaveSavedGameKey", true));

		AppDelegateHost.tap(Screen.button(Screen.menu(GMMenu.Constants.Results.value).elements,
				act -> act instanceof AGActChangeView && ((AGActChangeView) act).getView() instanceof MainSelectPack));
		Screen.settle("MainSelectPack");
		assertEquals("Information", AppDelegateHost.openMenus());
		AppDelegateHost.tap(Screen.button(Screen.menu(AGMenus.Constants.Information.value).elements, GMObjective.get(GMObjective.Constants.SelectPack)));
		AppDelegateHost.frames(300);
		assertEquals("PackLocked", AppDelegateHost.openMenus());
		// Compares by value, not identity as the assertSame checks elsewhere do.
		assertEquals(PacksOfLevels.Constants.Complete.value, PacksOfLevels.selected.value);
	}
}
