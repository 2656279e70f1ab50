/*
 * Describes one menu as an enum-style value with layout flags, a size and a per-use payload, and
 * builds the elements that make up a menu's content. The constructor sets the flags and size. copy
 * and init carry the value and payload over but not the use element, whose ownership flag is
 * handled by setUseElement and removeUseElement. The title helpers place a text relative to the
 * managed menu's center. menuFBMultiFriendSelector assembles a title, an optional explanation box,
 * two friend lists with tabs that toggle them, a send button and a select-all control, and
 * publishes the last two through static fields.
 */
package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.AGTextAlign;

import DallaTix.AGFB;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

public class AGMenu extends AGEnumBase
{
	/**
	 * Vertical space kept at the top of a menu; yTitle and createTitleWithWidth scale it by the
	 * managed menu's ratio and by 0.53.
	 */
	public static final float topSpace = 96.0f;
	public static AG2DPoint refPointBoosterBuy = null;
	
	/**
	 * Set by menuFBMultiFriendSelector to the select-all tick icon, so it can be reached after the
	 * menu is built; each new build overwrites it.
	 */
	public static AGElement selectAllTickIconFBMultiFriendSelector = null;
	
	/**
	 * Set by menuFBMultiFriendSelector to the send button; like the tick icon field, it holds only
	 * the most recently built one.
	 */
	public static AGElement sendButtonFBMultiFriendSelector = null;
	
	public boolean freeDistribution;
	public boolean isHorizontal;
	public boolean isInfinite;
	public boolean isGameMenu;
	/**
	 * Per-use payload: copy carries useValue, the useString text and useTexture over to the new
	 * menu, but never useElement.
	 */
	public int useValue;
	public AGBasicString useString;	
	public AG2DRectTexture useTexture;
	public AGElement useElement;
	/**
	 * When true, removeUseElement deletes useElement instead of only dropping the reference.
	 */
	public boolean deleteUseElement;
	public boolean haveCloseButton;	
	/**
	 * When true, AGMenuManager.addMenuInstantly flags every managed view with this menu's value
	 * for elimination before creating the new one.
	 */
	public boolean recreate;
	
	protected float widthMenu, heightMenu;
	
	/**
	 * A fresh menu has no use element and deleteUseElement false, so an early release or
	 * removeUseElement deletes nothing but the empty string.
	 */
	public AGMenu(int v_value, boolean v_freeDistribution, boolean v_isHorizontal, boolean v_isInfinite, boolean v_isGameMenu, float v_widthMenu, float v_heightMenu, boolean v_recreate, boolean v_haveCloseButton)
	{
		super(v_value);
		
		freeDistribution = v_freeDistribution;
		isHorizontal = v_isHorizontal;
		isInfinite = v_isInfinite;
		isGameMenu = v_isGameMenu;
		useValue = 0;
		useString = new AGBasicString(null);
		useTexture = null;
		useElement = null;
		deleteUseElement = false;
		haveCloseButton = v_haveCloseButton;		
		
		recreate = v_recreate;	
		
		widthMenu = v_widthMenu;
		heightMenu = v_heightMenu;
	}
	
	@Override
	public void release()
	{
		// The string is deleted but the texture is only dropped, since init shares the same
		// texture reference between copies; the use element follows its own ownership flag.
		AGTemplateFunctions.Delete(useString);
		useTexture = null;
		removeUseElement();		
		super.release();
	}
	
	@Override
	public AGMenu copy()
	{
		// The constructor rebuilds the flags and size, then init copies the payload; useElement
		// stays null on the copy.
		AGMenu toReturn = new AGMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
		toReturn.init(this);
		return toReturn;
	}
	
	public void init(AGMenu toCopy) 
	{
		super.init(toCopy);
		useValue = toCopy.useValue;
		// Only the text is moved, so each menu keeps its own useString object for release to
		// delete.
		useString.set(toCopy.useString.get());
		useTexture = toCopy.useTexture;		
	}
	
	/**
	 * Deletes useElement only when this menu owns it; otherwise it just clears the reference.
	 * deleteUseElement is left as it was.
	 */
	public void removeUseElement() 
	{
		if(deleteUseElement)
		{
			if(useElement != null)
			{
				AGTemplateFunctions.Delete(useElement);
				useElement = null;
			}
		}
		else
		{
			useElement = null;
		}
	}
	
