package JalraDex;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import DalneRex.AGLanguage;

import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;

import QualeLin.AGBasicString;

/******************************************************************************/
//Modificador que notifica un cambio de menú 
public class AGActMenuManagerBasic extends AGActBasic {
	
	AGMenu menu;
	boolean direct;

	public AGActMenuManagerBasic(AGMenu v_menu, boolean v_direct){
		super(AGObjective.get(AGObjective.Constants.OpenMenu));
		menu = v_menu;
		direct = v_direct;
	}
	
	//If an elements is copied, and it is not setted, it didn't be release, to not release double, they must be setted with atention
	@Override
	public void release() {
		// The menu is deleted only when isCopied marks it as owned by this act; otherwise the
		// reference is just dropped. menu must be non-null.
		if (menu.isCopied)
		{
			AGTemplateFunctions.Delete(menu);
		}
		menu = null;
		super.release();
	}
	
	@Override
	public AGActMenuManagerBasic copy() {
		AGActMenuManagerBasic toReturn = new AGActMenuManagerBasic(menu, direct);
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGActMenuManagerBasic value) {
		super.init(value);
	}
	
	@Override
	public AGMenu getMenu() {
		// An owned menu hands out a fresh copy on each call, so callers never hold the instance
		// this act deletes; a shared menu is returned as is.
		return (menu.isCopied) ? menu.copy() : menu;
	}
	@Override
	public boolean getDirect() {
		return direct;
	}

	//Crea una ventana donde se muestra información con un título y una descripción.
	//Llama a prepareForInformationMenuAdvanced con el título de información traducido.
	public void prepareForInformationMenu(AG2DRectTexture informationImage, String informationTitleKey, String informationDescriptionKey, boolean okButton, AGActBasic closeAct)
	{
		// The menu title is the translated "information" string, and the window is always direct
		// with a close button.
		prepareForInformationMenuAdvanced(informationImage, AGLanguage.shared().get("information"), informationTitleKey, informationDescriptionKey, okButton, true, true, closeAct, null);
	}
	//Crea una ventana basándose en image, title y descripción como información,
	//okButton: Si se le añade un botón con el texto ok, que cierra la información.
	//v_direct: Si la ventana aparecerá sola o si aparecerá tras el menú actual.
	//informationHaveCloseButton: Si se le añade un botón con el texto close, con la función de cerrar la información.
	//closeAct: Acción a la que pasará cuando se cierre el menú.
	//acceptAct: Acción que se usará dentro del menú. Puede ser nula.
	public void prepareForInformationMenuAdvanced(AG2DRectTexture informationImage, String menuTitle, String informationTitleKey, String informationDescriptionKey, boolean okButton, boolean v_direct, boolean informationHaveCloseButton, AGActBasic closeAct, AGActBasic acceptAct)
	{
		prepareForInformationMenuAdvancedWithElement(null, informationImage, menuTitle, informationTitleKey, informationDescriptionKey, okButton, v_direct, informationHaveCloseButton, closeAct, acceptAct);
	}
	public void prepareForInformationMenuAdvancedWithElement(AGElement informationImageElement, AG2DRectTexture informationImage, String menuTitle, String informationTitleKey, String informationDescriptionKey, boolean okButton, boolean v_direct, boolean informationHaveCloseButton, AGActBasic closeAct, AGActBasic acceptAct)
	{
		//Borrar información guardada
		if (requestTitle != null)
		{
			//Borrar información de titulo
			AGTemplateFunctions.Delete(requestTitle);
		}
		if (requestMessage != null)
		{
			//Borrar información de información
			AGTemplateFunctions.Delete(requestMessage);
		}
		
		elemMemoryManaged = informationImageElement;
		tex = informationImage;
		// The generic slots hold the window data: stringForUse is the title, and requestTitle and
		// requestMessage keep the untranslated keys.
		stringForUse.set(menuTitle);
	    requestTitle = new AGBasicString(informationTitleKey);
	    requestMessage = new AGBasicString(informationDescriptionKey);
	    boolForUse = okButton;
	    // v_direct goes into boolForUse2; the direct field set in the constructor is unchanged.
	    boolForUse2 = v_direct;
	    boolForUse3 = informationHaveCloseButton;
	    // closeAct is kept in the video reward slot, and acceptAct in the act slot, which may be
	    // null.
	    setVideoRewardActivity(closeAct);
	    
	    setActForUse(acceptAct);
	}
}
