/*
 * Plays the Time Trial pack from an unlocked MainSelectPack. One correct answer moves
 * preguntaActual to 2 with no pop-up open. Leaving through Pause and Home, then reopening Time
 * Trial, comes back on that same question. A wrong answer then opens Results without moving on.
 */
package GameElements;

import static org.junit.Assert.assertEquals;

import java.util.function.Predicate;

import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActMenuManagerBasic;
import Menus.MainGame;
import Menus.MainSelectPack;
import Menus.Screen;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import RalnoLix.AG;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeTrialAnswerTest {
	/** In Time Trial a right answer moves to the next question, Pause -> Home and back resumes on it, and a wrong one ends the run with Results. */
	@Test
	public void rightAnswerGoesOnWrongAnswerEnds() {
		Screen.toSelectPack(true);
		// Matches the button whose act, or a nested part of it checked by Screen.runs, has the
		// SelectPack objective with the Time Trial value and value2 0; the same predicate is
		// reused to reopen the pack.
		Predicate<AGActBasic> timeTrial = act -> act.objective == GMObjective.get(GMObjective.Constants.SelectPack)
				&& act.value() == PacksOfLevels.Constants.TimeTrial.value && act.value2() == 0;
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, timeTrial));
		Screen.settle("MainGame");
		AppDelegateHost.tap(MainGame.ref.answersArray.get(Question.selectedQuestion.correctSolution));
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());
		assertEquals("", AppDelegateHost.openMenus());

		// Pause is found as the button whose act opens the Pause menu, and Home inside it as the
		// act that changes the view to a MainSelectPack.
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu,
				act -> act instanceof AGActMenuManagerBasic && ((AGActMenuManagerBasic) act).getMenu() == GMMenu.get(GMMenu.Constants.Pause)));
		Screen.tap(Screen.button(Screen.menu(GMMenu.Constants.Pause.value).elements, act -> act instanceof AGActChangeView
				&& ((AGActChangeView) act).getView() instanceof MainSelectPack));
		Screen.settle("MainSelectPack");
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, timeTrial));
		Screen.settle("MainGame");
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());

		// Waits, with a bound of 10000, until answersArray holds as many buttons as the question
		// has answers. The next line then takes index 1 when correctSolution is 0 and index 0
		// otherwise, so the chosen answer always differs from the right one.
		AppDelegateHost.framesUntil(() -> MainGame.ref.answersArray.size() == Question.selectedQuestion.totalAnwers(), 10000);
		((AnswerButton) MainGame.ref.answersArray.get(Question.selectedQuestion.correctSolution == 0 ? 1 : 0)).doActivity();
		AppDelegateHost.frames(300);
		assertEquals("Results", AppDelegateHost.openMenus());
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());
	}
}
