/*
 * Plays one Fast question, then goes through the Pause menu's Home to MainSelectPack and checks
 * that a saved-game flag for Fast is stored. It then reopens Fast and expects to be back on
 * question 2 with the first question's chosen answer kept.
 */
package Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GameElements.PackButton;
import GameElements.PacksOfLevels;
import GameElements.Question;
import JalraDex.AGActChangeView;
import JalraDex.AGActMenuManagerBasic;
import NorleTix.GMMenu;
import RalnoLix.AG;
import ZaltaZa.AGInformationManager;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
	/** Pause opens the pause menu; Home keeps the game saved and the Fast test resumes on question 2 with its answer. */
	@Test
	public void pauseHomeThenResume() {
		Screen.toSelectPack(false);
		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Fast).buttonRef).packButton);
		Screen.settle("MainGame");
		// Kept so that, after the resume, its selectedSolution can be compared with its
		// correctSolution.
		Question first = Question.selectedQuestion;
		AppDelegateHost.tap(MainGame.ref.answersArray.get(first.correctSolution));
		AppDelegateHost.tap(MainGame.ref.siguientePregunta);
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());

		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu,
				act -> act instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) act).getMenu() == GMMenu.get(GMMenu.Constants.Pause)));
		assertEquals("Pause", AppDelegateHost.openMenus());
		AppDelegateHost.tap(Screen.button(Screen.menu(GMMenu.Constants.Pause.value).elements, act -> act instanceof AGActChangeView
				&& ((AGActChangeView) act).getView() instanceof MainSelectPack));
		Screen.settle("MainSelectPack");
		// Read with false as the default, so this passes only if leaving with Home stored the flag
		// as true; ResultsTest expects the same key to be false after a finished test.
		assertTrue(AGInformationManager.getBoolean("fasthaveSavedGameKey", false));

		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Fast).buttonRef).packButton);
		Screen.settle("MainGame");
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());
		assertEquals(first.correctSolution, first.selectedSolution);
	}
}
