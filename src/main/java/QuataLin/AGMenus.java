/*
 * Builds the element lists for the game's pop-up menus and places those menus on screen. One
 * shared AGMenus per Constants value sits in engineMenus and get() returns it. getMenuArray
 * switches on the touched menu's value to a builder; each builder lays elements out around the
 * view centre and wires its buttons to activities. createMenu turns a menu into an AGViewManaged
 * sized by width() and height(), fits it to the canvas above the banner and adds it to
 * AG.EM().AM().buttonsMenuSuperior. The Information and TextInput menus read static fields that
 * the createInformationMenu family or the caller must set first, and most exit buttons get their
 * activity from closeMenuFunction, which adds the per-menu clean-up objectives.
 */
package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGBannersManager;

import AGConstants.AGConstants_2;
import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.AGButtonState;
import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.AGOpenGraph;

import DallaTix.AGFB;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.AGText;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;
import NorleTix.GMMenu;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;
import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import GarraRel.GarraRel_2;
import VelmeVo.AGFontStyle;
import BrabeRix.AGColor;
import JalraDex.AGAct;
import JalraDex.AGActComposed;
import QuataVio.AGViewManaged;
import NorleTix.GMFont;
import TorlaNix.AGDrawableElement;
import VelmeVo.AGSound;
import VelmeVo.AGTextAlign;
import DallaTix.AGFBRequest;
import DallaTix.AGFBRequestButton;
import DallaTix.AGFBRequestsManager;
import DallaTix.DallaTixUser;
import VeldaNo.PelraNoStore;
import RenlaLio.AGButton;
import JalraDex.AGActMenuManagerBasic;
import QualeLin.AGBasicStringNumber;
import EltaTia.ObjectStore;
import GameManager.GM;
import AGStore.AGStoreObject;
import RalvaRia.AGDailyReward;
import ZaltaZa.AGInformationManager;
import DalteNex.AGMissionBase;
import DalteNex.AGMissionState;
import JalraDex.AGActInformationManager;
import QuavaNo.AGAppInfo;
import VelmeVo.AGIdioma;
import JalraDex.AGActChangeLanguage;
import JalraDex.AGActChangeView;
import NorleTix.GMIdioma;
import Menus.MainMenu;
import QuavaNo.AGAdsManager;
import RenlaLio.AGIconSpecial;
import GarraRel.AGTemplateFunctions;
import JalraDex.AGActCompletionHandler;
import ZalmeLio.AGTreasure;
import SolroVel.AGRelationSize;

/**
 * Builds the element lists of the different types of menus.
 */
public class AGMenus extends AGMenu
{
	public static final String TAG = AGMenus.class.getSimpleName();

	/**
	 * Equal to Constants.LIMIT.value, the ordinal after the last real menu constant, so it counts
	 * the menus (45 here) rather than naming one of them.
	 */
	public static final int limit = Constants.LIMIT.value;

	/**
	 * One shared instance per menu, listed in the same order as Constants: each row's index equals
	 * its constant's ordinal, which get() relies on, so a new constant needs a row at the matching
	 * position. Every row is free-distributed, not horizontal and not infinite. Only Null,
	 * Options, Facebook and RestorePurchases are game menus. NeedCurrency, CurrencyStore,
	 * CurrencyRegaloBienvenida, CustomInterstitialsRewarded and InterstitialApp set recreate.
	 * FBConnectionInProcess, both permission explanations, Waiting, CurrencyRegaloBienvenida,
	 * RateGame and DailyReward get no close button.
	 */
	public static AGMenus[] engineMenus = new AGMenus[] 
	{
		new AGMenus(Constants.Null.value, true, false, false, true, 560, 580, false, true),
		new AGMenus(Constants.Options.value, true, false, false, true, 560, 580, false, true),
		new AGMenus(Constants.Facebook.value, true, false, false, true, 560, 580, false, true),
		new AGMenus(Constants.NoFacebookSession.value, true, false, false, false, 560, 250, false, true),
		new AGMenus(Constants.FBConnectionLost.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.FBConnectionOK.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.FBConnectionInProcess.value, true, false, false, false, 560, 580, false, false),
            new AGMenus(Constants.FBConnectionInvite.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.FBRequestLoginPermissionsExplanation.value, true, false, false, false, 560, 580, false, false),
		new AGMenus(Constants.FBRequestPublishPermissionsExplanation.value, true, false, false, false, 560, 580, false, false),
		new AGMenus(Constants.FBInviteFriends.value, true, false, false, false, 600, 700, false, true),
		new AGMenus(Constants.FBAskForLives.value, true, false, false, false, 600, 700, false, true),
            new AGMenus(Constants.FBSendLives.value, true, false, false, false, 600, 700, false, true),
		new AGMenus(Constants.AllFullMessagesFB.value, true, false, false, false, 500, 260, false, true),
		new AGMenus(Constants.PeticionesMenu.value, true, false, false, false, 560, 700, false, true),		
		new AGMenus(Constants.RestorePurchases.value, true, false, false, true, 560, 580, false, true),
		new AGMenus(Constants.Waiting.value, true, false, false, false, 560, 580, false, false),
		new AGMenus(Constants.FailedPurchaseItem.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.PurchasedItem.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.BuyObjectStore.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.Reward.value, true, false, false, false, 560, 700, false, true),
            new AGMenus(Constants.NeedCurrency.value, true, false, false, false, 560, 680, true, true),
            new AGMenus(Constants.CurrencyStore.value, true, false, false, false, 560, 660, true, true),
		new AGMenus(Constants.CurrencyRegaloBienvenida.value, true, false, false, false, 560, 780, true, false),
            new AGMenus(Constants.LivesStore.value, true, false, false, false, 560, 590, false, true),
            new AGMenus(Constants.LivesStoreExpand.value, true, false, false, false, 560, 760, false, true),
            new AGMenus(Constants.LivesAdded.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.RateGame.value, true, false, false, false, 560, 700, false, false),
            new AGMenus(Constants.NoInternet.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.DailyReward.value, true, false, false, false, 760, 820, false, false),
            new AGMenus(Constants.Missions.value, true, false, false, false, 620, 680, false, true),
		new AGMenus(Constants.SelectLanguage.value, true, false, false, false, 560, 580, false, true),
		new AGMenus(Constants.RewardedVideoAdExplanation.value, true, false, false, false, 560, 380, false, true),
            new AGMenus(Constants.RewardedVideoAdNoAvailable.value, true, false, false, false, 560, 380, false, true),
            new AGMenus(Constants.RewardedVideoAdNoCompleted.value, true, false, false, false, 560, 380, false, true),
            new AGMenus(Constants.RewardedVideoAdCompleted.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.CustomInterstitialsRewarded.value, true, false, false, false, 560, 580, true, true),
            new AGMenus(Constants.InterstitialApp.value, true, false, false, false, 520, 820, true, true),
            new AGMenus(Constants.TutorialMainMenu.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.Information.value, true, false, false, false, 560, 420, false, true), //No horizontal.
            new AGMenus(Constants.TextInput.value, true, false, false, false, 560, 420, false, true),
            new AGMenus(Constants.Treasures.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.RemoveADS.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.CloseApp.value, true, false, false, false, 560, 580, false, true),
            new AGMenus(Constants.OpenLeaderBoardOrAchievements.value, true, false, false, false, 560, 380, false, true)
	};

	/**
	 * Shared static state read by every AGMenus instance. Set these before opening the Information
	 * or TextInput menus, because the builders and height() read them at build time.
	 * createInformationMenuWithAcceptActAndCloseAndElement writes them and menuInformation reads
	 * them when it builds its elements; informationHaveCloseButton is read only for the
	 * Information menu in createMenu.
	 */
	public static AGElement informationImageElement = null;
	/**
	 * Texture for the Information menu's picture; menuInformation scales it so its larger side
	 * becomes 76 units. It is not used when informationImageElement is set, because the element
	 * takes priority.
	 */
	public static AG2DRectTexture informationImage = null;
	/**
	 * Shown as the Information menu's heading text exactly as given, with no AGLanguage lookup in
	 * menuInformation.
	 */
	public static AGBasicString informationTitleKey = new AGBasicString(null);
	/**
	 * When its value is null, menuInformation builds no description: the title grows 160 taller,
	 * moves 90 down and is restyled as body text.
	 */
	public static AGBasicString informationDescriptionKey = new AGBasicString(null);
	/**
	 * Header of the Information menu; a null value falls back to the localized information key.
	 */
	public static AGBasicString informationMenuTitle = new AGBasicString(null);
	/**
	 * closeMenuFunction appends a copy of it to every close activity built for the Information
	 * menu; the createInformationMenu family deletes the previous one before replacing it.
	 */
	public static AGActBasic actToAddInCloseActivity = null;
	/**
	 * A copy goes into the Information menu's OK activity ahead of the close objectives, so it is
	 * the first objective of that act.
	 */
	public static AGActBasic actInAcceptButton = null;
	/**
	 * Turns on the Information menu's OK button; height() then adds 120, and menuInformation lifts
	 * the title and the description by 48.
	 */
	public static boolean okButtonVariable = false;
	/**
	 * Lets callers hide the Information menu's close button even though its table row asks for
	 * one.
	 */
	public static boolean informationHaveCloseButton = true;
	/**
	 * Text field the TextInput menu is built for. height() calls its fontEditSize() and
	 * menuTextInput also reads its placeHolder, so it must be set before that menu is created.
	 */
	public static AGText stringRef = null;
	
	/**
	 * Width used by createMenu for the AGViewManaged it builds; every menu except TextInput keeps
	 * super.width().
	 */
	@Override
      public float width()
	{
		float width = super.width();
		if (value == Constants.TextInput.value)
		{
			// The text input width is 70% of the shorter canvas side plus 66: a 1080 x 1920 canvas
			// gives 1080 * 0.7 + 66 = 822.
			width = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 0.7f + 66.0f;
		} //if

		return width;
	} //width

	/**
	 * Height used by createMenu. Four menus adjust super.height() to the content their builders
	 * add, so these numbers must follow any layout change in those builders.
	 */
	@Override
      public float height()
	{
		float height = super.height();
		if (value == Constants.CurrencyStore.value)
		{
			// Replaces the base with 260 plus 100 for each product that the selected currency's
			// productsSize() reports: three products give 560.
			height = 260.0f + 100.0f * AG.EM().MMC().selected.productsSize();
		}
		else if (value == Constants.LivesStore.value)
		{
			// Room for the rewarded video button and for the buy button
			height += AG.EM().LM().getLivesToBuy() > 0 && AGBannersManager.shared().rewardedVideoAdAvailable() ? 90.0f : 0.0f;
			// With lives to buy there is 90 for the buy button, plus 90 more when a rewarded video
			// is also available, matching the 0, 1 or 2 buttons menuLivesStore counts; a base of
			// 590 with both buttons grows to 770.
			height += AG.EM().LM().getLivesToBuy() > 0 ? 90.0f : 0.0f;
		}
		else if (value == Constants.Information.value)
		{
			if (okButtonVariable)
			{
				// Room for the OK button that menuInformation adds when okButtonVariable is set.
				height += 120.0f;
			} //if
		}
		else if (value == Constants.TextInput.value)
		{
			// Replaces the base with 240 plus 1.6 times stringRef's edit font size, so a font size
			// of 50 gives 320; stringRef must not be null here.
			height = 240.0f + stringRef.fontEditSize() * 1.6f;
		} //if
		
		return height;
	} //height

      /**
       * Forwards to AGMenu.init; copy() calls it on the new instance, passing the source menu.
       */
      public void init(AGMenus menuTouched)
      {
          super.init(menuTouched);
      }

      /**
       * Looks the shared row up by ordinal; the LIMIT constant is one past the last row and throws
       * ArrayIndexOutOfBoundsException.
       */
      public static AGMenu get(Constants key)
	{
		return engineMenus[key.value];
	} //get

	/**
	 * Turns a menu value back into its constant. A value outside 0..45, including a negative one,
	 * makes values() throw ArrayIndexOutOfBoundsException, which is rethrown as
	 * IllegalArgumentException; 45 itself yields LIMIT.
	 */
	public static Constants getConstant(int value) throws IllegalArgumentException
	{
		try
		{
		    return Constants.values()[value];
		} catch (ArrayIndexOutOfBoundsException ex)
		{
		   throw new IllegalArgumentException("Unknown enum AGMenus.Constants :" + value);
		} //try-catch
	} //getConstant

      /**
       * Passes every setting to AGMenu unchanged; the engineMenus rows above list them in this
       * order.
       */
      public AGMenus(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float width, float height, boolean recreate, boolean haveCloseButton)
	{
		super(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, width, height, recreate, haveCloseButton);
	} //AGMenus

	@Override
      public void release()
      {
          super.release();
      }

