package GameElements;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ElveVik.Tx;

import NorleTix.GMMenu;
import NorleTix.GMObjective;

import Menus.MainGame;

/**
 * One row in the pack list. It shows the pack's name and description, a padlock while the pack is
 * not available and, for the training variant (lilac), the pack's training record. Tapping it
 * selects the pack and starts the test, or opens PackLocked.
 */
public class PackButton extends AGComposedElement {

	public PacksOfLevels pack;
	public boolean training;

	public AGButton packButton;

	public PackButton (float modelSizeW, float modelSizeH, float modelAnch, PacksOfLevels v_pack, boolean v_training) {
		super (AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
		this.shape.size.setValues(modelSizeW, modelSizeH, 1);
		this.pack = v_pack;
		this.training = v_training;
	}

	public void initialize () {
		this.packButton = new AGButton (AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y));
		this.packButton.shape.size.setValues(this.shape.size.width, this.shape.size.height, 1);
		// Cancels the extra size the button would add, so the touch area matches the row.
		this.packButton.setSizeToAdd(-this.packButton.getSizeToAdd());
		this.packButton.fullArea = true;
		this.addElement(this.packButton);

		GarraRel_2.composeWithTexture (this.shape.center.x, this.shape.center.y, (this.training)?(Tx.basePackButtonLila):(Tx.basePackButtonAzul), this.packButton.elements, this.shape.size.width, this.shape.size.height, AGColor.AGColorWhite, (this.shape.size.height * 0.0161f));

		// Texts take the left part of the row; the right end is kept for the padlock.
		float textX = this.shape.center.x - (this.shape.size.width * 0.06f);
		float textW = this.shape.size.width * 0.72f;

		AGText packName = new AGText (AG2DPoint.AG2DPointMake(textX, this.shape.center.y + (this.shape.size.height * 0.24f)), AG2DSize.AG2DSizeMake(textW, (this.shape.size.height * 0.4f)), AGBasicString.capitalize(AGLanguage.shared().get(this.pack.nameKey.get())));
		packName.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1, -2);
		packName.setTextSizeAndObjective(this.shape.size.height * 0.0095f);
		this.packButton.addElement(packName);

		AGText description = new AGText (AG2DPoint.AG2DPointMake(textX, this.shape.center.y - (this.shape.size.height * 0.06f)), AG2DSize.AG2DSizeMake(textW, (this.shape.size.height * 0.3f)), AGLanguage.shared().get(this.pack.descriptionKey.get()));
		description.colorizeWithValues(AGColor.Constants.StrongBlue, 1, 1, -2);
		description.setTextSizeAndObjective(this.shape.size.height * 0.0062f);
		this.packButton.addElement(description);

		if (this.training) {
			// The same keys the Results menu writes for a training run (0 and "" until one is
			// played).
			int record = AGInformationManager.getInt(AGBasicString.format("trainingRecord%@", this.pack.saveKey.get()), 0);
			String recordName = AGInformationManager.getString(AGBasicString.format("trainingRecordName%@", this.pack.saveKey.get()), "");
			AGText recordString = new AGText (AG2DPoint.AG2DPointMake(textX, this.shape.center.y - (this.shape.size.height * 0.3f)), AG2DSize.AG2DSizeMake(textW, (this.shape.size.height * 0.25f)), AGBasicString.format("%@: %@ - %d", AGBasicString.capitalize(AGLanguage.shared().get("highscore")), recordName, record));
			recordString.colorizeWithValues(AGColor.Constants.StrongBlue, 1, 1, -2);
			recordString.setTextSizeAndObjective(this.shape.size.height * 0.0062f);
			this.packButton.addElement(recordString);
		}

		boolean available = this.pack.isAvailable();
		if (!available) {
			AGIcon candado = new AGIcon (Tx.candadoGris, AG2DPoint.AG2DPointMake(this.shape.center.x + (this.shape.size.width * 0.4f), this.shape.center.y), (this.shape.size.height * 0.55f) / Tx.candadoGris.original.size.height);
			this.packButton.addElement(candado);
		}

		// SelectPack must run first: MainGame and PackLocked both read PacksOfLevels.selected.
		AGActComposed selectPackAndGo = new AGActComposed (false);
		selectPackAndGo.addObjective(new AGAct (GMObjective.get(GMObjective.Constants.SelectPack), false, this.pack.value, (this.training)?1:0));
		if (available) {
			selectPackAndGo.addObjective(new AGActChangeView(new MainGame()));
		}
		else {
			selectPackAndGo.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.PackLocked), true));
		}
		this.packButton.setActivity(selectPackAndGo);
	}

	/**
	 * Clears every child and builds the row again, e.g. after the packs are unlocked.
	 */
	public void reset () {
		this.elements.deleteElements();
		this.initialize();
	}

}
