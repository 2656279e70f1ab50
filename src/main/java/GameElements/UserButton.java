/*
 * Builds one user's entry in a list as a composed element. initialize creates the children: a
 * full-area button with two textured panels, a score panel showing a medal or bulb with the user's
 * highestCI, a gender icon and the full name. Tapping the entry selects the user and switches to
 * MainSelectPack. A small delete button reveals a hidden confirm button that deletes the user.
 * manageEdit switches between normal and edit mode, and setting resetOnUpdate makes the next
 * update tear down and rebuild the children. ranking must be set before initialize, and manageEdit
 * needs initialize to have run.
 */
package GameElements;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import VelmeVo.AGObjective;

import DalneRex.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ElveVik.Tx;

import NorleTix.GMObjective;

import Menus.MainMenu;
import Menus.MainSelectPack;

/**
 * The user fields are created in initialize, so they stay null until it runs.
 */
public class UserButton extends AGComposedElement {
	
	public Users user;
	
	public AGButton userButton;
	public AGButtonComposed confirmDeleteButton;
	public AGButtonComposed deleteUserButton;
	public AGComposedElement baseCI;
	
	/**
	 * The user's position used to pick a medal: 0 gives gold, 1 gives silver. It starts at -1 and
	 * is read only when initialize builds the children.
	 */
	public int ranking;
	
