package GameElements;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import ElveVik.Tx;

import Menus.MainGame;

import NorleTix.GMMenu;

/**
 * One answer tile of the shown question. Question.composeSolutions puts the answer content on its
 * left three quarters; the check box on the right shows marcado, the tick, when this answer is
 * the selected one. The tile handles its own tap (doActivity).
 */
public class AnswerButton extends AGButtonComposed {

	public int answerNumber;
	public AGIcon marcado;

	public AnswerButton(AG2DPoint v_center, AG2DSize v_size, int v_answerNumber) {
		// Same frame as the question box, with its pieces scaled to the tile width.
		super(v_center, v_size, Tx.baseBlancaPreguntar, AGColor.AGColorWhite, v_size.width * 0.006f);
		this.answerNumber = v_answerNumber;

		// The box is 36% of the tile height, centred a third of the width right of the centre,
		// clear of the content, which ends about 0.19 of the width right of the centre.
		float boxRatio = (this.shape.size.height * 0.36f) / Tx.cuadroCasilla.original.size.height;
		float boxX = this.shape.center.x + (this.shape.size.width * 0.33f);
		AGIcon casilla = new AGIcon(Tx.cuadroCasilla, AG2DPoint.AG2DPointMake(boxX, this.shape.center.y), boxRatio);
		this.addElement(casilla);

		// Starts hidden; composeSolutions shows it for the already selected answer.
		this.marcado = new AGIcon(Tx.tickPositivoBrillo, AG2DPoint.AG2DPointMake(boxX, this.shape.center.y), boxRatio);
		this.marcado.setIsHidden(true);
		this.addElement(this.marcado);
	}

	/**
	 * Selects this answer of the shown question, moves the tick here and saves the game. Time
	 * trial has no arrows and scores the questions reached minus one, so there a right answer
	 * moves on to the next question and a wrong one ends the run with the results.
	 */
	@Override
	public boolean doActivity() {
		Question.selectedQuestion.selectedSolution = this.answerNumber;
		MainGame.ref.desmarcaRespuestas();
		this.marcado.setIsHidden(false);
		MainGame.ref.saveGame();

		if (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {
			if (Question.selectedQuestion.isCorrect()) {
				MainGame.ref.changeQuestion(true);
			} else {
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Results), true);
			}
		}
		return true;
	}
}
