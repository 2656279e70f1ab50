package JalraDex;

import TorlaNix.AGElement;

import VelmeVo.AGButtonState;
import VelmeVo.AGObjective;

import QuataLin.AGMenu;

import SolroVel.AGRelationPosition;

/******************************************************************************/
//Modificador para cambiar la dirección de boton, o crear un nuevo botón

public class AGActMenuManager extends AGActMenuManagerBasic {
	
	AGRelationPosition moveDirection;
	public AGButtonState btnState;

	public AGActMenuManager(AGMenu v_menu,
			AGElement managedMenu,
			AGButtonState v_btnState, AGRelationPosition v_moveDirection,
			boolean v_isNext) {
		super(v_menu, false);
		
		// Replaces the OpenMenu objective set by the base constructor.
		setObjective(AGObjective.get(AGObjective.Constants.GenerateSubView));

		moveDirection = v_moveDirection;
		// boolForUse carries the isNext flag and is read back by copy.
		boolForUse = v_isNext;
		btnState = v_btnState;
		setElement(managedMenu);
	}
	
	//If an elements is copied, and it is not setted, it didn't be release, to not release double, they must be setted with atention
	public void release() {
		// The direction is dropped, not deleted; the menu is handled by the base release.
		moveDirection = null;
		super.release();
	}
	
	public AGActMenuManager copy() {
		// The copy shares the same menu, element and direction objects.
		AGActMenuManager toReturn = new AGActMenuManager(menu, elem, btnState, moveDirection, boolForUse);
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGActMenuManager value) {
		super.init(value);
	}
	
	public AGRelationPosition getMoveDirection() {
		return moveDirection;
	}
	
	public AGButtonState buttonState() {
		return btnState;
	}
}