	/**
	 * Only sets the size and state. No children exist until initialize is called.
	 */
	public UserButton (float modelSizeW, float modelSizeH, float modelAnch, Users v_user) {
		super (AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
		this.shape.size.setValues(modelSizeW, modelSizeH, 1);
		this.user = v_user;
		this.lateral = modelAnch;
		this.resetOnUpdate = false;
		this.ranking = -1;
	}
	
	public void release () { super.release (); }
	
	public void initialize () {
		int totalUsers = Users.totalCreatedUsers();
		this.userButton = new AGButton (AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y));
		this.userButton.shape.size.setValues(this.shape.size.width, this.shape.size.height, 1);
		this.userButton.setSizeToAdd(-this.userButton.getSizeToAdd());
		this.userButton.fullArea = true;
		this.addElement(this.userButton);
		
		// Right-aligned panel: the center is the right edge minus half its width. With width 100
		// and center x 0, w is 57.5 and centerX is 21.25, so the panel spans -7.5 to 50.
		float w = this.shape.size.width * 0.575f;
		float centerX = (this.shape.center.x + (this.shape.size.width * 0.5f)) - (w * 0.5f);
		GarraRel_2.composeWithTexture (centerX, this.shape.center.y, Tx.textureMenuCyanDark, this.userButton.elements, w, (this.shape.size.height * 0.94f), AGColor.AGColorWhite, (this.shape.size.height * 0.006f));
		
		// Left-aligned panel: with width 100 and center x 0, w is 65.5 and centerX is -17.25, so
		// the panel spans -50 to 15.5.
		w = this.shape.size.width * 0.655f;
		centerX = (this.shape.center.x - (this.shape.size.width * 0.5f)) + (w * 0.5f);

		GarraRel_2.composeWithTexture (centerX, this.shape.center.y, Tx.basePackButtonAzul, this.userButton.elements, w, (this.shape.size.height), AGColor.AGColorWhite, (this.shape.size.height * 0.0161f));
		
		float wBaseText = this.shape.size.width * 0.285f;
		float centerXBaseText = this.shape.center.x + (this.shape.size.width * 0.32f);
		this.baseCI = new AGComposedElement (AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(centerXBaseText, this.shape.center.y), 1);
		this.baseCI.initWithComposedTexture(Tx.baseVerdeNumeros, this.baseCI.elements, wBaseText, this.shape.size.height * 0.37f, AGColor.AGColorWhite, (this.shape.size.height * 0.007f));
		
		this.userButton.addElement(this.baseCI);
		
		// A medal is shown only when at least 3 users exist, ranking is below 3 and the user has a
		// nonzero highestCI. Otherwise a bulb icon is shown.
		if ((totalUsers >= 3) && (this.ranking < 3) && (this.user.highestCI != 0)) {
			AGIcon medalBase = new AGIcon (Tx.medalBase, AG2DPoint.AG2DPointMake(this.shape.center.x + (this.shape.size.width * 0.205f), (this.shape.center.y + (this.shape.size.height * 0.121f))), this.shape.size.height * 0.0063f);
			this.baseCI.addElement(medalBase);
			
			// Bronze is the default, so any ranking that passes the check other than 0 or 1 gets
			// bronze.
			AG2DRectTexture medalTx = Tx.medalBronze;
			if (this.ranking == 0) { medalTx = Tx.medalGold; }
			if (this.ranking == 1) { medalTx = Tx.medalSilver; }
			
			AGIcon medalIcon = new AGIcon (medalTx, AG2DPoint.AG2DPointMake(this.shape.center.x + (this.shape.size.width * 0.205f), (this.shape.center.y - (this.shape.size.height * 0.061f))), this.shape.size.height * 0.0063f);
			this.baseCI.addElement(medalIcon);
		}
		else {
			AGIcon bombilla = new AGIcon (Tx.bombillaBrillo, AG2DPoint.AG2DPointMake(this.shape.center.x + (this.shape.size.width * 0.205f), (this.shape.center.y + (this.shape.size.height * 0.031f))), this.shape.size.height * 0.0093f);
			this.baseCI.addElement(bombilla);
		}
		
		AGText CIString;
		// A highestCI of 0 is shown as "?" rather than a number.
		CIString = new AGText (AG2DPoint.AG2DPointMake(this.shape.center.x + (this.shape.size.width * 0.35f), this.shape.center.y), AG2DSize.AG2DSizeMake(this.shape.size.width * 0.2f, (this.shape.size.width * 0.1f)), (this.user.highestCI == 0)?"?":AGBasicString.stringValueOfInt(this.user.highestCI));
		CIString.colorizeWithValues(AGColor.Constants.StrongBlue, 1, 1, -2);
		CIString.setTextSizeAndObjective(this.shape.size.height * 0.00735f);
		this.baseCI.addElement(CIString);
		
		// The scale divides the target height (0.525 of the entry height) by the height of
		// Tx.candadoGris, so the icon size follows that texture rather than the gender texture.
		AGIcon genderIcon = new AGIcon ((!this.user.gender)?(Tx.chico):(Tx.chica), AG2DPoint.AG2DPointMake(this.shape.center.x - (this.shape.size.width * 0.49f), (this.shape.center.y + (this.shape.size.height * 0.435f))), (this.shape.size.height * 0.525f) / Tx.candadoGris.original.size.height);
		genderIcon.invertedH = true;
		this.userButton.addElement(genderIcon);
		
		AGText userName = new AGText (AG2DPoint.AG2DPointMake(this.shape.center.x - (this.shape.size.width * 0.205f), (this.shape.center.y + (this.shape.size.height * 0.015f))), AG2DSize.AG2DSizeMake((this.shape.size.width * 0.5f), (this.shape.size.height * 0.7f)), AGBasicString.format("%@ %@", this.user.name.get(), this.user.surname.get()));
		userName.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1, -2);
		userName.setTextSizeAndObjective(this.shape.size.height * 0.0095f);
		this.userButton.addElement(userName);
		
		// Both steps run from one tap: the user's value is passed to the SelectUser objective,
		// then the view changes.
		AGActComposed selectUserAndGoGame = new AGActComposed (false);
		selectUserAndGoGame.addObjective(new AGAct (GMObjective.get(GMObjective.Constants.SelectUser), false, this.user.value, 0));
		selectUserAndGoGame.addObjective(new AGActChangeView(new MainSelectPack()));
		this.userButton.setActivity(selectUserAndGoGame);
		
		// The confirm button shares its right edge with the delete button and extends further
		// left. With height 10, width 100 and center 0, the delete center is 45.2 (spanning 41.9
		// to 48.5), w is 6, and the confirm center is 42.2 with width 12.6 (spanning 35.9 to
		// 48.5).
		w = (this.shape.size.height * 0.6f);
		centerX = (this.shape.center.x + (this.shape.size.width * 0.5f)) - (this.shape.size.height * 0.8f * 0.6f) - (w * 0.5f);
		this.confirmDeleteButton = new AGButtonComposed (AG2DPoint.AG2DPointMake(centerX, (this.shape.center.y + (this.shape.size.height * 0.015f))), AG2DSize.AG2DSizeMake((this.shape.size.height * 0.66f + w), (this.shape.size.height * 0.66f)), Tx.textureMenuRed, AGColor.AGColorWhite, (this.shape.size.height * 0.006f));
		// Stays hidden until the delete button's action shows it.
		this.confirmDeleteButton.setIsHidden(true);
		this.addElement(this.confirmDeleteButton);
		