	/**
	 * Builds a fresh AGMenus from this menu's constructor fields, then calls init with this menu
	 * as the argument.
	 */
	@Override
      public AGMenus copy()
      {
          AGMenus toReturn = new AGMenus(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
          toReturn.init(this);
          return toReturn;
      }

	/**
	 * Dispatches on menuManagerTouched.value, not on this menu's own value, to that menu's
	 * builder. Null and LIMIT reach default, so the method returns null for them, and a value
	 * outside the enum throws from getConstant.
	 */
	@Override
      public AGArrayList<AGElement> getMenuArray(AGElement container, AGElement menuManagerContainer, AGMenu menuManagerTouched)
	{
		AGArrayList<AGElement> menuArray = null;

		Constants reverseValue = getConstant(menuManagerTouched.value);
		AG2DRectTexture textureAux;
		switch (reverseValue)
		{
		     case Options: {menuArray = menuOptions(container, menuManagerContainer, menuManagerTouched); break;}
		     case Facebook: {menuArray = menuFacebook(container, menuManagerContainer, menuManagerTouched); break;}
             case NoFacebookSession: {menuArray = menuNoFacebookSession(container, menuManagerContainer); break;}
             case FBConnectionInProcess: {menuArray = menuFBConnectionInProcess(container, menuManagerContainer, menuManagerTouched); break;}
			case FBConnectionInvite: {menuArray = menuFBConnectionInvite(container, menuManagerContainer, menuManagerTouched); break;}
             case FBConnectionLost: {menuArray = menuFBConnectionLost(container, menuManagerContainer, menuManagerTouched); break;}
             case FBConnectionOK: {menuArray = menuFBConnectionOK(container, menuManagerContainer, menuManagerTouched); break;}
             case FBRequestLoginPermissionsExplanation: {menuArray = menuFBRequestLoginPermissionsExplanation(container, menuManagerContainer, menuManagerTouched, false); break;}
             case FBRequestPublishPermissionsExplanation: {menuArray = menuFBRequestLoginPermissionsExplanation(container, menuManagerContainer, menuManagerTouched, true); break;}
			// The invite entry shows the app icon and the primary currency texture. Its message is
			// built from the prize counter: the prize amount, the currency name for that amount
			// and the number of friends needed all come from friendsToInvite* calls on that
			// counter. Its activity sends a Facebook request with AGFBActionType.non.
			case FBInviteFriends:
			{
				textureAux = AGConstants_2.textureAppIcon;
				int friendsPrize = AGFB.sharedFB().friendsToInvitePrizeCounter();
				menuArray = menuFBMultiFriendSelector(container, menuManagerContainer, menuManagerTouched,
						AGLanguage.shared().get("InviteFriendsTitle"), AGLanguage.shared().get("invite"),
						AGBasicString.format("%@ %d %@ %@ %d %@ %@ %@!", AGBasicString.capitalize(AGLanguage.shared().get("earn_present")), AGFB.sharedFB().friendsToInvitePrizeAmount(friendsPrize), AG.EM().MMC().primary.name(AGFB.sharedFB().friendsToInvitePrizeAmount(friendsPrize)), AGLanguage.shared().get("if_you_have"),
								AGFB.sharedFB().friendsToInviteToReceivePrize(friendsPrize), AGLanguage.shared().get("friends"), AGLanguage.shared().get("playing"), "C.I. - Test"), textureAux, AG.EM().MMC().primary.texture,
						AGActBasic.sendRequestFB(null, "C.I. - Test", AGLanguage.shared().get("InviteFriendsTextFb"), null, AGFBActionType.non, null), true);
				break;
			} //InviteFriends
			// Asking for lives and sending lives share the selector. The life icon is the 8-life
			// texture when charmOfLive is set and the 5-life one otherwise. The two cases differ
			// only in the title and in whether the activity asks for or sends the Vida open-graph
			// object.
			case FBAskForLives:
			{
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				if (AG.EM().LM().charmOfLive)
				{
					textureLive = Tx.textureIconLives8;
				} //if

				menuArray = menuFBMultiFriendSelector(container, menuManagerContainer, menuManagerTouched,
						AGLanguage.shared().get("asks_lives"), AGLanguage.shared().get("send"),
						null, textureLive, null, AGActBasic.askforOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
				break;
			} //AskForLives
			case FBSendLives:
			{
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				if (AG.EM().LM().charmOfLive)
				{
					textureLive = Tx.textureIconLives8;
				} //if
				
				menuArray = menuFBMultiFriendSelector(container, menuManagerContainer, menuManagerTouched,
						AGLanguage.shared().get("help_your_friends"), AGLanguage.shared().get("send"), 
						null, textureLive, null, AGActBasic.sendOpenGraph(AGOpenGraph.get(AGOpenGraph.Constants.Vida)), false);
				break;
			} //Send Lives
			case AllFullMessagesFB: {menuArray = menuAllFullMessagesFB(container, menuManagerContainer, menuManagerTouched); break;}
			case PeticionesMenu: {menuArray = menuPeticionesMenu(container, menuManagerContainer, menuManagerTouched); break;}
             case RestorePurchases: {menuArray = menuRestorePurchases(container, menuManagerContainer); break;}
             case Waiting: {menuArray = menuWaiting(container, menuManagerContainer); break;}
             case FailedPurchaseItem: {menuArray = menuFailedPurchaseItem(container, menuManagerContainer, menuManagerTouched); break;}
             case PurchasedItem: {menuArray = menuPurchasedItem(container, menuManagerContainer, menuManagerTouched); break;}
			case BuyObjectStore: {menuArray = menuBuyObjectStore(container, menuManagerContainer, menuManagerTouched); break;}
			case Reward: {menuArray = menuReward(container, menuManagerContainer, menuManagerTouched); break;}
			case NeedCurrency: {menuArray = menuNeedCurrency(container, menuManagerContainer, menuManagerTouched); break;}
			case CurrencyStore: {menuArray = menuCurrencyStore(container, menuManagerContainer, menuManagerTouched); break;}
			case CurrencyRegaloBienvenida: {menuArray = menuCurrencyRegaloBienvenida(container, menuManagerContainer, menuManagerTouched); break;}
			case LivesStore: {menuArray = menuLivesStore(container, menuManagerContainer, menuManagerTouched); break;}
			case LivesStoreExpand: {menuArray = menuLivesStoreExpand(container, menuManagerContainer, menuManagerTouched); break;}
			case LivesAdded: {menuArray = menuLivesAdded(container, menuManagerContainer, menuManagerTouched); break;}
			case RateGame: {menuArray = menuRateGame(container, menuManagerContainer, menuManagerTouched); break;}
			case NoInternet: {menuArray = menuNoInternet(container, menuManagerContainer); break;}
			case DailyReward: {menuArray = menuDailyReward(container, menuManagerContainer, menuManagerTouched); break;}
			case Missions: {menuArray = menuMissions(container, menuManagerContainer); break;}
			case SelectLanguage: {menuArray = menuSelectLanguage(container, menuManagerContainer, menuManagerTouched); break;}
			case RewardedVideoAdExplanation: {menuArray = menuRewardedVideoAdExplanation(container, menuManagerContainer, menuManagerTouched); break;}
			case RewardedVideoAdNoAvailable: {menuArray = menuRewardedVideoAdNoAvailable(container, menuManagerContainer, menuManagerTouched); break;}
			case RewardedVideoAdNoCompleted: {menuArray = menuRewardedVideoAdNoCompleted(container, menuManagerContainer, menuManagerTouched); break;}
			case RewardedVideoAdCompleted: {menuArray = menuRewardedVideoAdCompleted(container, menuManagerContainer, menuManagerTouched); break;}
			case CustomInterstitialsRewarded: {menuArray = menuCustomInterstitialsRewarded(container, menuManagerContainer, menuManagerTouched); break;}
			case InterstitialApp: {menuArray = menuInterstitialApp(container, menuManagerContainer, menuManagerTouched); break;}
			case TutorialMainMenu: {menuArray = menuTutorialMainMenu(container, menuManagerContainer, menuManagerTouched); break;}
			case Information: {menuArray = menuInformation(container, menuManagerContainer, menuManagerTouched); break;}
			case TextInput: {menuArray = menuTextInput(container, menuManagerContainer, menuManagerTouched); break;}
			case Treasures: {menuArray = menuTreasures(container, menuManagerContainer, menuManagerTouched); break;}
			case RemoveADS: {menuArray = menuRemoveADS(container, menuManagerContainer, menuManagerTouched); break;}
			case CloseApp: {menuArray = menuCloseApp(container, menuManagerContainer, menuManagerTouched); break;}
			case OpenLeaderBoardOrAchievements: {menuArray = menuOpenLeaderBoardOrAchievements(container, menuManagerContainer, menuManagerTouched); break;}
			default: break;
		} //switch

		return menuArray;
	} //getMenuArray

      /**
       * The current view adds its own option buttons through actualView.menuOptions before the
       * shared buttons are appended, so view-specific options come first in the one scrolling
       * list.
       */
      public AGArrayList<AGElement> menuOptions(AGElement container, AGElement menuManagerContainer, AGMenu menuManagerTouched)
	{		
		AGArrayList<AGElement> fullArray = new AGArrayList<AGElement>();

		fullArray.add(createTitle(container, menuManagerContainer, AGLanguage.shared().get("options")));

		AGArrayList<AGElement> multiArray = new AGArrayList<AGElement>();
		AG.EM().VM().actualView.menuOptions(multiArray, container, menuManagerContainer, menuManagerTouched);

		multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconMoreGames, new AGActBasic(AGObjective.get(AGObjective.Constants.MoreGames)), AGLanguage.shared().get("more_games")));
		multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconRestoreSquare, new AGActMenuManager(AGMenus.get(Constants.RestorePurchases), menuManagerContainer, AGButtonState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true), AGLanguage.shared().get("RestorePurchases")));
		// The language buttons switch to a new MainMenu (see menuSelectLanguage), so the language
		// option is offered only while the current view's name is MainMenu.
		if (AGBasicString.compareStrings(AG.EM().VM().actualView.viewName.get(), "MainMenu"))
		{
			multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconSelectLanguage, new AGActMenuManager(AGMenus.get(Constants.SelectLanguage), menuManagerContainer, AGButtonState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true), AGLanguage.shared().get("lang")));
		} //if

		float padding = 6f;

		// The 520 x 472 list sits 7% of the container's height below its centre: a 580-tall
		// container puts it 40.6 lower.
		AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - (container.shape.size.height * 0.070f)), AG2DSize.AG2DSizeMake(520f, 472f), AG2DRect.AG2DRectNull);
		elem.addArray(multiArray, false, false, false, padding);

		fullArray.add(elem);

		// applySize walks only this list, so it sets the title and the scrolling element; the
		// option buttons are reached only through the scrolling element.
		applySize(fullArray, menuManagerContainer.shape.size.ratio);

		return fullArray;
	} //Options

    /**
     * Builds the Facebook menu. The connection status picks the explanatory text, the button
     * label, whether the coins promotion is shown and whether the button logs in or out. Like
     * menuOptions and the store, language and tutorial builders, it scales the result by
     * managedMenu's size ratio before it is returned.
     */
    public AGArrayList<AGElement> menuFacebook(AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, "Facebook"));

        // TEXT FB CONNECTION
        AG2DPoint txtCenter = AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + view.shape.size.height * 0.2f);
        AGText animosText;
        // Not connected: the text asks the player to connect. Connected: it offers to log out. The
        // same isConnected() test picks the button label, the icons and the activity below.
        if (!AGFB.sharedFB().isConnected())
            animosText = new  AGText(txtCenter, AG2DSize.AG2DSizeMake(522.0f, 80.0f), AGLanguage.shared().get("ConnectFB"));
        else
            animosText = new  AGText(txtCenter, AG2DSize.AG2DSizeMake(522.0f, 80.0f), AGLanguage.shared().get("LogoutFB"));
        animosText.haveShadow = false;
        animosText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        animosText.setColorAndObjective ( AGColor.AGColorTextBase);
        animosText.setTextSizeAndObjective (1.0f);
        buttons.add(animosText);

        // BUTTON LOGIN FACEBOOK
        AGButtonComposed facebook = new  AGButtonComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - view.shape.size.height * 0.37f), AG2DSize.AG2DSizeMake(400.0f, 86.0f),
                Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);

        // TEXT BUTTON
        AGText txt;
        // The label sits 20 right of the button centre, leaving the left part of the button for
        // the logo, and reads Connect or Logout by the same state test.
        if (!AGFB.sharedFB().isConnected())
            txt = new  AGText(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 20.0f, facebook.shape.center.y),
                    AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.66f, facebook.shape.size.height * 0.6f),
                AGLanguage.shared().get("Connect"));
        else
            txt = new  AGText(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 20.0f, facebook.shape.center.y),
                    AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.66f, facebook.shape.size.height * 0.6f),
                AGLanguage.shared().get("Logout"));
        txt.setTextSizeAndObjective(1.05f);
        GMMenu.configureTextForMenu(txt);
        facebook.addElement(txt);

        // LOGO
        AGDynamicElement fbIcon = new  AGDynamicElement(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(facebook.shape.center.x - facebook.shape.size.width * 0.4f, facebook.shape.center.y),
                0.92f);
        // The logo sits 40% of the button width left of centre, 160 units for the 400-wide button,
        // tilted by -10.
        fbIcon.setRotationAndObjective(-10.0f);
        facebook.addElement(fbIcon);

        // Only a disconnected player sees the coin promotion: the primary currency icon, a line
        // made of the capitalized get text, the number 3 and the currency1 text, and five animated
        // stars around the icon.
        if (!AGFB.sharedFB().isConnected())
        {
            //*****************************************
            //		GET COINS
            //*****************************************

            // ICON COINS
            AG2DRectTexture tx = AG.EM().MMC().primary.texture;
            // The coin icon sits 4% of the view height below centre at ratio 1.3; the stars below
            // are placed around this point.
            AGIcon goldIcon = new  AGIcon(tx, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.04f), 1.3f);
            buttons.add(goldIcon);

            // TEXT GET COINS
            AGText getCoins = new  AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.225f),
                    AG2DSize.AG2DSizeMake(420.0f, 64.0f),
                    AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("get")),
                                    " "), AGBasicString.stringValueOfInt(3)), AGBasicString.concatenate(" ", AGLanguage.shared().get("currency1"))));
            getCoins.haveShadow = false;
            getCoins.strokeSize = 1.5f;
            getCoins.setTextSizeAndObjective ( 1.0f);
            getCoins.setColorAndObjective ( AGColor.amarilloTenue);
            getCoins.setStrokeColorAndObjective ( AGColor.amarilloOscuro);
            buttons.add(getCoins);

             //Animation star 4
                     AGDynamicElement star4 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.161f, view.shape.center.y - view.shape.size.height * 0.038f),
                0.20f);
                    star4.setUpdateSpeed ( 5.0f);
                    star4.setRotationAndObjective( 14.0f);
                    // Every star follows the same pattern: an AGActComposed(true) with two Size
                    // objectives, the first to a larger ratio and the second back to the star's
                    // construction ratio, so star4 goes from 0.20 to 0.45 and back to 0.20.
                    AGActComposed cambiaTamanyo4 = new  AGActComposed (true);
                    cambiaTamanyo4.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.45f, 0.0f));
                    cambiaTamanyo4.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.20f, 0.0f));
                    star4.addEffect(cambiaTamanyo4);
                    buttons.add(star4);

                    AGDynamicElement star3 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.03f, view.shape.center.y - view.shape.size.height * 0.13f),
                0.70f);
                    star3.setUpdateSpeed ( 5.0f);
                    star3.setRotationAndObjective(-10.0f);
                    AGActComposed cambiaTamanyo3 = new  AGActComposed (true);
                    cambiaTamanyo3.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 1.0f, 0.0f));
                    cambiaTamanyo3.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.7f, 0.0f));
                    star3.addEffect(cambiaTamanyo3);
                    buttons.add(star3);

                    AGDynamicElement star2 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.141f, view.shape.center.y + view.shape.size.height * 0.07f),
                0.45f);
                    star2.setUpdateSpeed ( 5.0f);
                    star2.setRotationAndObjective ( -20.0f);
                    AGActComposed cambiaTamanyo1 = new  AGActComposed (true);
                    cambiaTamanyo1.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.70f, 0.0f));
                    cambiaTamanyo1.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.45f, 0.0f));
                    star2.addEffect(cambiaTamanyo1);
                    buttons.add(star2);

                    AGDynamicElement star1 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x + view.shape.size.width * 0.151f, view.shape.center.y - view.shape.size.height * 0.04f),
                0.55f);
                    star1.setUpdateSpeed ( 5.0f);
                    star1.setRotationAndObjective( 12.0f);
                    AGActComposed cambiaTamanyo2 = new  AGActComposed (true);
                    cambiaTamanyo2.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.9f, 0.0f));
                    cambiaTamanyo2.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.55f, 0.0f));
                    star1.addEffect(cambiaTamanyo2);
                    buttons.add(star1);

                    AGDynamicElement star = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x + view.shape.size.width * 0.075f, view.shape.center.y + view.shape.size.height * 0.06f),
                0.80f);
                    star.setUpdateSpeed ( 5.0f);
                    star.setRotationAndObjective(18.0f);
                    AGActComposed cambiaTamanyo = new  AGActComposed (true);
                    cambiaTamanyo.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 1.3f, 0.0f));
                    cambiaTamanyo.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.80f, 0.0f));
                    star.addEffect(cambiaTamanyo);
                    buttons.add(star);

        }
        else
        {
            // Connected players see the Facebook icon and Tx.textureIconNegative instead, 80 units
            // either side of the centre and 24 below it.
            AGIcon fbIcons = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                    AG2DPoint.AG2DPointMake(view.shape.center.x - 80, view.shape.center.y - 24.0f),
                    1.8f);
            buttons.add(fbIcons);
            AGIcon positiveTick = new  AGIcon(Tx.textureIconNegative,
                    AG2DPoint.AG2DPointMake(view.shape.center.x + 80, view.shape.center.y - 24.0f),
                    1.8f);
            buttons.add(positiveTick);
        }

        // FACEBOOK LOGIN or LOGOUT ACTION
        if (!AGFB.sharedFB().isConnected())
        {
            // FACEBOOK LOGIN

            // acción del botón backward: borra el menú
            AGActBasic deleteMenu = new  AGActBasic( AGObjective.get(AGObjective.Constants.DeleteElement));
            // setElement makes managedMenu the element the DeleteElement objective works on, as
            // closeMenuFunction does with its own setElement call.
            deleteMenu.setElement(managedMenu);

            // acciones de forward y backward
            facebook.setActivity(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogin)));
            facebook.setActivityInverse(deleteMenu);
        }
        else
        {
            // FACEBOOK LOGOUT

            // acciones de forward y backward

            facebook.setActivity(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogout)));

            // The logout inverse depends on how the menu is shown. An AGViewManaged in the Close
            // state gets closeMenuFunction, and one in any other state gets an AGActMenuManager
            // back to Options from the Left. A managedMenu that is not an AGViewManaged gets no
            // inverse at all.
            if (managedMenu instanceof AGViewManaged) {
                AGViewManaged menuBase = (AGViewManaged) managedMenu;
                if (menuBase.actualState == AGButtonState.Close) {
                    // cierra el menu
                    facebook.setActivityInverse(closeMenuFunction(menuSelected, managedMenu));
                } else
                // coloca el menu de opciones otra vez
                {
                    facebook.setActivityInverse(new  AGActMenuManager (
                            get(Constants.Options), managedMenu, AGButtonState.Close,
                            AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
                }
            }

        }
        // The button is added after both branches have set its activities, and last, so it follows
        // the stars and icons in the list.
        buttons.add(facebook);

        // adapta todo al tamaño deseado
        applySize(buttons, managedMenu.shape.size.ratio);

        return buttons;
    }

    /**
     * Builds only a title and one localized paragraph, with no button and no applySize call; the
     * table gives this menu a 250 height and a close button, which is then its only exit.
     */
    public AGArrayList<AGElement> menuNoFacebookSession(AGElement view, AGElement managedMenu)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        //TITLE
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("NoFBSessionTitle")));

        // TEXT DESCRIPTION
        AGText description = new  AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 40.0f),
                AG2DSize.AG2DSizeMake(480.0f, 130.0f), AGLanguage.shared().get("NoFBSessionText"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        buttons.add(description);

        return buttons;
    }

    /**
     * Icon pair 200 apart and 64 above centre, a 480 x 120 blue base 104 below centre holding the
     * NoConnectedText description, and an OK button 225 below centre that runs closeMenuFunction.
     */
    public AGArrayList<AGElement> menuFBConnectionLost(AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("NoConnected")));

        // ICONO 1/2
        AGIcon fbIcon = new  AGIcon (AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y + 64.0f), 1.8f);
        buttons.add(fbIcon);

        // ICONO 2/2

        // (CHECK O CROSS)
        AGIcon positiveTick = new  AGIcon(Tx.textureIconNegative,
                AG2DPoint.AG2DPointMake(view.shape.center.x + 100, view.shape.center.y + 64.0f), 1.8f);
        buttons.add(positiveTick);

        // BASE TEXT
        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 104.0f), 1.0f);
        // The base is a 480 x 120 composed texture whose centre the 440 x 130 description copies,
        // so the text stays on the panel wherever the base is placed.
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 120.0f,
                AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        //TEXT DESCRIPTION
        AGText description = new  AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("NoConnectedText"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        // exitButton
        AGButtonComposed okButton = new  AGButtonComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        // The activity is set before the button is added, and applyBright follows the add; the Ok
        // label is attached as a child, so it belongs to the button rather than to the list.
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        AGText priceText = new  AGText(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        return buttons;
    }
    /**
     * Success counterpart of menuFBConnectionLost: icons 84 above centre, a 150-tall base 94 below
     * centre, and a description sized from the base at 95% of 480 = 456 wide and 78% of 150 = 117
     * tall.
     */
    public AGArrayList<AGElement> menuFBConnectionOK (AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("Connected")));

        // ICONO 1/2
        AGIcon fbIco = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y + 84.0f), 1.8f);
        buttons.add(fbIco);

        // (CHECK O CROSS)
        AGIcon positiveTick = new  AGIcon(Tx.textureIconPositive,
                AG2DPoint.AG2DPointMake(view.shape.center.x + 100, view.shape.center.y + 84.0f), 1.8f);
        buttons.add(positiveTick);

        // BASE TEXT
        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 94.0f), 1.0f);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 150.0f,
                AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        // TEXT DESCRIPTION
        AGText description = new  AGText(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(baseDescription.shape.size.width * 0.95f, baseDescription.shape.size.height * 0.78f),
                AGLanguage.shared().get("ConnectedTextNoSync"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        // EXIT BUTTON
        AGButtonComposed okButton = new  AGButtonComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        AGText priceText = new  AGText(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        return buttons;
    }
    /**
     * Shows a waiter with the Facebook icon drawn on the same point, and an explanation on a blue
     * base 190 below centre. Nothing built here or by its table row closes it.
     */
    public AGArrayList<AGElement> menuFBConnectionInProcess(AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("Connecting")));

        //WAITER
        buttons.add (GarraRel_2.generateWaiter (AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 18.0f),
                1.05f * 1.0f, AGConstants_2.ballBlack));

        // ICONO
        AGIcon fbIco = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 18.0f), 1.0f);

        // The icon's centre matches the waiter's, 18 above the view centre, so the icon sits
        // inside the waiter, tilted by -15.
        fbIco.setRotationAndObjective ( -15.0f);
        buttons.add(fbIco);


        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 190.0f), 1.0f);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 120.0f,
                AGColor.AGColorWhite, 0.9f);
        buttons.add(baseDescription);

        // TEXT DESCRIPTION
        AGText description = new  AGText(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440.0f, 130.0f), AGLanguage.shared().get("ConnectingText"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        return buttons;
    }
    public AGArrayList<AGElement> menuFBConnectionInvite(AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();
        return buttons;
    }

    /**
     * Shared by the login and publish explanations: publish_actions picks the permission the OK
     * button asks for, and only in the login variant does Cancel start the server check for
     * publish permissions before closing.
     */
    public AGArrayList<AGElement> menuFBRequestLoginPermissionsExplanation(AGElement view, AGElement managedMenu, AGMenu menuSelected, boolean publish_actions)
    {
        AGArrayList<AGElement> buttons = new  AGArrayList<AGElement>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("fb_permissions_title")));

        // TEXT DESCRIPTION
        AGText description = new  AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 00.0f),
                AG2DSize.AG2DSizeMake(510.0f, 200.0f), AGLanguage.shared().get("fb_permissions_text"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        buttons.add(description);

        //*****************************************
        //		BUTTON OK
        //*****************************************

        // base button
        AGButtonComposed okButton = new  AGButtonComposed (AG2DPoint.AG2DPointMake(view.shape.center.x + 132.0f,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(254.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);

        // acción del boton
        AGActComposed actOK = new  AGActComposed (false);
        // OK gets the permission request and then closeMenuFunction, added to one AGActComposed in
        // that order.
        if (publish_actions)
            actOK.addObjective(new  AGActBasic( AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions)));
        else
            actOK.addObjective(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions)));

        actOK.addObjective(closeMenuFunction(menuSelected, managedMenu));
        okButton.setActivity(actOK);

        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        AGText priceText = new  AGText(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        //*****************************************
        //		BUTTON CANCEL
        //*****************************************


        // exitButton
        AGButtonComposed cancelButton = new  AGButtonComposed (AG2DPoint.AG2DPointMake(view.shape.center.x - 132.0f,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(254.0f, 92.0f), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85f);
        // Cancel mirrors the OK button: both are 254 wide, centred at -132 and +132, which leaves
        // 264 - 254 = 10 units between them.
        AGActComposed act = new  AGActComposed (false);
        if (!publish_actions)
        {
            act.addObjective(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookStartServerCheckPublishPermissions)));
        }
        act.addObjective(closeMenuFunction(menuSelected, managedMenu));
        cancelButton.setActivity(act);

        buttons.add(cancelButton);

        // BRILLO CANCEL
        AGComposedElement brilloCancel = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(cancelButton.shape.center.x, cancelButton.shape.center.y + cancelButton.shape.size.height * 0.42f - cancelButton.shape.size.height * 0.5f * 0.5f),
                1.0f);
        // The Cancel highlight is a rounded rectangle 93% of the button width and 40% of its
        // height, 236.22 x 36.8 for a 254 x 92 button, centred 0.42h - 0.25h = 0.17h, about 15.6,
        // above the button centre.
        brilloCancel.setColorAndObjective ( AGColor.AGColorTransparent25);

        // no hay textura para el brillo: se usa un rectángulo redondeado
        brilloCancel.initWithSquareRounded(brilloCancel.elements, cancelButton.shape.size.width * 0.93f, cancelButton.shape.size.height * 0.4f, 0.11f);
        cancelButton.addElement(brilloCancel);

        // text Cancel
        AGText priceTextCancel = new  AGText(cancelButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(cancelButton.shape.size.width * 0.80f, cancelButton.shape.size.height * 0.66f),
                AGLanguage.shared().get("Cancel"));
        priceTextCancel.setTextSizeAndObjective(1.15f);
        // The Cancel label is colorized red with a 1.0 stroke rather than styled by
        // GMMenu.configureTextForMenu2, which styles the green OK label.
        priceTextCancel.colorize( AGColor.Constants.Red);
        priceTextCancel.strokeSize = 1.0f;
        cancelButton.addElement(priceTextCancel);

        return buttons;
    }

	// Menu builders for Facebook friends, requests, invitations, restoring purchases,
	// waiting and purchase results.
	public static AGViewScrollingElement createUsersScrollingMenu(AGElement view, boolean app_user, float moveY){
		// The list shrinks by twice |moveY| and shifts by moveY, keeping one edge fixed: moveY 30
		// gives a 340-tall list centred 30 higher, with its top edge where the 400-tall list's top
		// edge was; a negative moveY keeps the bottom edge instead.
		AGViewScrollingElement friends = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.05f + moveY), AG2DSize.AG2DSizeMake(576.0f, 400.0f - 2.0f * Math.abs(moveY)), AG2DRect.AG2DRectNull);
		AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
		// Every friend is visited. The non-user flags are cleared for all of them, including those
		// the app_user test filters out, while the user flags are set only for matching app users
		// and left as they were for the rest.
		for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
			final DallaTixUser usr = AGFB.sharedFB().friends.get(i);
			usr.selectedNonUser = false;
			usr.activedNonUser = false;
			if (usr.app_user == app_user){
				// Every friend shown starts selected and active. The tick reference is cleared
				// here and set again below to this build's tick.
				if (app_user) {
					usr.selectedUser = true;
					usr.activedUser = true;
					usr.refTickUser = null;
				} else {
					usr.selectedNonUser = true;
					usr.activedNonUser = true;
					usr.refTickNonUser = null;
				}
				// Generamos el botón completo y sus elementos

				final AGButtonComposed userButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(270, 76), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.8f);
				// Buttons are made at the origin; the scrolling view places them when the array is
				// added to it below.
				elements.add(userButton);
				
				// baseFoto's x is the button's left edge, plus 90% of half the photo's width, plus
				// a quarter of the 270 width: a 100-wide photo gives -135 + 45 + 67.5 = -22.5.
				final AGDrawableElement baseFoto = new AGDrawableElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(userButton.shape.center.x - userButton.shape.size.width * 0.5f + (usr.userImage.original.size.width * 0.5f * 0.9f) + userButton.shape.size.width * 0.25f, 0), 0.8f);
				userButton.addElement(baseFoto);
				final AGComposedElement fotoUsuarioTx = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1);
				// The photo holder points its element list at AG.EM().TM().textureOnline, the same
				// assignment menuCustomInterstitialsRewarded makes for app icons; the AGIcon of
				// usr.userImage goes inside that holder, centred on baseFoto.
				fotoUsuarioTx.elements.refTexture = AG.EM().TM().textureOnline;
				userButton.addElement(fotoUsuarioTx);
				final AGIcon foto = new AGIcon(usr.userImage, baseFoto.shape.center.copy(), 0.9f);
				fotoUsuarioTx.addElement(foto);
				
				// The tick base sits 22.5 plus 5% of the width inside the left edge, at -135 +
				// 22.5 + 13.5 = -99, and is then narrowed to 90% of its width.
				AGDrawableElement baseTick = new AGDrawableElement(AGConstants_2.textureRectanguloGrisOvalado, AG2DPoint.AG2DPointMake(userButton.shape.center.x - userButton.shape.size.width * 0.5f + 22.5f + userButton.shape.size.width * 0.05f, 0), 0.55f);
				baseTick.shape.size.width *= 0.9f;
				userButton.addElement(baseTick);
				AGIcon tickIcon = new AGIcon(Tx.textureIconPositive, baseTick.shape.center.copy(), 0.6f);
				userButton.addElement(tickIcon);
				// The tick is kept on the user, who is also handed to the toggle objective at
				// below, so later code reaching the user can find this button's tick.
				if (app_user){
					usr.refTickUser = tickIcon;
				} else {
					usr.refTickNonUser = tickIcon;
				}
				// Configuramos su actividad
				final AGActComposed userButtonAct = new AGActComposed(false);
				// A tap runs the toggle objective for the right kind of friend, carrying usr, and
				// then MultiFriendSelectorManageMenu, which is added after it.
				if (app_user){
					AGActBasic activeUnactive = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveUser));
					activeUnactive.usr = usr;
					userButtonAct.addObjective(activeUnactive);
				} else {
					AGActBasic activeUnactive = new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookUserActiveInactiveNonUser));
					activeUnactive.usr = usr;
					userButtonAct.addObjective(activeUnactive);
				}
				userButtonAct.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));
				userButton.setActivity(userButtonAct);
				
				// The first name takes the right part of the button: centred 59.4 right of centre,
				// 143.1 x 60.8, and left-aligned so every name starts at the same x.
				final AGText nombre = new AGText(AG2DPoint.AG2DPointMake(userButton.shape.center.x + userButton.shape.size.width * 0.22f, userButton.shape.center.y), AG2DSize.AG2DSizeMake(userButton.shape.size.width * 0.53f, userButton.shape.size.height * 0.8f), usr.first_name);
				nombre.alignment = AGTextAlign.IzquierdaCentrado;
				nombre.setTextSizeAndObjective(0.8f);
				userButton.addElement(nombre);
			}
		}
		// Padding is 0 between entries here, against 6 in most other scrolling lists in these
		// builders.
		friends.addArray(elements, false, false, false, 0.0f);
		return friends;
	}
	
	/**
	 * Notice only: a title and a message 86% of the view's width and half its height, 16% of the
	 * height below centre; the table's close button is the exit.
	 */
	public AGArrayList<AGElement> menuAllFullMessagesFB(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("all_full")));
		AGText message = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.16f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.86f, view.shape.size.height * 0.5f), AGLanguage.shared().get("all_full_message"));
		message.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		message.setTextSizeAndObjective(1);
		message.haveShadow = false;
		buttons.add(message);
		return buttons;
	}
	
	/**
	 * With pending requests it lists them in a scrolling view with Accept and Select-all controls
	 * that are linked to AGFBRequestsManager; with none it shows a message and a button to invite
	 * friends.
	 */
	public AGArrayList<AGElement> menuPeticionesMenu(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("PeticionesTitle")));
		if (AGFB.sharedFB().RM.haveRequests()){
			AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
			for (int i = 0; i < AGFB.sharedFB().RM.requests.size(); i++) {
				AGFBRequest request = AGFB.sharedFB().RM.requests.get(i);
				// Any references from an earlier build are dropped before a new AGFBRequestButton
				// is made for the request, so no request keeps pointing at a button from a closed
				// list.
				request.activityRef = null;
				request.buttonRef = null;
				AGFBRequestButton requestButton = new AGFBRequestButton(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(500, 115), request);
				elements.add(requestButton);
			}
			AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + view.shape.size.height * 0.01f), AG2DSize.AG2DSizeMake(520, 480), AG2DRect.AG2DRectNull);
			elem.addArray(elements, false, false, false, 6);
			buttons.add(elem);
			
			// Generamos el boton de aceptar
			AGButtonComposed acceptPeticionesButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y - 285), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
			// Configuramos el texto de accept
			AGText textButtonAccept = new AGText(AG2DPoint.AG2DPointMake(acceptPeticionesButton.shape.center.x, acceptPeticionesButton.shape.center.y), AG2DSize.AG2DSizeMake(acceptPeticionesButton.shape.size.width * 0.75f, acceptPeticionesButton.shape.size.height * 0.75f), AGLanguage.shared().get("accept"));
			textButtonAccept.haveShadow = false;
			textButtonAccept.alignment = AGTextAlign.Center;
			textButtonAccept.setTextSizeAndObjective(1.15f);
			textButtonAccept.strokeSize = 1;
			textButtonAccept.setColorAndObjective(AGColor.AGColorWhite);
			acceptPeticionesButton.addElement(textButtonAccept);
			// Accept starts at half colour and untouchable; its reference is stored on
			// AGFBRequestsManager for the check made at the end of this branch.
			acceptPeticionesButton.applyColorAndObjectiveValue(0.5f);
			acceptPeticionesButton.setCanTouch(false);
			AGFBRequestsManager.acceptPeticionesButtonRef = acceptPeticionesButton;
			AGActComposed acceptPeticiones = new AGActComposed(false);
			acceptPeticiones.setSound(AGSound.get(AGSound.Constants.PopupClick));
			// Accepting runs RequestsAcceptRequests and then the close activity, with the
			// PopupClick sound.
			acceptPeticiones.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsAcceptRequests)));
			acceptPeticiones.addObjective(closeMenuFunction(menuSelected, managedMenu));
			acceptPeticionesButton.setActivity(acceptPeticiones);
			buttons.add(acceptPeticionesButton);
			
			// The select-all area is a texture-less 200 x 88 base at (+157, -286) that carries the
			// activity, with an untouchable white square on it. Accept spans -250..50 and
			// select-all spans 57..257, 7 units apart.
			AGButtonComposed baseSelectAll = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 286), AG2DSize.AG2DSizeMake(200, 88), null, AGColor.AGColorWhite, 1);
			buttons.add(baseSelectAll);
			AGText selectAllText = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 310), AG2DSize.AG2DSizeMake(190, 54), AGLanguage.shared().get("SelectAll"));
			selectAllText.haveShadow = false;
			selectAllText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
			selectAllText.setTextSizeAndObjective(0.9f);
			buttons.add(selectAllText);
			AGButtonComposed selectAllButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 157, view.shape.center.y - 264), AG2DSize.AG2DSizeMake(45, 45), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
			baseSelectAll.addElement(selectAllButton);
			selectAllButton.setCanTouch(false);
			AGIcon tickIconSelectAll = new AGIcon(Tx.textureIconPositive, selectAllButton.shape.center.copy(), 0.6f);
			baseSelectAll.addElement(tickIconSelectAll);
			// The select-all tick is stored as tickToHide, and the base's activity runs
			// RequestsSelectUnselectAll.
			AGFBRequestsManager.tickToHide = tickIconSelectAll;
			AGActComposed actBase = new AGActComposed(false);
			actBase.setSound(AGSound.get(AGSound.Constants.PopupClick));
			actBase.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsSelectUnselectAll)));
			baseSelectAll.setActivity(actBase);
			// Must run after the accept button and the select-all tick are stored in
			// AGFBRequestsManager above, so the check can reach both once the list
			// exists.
			AGFB.sharedFB().RM.checkAcceptPeticionesButton();
		} else {
			// No requests: a large message 40 above centre, 192 narrower than the view, and a 380
			// x 90 button 120 below centre that runs FacebookInviteFriends.
			AGText textNoMsg = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 40), AG2DSize.AG2DSizeMake(view.shape.size.width - 192, 80), AGLanguage.shared().get("textNoMsg"));
			textNoMsg.setTextSizeAndObjective(1.4f);
			textNoMsg.strokeSize = 1;
			textNoMsg.shadowOffset.setValues(2.0f, -3.0f);
			buttons.add(textNoMsg);
			AGButtonComposed facebook = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 120.0f), AG2DSize.AG2DSizeMake(380, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
			AGText txt = new AGText(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 25.0f, facebook.shape.center.y), AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.70f, facebook.shape.size.height * 0.64f), AGLanguage.shared().get("InviteFriends"));
			txt.setTextSizeAndObjective(1.1f);
			GMMenu.configureTextForMenu(txt);
			facebook.addElement(txt);
			AGDynamicElement fbIcon = new AGDynamicElement(AGConstants_2.textureIconFacebookSquare, AG2DPoint.AG2DPointMake(facebook.shape.center.x - 148, facebook.shape.center.y), 1.05f);
			fbIcon.setRotationAndObjective(-10.0f);
			facebook.addElement(fbIcon);
			facebook.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.FacebookInviteFriends)));
			buttons.add(facebook);
		}
		return buttons;
	}
	
	/**
	 * Explains restoring and offers one button that runs RestorePurchases; unlike the purchase
	 * result menus, it rescales its elements by the managed menu's ratio.
	 */
	public AGArrayList<AGElement> menuRestorePurchases(AGElement view, AGElement managedMenu){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("RestorePurchases")));
		AGText animosText = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.02f), AG2DSize.AG2DSizeMake(526, 180), AGLanguage.shared().get("RestoreWording"));
		animosText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		animosText.setTextSizeAndObjective(1);
		animosText.setColorAndObjective(AGColor.AGColorTextBase);
		animosText.haveShadow = false;
		buttons.add(animosText);
		// The button sits 32% of the view height below centre, 185.6 for a 580-tall view, and its
		// label takes the button's full size before configureTextForMenu styles it.
		final AG2DPoint fbButtonCenter = AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.32f);
		AGButtonComposed facebook = new AGButtonComposed(fbButtonCenter, AG2DSize.AG2DSizeMake(390, 90), Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);
		AGText txt = new AGText(facebook.shape.center.copy(), facebook.shape.size.copy(), AGLanguage.shared().get("Restore"));
		txt.setTextSizeAndObjective(1.1f);
		GMMenu.configureTextForMenu(txt);
		facebook.addElement(txt);
		facebook.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RestorePurchases)));
		buttons.add(facebook);
		applySize(buttons, managedMenu.shape.size.ratio);
		return buttons;
	}
	
	/**
	 * Title and waiter only; with no close button in its table row and no button here, nothing
	 * built here dismisses it.
	 */
	public AGArrayList<AGElement> menuWaiting(AGElement view, AGElement managedMenu){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("Waiting")));
		buttons.add(GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 40), 1.2f, AGConstants_2.ballBlack));
		return buttons;
	}
	
	/**
	 * The icon comes from the PelraNoStore that AG.EM().ST().getRef() returns and is drawn over a
	 * createBrillo glow at the same point, 70 above centre; OK only closes.
	 */
	public AGArrayList<AGElement> menuFailedPurchaseItem(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("FailedGoldBuy")));
		buttons.add(AGMenus.createBrillo(view.shape.center.x, view.shape.center.y + 70));
		PelraNoStore ref = AG.EM().ST().getRef();
		buttons.add(ref.icon(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 70), 150.0f, 150.0f, 180.0f, 180.0f));
		// Generamos el fondo del texto
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 110), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 120, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		// Generamos el texto de la descripcion
		AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), AGLanguage.shared().get("FailedPurchase"));
		description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(1);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		// Generamos el boton que cierra el menu
		AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// The OK button runs closeMenuFunction and nothing else, so the menu ends without any
		// further purchase step.
		buyButton.setActivity(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		buttons.add(buyButton);
		buyButton.applyBright();
		AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		buyButton.addElement(priceText);
		return buttons;
	}

	public AGArrayList<AGElement> menuPurchasedItem(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("SuccessfulPurchase")));
		buttons.add(createBrillo(view.shape.center.x, view.shape.center.y + 70));
		// Shows a copy of menuSelected.useElement, so the opener must set useElement before this
		// menu is built; a null one throws here. The copy is re-centred over the glow, 70 above
		// centre.
		AGElement icon = menuSelected.useElement.copy();
		icon.setCenterAndObjective(view.shape.center.x, view.shape.center.y + 70);
		buttons.add(icon);
		// Generamos el fondo del texto
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 110), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 120, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		// Generamos el texto de la descripcion
		AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), AGLanguage.shared().get("PurchaseCompleted"));
		description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(0.95f);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		// Generamos el boton que cierra el menu
		AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		buyButton.setActivity(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		buttons.add(buyButton);
		buyButton.applyBright();
		AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		buyButton.addElement(priceText);
		return buttons;
	}


	// Store builders: buying one store object, the reward notice, the offer shown when currency is
	// missing and the currency store. The last two show products as createObjectStoreInfo cards.

	/**
	 * Offers MM().selectedProduct for purchase. Its icon centre is kept in refPointBoosterBuy as
	 * the point the bought object comes from.
	 */
	public AGArrayList<AGElement> menuBuyObjectStore(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		// The product is read once from AG.EM().MM().selectedProduct; a null value throws at
		// product.icon below.
		PelraNoStore product = AG.EM().MM().selectedProduct;
		buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("Buy"))));
		buttons.add(createBrillo(view.shape.center.x, view.shape.center.y + 70));
		AGElement icon = product.icon(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 70), 150.0f, 150.0f, 180.0f, 180.0f);
		refPointBoosterBuy = icon.shape.center.copy();
		buttons.add(icon);
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 110), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 120, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), AGLanguage.shared().get(product.description));
		description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(0.95f);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 225), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		// The purchase is queued before closing the menu, as in menuRemoveADS.
		AGActComposed buyAct = new AGActComposed(false);
		// Comprar carries product.value as the act's value; the close act follows it in the same
		// composed act.
		buyAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0.0f));
		buyAct.addObjective(closeMenuFunction(menuSelected, managedMenu));
		buyButton.setActivity(buyAct);
		buttons.add(buyButton);
		buyButton.applyBright();
		AGStoreObject storeObject = AG.EM().ST().getObject(product.stringIDStore);
		// The label shows the store's formatted price when AG.EM().ST().getObject finds the
		// product's store id, and the localized Buy text otherwise.
		String price = AGLanguage.shared().get("Buy");
		if (storeObject != null) {
			price = storeObject.priceFormatted.get();
		}
		AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.66f), price);
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		buyButton.addElement(priceText);
		return buttons;
	}

	/**
	 * Shows a reward AGCurrency.giveReward has already added. menuSelected is the copy it opened:
	 * useValue holds the amount, useString the text and useTexture the currency icon.
	 */
	public AGArrayList<AGElement> menuReward(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("enhorabuena"))));
		buttons.add(createBrillo(view.shape.center.x, view.shape.center.y + 120));
		buttons.add(new AGIcon(menuSelected.useTexture, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 120), 1.5f));
		// The amount sits to the lower right of the icon, like the count in menuLivesAdded.
		AGText cantity = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 84, view.shape.center.y + 66), AG2DSize.AG2DSizeMake(120, 120), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(menuSelected.useValue)));
		// A useValue of 25 reads x25; the 2.0 blue stroke and the 1.26 size match the count label
		// of menuLivesAdded.
		cantity.strokeSize = 2.0f;
		cantity.setStrokeColorAndObjective(AGColor.AGColorBlueText);
		cantity.setTextSizeAndObjective(1.26f);
		cantity.haveShadow = false;
		buttons.add(cantity);
		// The base is 140 tall, 20 more than in the purchase menus, and sits 80 below centre; the
		// description copies its centre and shows menuSelected.useString as given.
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 80), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 140, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130), menuSelected.useString.get());
		description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(1.0f);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		AGButtonComposed okButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 245), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
		buttons.add(okButton);
		okButton.applyBright();
		AGText okText = new AGText(okButton.shape.center.copy(), AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
		okText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(okText);
		okButton.addElement(okText);
		return buttons;
	}

	/**
	 * Opened by AGCurrency.createMenuBuyForCantity, which sets MMC().selected to the currency and
	 * MM().selectedProduct to the product that covers the shortfall. Shows that product's card.
	 */
	public AGArrayList<AGElement> menuNeedCurrency(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		BraraTec.AGCurrency currency = AG.EM().MMC().selected;
		PelraNoStore product = AG.EM().MM().selectedProduct;
		// The title reads the capitalized need text, then the localized plural name of
		// MMC().selected, then an exclamation mark, through the %@ placeholders of
		// AGBasicString.format.
		buttons.add(createTitle(view, managedMenu, AGBasicString.format("%@ %@!", AGBasicString.capitalize(AGLanguage.shared().get("need")), AGLanguage.shared().get(currency.name_plural.get()))));
		buttons.add(createBrillo(view.shape.center.x, view.shape.center.y + 160));
		buttons.add(new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 160), 1.5f));
		AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 30), 1.0f);
		baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480, 100, AGColor.AGColorWhite, 0.9f);
		buttons.add(baseDescription);
		AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 90), AGBasicString.format("%@ %@", AGLanguage.shared().get("needCurrencyText1"), AGLanguage.shared().get("needCurrencyText2")));
		description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		description.setTextSizeAndObjective(0.95f);
		description.haveShadow = false;
		description.setColorAndObjective(AGColor.AGColorBlueText);
		buttons.add(description);
		// A product is free when it is a rewarded video, a custom interstitial or an offerwall
		// product. The card title follows the first flag that applies, video before interstitial,
		// and a paid product shows its localized description. The card uses extraX -150 and extraY
		// -170 and gets the offer badge when the product is currency.offerProduct.
		boolean free = product.rewardedVideoAd || product.customInterstitialRewarded || product.tapjoyOfferwall;
		String title = AGBasicString.capitalize(product.rewardedVideoAd ? AGBasicString.format("%@ %@", AGLanguage.shared().get("watch"), AGLanguage.shared().get("video"))
				: (product.customInterstitialRewarded ? AGBasicString.format("%@ %@", AGLanguage.shared().get("install"), AGLanguage.shared().get("application")) : AGLanguage.shared().get(product.description)));
		// The double offer doubles what is bought, not what ads give.
		createObjectStoreInfo(product, view, managedMenu, buttons, -150.0f, -170.0f, title, menuSelected, product == currency.offerProduct, free, !free && currency.timeDoubleOffer.get() > 0.0f);
		return buttons;
	}

	/**
	 * One card per product of MMC().selected that is usable now, stacked under the title. The
	 * filter is the one AGCurrency.productsSize() applies when height() sizes this menu.
	 */
	public AGArrayList<AGElement> menuCurrencyStore(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
		BraraTec.AGCurrency currency = AG.EM().MMC().selected;
		buttons.add(createTitle(view, managedMenu, AGBasicString.format("%@ %@", AGBasicString.capitalize(AGLanguage.shared().get("get")), AGLanguage.shared().get(currency.name_plural.get()))));
		// Offsets from the view centre. A card's base reaches 86 above extraY and 54 below it, or
		// 122 and 90 for a paid product, whose card also shows its icon.
		float top = yTitle(view, managedMenu) - 45.0f - view.shape.center.y;
		// Worked pass, taking top as 200: a free card gets extraY 114 and leaves top at 60; a paid
		// card after it gets extraY -62 and leaves top at -152. Each card's top edge lands on the
		// previous card's bottom edge.
		for (int i = 0; i < currency.products.size(); i++) {
			PelraNoStore product = currency.products.get(i);
			// A product is skipped when its ad source cannot serve now: the rewarded video is
			// unavailable, there are no apps to promote for a custom interstitial, or the
			// offerwall is not ready. A skipped product leaves top unchanged.
			if (!((product.rewardedVideoAd && !AGBannersManager.shared().rewardedVideoAdAvailable()) || (product.customInterstitialRewarded && !AGBannersManager.shared().agAds.haveAppsToPromote()) || (product.tapjoyOfferwall && !AG.EM().offerwallReady()))) {
				boolean free = product.rewardedVideoAd || product.customInterstitialRewarded || product.tapjoyOfferwall;
				String title = AGBasicString.capitalize(product.rewardedVideoAd ? AGBasicString.format("%@ %@", AGLanguage.shared().get("watch"), AGLanguage.shared().get("video"))
						: (product.customInterstitialRewarded ? AGBasicString.format("%@ %@", AGLanguage.shared().get("install"), AGLanguage.shared().get("application")) : AGLanguage.shared().get(product.description)));
				float extraY = top - (free ? 86.0f : 122.0f);
				// Same card arguments as menuNeedCurrency, with the fixed extraX of -150.
				createObjectStoreInfo(product, view, managedMenu, buttons, -150.0f, extraY, title, menuSelected, product == currency.offerProduct, free, !free && currency.timeDoubleOffer.get() > 0.0f);
				top = extraY - (free ? 54.0f : 90.0f);
			}
		}
		return buttons;
	}

    /**
     * Shows the welcome gift of MMC().selected and also grants it while building: the amount is
     * added to the currency and then set to 0 at the end, so each build grants what is left and a
     * second build would show 0.
     */
    public AGArrayList<AGElement>menuCurrencyRegaloBienvenida(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons=new AGArrayList<>();
        AGElement title=createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("enhorabuena")));
        buttons.add(title);       
        // The gift text is the localized gift_currency_bienvenida pattern filled with the amount
        // and the currency's name for that amount, read before the amount is reset below.
        AGText enjoyGiftString=new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+180), AG2DSize.AG2DSizeMake(400, 120), AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get("gift_currency_bienvenida"),AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida))));
        enjoyGiftString.haveShadow=false;
        enjoyGiftString.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        enjoyGiftString.setTextSizeAndObjective(1);
        enjoyGiftString.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(enjoyGiftString);
        // One row 33 above centre: the right-aligned gift label ends near -20, the currency icon
        // sits at +37 and the left-aligned amount starts near +90.
        AGText giftString=new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x-120, view.shape.center.y+33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(AGLanguage.shared().get("gift")),":"));
        giftString.alignment=AGTextAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(giftString);
        giftString.setTextSizeAndObjective(1.2F);
        buttons.add(giftString);
        AGIcon currencyImage=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(view.shape.center.x+37, view.shape.center.y+33), 1.25F);
        buttons.add(currencyImage);
        AGText cantityString=new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x+140, view.shape.center.y+33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        cantityString.alignment=AGTextAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(cantityString);
        cantityString.setTextSizeAndObjective(1.2F);
        buttons.add(cantityString);
        AGText useDescription=new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        useDescription.haveShadow=false;
        useDescription.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        useDescription.setTextSizeAndObjective(1);
        useDescription.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(useDescription);
        AGText useDescription2=new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-190), AG2DSize.AG2DSizeMake(480, 110), AGLanguage.shared().get("currency_use"));
        useDescription2.haveShadow=false;
        useDescription2.alignment=AGTextAlign.SuperiorCentrado;
        useDescription2.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        useDescription2.setTextSizeAndObjective(1.0F);
        useDescription2.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(useDescription2);
        AGButtonComposed okButton=new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();
        AGText priceText=new AGText(okButton.shape.center.copy(), AG2DSize.AG2DSizeMake(okButton.shape.size.width*0.8F, okButton.shape.size.height*0.66F), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);
        // Must stay after every text that reads cantidadRegaloBienvenida, since the next line sets
        // it to 0.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true);
        AG.EM().MMC().selected.cantidadRegaloBienvenida=0;
        return buttons;
    }
    public AGArrayList<AGElement>menuLivesStore(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons=new AGArrayList<>();        
        // Counts the action buttons: none without lives to buy, one buy button, and one more when
        // a rewarded video is available; height() adds 90 per button in the same cases.
        int button=0;
        if (AG.EM().LM().getLivesToBuy()>0) {
            button++;
            if(AGBannersManager.shared().rewardedVideoAdAvailable()){
                button++;
            }                                            
        }
        // Vertical layout depends on how many action buttons are shown
        float baseDineroMultiplier=0.25F;
        float iconoMultiplier=-0.03F;
        float descriptionMultiplier=-0.34F;
        int usingPos=0;
        float [] buttonsMultiplier=new float[3];
        for (int i=0; i<buttonsMultiplier.length; i++){buttonsMultiplier[i]=0;}
        // The multipliers are fractions of the view height from its centre. With two buttons on a
        // 770-tall view: gold total at +246.4, life icon at +92.4, description at -92.4, buttons
        // at -211.75 and -315.7.
        if (button==1){
            baseDineroMultiplier=0.29F;
            iconoMultiplier=0.06F;
            descriptionMultiplier=-0.20F;
            buttonsMultiplier[0]=-0.38F;
        }else if (button==2){
            baseDineroMultiplier=0.32F;
            iconoMultiplier=0.12F;
            descriptionMultiplier=-0.12F;
            buttonsMultiplier[0]=-0.275F;
            buttonsMultiplier[1]=-0.41F;
        }else if (button==3){
            baseDineroMultiplier=0.34F;
            iconoMultiplier=0.16F;
            descriptionMultiplier=-0.04F;
            buttonsMultiplier[0]=-0.18F;
            buttonsMultiplier[1]=-0.30F;
            buttonsMultiplier[2]=-0.42F;
        }
        AGElement title=createTitle(view, managedMenu, AGLanguage.shared().get("GetMoreLives"));
        buttons.add(title);
        AGComposedElement baseTotal=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*baseDineroMultiplier), 1);
        AGColor colorBase=AGColor.AGColorMake(0, 0, 0, 60);
        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithSquareRounded(baseTotal.elements, 380, 60, 0.12F);
        buttons.add(baseTotal);        
        AGText total=new AGText(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width*0.4F, baseTotal.shape.size.height), AGLanguage.shared().get("Total"));
        // The label's left edge lands 10 units inside the base's left edge, every term multiplied
        // by managedMenu's ratio: at ratio 1, if getWidth() returns 152, x = centre - 190 + 76 +
        // 10 = centre - 104.
        total.setCenterAndObjective(baseTotal.shape.center.x-baseTotal.shape.size.width*0.5F*managedMenu.shape.size.ratio+total.getWidth()*0.5F*managedMenu.shape.size.ratio+10*managedMenu.shape.size.ratio, baseTotal.shape.center.y);
        buttons.add(total);
        // The primary currency icon is pushed to the base's right edge, half its texture width
        // inside it, scaled by the same ratio.
        AGIcon goldIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(baseTotal.shape.center.x+baseTotal.shape.size.width*0.5F*managedMenu.shape.size.ratio-(AG.EM().MMC().primary.texture.original.size.width*0.5F*1)*managedMenu.shape.size.ratio, baseTotal.shape.center.y), 1);
        buttons.add(goldIcon);
        AGText monedasString=new AGText(AG2DPoint.AG2DPointMake(baseTotal.shape.center.x, baseTotal.shape.center.y-26*managedMenu.shape.size.ratio), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width*0.4F, baseTotal.shape.size.height), null);
        // The amount is an AGBasicStringNumber over primary.value, right-aligned, 26 ratio-scaled
        // units below the base centre.
        monedasString.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
        monedasString.alignment=AGTextAlign.Derecha;
        buttons.add(monedasString);
        AGComposedElement energyIcon=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*iconoMultiplier), 1);
        AG2DRectTexture tx=Tx.textureIconLives5;
        // The life icon shows 8 lives when haveCharmOfLive() is true and 5 otherwise; the glow is
        // added before the icon, so it comes first in the list.
        if (AG.EM().LM().haveCharmOfLive()){
            tx=Tx.textureIconLives8;
        }
        energyIcon.addElement(new AGIcon(tx, AG2DPoint.AG2DPointMake(energyIcon.shape.center.x, energyIcon.shape.center.y), 1.5F));
        buttons.add(createBrillo(energyIcon.shape.center.x, energyIcon.shape.center.y));
        buttons.add(energyIcon);
        if (AG.EM().LM().getLivesToBuy()>0){
            AGText iconLivesText=new AGText(energyIcon.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));
            // The x-count sits to the lower right of the icon, 14% of the view width right and
            // 7.7% of its height down: 78.4 and 45.4 for a 560 x 590 view.
            iconLivesText.setCenterAndObjective(energyIcon.shape.center.x+view.shape.size.width*0.1F*1.4F, energyIcon.shape.center.y-view.shape.size.height*0.055F*1.4F);
            iconLivesText.strokeSize=2;
            iconLivesText.setStrokeColorAndObjective(AGColor.AGColorBlueText);
            iconLivesText.setTextSizeAndObjective(1.26F);
            iconLivesText.haveShadow=false;
            buttons.add(iconLivesText); 
        }
        // The description panel's centre comes from descriptionMultiplier, and its text is a child
        // of the panel at 90% of the panel's size.
        AGComposedElement frame=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*descriptionMultiplier), 1);        
        frame.initWithComposedTexture(Tx.textureMenuBlueBase, frame.elements, 480, 115, AGColor.AGColorWhite, 1);
        AGText frameText=new AGText(frame.shape.center.copy(), AG2DSize.AG2DSizeMake(frame.shape.size.width*0.9F, frame.shape.size.height*0.9F), AGLanguage.shared().get("GetLives"));
        frameText.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        frameText.haveShadow=false;
        frameText.setColorAndObjective(AGColor.AGColorBlueText);        
        frameText.setTextSizeAndObjective(0.95F);
        frame.addElement(frameText);
        buttons.add(frame);
        AGColor transparentWhite=AGColor.AGColorMake(255, 255, 255, 120);
        if (AG.EM().LM().getLivesToBuy()>0){
            // usingPos walks buttonsMultiplier in creation order, so the buy button takes the
            // first slot and the video button the second.
            AGButtonComposed buyButton=new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*buttonsMultiplier[usingPos++]), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
            buyButton.applyBright();
            AGActComposed buyAndClose=new AGActComposed(false);
            buyAndClose.setSound(AGSound.get(AGSound.Constants.PopupClick));
            // Buying runs ReplenishLives with managedMenu as the element; it does not go through
            // closeMenuFunction.
            buyAndClose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
            buyAndClose.setElement(managedMenu);
            buyButton.setActivity(buyAndClose);
            buttons.add(buyButton);
            AGIcon buyButtonIcon=new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(buyButton.shape.center.x+buyButton.shape.size.width*0.2F, buyButton.shape.center.y), 0.75F);
            buyButton.addElement(buyButtonIcon);
            AG2DSize buyTextSize=AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8F, buyButton.shape.size.height*0.8F);
            // The label shows the Pack_Lives coin price, with the primary currency icon 80 units
            // right of centre (20% of 400).
            AGText buyButtonText=new AGText(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y-5), buyTextSize, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValue));
            AGColor darkGreen=AGColor.AGColorMake(3, 116, 0, 255);
            buyButtonText.setStrokeColorAndObjective(darkGreen);
            buyButtonText.strokeSize=2;
            buyButtonText.setTextSizeAndObjective(1.1F);
            buyButtonText.shadowOffset.x=4;
            buyButtonText.shadowOffset.y=-3;
            buyButtonText.setShadowColorAndObjective(transparentWhite);
            buyButton.addElement(buyButtonText);
            // The video button is built only inside the buy branch, so it needs lives to buy as
            // well as an available video, matching the count at the top.
            if (AGBannersManager.shared().rewardedVideoAdAvailable()){
                AGButtonComposed videoButton=new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*buttonsMultiplier[usingPos++]), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
                AGComposedElement videoBrillo=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(videoButton.shape.center.x, videoButton.shape.center.y+videoButton.shape.size.height*0.42F-(videoButton.shape.size.height*0.5F)*0.5F), 1);
                videoBrillo.setColorAndObjective(AGColor.AGColorTransparent25);
                videoBrillo.initWithSquareRounded(videoBrillo.elements, videoButton.shape.size.width*0.93F, videoButton.shape.size.height*0.4F, 0.11F);
                videoButton.addElement(videoBrillo);
                AGText videoText=new AGText(AG2DPoint.AG2DPointMake(videoButton.shape.center.x+130, videoButton.shape.center.y), AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.9F, videoButton.shape.size.height*0.3F), AGLanguage.shared().get("Free"));
                videoText.haveShadow=false;
                videoText.alignment=AGTextAlign.IzquierdaCentrado;
                videoText.strokeSize=1;
                videoText.setTextSizeAndObjective(0.95F);
                videoButton.addElement(videoText);
                AGIcon videoIcon=new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(videoButton.shape.center.x-100, videoButton.shape.center.y), 1.25F);
                videoButton.addElement(videoIcon);
                // A tap shows the rewarded video. The life sequence goes to setVideoRewardActivity
                // instead of running on the tap: AddLive, UnableButton, opening LivesAdded, then
                // DeleteElement on managedMenu.
                AGActBasic showVideoToEnableBooster=new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd));
                showVideoToEnableBooster.setSound(AGSound.get(AGSound.Constants.PopupClick));
                AGActComposed giveLiveAndShowIt=new AGActComposed(false);
                giveLiveAndShowIt.setElement(managedMenu);
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
                giveLiveAndShowIt.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                showVideoToEnableBooster.setVideoRewardActivity(giveLiveAndShowIt);
                videoButton.setActivity(showVideoToEnableBooster);
                buttons.add(videoButton);
            }
        }
        // Without the charm, arrows on both sides of the menu open LivesStoreExpand. The cast
        // needs managedMenu to be an AGViewManaged, and each arrow sits 20% of the arrow texture
        // width beyond the menu edge; the right arrow is mirrored through invertedH.
        if (!AG.EM().LM().haveCharmOfLive()){
            AGViewManaged menu=(AGViewManaged)managedMenu;
            AGButton arrowDerecha=new AGButton(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menu.shape.center.x+menu.shape.size.width*0.5F+Tx.textureButtonArrow.original.size.width*0.2F,menu.shape.center.y));
            arrowDerecha.invertedH=true;
            arrowDerecha.setActivity(new AGActMenuManager(get(Constants.LivesStoreExpand), menu, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true));
            AGButton arrowIzquierda=new AGButton(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menu.shape.center.x-menu.shape.size.width*0.5F-Tx.textureButtonArrow.original.size.width*0.2F,menu.shape.center.y));
            arrowIzquierda.setActivity(new AGActMenuManager(get(Constants.LivesStoreExpand), menu, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true));
            menu.setArrowIzquierda(arrowIzquierda);
            menu.setArrowDerecha(arrowDerecha);
        }
        applySize(buttons, managedMenu.shape.size.ratio); 
        return buttons;
    }       

	// MARK: ---- Public Methods
	
	public AGArrayList<AGElement> menuLivesStoreExpand(AGElement pmenu, AGElement menu, AGMenu menuSelected){
		
		// Offers the Expand_lives product: the same gold total header as menuLivesStore, the
		// 8-life icon over a glow, a description above a 5 >>> 8 illustration, a buy button, and
		// arrows back to LivesStore. Here pmenu is the view and menu the managed menu.
		AGArrayList<AGElement> vector = new AGArrayList<AGElement>();
		AGComposedElement base,base2;
		AGText lblMonedas;
		AGAct comprar;
		
		/*TITULO*/
		vector.add(createTitle(pmenu, menu, AGLanguage.shared().get("EnergyCharm")));
		
		/*BASE GOLD*/
		base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y + pmenu.shape.size.height*+0.315f), 1);
		base.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
		base.initWithSquareRounded(base.elements, 380.0f, 60.0f, 0.12f);
		vector.add(base);
		
		lblMonedas = new AGText(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(base.shape.size.width*0.4f, base.shape.size.height), AGLanguage.shared().get("Total"));
        lblMonedas.setCenterAndObjective(base.shape.center.x - base.shape.size.width*0.5f*menu.shape.size.ratio + lblMonedas.getWidth()*0.5f*menu.shape.size.ratio + 10.0f*menu.shape.size.ratio , base.shape.center.y);
        vector.add(lblMonedas);
        
		AGIcon btnAgregarGold = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width*0.5f*menu.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width*0.5f*1.0f*menu.shape.size.ratio, base.shape.center.y), 1);
		vector.add(btnAgregarGold);
		
		lblMonedas = new AGText(AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y-26.0f*menu.shape.size.ratio), AG2DSize.AG2DSizeMake(base.shape.size.width*0.4f, base.shape.size.height), null);
        lblMonedas.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
        lblMonedas.alignment = AGTextAlign.Derecha;
        vector.add(lblMonedas);
        
        /*BASE VIDAS*/
        base2 = new AGComposedElement(Tx.textureIconLives8, pmenu.shape.center.copy(), 1.65f);
		// base2 is created at the view centre and then moved 11.4% of the height up; the glow is
		// made at the moved centre so the two line up.
		base2.setCenterAndObjective(pmenu.shape.center.x, pmenu.shape.center.y+pmenu.shape.size.height*0.114f);
		vector.add(createBrillo(base2.shape.center.x, base2.shape.center.y));
        vector.add(base2);
        
        /*BASE DESCRIPTION*/
        base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-pmenu.shape.size.height*0.18f), 1);
		base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 480, 220, AGColor.AGColorWhite, 1.0f);
		vector.add(base);
		// The description sits 7.5% of the view height above its base's centre, leaving the lower
		// part of the 220-tall base for the illustration row.
		AGText descriptionString = new AGText (AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y+pmenu.shape.size.height*0.075f), AG2DSize.AG2DSizeMake(432, 99), AGLanguage.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
		descriptionString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		descriptionString.haveShadow = false;
		descriptionString.setColorAndObjective(AGColor.AGColorBlueText);
		descriptionString.setTextSizeAndObjective(0.9f);
		vector.add(descriptionString);
		
		/*ICONO 5*/
		AGIcon ic5 = new AGIcon(Tx.textureIconLives5 , AG2DPoint.AG2DPointMake(base.shape.center.x - pmenu.shape.size.width*0.2f, base.shape.center.y-pmenu.shape.size.height*0.05f), 0.9f);
		vector.add(ic5);
		AGText stringIc5 = new AGText(AG2DPoint.AG2DPointMake(ic5.shape.center.x+pmenu.shape.size.width*0.005f, ic5.shape.center.y-pmenu.shape.size.height*0.0225f), ic5.shape.size.copy(), "5");
    	stringIc5.haveShadow = false;
		stringIc5.strokeSize = 1.0f;
		stringIc5.setTextSizeAndObjective(1.2f);
		vector.add(stringIc5);
		
		/*ICONO 8*/
    	AGIcon ic8 = new AGIcon(Tx.textureIconLives8,AG2DPoint.AG2DPointMake(base.shape.center.x+pmenu.shape.size.width*0.2f, base.shape.center.y-pmenu.shape.size.height*0.05f), 1.1f);
		vector.add(ic8);
		AGText stringIc8 = new AGText(AG2DPoint.AG2DPointMake(ic8.shape.center.x+pmenu.shape.size.width*0.005f, ic8.shape.center.y-pmenu.shape.size.height*0.0225f), ic8.shape.size.copy(), "8");
		stringIc8.haveShadow = false;
		stringIc8.strokeSize = 1.0f;
		stringIc8.setTextSizeAndObjective(1.2f);
		vector.add(stringIc8);
		
		/*FLECHA*/
		AGText flecha = new AGText (AG2DPoint.AG2DPointMake(base.shape.center.x, base.shape.center.y-pmenu.shape.size.height*0.05f), AG2DSize.AG2DSizeMake(pmenu.shape.size.width*0.2f, pmenu.shape.size.height*0.2f), ">>>");
    	flecha.haveShadow = false;
    	flecha.setColorAndObjective(AGColor.AGColorBlueText);
        flecha.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        vector.add(flecha);
		
		// The buy button sits 38.5% of the view height below centre, 292.6 for a 760-tall view.
		float ex = pmenu.shape.size.height*0.385f;
		AG2DPoint positionButtonBuy = AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-ex);
		AG2DSize sizeButtonBuy = AG2DSize.AG2DSizeMake(360,92);
		AGButtonComposed botonComprar = new AGButtonComposed(positionButtonBuy, sizeButtonBuy, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
		botonComprar.applyBright();
		/*EVENT*/
		AGActComposed actions = new AGActComposed(false);
		// Buying queues Comprar with the Expand_lives value and then the close act; the price
		// label falls back to the localized Buy text when the store has no object for the product
		// id.
		comprar = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, ObjectStore.Constants.Expand_lives.value, 0);
		actions.addObjective(comprar);
		actions.addObjective(closeMenuFunction(menuSelected, menu));
		botonComprar.setActivity(actions);
		vector.add(botonComprar);
		
		AGStoreObject storeObject = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
		String buyText = AGLanguage.shared().get("Buy");
		if (storeObject!=null) {
			buyText = storeObject.priceFormatted.get();
		}
		
		AG2DSize sizeText = AG2DSize.AG2DSizeMake(botonComprar.shape.size.width * 0.8f, botonComprar.shape.size.height * 0.8f);
		AGText textPriceButton = new AGText (AG2DPoint.AG2DPointMake(botonComprar.shape.center.x, botonComprar.shape.center.y - 5.0f), sizeText, buyText);
        AGColor color = AGColor.AGColorMake(3.0f, 116.0f, 0.0f, 255.0f);
        textPriceButton.setStrokeColorAndObjective(color);
        textPriceButton.strokeSize = 2.0f;
        textPriceButton.setTextSizeAndObjective(1.1f);
        textPriceButton.shadowOffset.x = 4.0f;
        textPriceButton.shadowOffset.y = -3.0f;
        AGColor color2 = AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 120.0f);
        textPriceButton.setShadowColorAndObjective(color2);
		botonComprar.addElement(textPriceButton);
		
		/*FLECHAS*/
		AGViewManaged menuView = (AGViewManaged)menu;
        // Both arrows lead back to LivesStore here, with no charm test.
        AGButton arrowDerecha = new AGButton(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menuView.shape.center.x + menuView.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, menuView.shape.center.y));
        arrowDerecha.invertedH = true;
        arrowDerecha.setActivity(new AGActMenuManager(get(Constants.LivesStore), menuView, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true));
        AGButton arrowIzquierda = new AGButton(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menuView.shape.center.x - menuView.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, menuView.shape.center.y));
        arrowIzquierda.setActivity(new AGActMenuManager(get(Constants.LivesStore), menuView, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true));
		menuView.setArrowIzquierda(arrowIzquierda);
		menuView.setArrowDerecha(arrowDerecha);
		
		applySize(vector, menu.shape.size.ratio);
		
		return vector;
	}
	
	/**
	 * Confirms the lives in AG.EM().LM().livesAdded: a life icon with an x-count over a glow, a
	 * description, and an OK button that closes.
	 */
	public AGArrayList<AGElement> menuLivesAdded(AGElement pmenu, AGElement menu,
			AGMenu menuSelected) {

		AGArrayList<AGElement> vector = new AGArrayList<AGElement>();
		AGComposedElement base, baseIc5;

		// title
		vector.add(createTitle(pmenu, menu, AGLanguage.shared().get("LivesAdded")));

		// baseIc5
		baseIc5 = new AGComposedElement(AGConstants_2.textureNull,
				AG2DPoint.AG2DPointMake(pmenu.shape.center.x,
						pmenu.shape.center.y), 1);

		AG2DRectTexture tx = Tx.textureIconLives5;
		if (AG.EM().LM().haveCharmOfLive()) {
			tx = Tx.textureIconLives8;
		}

		baseIc5.addElement(new AGIcon(tx,
				AG2DPoint.AG2DPointMake(baseIc5.shape.center.x, baseIc5.shape.center.y), 1.5f));
		baseIc5.setCenterAndObjective(pmenu.shape.center.x,
				pmenu.shape.center.y+66);
		vector.add(createBrillo(baseIc5.shape.center.x, baseIc5.shape.center.y));
		vector.add(baseIc5);

		// number
		AGText label = new AGText(baseIc5.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120),
				AGBasicString.concatenate("x",
						AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
		// Same offset as the lives store count: 14% of the width right and 7.7% of the height down
		// from the icon.
		label.setCenterAndObjective(
				baseIc5.shape.center.x + pmenu.shape.size.width * 0.1f * 1.4f,
				baseIc5.shape.center.y - pmenu.shape.size.height * 0.055f * 1.4f );
		label.strokeSize = 2.0f;
		label.setStrokeColorAndObjective(AGColor.AGColorBlueText);
		label.setTextSizeAndObjective(1.26f);
		label.haveShadow = false;
		vector.add(label);

		// description
		base = new AGComposedElement(AGConstants_2.textureNull,
				AG2DPoint.AG2DPointMake(pmenu.shape.center.x,
						pmenu.shape.center.y - 110), 1);
		base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements,
				480, 120, AGColor.AGColorWhite, 0.9f);
		vector.add(base);

		// A count above 1 picks lives_added_plural, while 1 and 0 use lives_added, so 3 reads 3
		// followed by the plural text.
		AGText descriptionString = new AGText(base.shape.center.copy(), AG2DSize.AG2DSizeMake(440, 130),
				AGBasicString.format("%d %@", AG.EM().LM().livesAdded,
						(AG.EM().LM().livesAdded > 1) ? AGLanguage.shared()
								.get("lives_added_plural") : AGLanguage.shared()
								.get("lives_added")));
		descriptionString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		descriptionString.haveShadow = false;
		descriptionString.setColorAndObjective(AGColor.AGColorBlueText);
		vector.add(descriptionString);

		AG2DPoint positionButtonBuy = AG2DPoint.AG2DPointMake(pmenu.shape.center.x, pmenu.shape.center.y-225.0f);
		AG2DSize sizeButtonBuy = AG2DSize.AG2DSizeMake(360, 92);
		AGButtonComposed botonOk = new AGButtonComposed(positionButtonBuy,
				sizeButtonBuy, Tx.textureMenuGreenButtonGradient,
				AGColor.AGColorWhite, 0.85f);
		botonOk.setActivity(closeMenuFunction(menuSelected, menu));
		vector.add(botonOk);
		botonOk.applyBright();

		AGText priceText = new AGText(botonOk.shape.center.copy(),
				AG2DSize.AG2DSizeMake(botonOk.shape.size.width * 0.8f, botonOk.shape.size.height * 0.66f),
				AGLanguage.shared().get("Ok"));
		priceText.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(priceText);
		botonOk.addElement(priceText);

		return vector;
	}
	

    //Menu de valorar
    public AGArrayList<AGElement> menuRateGame(AGElement view, final AGElement managedMenu, final AGMenu menuSelected)
    {
        // Three exits: No stores gameIsRated as true and closes; Later stores rateGameLater as 1
        // and closes; Yes stores gameIsRated as true, runs RateGame and closes. The table gives
        // this menu no close button, so these three buttons are the only exits.
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();

        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("RateTitle")));

        //Brillo
        AGElement brillo = createBrillo(view.shape.center.x, view.shape.center.y + 110.0f);
        buttons.add(brillo);

        //Estrella icon
        AGActComposed ballAct0 = new AGActComposed(true);
        // Each of the six stars grows to a larger ratio and back to its starting ratio through an
        // AGActComposed(true); they differ in position, rotation, update speed and pulse size.
        ballAct0.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.0f));
        ballAct0.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.80f, 0.0f));

        AGDynamicElement izquierda = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 170.0f, view.shape.center.y + 120.0f), 0.8f);
        izquierda.setUpdateSpeed(5.0f);
        izquierda.setRotationAndObjective(-10.0f);
        buttons.add(izquierda);

        izquierda.addEffect(ballAct0);

        //derecha
        AGActComposed ballAct = new AGActComposed(true);
        ballAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.0f));
        ballAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.60f, 0.0f));

        AGDynamicElement derecha = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 159.0f, view.shape.center.y + 87.0f), 0.6f);
        derecha.setUpdateSpeed(5.0f);
        derecha.setRotationAndObjective(15.0f);
        buttons.add(derecha);

        derecha.addEffect(ballAct);

        //izq infer
        AGActComposed ballAct1 = new AGActComposed(true);
        ballAct1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.0f));
        ballAct1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.20f, 0.0f));

        AGDynamicElement izquierdaInferior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 110.0f, view.shape.center.y + 58.0f), 1.2f);
        izquierdaInferior.setUpdateSpeed(5.0f);
        izquierdaInferior.setRotationAndObjective(-15.0f);
        buttons.add(izquierdaInferior);

        izquierdaInferior.addEffect(ballAct1);

        //der superior
        AGDynamicElement derechaSuperior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 108.0f, view.shape.center.y + 152.0f), 1.2f);
        derechaSuperior.setUpdateSpeed(4.0f);
        derechaSuperior.setRotationAndObjective(30.0f);
        buttons.add(derechaSuperior);

        AGActComposed ballAct2 = new AGActComposed(true);
        ballAct2.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.0f));
        ballAct2.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        derechaSuperior.addEffect(ballAct2);

        //der inferior
        AGDynamicElement derechaInferior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 88.0f, view.shape.center.y + 36.0f), 1.1f);
        derechaInferior.setUpdateSpeed(3.0f);
        derechaInferior.setRotationAndObjective(10.0f);
        buttons.add(derechaInferior);

        AGActComposed ballAct3 = new AGActComposed(true);
        ballAct3.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.0f));
        ballAct3.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.0f));
        derechaInferior.addEffect(ballAct3);

        //izq superior
        AGDynamicElement izquierdaSuperior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 96.0f, view.shape.center.y + 184.0f), 1.2f);
        izquierdaSuperior.setUpdateSpeed(3.0f);
        izquierdaSuperior.setRotationAndObjective(-8.0f);
        buttons.add(izquierdaSuperior);

        AGActComposed ballAct4 = new AGActComposed(true);
        ballAct4.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.0f));
        ballAct4.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        izquierdaSuperior.addEffect(ballAct4);

        // The app icon is added after the stars, at the glow's centre 110 above the view centre,
        // so it follows them in the list.
        AGIcon appIcon = new AGIcon(AGConstants_2.textureAppIcon, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 110.0f), 1.5f);
        appIcon.setRotationAndObjective(10.0f);
        buttons.add(appIcon);


        //Base de texto
        AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 114.0f), 1.0f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 520.0f, 160.0f, AGColor.AGColorWhite, 1.0f);
        buttons.add(base);

        AGText rateGameText = new AGText(base.shape.center.copy(), AG2DSize.AG2DSizeMake(base.shape.size.width * 0.9f, base.shape.size.height * 0.76f), AGLanguage.shared().get("RateGame"));
        rateGameText.haveShadow = false;
        rateGameText.setColorAndObjective(AGColor.AGColorBlueText);
        rateGameText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        rateGameText.setTextSizeAndObjective(0.95f);
        buttons.add(rateGameText);

        // ---------------------------- NO
        final AGButtonComposed noButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 184.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f),
                Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);

        // Buttons run from left to right, all 268 below centre: No, 150 wide at -184; Later, 150
        // wide at -26; Yes, 210 wide at +160. That leaves gaps of 8 and 6 between them.
        AGActComposed noAct = new AGActComposed(false);
        AGActInformationManager info = new AGActInformationManager();
        info.setBool(true, "gameIsRated");
        noAct.addObjective(info);
        noAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        noButton.setActivity(noAct);

        buttons.add(noButton);
        noButton.applyBright();

        AGText noText = new AGText(noButton.shape.center.copy(), AG2DSize.AG2DSizeMake(noButton.shape.size.width * 0.80f, noButton.shape.size.height * 0.76f), AGLanguage.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(noText);
        noButton.addElement(noText);

        // ------------------LATER
        final AGButtonComposed laterButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 26.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f),
                Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);

        AGActComposed laterAct = new AGActComposed(false);
        AGActInformationManager info1 = new AGActInformationManager();
        // Later writes the int 1 under rateGameLater, through its own AGActInformationManager,
        // rather than a boolean.
        info1.setInt(1, "rateGameLater");
        laterAct.addObjective(info1);
        laterAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        laterButton.setActivity(laterAct);

        buttons.add(laterButton);
        laterButton.applyBright();

        AGText laterText = new AGText(laterButton.shape.center.copy(), AG2DSize.AG2DSizeMake(laterButton.shape.size.width * 0.80f, laterButton.shape.size.height * 0.76f), AGLanguage.shared().get("Later"));
        GMMenu.configureTextForMenu(laterText);
        laterButton.addElement(laterText);

        // ------------------ YES
        final AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 160.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(210.0f, 112.0f),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);

        AGActComposed okAct = new AGActComposed(false);
        AGActInformationManager info2 = new AGActInformationManager();
        info2.setBool(true, "gameIsRated");
        okAct.addObjective(info2);

        okAct.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));

        okAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        buyButton.setActivity(okAct);

        buttons.add(buyButton);
        buyButton.applyBright();

        AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.76f), AGLanguage.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }

    //Menu sin acceso a internet
    public AGArrayList<AGElement> menuNoInternet(AGElement view, final AGElement managedMenu)
    {

        // Notice without a button: a large no-internet icon 30 above centre inside a composed
        // holder, and a description on a 480 x 136 base 176 below centre; the table's close button
        // is the exit.
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();

        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("NoNetwork")));

        AGComposedElement noNetworkIcon = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y), 1.0f);

        AGIcon icon = new AGIcon(AGConstants_2.textureIconNoInternet, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 30.0f), 2.5f);
        noNetworkIcon.addElement(icon);

        buttons.add(noNetworkIcon);

        AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 176.0f), 1.0f);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 136.0f, AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        AGText description = new AGText(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 100.0f), AGLanguage.shared().get("NoNetworkText"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.95f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        return buttons;
    }

    //Menu de recompensas diarias
    public AGArrayList<AGElement> menuDailyReward(AGElement view, final AGElement managedMenu, final AGMenu menuSelected)
    {
        // Shows five day cards in a scrolling row with today's card ticked, today's reward
        // enlarged below, and an OK button. The day index is
        // AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0), counted from 0.
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        //Header
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("DailyRewardTitle")));

        //Text top
        String text = AGLanguage.shared().get("more_rewards_daily_reward");

        AGText textDailyReward = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 232.0f),
                AG2DSize.AG2DSizeMake(680.0f, 130.0f), text);
        textDailyReward.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textDailyReward.setTextSizeAndObjective(1.20f);
        textDailyReward.haveShadow = false;
        textDailyReward.setColorAndObjective(AGColor.AGColorTextBase);
        buttons.add(textDailyReward);

        // A cyan 670 x 246 panel centred 20 above the view centre frames the scrolling row that
        // follows, and a second panel below frames today's reward.
        GarraRel_2.composeWithTexture(view.shape.center.x, view.shape.center.y + 20.0f,
                Tx.textureMenuCyanDark, buttons, 670.0f, 246.0f, AGColor.AGColorWhite, 1.0f);

        AG2DRect margin =  AG2DRect.AG2DRectMake(13.0f, 13.0f, 13.0f, 13.0f);
        AGViewScrollingElement scrollElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 20.0f),
                AG2DSize.AG2DSizeMake(660.0f, 240.0f), margin);
        buttons.add(scrollElement);

        AGArrayList<AGElement> array = new AGArrayList<AGElement>();

        // Cards are laid 144 apart starting 286 left of centre, at x offsets -286, -142, 2, 146
        // and 290, 212 above centre; each card's Day label shows i + 1.
        for (int i = 0; i < 5; i++)
        {
            AGComposedElement baseDescriptionBasic = new AGComposedElement(AGConstants_2.textureNull,
                    AG2DPoint.AG2DPointMake(view.shape.center.x - 286.0f + 144.0f * i, view.shape.center.y + 212.0f), 1.0f);
            baseDescriptionBasic.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, baseDescriptionBasic.elements, 176.0f, 204.0f, AGColor.AGColorWhite, 1.65f);
            array.add(baseDescriptionBasic);

            //Formato "%d"
            String numDay = AGBasicString.format("%d", (i + 1));

            AGText textDayReward = new AGText(AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x, baseDescriptionBasic.shape.center.y + 72.0f),
                    AG2DSize.AG2DSizeMake(120.0f, 60.0f), AGBasicString.concatenate(AGLanguage.shared().get(("Day")), AGBasicString.concatenate(" ", numDay)));
            textDayReward.setTextSizeAndObjective(1.05f);
            GMMenu.configureTextForMenu(textDayReward);
            baseDescriptionBasic.addElement(textDayReward);

            GMMenu.createIconDailyReward(i, baseDescriptionBasic.elements, baseDescriptionBasic.shape.center.x, baseDescriptionBasic.shape.center.y);

            //Marca el dia actual
            if (i == AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0))
            {
                // The tick goes on the card whose 0-based index equals the stored day, a quarter
                // of the card's size right of and below its centre.
                AGIcon stickIconDay = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x + baseDescriptionBasic.shape.size.width * 0.25f,
                        baseDescriptionBasic.shape.center.y - baseDescriptionBasic.shape.size.height * 0.25f), 0.7f);

                baseDescriptionBasic.addElement(stickIconDay);
            }
        }

        // The row is added with padding 13, the same value as each side of the scrolling view's
        // margin rectangle.
        scrollElement.addArray(array, false, true, false, 13.0f);

        // The scroll offset uses the stored day capped at 2.72: day 0 or 1 does not scroll, day 2
        // scrolls -150, and day 3 or later scrolls -150 + 0.72 * -189 = -286.08.
        float daySelected = AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0);

        if (daySelected > 2.72f)
            daySelected = 2.72f;

        //Mostramos hasta 3 recompensas por defecto
        if (daySelected > 1)
            scrollElement.scrollElements(-150, 0.0f);

        if (daySelected > 2)
            scrollElement.scrollElements((daySelected - 2) * (-189.0f), 0.0f);

        //Recompensa de hoy
        GarraRel_2.composeWithTexture(view.shape.center.x, view.shape.center.y - 250.0f,
                Tx.textureMenuCyanDark, buttons, 670.0f, 260.0f, AGColor.AGColorWhite, 1.0f);

        AGText textTodayReward = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 155.0f),
                AG2DSize.AG2DSizeMake(480.0f, 130.0f), AGLanguage.shared().get("DailyRewardTodayText"));

        GM.G().configureSubtitleInformationMenu(textTodayReward);
        textTodayReward.setTextSizeAndObjective(1.10f);
        buttons.add(textTodayReward);

        //Brillo
        AGElement brillo = createBrillo(view.shape.center.x - 200.0f, view.shape.center.y - 260.0f);
        buttons.add(brillo);

        //Imagen diaria
        AGComposedElement baseImagenPremioHoy =
                new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x - 200.0f, view.shape.center.y - 224.0f), 1.0f);

        baseImagenPremioHoy.fullArea = true;
        buttons.add(baseImagenPremioHoy);
        // Today's icon uses the same stored day as the tick, drawn into a full-area holder that is
        // then scaled by 1.5.
        GMMenu.createIconDailyReward(AGInformationManager.getInt(AGDailyReward.dailyDayKey, 0), baseImagenPremioHoy.elements,
                baseImagenPremioHoy.shape.center.x, baseImagenPremioHoy.shape.center.y);
        baseImagenPremioHoy.setSizeAndObjective(1.50f);
        // Ok button
        final AGButtonComposed OkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 124.0f, view.shape.center.y - 288.0f), AG2DSize.AG2DSizeMake(308.0f, 98.0f),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(OkButton);
        // OK goes through closeMenuFunction, which for DailyReward adds AceptarDailyReward; with
        // no close button in the table, OK is how the reward gets accepted.
        OkButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        OkButton.applyBright();

        AGText okText = new AGText(AG2DPoint.AG2DPointMake(OkButton.shape.center.x, OkButton.shape.center.y),
                AG2DSize.AG2DSizeMake(OkButton.shape.size.width * 0.80f, OkButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        okText.setTextSizeAndObjective(1.40f);
        okText.colorize(AGColor.Constants.Green);
        OkButton.addElement(okText);

        return buttons;
    }

    //Menu de misiones
    public AGArrayList<AGElement> menuMissions(AGElement view, final AGElement managedMenu)
    {
        // Lists one AGMissionBase per entry of AG.EM().MSM().missions in a 590 x 442 scrolling
        // view, with a dark rounded 568 x 100 panel of explanatory text 266 below centre.
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();

        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("Missions")));

        AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 14.0f),
                AG2DSize.AG2DSizeMake(590.0f, 442.0f), AG2DRect.AG2DRectNull);

        int completedMissions = 0;

        for (int index = 0; index < AG.EM().MSM().missions.size(); index++)
        {
            AGMissionState mission = AG.EM().MSM().missions.get(index);

            if (mission.isCompleted())
                completedMissions += 1;


            // Each entry is built at the origin with its AGMissionState and handed to the
            // scrolling view with padding 6.
            AGMissionBase base = new AGMissionBase(AGConstants_2.textureNull,
                    AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f, mission);

            elements.add(base);

        }

        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        //Base
        AGComposedElement baseTotal = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 266.0f), 1.0f);

        AGColor colorBase = AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 100.0f);

        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithSquareRounded(baseTotal.elements, 568.0f, 100.0f, 0.065f);
        buttons.add(baseTotal);

        AGText explainText = new AGText(baseTotal.shape.center.copy(), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.90f, baseTotal.shape.size.height * 0.86f),
                AGLanguage.shared().get("CompleteMissionsText"));
        explainText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explainText.haveShadow = false;
        explainText.setTextSizeAndObjective(1.0f);

        buttons.add(explainText);

        return buttons;
    }


    public AGArrayList<AGElement> menuSelectLanguage(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("language")));
        
        AGArrayList<AGElement> elements = new AGArrayList<AGElement>();
        // One button per language index from 0 to GMIdioma.limit; each applies the language,
        // switches to a new MainMenu and then closes this menu, with the objectives added in that
        // order.
        for (int i = 0; i < GMIdioma.limit; i++) {
            final AGIdioma idioma = AGIdioma.getByNum(i);
            AGActComposed changeLanguageAndRestart = new AGActComposed(false);
            changeLanguageAndRestart.addObjective(new AGActChangeLanguage(idioma));
            changeLanguageAndRestart.addObjective(new AGActChangeView(new MainMenu()));
            changeLanguageAndRestart.addObjective(closeMenuFunction(menuSelected, managedMenu));
            AGButtonComposed language = GMMenu.createOptionsMenuButton(null, null, changeLanguageAndRestart, idioma.name);
            
            // Find the label that shows the language name
            AGText ref = null;
            // The loop keeps the last AGText whose text equals idioma.name; when one is found, it
            // is shrunk to 0.85 and centred on the button, which is built without an icon.
            for (int t = 0; t < language.elements.size(); t++) {
                AGElement elem = language.elements.get(t);
                if (elem instanceof AGText) {
                    AGText str = (AGText) elem;
                    if (AGBasicString.compareStrings(idioma.name, str.getText())) {
                        ref = str;
                    }
                }
            }
            if (ref != null) {
                ref.setTextSizeAndObjective(0.85f);
                ref.setCenterAndObjective(language.shape.center.x, language.shape.center.y);
            }
            
            elements.add(language);
        }
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        // Rescales the elements by the managed menu's ratio, as menuOptions, menuFacebook, the
        // restore and lives store builders and menuTutorialMainMenu do.
        applySize(buttons, managedMenu.shape.size.ratio);
        return buttons;
    }
    
    public AGArrayList<AGElement> menuRewardedVideoAdExplanation(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        // The currency's name_plural value is a language key, so it goes through AGLanguage
        // before it is inserted. The title uses the primary currency.
        final String title = AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));
        
        // The body joins rewarded_video_ad_explanation, the primary currency's localized plural
        // name passed through AGBasicString.minimize, and for_free, ending with an exclamation
        // mark.
        String explanationString = AGBasicString.format("%@ %@ %@!", AGLanguage.shared().get("rewarded_video_ad_explanation"), AGBasicString.minimize(AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get())), AGLanguage.shared().get("for_free"));

        AGText explanation = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), explanationString);
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        // Watch shows the rewarded video and then closes, with the PopupClick sound set after the
        // objectives are added.
        AGActComposed showVideoAndCloseMenu = new AGActComposed(false);
        showVideoAndCloseMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
        showVideoAndCloseMenu.addObjective(closeMenuFunction(menuSelected, managedMenu));
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();
        
        AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), AGLanguage.shared().get("watch"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    public AGArrayList<AGElement> menuRewardedVideoAdNoAvailable(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("no_videos_title")));

        AGText explanation = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), AGLanguage.shared().get("no_videos_text"));
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        // OK is only the close activity; setSound puts PopupClick on the act to which
        // closeMenuFunction already gave PopupCancel.
        AGActComposed showVideoAndCloseMenu = closeMenuFunction(menuSelected, managedMenu);
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();

        AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    public AGArrayList<AGElement> menuRewardedVideoAdNoCompleted(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        // Same layout as menuRewardedVideoAdNoAvailable, with the unrewarded title and text.
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("unrewarded")));

        AGText explanation = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), AGLanguage.shared().get("unrewarded_video_explanation"));
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        AGActComposed showVideoAndCloseMenu = closeMenuFunction(menuSelected, managedMenu);
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();

        AGText priceText = new AGText(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), AGLanguage.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    public AGArrayList<AGElement> menuRewardedVideoAdCompleted(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<AGElement>();
        // The title and the total use MMC().selected, while the reward texts below use the primary
        // currency and AGConstants_2.videoReward().
        final String title = AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));

        AGComposedElement baseTotal = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 140), 1.0f);
        final AGColor colorBase = AGColor.AGColorMake(0, 0, 0, 60);
        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithComposedTexture(Tx.textureMenuBlack, baseTotal.elements, 380, 60, AGColor.AGColorWhite, 1.0f);
        buttons.add(baseTotal);
        
        AGText total = new AGText(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.4f, baseTotal.shape.size.height), AGLanguage.shared().get("Total"));
        // Places the Total label 18 inside the base's left edge and the amount on the base centre,
        // right-aligned, with the currency icon at the base's right edge.
        total.setCenterAndObjective(baseTotal.shape.center.x - baseTotal.shape.size.width * 0.5f + total.getWidth() * 0.5f + 18, baseTotal.shape.center.y);
        buttons.add(total);
        
        final AGIcon goldIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(baseTotal.shape.center.x + baseTotal.shape.size.width * 0.5f - AG.EM().MMC().selected.texture.original.size.width * 0.5f * 1.0f, baseTotal.shape.center.y), 1.0f);
        buttons.add(goldIcon);
        
        AGText monedasString = new AGText(AG2DPoint.AG2DPointMake(baseTotal.shape.center.x, baseTotal.shape.center.y), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.4f, baseTotal.shape.size.height), null);
        monedasString.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        monedasString.alignment = AGTextAlign.DerechaCentrado;
        buttons.add(monedasString);
        
        // The message fills, in order, the capitalized earned text, the reward and its currency
        // name, daily_reward_video_reward, the same reward and name again, and more, through the
        // %@ and %d placeholders.
        AGText textDailyReward = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(AGLanguage.shared().get("earned")), AGConstants_2.videoReward(), AG.EM().MMC().primary.name(AGConstants_2.videoReward()), AGLanguage.shared().get("daily_reward_video_reward"), AGConstants_2.videoReward(), AG.EM().MMC().primary.name(AGConstants_2.videoReward()), AGLanguage.shared().get("more")));
        textDailyReward.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textDailyReward.setTextSizeAndObjective(1.0f);
        textDailyReward.setColorAndObjective(AGColor.AGColorTextBase);
        textDailyReward.haveShadow = false;
        buttons.add(textDailyReward);
        
        AGText videoRewardCantity = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 37, view.shape.center.y - 130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants_2.videoReward()));
        videoRewardCantity.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        videoRewardCantity.setTextSizeAndObjective(1.5f);
        videoRewardCantity.setColorAndObjective(AGColor.AGColorTextBase);
        videoRewardCantity.haveShadow = false;
        buttons.add(videoRewardCantity);
        
        AGIcon rewardIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(view.shape.center.x - 44, view.shape.center.y - 130), 1);
        buttons.add(rewardIcon);

        AGButtonComposed OkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        // OK shows another rewarded video and then closes; the composed act also gets managedMenu
        // as its element.
        AGActComposed okActivity = new AGActComposed(false);
        okActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        okActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
        okActivity.addObjective(closeMenuFunction(menuSelected, managedMenu));
        okActivity.setElement(managedMenu);
        OkButton.setActivity(okActivity);
        buttons.add(OkButton);
        OkButton.applyBright();
        
        AGIcon videoIcon = new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(OkButton.shape.center.x - 66, OkButton.shape.center.y), 1.5f);
        OkButton.addElement(videoIcon);
        
        AGText okText = new AGText(AG2DPoint.AG2DPointMake(OkButton.shape.center.x + 156, OkButton.shape.center.y), AG2DSize.AG2DSizeMake(OkButton.shape.size.width * 0.8f, OkButton.shape.size.height * 0.66f), AGLanguage.shared().get("Free"));
        okText.alignment = AGTextAlign.IzquierdaCentrado;
        okText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(okText);
        OkButton.addElement(okText);
        return buttons;
    }
    
    /**
     * Builds one 520 x 180 promotion card at the origin with children at fixed offsets: the icon
     * slot at (-208, 38), title and explanation on the left, the action button at (190, 38) with
     * its label, currency icon and reward, and a bottom strip with an info square and the
     * promotion text. The caller adds the icon and lets the scrolling view place the card.
     */
    public static AGComposedElement buttonCustomInterstitialMenu(AGAppInfo info, String promotionTitle, String explanationString, String actionString, int currencyEarned, AGActBasic activity, String promotionExplanation) {
        AGComposedElement buttonApp = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
        buttonApp.initWithComposedTexture(Tx.textureMenuCyanDark, buttonApp.elements, 520, 180, AGColor.AGColorWhite, 0.6f);
        
        AGComposedElement baseIcono = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0f);
        baseIcono.initWithComposedTexture(Tx.textureMenuBlue, baseIcono.elements, 86, 86, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseIcono);
        
        AGText title = new AGText(AG2DPoint.AG2DPointMake(-20, 58), AG2DSize.AG2DSizeMake(270, 46), promotionTitle);
        title.alignment = AGTextAlign.IzquierdaCentrado;
        GMMenu.configureTextForMenu(title);
        buttonApp.addElement(title);
        
        AGText explanation = new AGText(AG2DPoint.AG2DPointMake(-20, 18), AG2DSize.AG2DSizeMake(270, 46), explanationString);
        explanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        explanation.setColorAndObjective(AGColor.AGColorBlueText);
        explanation.alignment = AGTextAlign.IzquierdaCentrado;
        explanation.haveShadow = false;
        explanation.setTextSizeAndObjective(0.8f);
        buttonApp.addElement(explanation);
        
        AGButtonComposed activityButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(190, 38), AG2DSize.AG2DSizeMake(126, 86), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.5f);

        buttonApp.addElement(activityButton);
        activityButton.setActivity(activity);
        AGText actionText = new AGText(AG2DPoint.AG2DPointMake(188, 17), AG2DSize.AG2DSizeMake(110, 40), actionString);
        actionText.haveShadow = false;
        actionText.setColorAndObjective(AGColor.AGColorBlueText);
        actionText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        actionText.setTextSizeAndObjective(0.8f);
        activityButton.addElement(actionText);
        
        AGIcon currencyIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(217, 55), 0.6f);
        activityButton.addElement(currencyIcon);
        
        // The reward reads as a plus sign before the amount: 5 gives +5.
        AGText reward = new AGText(AG2DPoint.AG2DPointMake(165, 55), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@",AGBasicString.stringValueOfInt(currencyEarned)));
        reward.setTextSizeAndObjective(0.8f);
        GMMenu.configureTextForMenu2(reward);
        activityButton.addElement(reward);
        
        AGComposedElement baseText = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(10, -44), 1.0f);
        baseText.initWithComposedTexture(Tx.textureMenuBlue, baseText.elements, 486, 66, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseText);
        
        AGComposedElement baseInfo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-218, -44), 1.0f);
        baseInfo.initWithComposedTexture(Tx.textureMenuBlue, baseInfo.elements, 66, 66, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseInfo);
        
        AGText iText = new AGText(baseInfo.shape.center.copy(), baseInfo.shape.size.copy(), "í");
        buttonApp.addElement(iText);
        
        AGText crossPromotionExplanation = new AGText(AG2DPoint.AG2DPointMake(33, -44), AG2DSize.AG2DSizeMake(436, 52), promotionExplanation);
        crossPromotionExplanation.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        crossPromotionExplanation.setTextSizeAndObjective(0.65f);
        crossPromotionExplanation.haveShadow = false;
        buttonApp.addElement(crossPromotionExplanation);
        
        // Give the app info access to the elements it fills in
        if (info != null) {
            // The video card passes null; app cards store these three elements on their AGAppInfo,
            // which menuCustomInterstitialsRewarded clears at the start of each build.
            info.explanation = explanation;
            info.activityButton = activityButton;
            info.actionText = actionText;
        }
        
        return buttonApp;
    }

    public AGArrayList<AGElement> menuCustomInterstitialsRewarded(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        // Builds a scrolling list of offer cards: a double-reward video card while the video wait
        // has run out, then one card per promotable app. closeMenuFunction adds ClearAppInfoRefs
        // for this menu.
        AGArrayList<AGElement> buttons = new AGArrayList<>();
        String title = AGBasicString.format("%@ %@", AGLanguage.shared().get("get"), AGLanguage.shared().get(AG.EM().MMC().selected.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));
        AGAdsManager manager = AGBannersManager.shared().agAds;
        AGArrayList<AGElement> elements = new AGArrayList<>();

        // The video card appears only when timeToEnableVideoAgain is 0 or less; its button shows
        // the rewarded video and then closes.
        if(AGBannersManager.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0f){
            String explanationString = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGLanguage.shared().get("watch"), AGLanguage.shared().get("videos"));
            AGActComposed closeAndShowVideo = new AGActComposed(false);
            closeAndShowVideo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
            closeAndShowVideo.addObjective(closeMenuFunction(menuSelected, managedMenu));

            // The video word is singular unless limitVideosXDay() exceeds 1. The explanation then
            // reads watch, that limit, the word, to_multiply_by_two, the primary currency's plural
            // prefix and name, and in_the_store.
            String videos = AGLanguage.shared().get("video"); if(AGBannersManager.shared().limitVideosXDay() > 1){ videos = AGLanguage.shared().get("videos"); }
            String expl = AGBasicString.format("%@ %d %@ %@ %@ %@ %@!", AGLanguage.shared().get("watch"), AGBannersManager.shared().limitVideosXDay(), videos,
                    AGLanguage.shared().get("to_multiply_by_two"), AGLanguage.shared().get(AG.EM().MMC().primary.prefix_plural.get()), AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get()),
                    AGLanguage.shared().get("in_the_store"));

            AGComposedElement buttonApp = buttonCustomInterstitialMenu(null,
                    AGBasicString.format("%@ x2!", AGLanguage.shared().get(AG.EM().MMC().primary.name_plural.get())),
                    explanationString,
                    AGLanguage.shared().get("watch"), AGConstants_2.videoReward(), closeAndShowVideo, expl);

            // The icon slot gets the primary currency icon, with a yellow x2 at its upper right:
            // (-188, 58) against the icon at (-212, 34).
            AGIcon firstCurrencyIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-212, 34), 0.85f);
            buttonApp.addElement(firstCurrencyIcon);

            AGText x2 = new AGText(AG2DPoint.AG2DPointMake(-188, 58), AG2DSize.AG2DSizeMake(50,40),"x2");
            x2.setColorAndObjective(AGColor.AGColorYellow);
            x2.setTextSizeAndObjective(0.75f);
            buttonApp.addElement(x2);

            elements.add(buttonApp);
        }

        // Apps are listed only when agAds.promotionsEnabled is set, and each one only when
        // canPromote() allows it.
        if(AGBannersManager.shared().agAds.promotionsEnabled){
            for(int i = 0; i < manager.getAppsToPromote().size(); i++){
                AGAppInfo info = manager.getAppsToPromote().get(i);

                // References from an earlier build are cleared for every app, including apps
                // skipped below, so only cards built now are held.
                info.explanation = null;
                info.activityButton = null;
                info.actionText = null;

                if(info.canPromote()){

                    // Explanation: collect_reward when the app is installed, otherwise a Free |
                    // Install application line. Action: install, except collect for an installed
                    // app not yet rewarded; an installed and rewarded app keeps install.
                    String explanationString = AGLanguage.shared().get("collect_reward");
                    if(!info.isInstalled()){
                        explanationString = AGBasicString.format("%@ | %@ %@", AGLanguage.shared().get("Free"), AGBasicString.capitalize(
                                AGLanguage.shared().get("install")),AGLanguage.shared().get("application"));
                    }

                    String actionString = "install";
                    if(info.isInstalled() && !info.isRewarded()){ actionString = "collect"; }

                    // Promotion text keys default to the same-device pair. iOS promotion replaces
                    // the second key, Facebook replaces both, and Android replaces the second,
                    // checked in that order.
                    String expl = "same_device_promotion_1";
                    String expl2 = "same_device_promotion_2";
                    if(info.iOSPromotoion){
                        expl2 = "cross_promotion_ios";
                    }else if(info.FacebookPromotion){
                        expl = "cross_promotion_facebook_1";
                        expl2 = "cross_promotion_facebook_2";
                    }else if(info.androidPromotion){
                        expl2 = "cross_promotion_android";
                    }

                    // App cards always show 5 as the reward and use an AGActCompletionHandler on
                    // the app info as the button activity.
                    AGComposedElement buttonApp = buttonCustomInterstitialMenu(info,info.name.get(), explanationString,
                            AGBasicString.capitalize(AGLanguage.shared().get(actionString)),5, new AGActCompletionHandler(info),
                            AGBasicString.format("%@ %@ %@", AGLanguage.shared().get(expl), info.name.get(), AGLanguage.shared().get(expl2)));

                    AGComposedElement appIcon = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0f);
                    appIcon.elements.refTexture = AG.EM().TM().textureOnline;
                    buttonApp.addElement(appIcon);

                    // The app texture is trimmed by one pixel on each side, keeping its full
                    // texture size for coordinates: a 128 x 128 region at (0, 0) becomes 126 x 126
                    // at (1, 1).
                    AG2DRectTexture textureCortadoPixelBorde = AG2DRectTexture.AG2DRectTextureMake(info.texture.original.origin.x + 1.0f, info.texture.original.origin.y + 1.0f, info.texture.original.size.width - 2, info.texture.original.size.height - 2,
                            info.texture.originalWidth, info.texture.originalHeight);
                    AGIcon appIconImage = new AGIcon(textureCortadoPixelBorde, appIcon.shape.center.copy(), 1.5f);
                    appIcon.addElement(appIconImage);

                    elements.add(buttonApp);

                }

            }
        }



        // The list uses the same 520 x 472 scrolling frame, 7% of the height below centre, as the
        // treasures and language menus.
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        return buttons;
    }

    public AGArrayList<AGElement> menuInterstitialApp(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();

        // The download button gets an AGActCompletionHandler for agAds.appToPromoteInterstitial,
        // and closeMenuFunction adds RemoveInterstitialAppReference for this menu; the button sits
        // 340 below centre of the 820-tall table size.
        AGAppInfo info = AGBannersManager.shared().agAds.appToPromoteInterstitial;
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("new_game")));

        AGButtonComposed downloadButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 340), AG2DSize.AG2DSizeMake(420, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        buttons.add(downloadButton);
        downloadButton.setActivity(new AGActCompletionHandler(info));
        downloadButton.applyBright();

        AGText playFreeText = new AGText(downloadButton.shape.center.copy(), AG2DSize.AG2DSizeMake(downloadButton.shape.size.width * 0.85f, downloadButton.shape.size.height * 0.72f), AGLanguage.shared().get("download"));
        GMMenu.configureTextForMenu2(playFreeText);
        playFreeText.setTextSizeAndObjective(1.2f);
        downloadButton.addElement(playFreeText);

        return buttons;
    }

    public AGArrayList<AGElement> menuTutorialMainMenu(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("How_to_play")));

        // GMMenu.menuHowPlayMainMenu appends the content to the same list, so applySize below
        // rescales it along with the title.
        GMMenu.menuHowPlayMainMenu(buttons, view, managedMenu);

        applySize(buttons, managedMenu.shape.size.ratio);

        return buttons;
    }

    /**
     * Shortest entry point: no accept activity; the overloads below add a close button and no
     * image element.
     */
    public static void createInformationMenu(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, AGActBasic v_actToAddInCloseActivity) {
        createInformationMenuWithAcceptAct(v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey, v_okButton, direct, v_actToAddInCloseActivity, null);
    }

    /**
     * Adds a close button (informationHaveCloseButton true) and forwards.
     */
    public static void createInformationMenuWithAcceptAct(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {
        createInformationMenuWithAcceptActAndClose(v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey,
                v_okButton,  direct, true, v_actToAddInCloseActivity, v_actInAcceptButton);
    }

    /**
     * Forwards with no prebuilt image element.
     */
    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, boolean v_informationHaveCloseButton,
                                             AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {

        createInformationMenuWithAcceptActAndCloseAndElement(null, v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey,
                v_okButton,  direct, v_informationHaveCloseButton, v_actToAddInCloseActivity, v_actInAcceptButton);
    }

    /**
     * Stores every argument in the static Information fields, then queues get(Information) with
     * addMenu. The previous image element and activities are deleted before being replaced, and
     * menuInformation and closeMenuFunction work with copies of them. Since the fields are static,
     * each call replaces the values that any later build of the Information menu reads.
     */
    public static void createInformationMenuWithAcceptActAndCloseAndElement(AGElement v_informationImageElement, AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                                          boolean v_okButton, boolean direct, boolean v_informationHaveCloseButton,
                                                          AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {
        if(informationImageElement != null){
            AGTemplateFunctions.Delete(informationImageElement); informationImageElement = null;
        }
        informationImageElement = v_informationImageElement;

        informationImage = v_informationImage;
        informationTitleKey.set(v_informationTitleKey);
        informationDescriptionKey.set(v_informationDescriptionKey);
        informationMenuTitle.set(title);
        okButtonVariable = v_okButton;
        informationHaveCloseButton = v_informationHaveCloseButton;

        if(actInAcceptButton != null){ AGTemplateFunctions.Delete(actInAcceptButton); actInAcceptButton = null; }
        actInAcceptButton = v_actInAcceptButton;

        if(actToAddInCloseActivity != null){ AGTemplateFunctions.Delete(actToAddInCloseActivity); actToAddInCloseActivity = null; }
        actToAddInCloseActivity = v_actToAddInCloseActivity;

        // The shared engineMenus row is passed, and direct goes to addMenu unchanged.
        AG.EM().MM().addMenu(get(Constants.Information), direct);
    }

    public AGArrayList<AGElement> menuInformation(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, (informationMenuTitle.get() != null) ? informationMenuTitle.get() : AGLanguage.shared().get("information")));
        // Everything moves up 48 when an OK button is shown, matching the 120 that height() adds
        // for it.
        float extraY = 0.0f;
        if (okButtonVariable) {
            extraY = 48.0f;
        }

        int i = 0; int i1 = 0;
        AGText title;
        // The title widens by 140 without a picture and grows 160 taller without a description: no
        // picture and no description give 430 x 240 instead of 290 x 80.
        if (informationImage == null && informationImageElement == null) { i = 140; }
        if (informationDescriptionKey.get() == null) { i1 = 160; }
        title = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 10, view.shape.center.y + 48.0f + extraY), AG2DSize.AG2DSizeMake(290 + i, 80 + i1), informationTitleKey.get());
        title.setTextSizeAndObjective(1.075f);
        GM.G().configureSubtitleInformationMenu(title);
        buttons.add(title);

        if (informationImage != null || informationImageElement != null) {
            AGElement createdForThisMenu ;
            // A texture picture is scaled so its larger side becomes 76, so a 152 x 100 picture
            // gets ratio 0.5 and becomes 76 x 50. A supplied element is copied instead and keeps
            // its own size.
            if(informationImageElement == null){
                createdForThisMenu = new AGIcon(informationImage, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
                float maxSize = AGMath.maxFloat(createdForThisMenu.shape.size.width, createdForThisMenu.shape.size.height);
                createdForThisMenu.setSizeAndObjective(76 / maxSize);
            }else{
                createdForThisMenu = informationImageElement.copy();
            }

            createdForThisMenu.setCenterAndObjective(title.shape.center.x, title.shape.center.y);
            AG2DRect area = createdForThisMenu.getArea();
            // The picture ends with its right edge on the title's left edge; the title then moves
            // 24 right and the picture 2 right, leaving a 22-unit gap.
            createdForThisMenu.moveCenterAndObjective(-(title.getWidth() * 0.5f) - area.size.width * 0.5f , 0.0f);
            buttons.add(createdForThisMenu);
            title.moveCenterAndObjective(24, 0);
            createdForThisMenu.moveCenterAndObjective(2, 0);
        }

        if(informationDescriptionKey.get() != null){
            // The description spans 84% of the view width and 192 in height, 90 below centre
            // before extraY is added.
            AGText descripcion = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 90.0f + extraY), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.84f, 192), informationDescriptionKey.get());
            descripcion.haveShadow = false;
            descripcion.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            descripcion.setTextSizeAndObjective(0.9f);
            descripcion.setColorAndObjective(AGColor.AGColorTextBase);
            buttons.add(descripcion);
        }else{
            // Without a description, the title moves 90 down into the description's place and
            // takes the description's style.
            title.moveCenterAndObjective(0, -90.0f);
            title.haveShadow = false;
            title.strokeSize = 0.0f;
            title.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            title.setTextSizeAndObjective(0.9f);
            title.setColorAndObjective(AGColor.AGColorTextBase);
        }

        if (okButtonVariable) {
            AGButtonComposed closeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 196), AG2DSize.AG2DSizeMake(380, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            AGActComposed activity = new AGActComposed(false);
            // OK runs a copy of actInAcceptButton when one is set, then closeMenuFunction, which
            // for this menu appends a copy of actToAddInCloseActivity.
            if (actInAcceptButton != null) { activity.addObjective(actInAcceptButton.copy()); }
            activity.addObjective(closeMenuFunction(menuSelected, managedMenu));
            closeButton.setActivity(activity);
            buttons.add(closeButton);
            closeButton.applyBright();

            AGText okText = new AGText(closeButton.shape.center.copy(), AG2DSize.AG2DSizeMake(closeButton.shape.size.width * 0.80f, closeButton.shape.size.height * 0.56f), AGLanguage.shared().get("Ok"));
            GMMenu.configureTextForMenu2(okText);
            closeButton.addElement(okText);
        }

        return buttons;
    }

    public AGArrayList<AGElement> menuTextInput(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();

        AGElement title = createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("write")));
        buttons.add(title);

        float fontEditSize = stringRef.fontEditSize();
        // The prompt sits 45% of the way from ySuperiorTextInput up to the title's Y1: a canvas
        // height of 1000 and a font size of 40 give 731.5, and with Y1 at 831.5 the prompt lands
        // at 776.5.
        float ySuperiorTextInput = AG.EM().SCM().canvasHeight() * 0.7115f + 0.5f * fontEditSize;
        float difHeight = title.getArea().Y1() - ySuperiorTextInput;

        // The prompt reads the capitalized write text, stringRef's placeholder, and a colon.
        AGText indicativos = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, ySuperiorTextInput + 0.45f * difHeight),
                AG2DSize.AG2DSizeMake(view.shape.size.width * 0.80f, view.shape.size.height * 0.15f),
                AGBasicString.format("%@ %@:", AGBasicString.capitalize(AGLanguage.shared().get("write")), stringRef.placeHolder.get()));
        GMMenu.configureTextForMenu(indicativos);
        indicativos.setTextSizeAndObjective(0.8f);
        buttons.add(indicativos);

        return buttons;
    }

    public AGArrayList<AGElement> menuTreasures(AGElement view, AGElement managedMenu, AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("treasures"))));

        AGArrayList<AGElement> elements = new AGArrayList<>();
        for (int i = 0; i < AGTreasure.limit; i++) {

            // Rows run 148 apart from 104 above centre: 104, -44 and -192 for the first three
            // treasures.
            float cy = view.shape.center.y + 104 - (i) * (142 + 6);
            float cx = view.shape.center.x;

            AGTreasure treasure = AGTreasure.getByValue(i);
            // updateTime runs before the counter and the two lock icons read currentTime.
            treasure.updateTime();

            AGButtonComposed baseButtonCofre = new AGButtonComposed(AG2DPoint.AG2DPointMake(cx, cy), AG2DSize.AG2DSizeMake(520, 134), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.9f);
            baseButtonCofre.setSizeToAdd(0);
            elements.add(baseButtonCofre);
            // The whole row and its open button both run OpenTreasure with treasure.value.
            baseButtonCofre.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0.0f));

            GarraRel_2.composeWithTexture(cx - 192, cy, Tx.textureMenuBlack, baseButtonCofre.elements, 96, 96, AGColor.AGColorWhite, 0.6f);

            AGIcon treasureIcon = new AGIcon(treasure.texture, AG2DPoint.AG2DPointMake(cx - 192, cy), 1.75f);
            baseButtonCofre.addElement(treasureIcon);

            //Apertura (texto) al costado del icono
            AGText name = new AGText(AG2DPoint.AG2DPointMake(0 + cx, 34 + cy), AG2DSize.AG2DSizeMake(260, 50),
                    AGBasicString.concatenate(AGLanguage.shared().get("next"), ":"));
            name.alignment = AGTextAlign.IzquierdaCentrado;
            GMMenu.configureTextForMenu(name);
            name.setTextSizeAndObjective(0.8f);
            baseButtonCofre.addElement(name);

            //Contador de apertura
            AGText timeNextChest = new AGText(AG2DPoint.AG2DPointMake(cx, cy - 20), AG2DSize.AG2DSizeMake(280, 50), null);

            // The counter formats treasure.currentTime as a time and switches to the localized
            // open text at 0.
            AGBasicStringNumber<Float> timeToEnableAgain = new AGBasicStringNumber<>(treasure.currentTime);
            timeToEnableAgain.isTimeNumber = true;
            timeToEnableAgain.twoValues = true;
            timeToEnableAgain.letters = true;
            timeToEnableAgain.setChangeWhenTimeIs0(AGLanguage.shared().get("open"));
            timeNextChest.setBasicString(timeToEnableAgain);
            GMMenu.configureTextForMenu(timeNextChest);
            timeNextChest.setSizeAndObjective(0.9f);
            baseButtonCofre.addElement(timeNextChest);

            AGButtonComposed openButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(192 + cx, cy), AG2DSize.AG2DSizeMake(96, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.8f);
            baseButtonCofre.addElement(openButton);
            openButton.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0.0f));

            //Icono de llave
            AGIconSpecial key = new AGIconSpecial(AGConstants_2.textureIconLlaves, AG2DPoint.AG2DPointMake(192 + cx, cy), 1.75f);//icono llave
            // Key and padlock share the open button's centre and are both bound to currentTime
            // with different thresholds: the key with 0.0 and a 0.1 maximum, the padlock with 0.1.
            key.setDrawAtScoreFloat(treasure.currentTime, 0.0f);
            key.setDrawAtScoreMaxFloat(0.1f);
            openButton.addElement(key);

            //Icono de candado
            AGIconSpecial candado = new AGIconSpecial(AGConstants_2.textureIconCandadoCerrado, AG2DPoint.AG2DPointMake(192 + cx, cy), 1.5f);//icono candado
            candado.setDrawAtScoreFloat(treasure.currentTime, 0.1f);
            openButton.addElement(candado);

        }

        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        return buttons;
    }


    /**
     * Offers the RemoveADS product: its icon, a question line above it, and a price button that
     * queues Comprar with the product's value and then closes.
     */
    public AGArrayList<AGElement> menuRemoveADS(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("remove_ads"))));

        PelraNoStore product = ObjectStore.get(ObjectStore.Constants.RemoveADS);

        buttons.add(product.icon(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 2.0F), 130.0F,
                130.0F, 160.0F, 160.0F));

        AGText removeAdsString = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y + 136.0F), AG2DSize.AG2DSizeMake(460.0F, 60.0F),
                AGBasicString.concatenate(AGLanguage.shared().get("remove_ads"), " ?"));
        removeAdsString.colorize(AGColor.Constants.Blue);
        buttons.add(removeAdsString);

        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 174.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85F);
        buttons.add(buyButton);
        // The store price is used when available and the localized Buy text otherwise, as in
        // menuBuyObjectStore.
        AGStoreObject storeObject = AG.EM().ST()
                .getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        String price = AGLanguage.shared().get("Buy");
        if (storeObject != null) {
            price = storeObject.priceFormatted.get();
        }
        AGText priceText = new AGText(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.66F), price);
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);

        AGActComposed buyAct = new AGActComposed(false);
        buyAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false,
                ObjectStore.Constants.RemoveADS.value, 0.0F));
        buyAct.addObjective(closeMenuFunction(menuSelected, managedMenu));
        buyButton.setActivity(buyAct);
        return buttons;
    }

    /**
     * Two buttons: the green one 100 below centre only closes the menu; the red one 210 below runs
     * CloseApplication without closing the menu first.
     */
    public AGArrayList<AGElement> menuCloseApp(AGElement view, AGElement managedMenu, AGMenu menuSelected) {
        AGArrayList<AGElement> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("CloseApp")));

        AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 66.0F), 1.0F);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0F, 136.0F,
                AGColor.AGColorWhite, 0.9F);
        buttons.add(baseDescription);

        AGText description = new AGText(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440.0F, 100.0F), AGLanguage.shared().get("SureClose"));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.95F);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        AGButtonComposed exitButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 210.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85F);
        exitButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        buttons.add(exitButton);
        exitButton.applyBright();
        AGText exitPriceText = new AGText(exitButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(exitButton.shape.size.width * 0.8F, exitButton.shape.size.height * 0.66F),
                AGLanguage.shared().get("CerrarClose"));
        exitPriceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu3(exitPriceText);
        exitButton.addElement(exitPriceText);

        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 100.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85F);
        buyButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(buyButton);
        buyButton.applyBright();
        AGText priceText = new AGText(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.66F),
                AGLanguage.shared().get("ContinueClose"));
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }

    /**
     * Two 150 x 150 buttons 110 either side of centre, 70 apart: the left one runs
     * OpenGameCenterLeaderBoard and the right one OpenGameCenterAchievements.
     */
    public AGArrayList<AGElement> menuOpenLeaderBoardOrAchievements(AGElement view, AGElement managedMenu,
            AGMenu menuSelected) {

        AGArrayList<AGElement> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("select"))));

        AGButtonComposed leaderboard = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 110.0F,
                view.shape.center.y - 40.0F), AG2DSize.AG2DSizeMake(150.0F, 150.0F), Tx.textureMenuBlueButtonGradient,
                AGColor.AGColorWhite, 1.0F);
        buttons.add(leaderboard);
        AGIcon leaderboardIcon = new AGIcon(AGConstants_2.textureIconTrofeo,
                AG2DPoint.AG2DPointMake(leaderboard.shape.center.x, leaderboard.shape.center.y), 1.5F);
        leaderboard.addElement(leaderboardIcon);
        leaderboard.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterLeaderBoard)));

        AGButtonComposed achievements = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 110.0F,
                view.shape.center.y - 40.0F), AG2DSize.AG2DSizeMake(150.0F, 150.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 1.0F);
        buttons.add(achievements);
        AGIcon achievementsIcon = new AGIcon(AGConstants_2.textureIconAchievements,
                AG2DPoint.AG2DPointMake(achievements.shape.center.x, achievements.shape.center.y), 1.45F);
        achievements.addElement(achievementsIcon);
        achievements.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterAchievements)));
        return buttons;
    }

    /**
     * Turns a menu into a shown AGViewManaged: sizes it from height() and width(), centres it in
     * the canvas above the banner, decorates it through GMMenu, adds a close button when allowed,
     * generates its subview, bounds it to 87.5% of the canvas, and adds it to
     * AG.EM().AM().buttonsMenuSuperior. height() and width() run first, so the Information and
     * TextInput statics must already be set.
     */
    public static void createMenu(AGMenu menuSelected) {
        float height = menuSelected.height();
        float width = menuSelected.width();
        AG2DPoint cnt = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 1.5F);
        // The text input menu sits higher so the keyboard does not cover it
        if (menuSelected.value == Constants.TextInput.value) {
            // Usable height is the canvas height minus the banner's on-screen height times
            // screenRatio. TextInput goes at 70% of it, plus half the menu height, minus 40% of
            // (height - 80): a usable 1000 and a height of 320 give 700 + 160 - 96 = 764.
            cnt.y = (AG.EM().SCM().canvasHeight()
                    - AGBannersManager.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.7F
                    + 0.5F * height - (height - 80.0F) * 0.4F;
        } else {
            // Every other menu is centred at half the usable height, 500 for a usable 1000.
            cnt.y = (AG.EM().SCM().canvasHeight()
                    - AGBannersManager.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.5F;
        }
        AGRelationPosition.get(AGRelationPosition.Constants.Top);

        AGViewManaged menu = new AGViewManaged(cnt, AG2DSize.AG2DSizeMake(width, height));
        menu.setCenterAndObjective(menu.shape.center.x, menu.shape.center.y);
        menu.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));
        menu.showBase = false;
        menu.fullArea = true;
        // x holds the close button size, y the extra menu size
        AG2DPoint values = GMMenu.createMenuDecoration(menu, menuSelected);
        float buttonSizeFromGMMenu = values.x;
        float extraSizeFromGMMenu = values.y;
        // The point only carries the two values and is deleted once they have been read.
        AGTemplateFunctions.Delete(values);
        AGRelationPosition closePosition = AGRelationPosition.get(AGRelationPosition.Constants.TopRight);
        AG2DRect area = menu.getArea();
        float buttonSize = buttonSizeFromGMMenu;
        // The area passed for the close button is shrunk in each dimension by half the red relief
        // button texture, scaled by buttonSize.
        area.size.width -= AGConstants_2.textureButtonRedRelieve.original.size.width * 0.5F * buttonSize;
        area.size.height -= AGConstants_2.textureButtonRedRelieve.original.size.height * 0.5F * buttonSize;
        // The ID is the menu's value as text, for example 39 for Information.
        menu.setID(AGBasicString.stringValueOfInt(menuSelected.value));
        // A close button is made only when the table row asks for one and, for the Information
        // menu, when informationHaveCloseButton also allows it.
        if (menuSelected.haveCloseButton) {
            boolean can = true;
            if (menuSelected.value == Constants.Information.value && !informationHaveCloseButton) {
                can = false;
            }
            if (can) {
                GMMenu.createCloseButton(area, closePosition, buttonSize, menu, menuSelected);
            }
        }
        menu.generateSubview(menuSelected, AGRelationPosition.get(AGRelationPosition.Constants.Null),
                AGButtonState.Close, true);
        // The decoration's extra size is applied only after generateSubview, to both width and
        // height, and only when it is non-zero.
        if (extraSizeFromGMMenu != 0.0F) {
            AG2DSize.changeWidth(menu.shape.size, extraSizeFromGMMenu);
            AG2DSize.changeHeight(menu.shape.size, extraSizeFromGMMenu);
        }
        menu.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
        float multiplier = 0.875F;
        // Both width bounds are 87.5% of the canvas width and both height bounds 87.5% of the
        // usable height: a 1080-wide canvas gives 945.
        menu.fixRelationSize(AG.EM().SCM().canvasWidth() * multiplier, AG.EM().SCM().canvasWidth() * multiplier,
                (AG.EM().SCM().canvasHeight()
                - AGBannersManager.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * multiplier,
                (AG.EM().SCM().canvasHeight()
                - AGBannersManager.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * multiplier);
        AG.EM().AM().buttonsMenuSuperior.add(menu);
    }

    /**
     * Multiplies each listed element's own ratio by sizeRatio, so an element at 0.85 in a 1.2 menu
     * becomes 1.02. Only elements in the list are set; their children are reached only through
     * them.
     */
    public static void applySize(AGArrayList<AGElement> buttons, float sizeRatio) {
        for (int index = 0; index < buttons.size(); index++) {
            buttons.get(index).setSizeAndObjective(buttons.get(index).shape.size.ratio * sizeRatio);
        }
    }

    /**
     * Appends one product card at (extraX, extraY) from the view centre: base, title, icon for
     * paid products, amount text, an optional x2, the buy button and an optional offer badge. Free
     * products get a shorter 140 card with the amount on the left and no icon; paid ones get a 212
     * card with the icon on the left.
     */
    public static void createObjectStoreInfo(PelraNoStore product, AGElement view, AGElement managedMenu,
            AGArrayList<AGElement> buttons, float extraX, float extraY, String title, AGMenu menuSelected,
            boolean offerIcon, boolean haveFreeProduct, boolean doble) {
        float height = 212.0F;
        float heightTitle = 90.0F;
        float heightButton = -42.0F;
        float xValueString = 98.0F;
        float yValueString = 26.0F;

        float xBuyButton = 98.0F;

        if (haveFreeProduct) {
            height = 140.0F;
            heightTitle = 55.0F;
            heightButton = -9.0F;
            xValueString = -135.0F;
            yValueString = -9.0F;
            xBuyButton = 114.0F;
        }

        // The card base is centred 16 above extraY, so a 212 card spans extraY + 122 to extraY -
        // 90 and a 140 card spans extraY + 86 to extraY - 54.
        AGComposedElement baseDescriptionBasic = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + extraY + 16.0F), 1.0F);
        baseDescriptionBasic.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, baseDescriptionBasic.elements,
                520.0F, height, AGColor.AGColorWhite, 1.65F);
        buttons.add(baseDescriptionBasic);
        AGText specialOffer = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y + extraY + heightTitle), AG2DSize.AG2DSizeMake(340.0F, 50.0F), title);
        GMMenu.configureTextForMenu(specialOffer);
        specialOffer.setTextSizeAndObjective(1.1F);
        buttons.add(specialOffer);
        if (!haveFreeProduct) {
            buttons.add(product.icon(AG2DPoint.AG2DPointMake(view.shape.center.x + extraX + 8.0F,
                    view.shape.center.y + extraY - 8.0F), 100.0F, 100.0F, 150.0F, 150.0F));
        }

        // The amount text is the coin count followed by MMC().selected's name for that count, so a
        // count of 50 uses the name given for 50.
        AGText description = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + xValueString,
                view.shape.center.y + extraY + yValueString), AG2DSize.AG2DSizeMake(220.0F, 40.0F),
                AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(product.coinsValue),
                " "), AG.EM().MMC().selected.name(product.coinsValue)));
        description.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        description.setColorAndObjective(AGColor.AGColorBlueText);
        description.setTextSizeAndObjective(1.0F);
        description.haveShadow = false;
        buttons.add(description);

        if (doble) {
            // The x2 sits left of the description centre, by 24 when coinsValue exceeds 99 and by
            // 35 otherwise, and 24 above it.
            AGText dobleString = new AGText(AG2DPoint.AG2DPointMake(description.shape.center.x
                    - (product.coinsValue > 99 ? 24.0F : 35.0F), description.shape.center.y + 24.0F),
                    AG2DSize.AG2DSizeMake(50.0F, 30.0F), "x2");
            dobleString.colorize(AGColor.Constants.Yellow_Brown);
            dobleString.setTextSizeAndObjective(0.7F);
            buttons.add(dobleString);
        }

        AGButtonComposed buyButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + xBuyButton,
                view.shape.center.y + extraY + heightButton), AG2DSize.AG2DSizeMake(260.0F, 70.0F),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.65F);
        AGActComposed act = new AGActComposed(false);
        // Every card buys its product, ad products included, and then closes through
        // closeMenuFunction.
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0.0F));
        act.addObjective(closeMenuFunction(menuSelected, managedMenu));
        buyButton.setActivity(act);
        buttons.add(buyButton);
        buyButton.applyBright();

        AGStoreObject ref = AG.EM().ST().getObject(product.stringIDStore);
        // Label priority: a store price wins, then Free for ad products, then the localized Buy
        // text.
        String txt = AGLanguage.shared().get("Buy");
        if (product.rewardedVideoAd || product.customInterstitialRewarded || product.tapjoyOfferwall) {
            txt = AGLanguage.shared().get("Free");
        }
        if (ref != null) {
            txt = ref.priceFormatted.get();
        }
        AGText priceText = new AGText(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.56F), txt);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);

        if (offerIcon) {
            // The offer badge sits on the card's left edge, 224 left of and 50 above the card
            // centre, with the localized Offer text on it.
            AGIcon specialOfferIcon = new AGIcon(Tx.textureIconSpecialOffer,
                    AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x - 224.0F,
                    baseDescriptionBasic.shape.center.y + 50.0F), 0.95F);
            buttons.add(specialOfferIcon);

            AGText offerText = new AGText(specialOfferIcon.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(100.0F, 64.0F), AGLanguage.shared().get("Offer"));
            offerText.setTextSizeAndObjective(0.7F);
            offerText.colorize(AGColor.Constants.White_Brown);
            buttons.add(offerText);
        }
    }

    /**
     * Builds the glow used behind icons: eight white rays around one centre, each set 45% of its
     * own height from that centre and rotating about it.
     */
    public static AGElement createBrillo(float xValue, float yValue) {
        AGComposedElement brillo = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(xValue, yValue), 1.0F);
        float angulo = 0.0F;
        int direccion = 1;

        for (int i = 0; i < 8; i++) {
            AGDynamicElement resplandor1 = new AGDynamicElement(AGConstants_2.brilloBlanco,
                    AG2DPoint.AG2DPointMake(brillo.shape.center.x, brillo.shape.center.y), 1.45F);
            resplandor1.setCenterAndObjective(brillo.shape.center.x,
                    brillo.shape.center.y - resplandor1.shape.size.height * 0.45F);
            resplandor1.setRotationCenter(brillo.shape.center.x, brillo.shape.center.y);
            resplandor1.setRotationAndObjective(angulo);
            resplandor1.setRotationSpeed(2.0F);
            // Each ray's act turns it a full 360 in its direction, then sets a rotation objective
            // of 0.
            AGActComposed rotationAct = new AGActComposed(true);
            rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true,
                    360.0F * direccion, 0.0F));
            rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0.0F,
                    0.0F));
            resplandor1.addEffect(rotationAct);
            brillo.addElement(resplandor1);
            // Angles run 0, 90, 180 and 270 turning one way, then the reset below gives 30, 120,
            // 210 and 300 turning the other way.
            angulo += 90.0F;
            // After the first four rays, the rest start at 30 degrees and turn the other way
            if (i == 3) {
                angulo = 30.0F;
                direccion = -1;
            }
        }
        return brillo;
    }

    /**
     * Builds a 370 x 88 option row at the origin: an optional arrow, a capitalized label 17 right
     * of centre, an optional grey frame, and an icon fitted into 57 x 57 on the left; the whole
     * button is then scaled by 1.4.
     */
    public static AGButtonComposed createOptionsMenuButton(AGElement icon, AG2DRectTexture iconTexture,
            AGActBasic activity, String text, float squareRatioSize, float arrowSize, boolean haveMarcoGris,
            float extraY) {
        AGButtonComposed button = new AGButtonComposed(AG2DPoint.AG2DPointMake(0.0F, 0.0F),
                AG2DSize.AG2DSizeMake(370.0F, 88.0F), Tx.textureMenuCyanDark, AGColor.AGColorWhite, squareRatioSize);

        if (activity != null) {
            // The grey arrow appears only for activities whose objective is GenerateSubView.
            if (activity.objective.value == AGObjective.Constants.GenerateSubView.value) {
                button.addElement(new AGIcon(AGConstants_2.textureIconArrowGrey,
                        AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.425F,
                        button.shape.center.y + extraY), arrowSize));
            }
            button.setActivity(activity);
        }
        if (text != null) {
            AGText textElement = new AGText(button.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0F, 70.0F),
                    AGBasicString.capitalize(text));
            textElement.setCenterAndObjective(textElement.shape.center.x + 17.0F, textElement.shape.center.y + extraY);
            textElement.setTextSizeAndObjective(0.8F);
            textElement.colorize(GM.G().optionsMenuButtonTextColor);
            button.addElement(textElement);
        }
        if (iconTexture != null || icon != null) {
            if (haveMarcoGris) {
                button.addElement(new AGIcon(Tx.textureMarcoGris,
                        AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.5F
                        + Tx.textureMarcoGris.original.size.width * 0.5F + 9.0F, button.shape.center.y + extraY), 1.0F));
            }
            // A texture becomes a new icon here; a supplied element is moved and sized as it is.
            if (icon == null) {
                icon = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(0.0F, 0.0F), 1.0F);
            }
            icon.setCenterAndObjective(button.shape.center.x - button.shape.size.width * 0.5F
                    + AGConstants_2.textureIconQuestionSquare.original.size.width * 0.5F + 9.0F,
                    button.shape.center.y + extraY);
            AG2DRectTexture texCoords = icon.getTexCoords();
            // Fit the icon into a 57 x 57 box
            if (icon.shape.size.width < 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.width);
            }
            if (icon.shape.size.height < 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.height);
            }
            if (icon.shape.size.width > 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.width);
            }
            if (icon.shape.size.height > 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.height);
            }
            // An icon narrower than it is tall is shifted right by half the difference, centring
            // it in a square slot: 22.8 x 57 gives 17.1. The slot starts 46.25% of the width left
            // of centre, 171.125 for 370.
            float difWidth = 0.0F;
            if (icon.shape.size.width < icon.shape.size.height) {
                difWidth = (icon.shape.size.height - icon.shape.size.width) * 0.5F;
            }
            icon.setCenterAndObjective(button.shape.center.x - button.shape.size.width * 0.4625F
                    + icon.shape.size.width * 0.5F + difWidth, icon.shape.center.y);
            button.addElement(icon);
        }
        button.setSizeAndObjective(1.4F);
        return button;
    }

    /**
     * Lighter close: cancel sound, UnableButton and DeleteElement on menu, without the per-menu
     * objectives or the GMMenu pass that closeMenuFunction adds.
     */
    public static AGActComposed closeMenuFunctionDirect(AGMenu refMenu, AGElement menu) {
        AGActComposed closeMenu = new AGActComposed(false);
        closeMenu.setSound(AGSound.get(AGSound.Constants.PopupCancel));
        closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
        closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        closeMenu.setElement(menu);
        return closeMenu;
    }

	/**
	 * Builds the standard close activity: cancel sound, UnableButton, per-menu clean-up, whatever
	 * GMMenu.closeMenuFunction returns, and DeleteElement last, acting on menu. Builders either
	 * set it on a button or add it to their own composed act after their other objectives.
	 */
	public static AGActComposed closeMenuFunction(AGMenu refMenu, AGElement menu)
	{
		AGActComposed closeMenu = new AGActComposed(false);

		closeMenu.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		// Extras keyed on refMenu's value: DailyReward accepts the reward,
		// CustomInterstitialsRewarded clears app references, TextInput closes the text field,
		// InterstitialApp drops its app reference, and Information appends a copy of
		// actToAddInCloseActivity when one is set.
		if (refMenu.value == Constants.DailyReward.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AceptarDailyReward)));
		if (refMenu.value == Constants.CustomInterstitialsRewarded.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ClearAppInfoRefs)));
		if (refMenu.value == Constants.TextInput.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseTextField)));
		if (refMenu.value == Constants.InterstitialApp.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveInterstitialAppReference)));
		if (refMenu.value == Constants.Information.value && actToAddInCloseActivity != null)closeMenu.addObjective(actToAddInCloseActivity.copy());
		
		// The returned act replaces closeMenu, so anything added afterwards goes onto the act
		// GMMenu returned.
		closeMenu = GMMenu.closeMenuFunction(closeMenu, refMenu, menu);
		
		
		// DeleteElement is added after every other objective, so it comes last in the act.
		closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		closeMenu.setElement(menu);
		return closeMenu;
	}




	/**
	 * Menu identifiers. value is the ordinal, used as the engineMenus index, as the menu ID text
	 * in createMenu and for dispatch in getMenuArray. A new menu needs a constant before LIMIT, a
	 * table row at the same position and a case in getMenuArray.
	 */
	public enum Constants
	{
		Null,

		Options,

		Facebook,
		NoFacebookSession,
		FBConnectionLost,
		FBConnectionOK,
		FBConnectionInProcess,
		FBConnectionInvite,
		FBRequestLoginPermissionsExplanation,
		FBRequestPublishPermissionsExplanation,
		FBInviteFriends,
		FBAskForLives,
		FBSendLives,
		AllFullMessagesFB,

		PeticionesMenu,
		RestorePurchases,  
		Waiting,
		FailedPurchaseItem,
		PurchasedItem,	
		BuyObjectStore,

		Reward,
		NeedCurrency,
		CurrencyStore,
		CurrencyRegaloBienvenida,

		LivesStore,
		LivesStoreExpand,
		LivesAdded,

		RateGame,
		NoInternet,
		DailyReward,
		Missions,
		
		SelectLanguage,
		
		RewardedVideoAdExplanation,
		RewardedVideoAdNoAvailable,
		RewardedVideoAdNoCompleted,
		RewardedVideoAdCompleted,
		CustomInterstitialsRewarded,
		InterstitialApp,
		
		TutorialMainMenu,
		Information,
		TextInput,
		Treasures,
		RemoveADS,
		
		CloseApp,
		OpenLeaderBoardOrAchievements,

		/**
		 * LIMIT marks the count and is not a menu: it has no table row, and getMenuArray falls to
		 * default for it.
		 */
		LIMIT;
		/**
		 * ordinal() follows declaration order, so reordering the constants changes every value and
		 * must be matched in the engineMenus order.
		 */
		public int value = ordinal();
	}
}
