/*
 * Robolectric test of answering in the Fast pack. Tapping Next with no answer must open the
 * Information menu and stay on question 1. The test then taps the first and second answers; the
 * second must become selected solution 1, show the only tick, and be saved under fastPregunta plus
 * the question value.
 */
package GameElements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Menus.MainGame;
import Menus.Screen;
import ZaltaZa.AGInformationManager;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerButtonTest {
	/** Next with no answer opens "incomplete"; tapping answers selects the last one, ticks only it and saves it. */
	@Test
	public void answerIsSelectedTickedAndSaved() {
		Screen.toSelectPack(false);
		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Fast).buttonRef).packButton);
		Screen.settle("MainGame");
		AppDelegateHost.tap(MainGame.ref.siguientePregunta);
		assertEquals("Information", AppDelegateHost.openMenus());
		assertEquals(1, (int) MainGame.ref.preguntaActual.get());

		// Closes the Information menu so the answer taps reach the game.
		Screen.closeMenus();
		AnswerButton first = (AnswerButton) MainGame.ref.answersArray.get(0);
		AnswerButton second = (AnswerButton) MainGame.ref.answersArray.get(1);
		AppDelegateHost.tap(first);
		AppDelegateHost.tap(second);
		assertEquals(1, Question.selectedQuestion.selectedSolution);
		assertTrue(first.marcado.getIsHidden());
		assertFalse(second.marcado.getIsHidden());
		assertEquals(1, AGInformationManager.getInt("fastPregunta" + Question.selectedQuestion.value, -1));
	}
}