		AGText str = new AGText (AG2DPoint.AG2DPointMake(this.confirmDeleteButton.shape.center.x, this.confirmDeleteButton.shape.center.y), AG2DSize.AG2DSizeMake(this.confirmDeleteButton.shape.size.width * 0.82f, this.confirmDeleteButton.shape.size.height * 0.7f), AGBasicString.capitalize(AGLanguage.shared().get("delete")));
		str.colorizeWithValues(AGColor.Constants.Red, 1, 1, -2);
		str.setTextSizeAndObjective(this.shape.size.height * 0.0075f);
		this.confirmDeleteButton.addElement(str);
		
		this.confirmDeleteButton.setActivity(new AGAct (GMObjective.get(GMObjective.Constants.DeleteUser), false, this.user.value, 0));
		
		this.deleteUserButton = new AGButtonComposed (AG2DPoint.AG2DPointMake((this.shape.center.x + (this.shape.size.width * 0.5f)) - (this.shape.size.height * 0.8f * 0.6f), (this.shape.center.y + (this.shape.size.height * 0.015f))), AG2DSize.AG2DSizeMake(this.shape.size.height * 0.66f, (this.shape.size.height * 0.66f)), Tx.textureMenuRed, AGColor.AGColorWhite, (this.shape.size.height * 0.006f));
		this.addElement(this.deleteUserButton);
		
		// Two-step delete: tapping the delete button shows the confirm button and hides itself.
		// Only the confirm button actually deletes.
		AGActComposed deleteUserConfirm = new AGActComposed (false);
		
		AGActBasic showConfirmButton = new AGActBasic (AGObjective.get(AGObjective.Constants.Show));
		showConfirmButton.setElement(this.confirmDeleteButton);
		deleteUserConfirm.addObjective(showConfirmButton);
		
		AGActBasic hideDeleteButton = new AGActBasic (AGObjective.get(AGObjective.Constants.Hide));
		hideDeleteButton.setElement(this.deleteUserButton);
		deleteUserConfirm.addObjective(hideDeleteButton);
		
		this.deleteUserButton.setActivity(deleteUserConfirm);
		
		AGText guion = new AGText (AG2DPoint.AG2DPointMake(this.deleteUserButton.shape.center.x, (this.deleteUserButton.shape.center.y + (this.deleteUserButton.shape.size.height * 0.045f))), this.deleteUserButton.shape.size.copy(), "-");
		guion.colorizeWithValues(AGColor.Constants.Red, 1, 1, -2);
		guion.setTextSizeAndObjective(this.shape.size.height * 0.013f);
		this.deleteUserButton.addElement(guion);
		
		// The delete button is hidden by default, and manageEdit then sets it from the current
		// editing state. MainMenu.ref must already exist here.
		this.deleteUserButton.setIsHidden(true);
		
		this.manageEdit(MainMenu.ref.isEditing);
	}
	
	/**
	 * The flag is cleared before reset, so each request causes one rebuild, done after the base
	 * update for this frame.
	 */
	public void update (double al) {
		super.update(al);
		if (this.resetOnUpdate) {
			this.resetOnUpdate = false;
			this.reset();
		}
	}
	
	/**
	 * Removes all children before initialize adds fresh ones. This keeps duplicates from piling up
	 * and picks up new values for ranking, user count and user data.
	 */
	public void reset () {
		this.elements.deleteElements();
		this.initialize();
	}
	
	/**
	 * In edit mode the entry cannot be tapped, the delete button shows and the score panel hides.
	 * The confirm button is hidden in both modes, so switching modes cancels any pending
	 * confirmation.
	 */
	public void manageEdit (boolean isEditing) {
		this.userButton.setCanTouch(!isEditing);
		this.deleteUserButton.setIsHidden(!isEditing);
		this.baseCI.setIsHidden(isEditing);

		this.confirmDeleteButton.setIsHidden(true);
	}
	
	/**
	 * Set from the constructor's modelAnch.
	 */
	public float lateral;
	/**
	 * When true, the next update rebuilds all children.
	 */
	public boolean resetOnUpdate;
}