	public void setUseElement(AGElement v_useElement, boolean v_deleteUseElement) 
	{
		// The previous element is released under the previous ownership flag before the new
		// element and flag replace them.
		removeUseElement();
		useElement = v_useElement;
		deleteUseElement = v_deleteUseElement;
	}
	
	public float width() 
	{
		return widthMenu;
	}
	
	public float height() 
	{
		return heightMenu;
	}
	
	public float yTitle(AGElement view, AGElement managedMenu) 
	{
		// Center y of the managed menu, plus half the view height divided by ratioHeight, minus
		// 0.53 topSpace scaled by ratio. For example, center 0, view height 800, ratioHeight 1 and
		// ratio 1 give 0 + 400 - 50.88 = 349.12.
		return managedMenu.shape.center.y + view.shape.size.height/managedMenu.shape.size.ratioHeight * 0.5f - topSpace * 0.53f * managedMenu.shape.size.ratio;
	}
	
	public AGElement createTitle(AGElement view, AGElement managedMenu, String titulo)
	{		
		// Width starts at the full view width. With a close button it is capped at width - 192,
		// and in every case at width - 115.2. A 600-wide view gives 408 with a close button and
		// 484.8 without.
		float width = view.shape.size.width * 1.0f;
		if(width > view.shape.size.width - 192.0f && haveCloseButton)
			width = view.shape.size.width - 192.0f;
		if(width > view.shape.size.width - 144.0f * 0.8f)
			width = view.shape.size.width - 144.0f * 0.8f;
		 
		// Passing 0.53 makes the extra offset in createTitleWithWidth zero, so the title sits
		// exactly at yTitle.
		return createTitleWithWidth(view, managedMenu, titulo, ElveVik_2.titleColor, width, 0.53f);
	}
	
	public AGElement createTitleWithWidth(AGElement view, AGElement managedMenu, String titulo, AGColor.Constants textColor, float width, float topSpaceMultiplier) 
	{
		// A multiplier below 0.53 adds to y. For example, 0.33 with ratio 1 adds 96 × 0.2 = 19.2.
		float y = yTitle(view, managedMenu) + topSpace * (0.53f - topSpaceMultiplier) * managedMenu.shape.size.ratio;
		AG2DPoint center = AG2DPoint.AG2DPointMake(view.shape.center.x, y);
		AG2DSize size = AG2DSize.AG2DSizeMake(width, 80.0f);		
		AGText title = new AGText(center, size, titulo);
		title.setTextSizeAndObjective(GM.G().titleTextSize);
		title.colorize(textColor);
		return title;
	}
	
	/**
	 * Returns null in this class; no elements are produced here.
	 */
	public AGArrayList<AGElement> getMenuArray(AGElement view, AGElement managedMenu, AGMenu menu) 
	{
		return null;	
	}
	
	/**
	 * objectTexture must be non-null with a nonzero original height, because the send-button icon
	 * scale divides by it. The returned list holds the elements in the order they are added.
	 */
	public AGArrayList<AGElement> menuFBMultiFriendSelector(AGElement view, AGElement managedMenu, AGMenu menuSelected, String title, String sendButtonText, String explanation, AG2DRectTexture objectTexture, AG2DRectTexture explanationIcon, AGActBasic requestAction, boolean onlyNonUsers)
	{
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		
		buttons.add(createTitle(view, managedMenu, title));
		
		// Passed to both friend lists; it becomes -30 only when the explanation box is shown.
		float moveY = 0.0f;
		
		// The explanation box and its icons appear only when an explanation is given and only
		// non-users are listed.
		if(explanation != null && onlyNonUsers)
		{
			moveY = -30.0f;
			
			AGComposedElement baseExplanation = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 180.0f ), 1.0f);			
			// The box is 92% of the view width and 120 tall. The text below shares its center at
			// 80% width and 110 height, so it fits inside the box.
			baseExplanation.initWithComposedTexture(Tx.textureMenuBlueBase, baseExplanation.elements, view.shape.size.width * 0.92f, 120.0f, AGColor.AGColorWhite, 1.0f);
			buttons.add(baseExplanation);
						
