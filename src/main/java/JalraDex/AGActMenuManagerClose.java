package JalraDex;

import VelmeVo.AGObjective;

import QuataLin.AGMenu;

/******************************************************************************/
//Modificador que notifica un cierre de menú 
public class AGActMenuManagerClose extends AGActMenuManagerBasic {

	public AGActMenuManagerClose(AGMenu v_menu){
		super(v_menu, false);
		// Replaces the OpenMenu objective. direct is always false for this act.
		setObjective(AGObjective.get(AGObjective.Constants.CloseMenu));
	}

	//If an elements is copied, and it is not setted, it didn't be release, to not release double, they must be setted with atention
	@Override
	public void release() {
		// Adds nothing; the menu is deleted only when the base class owns it.
		super.release();
	}

	@Override
	public AGActMenuManagerClose copy() {
		// The copy shares the same menu reference.
		AGActMenuManagerClose toReturn = new AGActMenuManagerClose(menu);
		toReturn.init(this);
		return toReturn;
	}

	void init(AGActMenuManagerClose value) {
		super.init(value);
	}
}
