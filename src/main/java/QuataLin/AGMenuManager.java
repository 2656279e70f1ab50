/*
 * Queues menus and shows them one at a time in the top-level list
 * AG.EM().AM().buttonsMenuSuperior. addMenu either fills a single direct slot or appends to a
 * queue. update first shows a pending direct menu, then check shows the head of the queue once no
 * menu is showing and no element is framed, and isShowingMenu is cleared when the top-level list
 * is empty. Removal finds a menu whose element ID equals its number as text and closes it through
 * its managed button's activity, or flags it eliminated.
 */
package QuataLin;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VeldaNo.PelraNoStore;

import QualeLin.AGBasicString;

import QuataVio.AGViewManaged;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

public class AGMenuManager 
{
	private AGArrayList<AGMenu> menus;
	public boolean isShowingMenu;
	public boolean noBlackBackground;
	/**
	 * A single pending direct slot. A second direct addMenu while it is full goes to the queue,
	 * while addMenuDirectNoAddToArray drops it.
	 */
	boolean isDirectMenu;
	AGMenu directMenu;
	public PelraNoStore selectedProduct;
	
	public AGMenuManager()
	{
		menus = new AGArrayList<AGMenu>();
		isShowingMenu = false;
		noBlackBackground = false;
		isDirectMenu = false;
		directMenu = AGMenus.get(AGMenus.Constants.Null);
		selectedProduct = ObjectStore.get(ObjectStore.Constants.Null);
	}
	
	public void release()
	{
		menus.clearPointers();
		AGTemplateFunctions.Delete(menus);
		directMenu = null;
		selectedProduct = null;
	}
	
	public void update(double ActualTimeInterval)
	{		
		if(isDirectMenu)
		{
			// The direct menu is shown whether or not another menu is showing, and before the
			// queue.
			addMenuInstantly(directMenu);
			directMenu = AGMenus.get(AGMenus.Constants.Null);
			isDirectMenu = false;
		}
		
		check();
		
		if(AG.EM().AM().buttonsMenuSuperior.size() == 0)
			isShowingMenu = false;
	}
	
	public void check()
	{
		// At most one queued menu is shown per call.
		if(isShowingMenu == false && menus.size() > 0 && AG.EM().AM().elementoEnmarcado == null)
		{
			addMenuInstantly(menus.get(0));
			menus.removePointer(0);
		}
	}

	public AGViewManaged getMenu(GMMenu.Constants menu)
	{
		return getMenuByNum(menu.value);
	}
	
	public AGViewManaged getMenuByNum(int menu)
	{
		boolean trobat = false;
				
		int index = 0;
		
		AGElement elem = null;
		
		// Linear search from the front; menu 12 matches the first element whose ID is "12", and no
		// match gives null.
		while(!trobat && index < AG.EM().AM().buttonsMenuSuperior.size()) 
		{
			elem = AG.EM().AM().buttonsMenuSuperior.get(index);						
			
			if(AGBasicString.compareStrings(AGBasicString.stringValueOfInt(menu), elem.getID()))
				trobat = true;
			else
				index++;
		}
		
		if(trobat)
			elem = (AGViewManaged)elem;
		else
			elem = null;
		
		return (AGViewManaged)elem;
	}

	public void removeAddedMenu(GMMenu.Constants menu)
	{
		if(isDirectMenu && directMenu.value == menu.value)
		{
			directMenu = AGMenus.get(AGMenus.Constants.Null);
			isDirectMenu = false;
		}
		
		// The index advances only when nothing was removed, so adjacent matches are not skipped.
		for(int i = 0; i < menus.size(); )
		{
			AGMenu menuArray = menus.get(i);
			if(menuArray.value == menu.value)
				menus.removePointer(i);
			else
				i++;
		}
	}
	
	public void addMenu(AGMenu menuID, boolean direct)
	{
		if(direct && isDirectMenu == false)
		{
			isDirectMenu = true;
			directMenu = menuID;
		}
		else
			menus.add(menuID);		
	}
	
	public void addMenuDirectNoAddToArray(AGMenu menuID)
	{		
		if(isDirectMenu == false)
		{
			isDirectMenu = true;
			directMenu = menuID;
		}
	}
	
	public void addMenuInstantly(AGMenu menuID)
	{
		if(menuID.recreate) //eliminem la resta de casos del mateix
		{			
			// Runs before createMenu, so the menu about to be created is not flagged itself.
			for(int i=0;i< AG.EM().AM().buttonsMenuSuperior.size();i++)
			{
				AGElement lm = AG.EM().AM().buttonsMenuSuperior.get(i);
				if(lm instanceof AGViewManaged && AGBasicString.intValueOfString(lm.getID()) == menuID.value)				
					lm.eliminat = true;
			}				
		}
		
		isShowingMenu = true;
		AGMenus.createMenu(menuID);
		// Only menus flagged isCopied are deleted here, after createMenu has used them.
		if(menuID.isCopied)
			AGTemplateFunctions.Delete(menuID);
	}
	
	/**
	 * Returns true whenever the top-level list is non-empty, even if the last element is not
	 * managed or has no button.
	 */
	public boolean removeLast()
	{
		boolean toReturn = false;
		
		if(AG.EM().AM().buttonsMenuSuperior.size() > 0)
		{
			AGElement lm = AG.EM().AM().buttonsMenuSuperior.get(AG.EM().AM().buttonsMenuSuperior.size() - 1);
			if(lm instanceof AGViewManaged)
			{
				AGViewManaged menu = (AGViewManaged)lm;
				if(menu.managedButton != null)				
					menu.managedButton.doActivity();								
			}
			toReturn = true;
		}
		
		return toReturn;
	}
	
	public boolean removeMenu(int menu)
	{
		return removeMenuByNumber(menu);
	}
	
	/**
	 * Returns true only when a matching menu is found. It closes through managedButton when there
	 * is one, and otherwise flags the view eliminated.
	 */
	public boolean removeMenuByNumber(int menu)
	{
		boolean toReturn = true;
		
		if(AG.EM().AM().buttonsMenuSuperior.size() > 0)
		{									
			AGElement elem = getMenuByNum(menu);
			if(elem != null)
			{
				elem = (AGViewManaged)elem;
				AGViewManaged menuToDelete = (AGViewManaged)elem;
				if(menuToDelete.managedButton != null)				
					menuToDelete.managedButton.doActivity();
				else
					menuToDelete.eliminat = true;
			}
			else
				toReturn = false;				
		}
		else
			toReturn = false;
		
		return toReturn;
	}
	
	public void removeAllMenus()
	{
		// Only flags every element; none is taken out of the list here.
		for(int i=0;i< AG.EM().AM().buttonsMenuSuperior.size();i++)				
			AG.EM().AM().buttonsMenuSuperior.get(i).eliminat = true;				
	}
}
