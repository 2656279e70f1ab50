package GameElements;

import static org.junit.Assert.assertEquals;

import Menus.MainGame;
import Menus.Screen;
import NorleTix.GMObjective;
import RalnoLix.AG;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeTrialAnswerTest {
	/** U10: in Time Trial a right answer moves to the next question and a wrong one ends the run with Results. */
	@Test
	public void rightAnswerGoesOnWrongAnswerEnds() {
		Screen.toSelectPack(true);
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, act -> act.objective == GMObjective.get(GMObjective.Constants.SelectPack)
				&& act.value() == PacksOfLevels.Constants.TimeTrial.value && act.value2() == 0));
		Screen.settle("MainGame");
		AppDelegateHost.tap(MainGame.ref.answersArray.get(Question.selectedQuestion.correctSolution));
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());
		assertEquals("", AppDelegateHost.openMenus());

		AppDelegateHost.framesUntil(() -> MainGame.ref.answersArray.size() == Question.selectedQuestion.totalAnwers(), 10000);
		((AnswerButton) MainGame.ref.answersArray.get(Question.selectedQuestion.correctSolution == 0 ? 1 : 0)).doActivity();
		AppDelegateHost.frames(300);
		assertEquals("Results", AppDelegateHost.openMenus());
		assertEquals(2, (int) MainGame.ref.preguntaActual.get());
	}
}