			AGText explanationString = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 180.0f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.80f, 110.0f), explanation);
			explanationString.haveShadow = false;
			explanationString.setColorAndObjective(AGColor.AGColorBlueText);
			explanationString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			explanationString.setTextSizeAndObjective(0.85f);
			buttons.add(explanationString);
			
			if(explanationIcon != null)
			{
				// Target icon size. Both icons sit at the box's top-left corner, inset by 0.35 ×
				// 50 = 17.5 in x and y. The explanation icon is scaled so its longer side is 50; a
				// 100×80 texture gets a scale of 0.5.
				float totalWidth = 50.0f;
							
				AGIcon baseIcon = new AGIcon(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(baseExplanation.shape.center.x - baseExplanation.shape.size.width * 0.5f + 0.35f * totalWidth, baseExplanation.shape.center.y +  baseExplanation.shape.size.height * 0.5f - 0.35f * totalWidth), 0.75f);		        	
				buttons.add(baseIcon);
				
				AGIcon epxlIcon = new AGIcon(explanationIcon, AG2DPoint.AG2DPointMake(baseExplanation.shape.center.x - baseExplanation.shape.size.width * 0.5f + 0.35f * totalWidth, baseExplanation.shape.center.y +  baseExplanation.shape.size.height * 0.5f - 0.35f * totalWidth), totalWidth /AGMath.maxFloat(explanationIcon.original.size.width, explanationIcon.original.size.height));
				buttons.add(epxlIcon);
			}
		}		
		
		/*------------------ USERS ------------------*/
		
		AGViewScrollingElement baseFriendsUsers = AGMenus.createUsersScrollingMenu(view, true, moveY);
		// The users list starts hidden and the non-users list visible, matching the
		// activeNonUsersSelection call at the end.
		baseFriendsUsers.setIsHidden(true);
		buttons.add(baseFriendsUsers);
		
		// Each tab is 46% of the view width and centered at ±23.5% from the view center, which
		// leaves a gap of 1% of the width between them, at 30% of the height above center.
		AGButtonComposed activeFriendsUsers = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + view.shape.size.width * 0.235f, view.shape.center.y + view.shape.size.height * 0.30f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.46f, view.shape.size.height * 0.11f), Tx.textureMenuBlack, AGColor.AGColorWhite, 0.50f);
		// When only non-users are listed, both tabs are hidden, leaving the non-users list on its
		// own.
		if(onlyNonUsers)
			activeFriendsUsers.setIsHidden(true);
		buttons.add(activeFriendsUsers);
		
		AGText usuariosJuego = new AGText(activeFriendsUsers.shape.center.copy(), AG2DSize.AG2DSizeMake(activeFriendsUsers.shape.size.width * 0.85f, activeFriendsUsers.shape.size.height * 0.80f), AGLanguage.shared().get("user_friends"));
		activeFriendsUsers.addElement(usuariosJuego);
		
		/*------------------ ALL NON USER FRIENDS ------------------*/
		
		AGViewScrollingElement baseFriendsNonUsers = AGMenus.createUsersScrollingMenu(view, false, moveY);
		buttons.add(baseFriendsNonUsers);
				
		AGButtonComposed activeFriendsNonUsers = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.235f, view.shape.center.y + view.shape.size.height * 0.30f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.46f, view.shape.size.height * 0.11f), Tx.textureMenuBlack, AGColor.AGColorWhite, 0.50f);
		if(onlyNonUsers)
			activeFriendsNonUsers.setIsHidden(true);
		buttons.add(activeFriendsNonUsers);
		
		AGText allFriends = new AGText(activeFriendsNonUsers.shape.center.copy(), AG2DSize.AG2DSizeMake(activeFriendsNonUsers.shape.size.width * 0.85f, activeFriendsNonUsers.shape.size.height * 0.80f), AGLanguage.shared().get("all_friends"));
		activeFriendsNonUsers.addElement(allFriends);
				
		/*------------------ ACTIVITY ------------------*/
		
		AGActComposed showUsersHideNonUsers = new AGActComposed(false);
		
    	AGActBasic showUsers = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
    	showUsers.setElement(baseFriendsUsers);
    	showUsersHideNonUsers.addObjective(showUsers);
    	
    	AGActBasic hideNonUsers = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
    	hideNonUsers.setElement(baseFriendsNonUsers);
    	showUsersHideNonUsers.addObjective(hideNonUsers);
    	
    	showUsersHideNonUsers.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorActiveUsersSelection)));
    	
    	activeFriendsUsers.setActivity(showUsersHideNonUsers);    
		
		AGActComposed showNonUsersHideUsers = new AGActComposed(false);
		
    	AGActBasic hideUsers = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
    	hideUsers.setElement(baseFriendsUsers);
    	showNonUsersHideUsers.addObjective(hideUsers);
    	
    	AGActBasic showNonUsers = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
    	showNonUsers.setElement(baseFriendsNonUsers);
    	showNonUsersHideUsers.addObjective(showNonUsers);
    	
    	showNonUsersHideUsers.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorActiveNonUsersSelection)));
    	
    	activeFriendsNonUsers.setActivity(showNonUsersHideUsers);
		    		
		/*---------- BUTTONS ----------*/
		
		AGButtonComposed sendButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 100.0f, view.shape.center.y - 285.0f), AG2DSize.AG2DSizeMake(300.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// The label is sendButtonText followed by "!", then capitalized.
		AGText textButtonAccept = new AGText(AG2DPoint.AG2DPointMake(sendButton.shape.center.x + sendButton.shape.size.width * 0.06f, sendButton.shape.center.y), AG2DSize.AG2DSizeMake(sendButton.shape.size.width * 0.75f, sendButton.shape.size.height * 0.75f), AGBasicString.capitalize(AGBasicString.format("%@!", sendButtonText)));				
		GMMenu.configureTextForMenu2(textButtonAccept);	
		textButtonAccept.setTextSizeAndObjective(1.15f);
		textButtonAccept.alignment = AGTextAlign.Center;
		sendButton.addElement(textButtonAccept);
		// The scale makes the icon 100 tall; a 200-tall texture gets a scale of 0.5.
		AGIcon objectIcon = new AGIcon(objectTexture, AG2DPoint.AG2DPointMake(sendButton.shape.center.x - sendButton.shape.size.width * 0.46f, sendButton.shape.center.y), 100.0f/objectTexture.original.size.height);				
		objectIcon.setRotationAndObjective(-18.0f);
		sendButton.addElement(objectIcon);
		
		// On tap the click sound plays, then requestAction runs, then the menu is closed, in that
		// order.
		AGActComposed sendActivity = new AGActComposed(false);
		sendActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		sendActivity.addObjective(requestAction);
		sendActivity.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));		
		sendButton.setActivity(sendActivity);		
		buttons.add(sendButton);
		
		sendButtonFBMultiFriendSelector = sendButton;
		
		// A container with no texture, to the right of the send button. It holds the checkbox and
		// tick and carries the select-all activity; its caption is added to the list separately.
		AGButtonComposed base = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157.0f, view.shape.center.y - 286.0f), AG2DSize.AG2DSizeMake(200.0f, 88.0f), null, AGColor.AGColorWhite, 1.0f);
		
		AGText sendAllText = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 157.0f, view.shape.center.y - 310.0f), AG2DSize.AG2DSizeMake(190.0f, 54.0f), AGLanguage.shared().get("SelectAll"));
		sendAllText.haveShadow = false;
		sendAllText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
    	sendAllText.setTextSizeAndObjective(0.9f);		
    	buttons.add(sendAllText);
		
		AGButtonComposed selectAllButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157.0f, view.shape.center.y - 264.0f), AG2DSize.AG2DSizeMake(45.0f, 45.0f), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
		base.addElement(selectAllButton);
		// The inner checkbox is made untouchable; the select-all activity is attached to base.
		selectAllButton.setCanTouch(false);
		
		AGIcon tickIcon2 = new AGIcon(Tx.textureIconPositive, selectAllButton.shape.center.copy(), 0.6f);
		base.addElement(tickIcon2);
		
		selectAllTickIconFBMultiFriendSelector = tickIcon2;
		
		// Toggles every selection, then raises the manage-menu objective.
		AGActComposed selectAll = new AGActComposed(false);
		selectAll.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorSelectUnselectAll)));
		selectAll.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));
		base.setActivity(selectAll);
		buttons.add(base);
		
		// Puts the shared AGFB into non-user selection, matching the list that starts visible.
		AGFB.sharedFB().activeNonUsersSelection();
		
		return buttons;
	}
}
