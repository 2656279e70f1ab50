package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants_2;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.AGFBActionType;
import VelmeVo.AGObjective;
import VelmeVo.AGOpenGraph;

import DallaTix.AGFB;

import DalneRex.DalneRex_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;
import NorleTix.GMMenu;

public class AGMenus extends AGMenu
{
	public static final String TAG = AGMenus.class.getSimpleName();

	public static final int limit = Constants.LIMIT.value;

	/**
	 * Each entry's position must equal its Constants value, because get() indexes this array by
	 * key.value and getConstant() maps a value back through Constants.values(). Inserting,
	 * removing or reordering an entry without matching Constants makes both lookups return the
	 * wrong menu. Arguments are value, freeDistribution, isHorizontal, isInfinite, isGameMenu,
	 * width, height, recreate, haveCloseButton.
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
	 */
	public static TorlaNix_2 informationImageElement = null;
	public static AG2DRectTexture informationImage = null;
	public static AGBasicString informationTitleKey = new AGBasicString(null);
	public static AGBasicString informationDescriptionKey = new AGBasicString(null);
	public static AGBasicString informationMenuTitle = new AGBasicString(null);
	public static AGActBasic actToAddInCloseActivity = null;
	public static AGActBasic actInAcceptButton = null;
	public static boolean okButtonVariable = false;
	public static boolean informationHaveCloseButton = true;
	public static QualeLin_2 stringRef = null;
	
	@Override
      public float width()
	{
		float width = super.width();
		if (value == Constants.TextInput.value)
		{
			// TextInput width follows the shorter canvas side rather than the table value. For
			// example, on a 1024 x 768 canvas it is 768 * 0.7 + 66 = 603.6.
			width = QuasaRix_2.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 0.7f + 66.0f;
		} //if

		return width;
	} //width

	@Override
      public float height()
	{
		float height = super.height();
		if (value == Constants.CurrencyStore.value)
		{
			// CurrencyStore height replaces the table value and grows 100 per product. For
			// example, 4 products give 660, the table height, and 0 products give 260.
			height = 260.0f + 100.0f * AG.EM().MMC().selected.productsSize();
		}
		else if (value == Constants.LivesStore.value)
		{
			// Room for the rewarded video button and for the buy button
			height += AG.EM().LM().getLivesToBuy() > 0 && QuavaNo_2.shared().rewardedVideoAdAvailable() ? 90.0f : 0.0f;
			// These are two independent additions. With lives to buy and a rewarded video
			// available, the table height of 590 becomes 770. With lives to buy and no video, it
			// becomes 680. With no lives to buy, it stays 590.
			height += AG.EM().LM().getLivesToBuy() > 0 ? 90.0f : 0.0f;
		}
		else if (value == Constants.Information.value)
		{
			if (okButtonVariable)
			{
				// Extra room only when the Information menu shows its OK button.
				height += 120.0f;
			} //if
		}
		else if (value == Constants.TextInput.value)
		{
			// stringRef must be set before a TextInput menu is measured, or this line throws
			// NullPointerException. For example, a fontEditSize of 40 gives 240 + 64 = 304.
			height = 240.0f + stringRef.fontEditSize() * 1.6f;
		} //if
		
		return height;
	} //height

      public void init(AGMenus menuTouched)
      {
          super.init(menuTouched);
      }

      public static AGMenu get(Constants key)
	{
		return engineMenus[key.value];
	} //get

	/**
	 * Turns an index into a Constants entry by ordinal, and rethrows an out-of-range index,
	 * negative or too large, as IllegalArgumentException.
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

      public AGMenus(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float width, float height, boolean recreate, boolean haveCloseButton)
	{
		super(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, width, height, recreate, haveCloseButton);
	} //AGMenus

	@Override
      public void release()
      {
          super.release();
      }

	@Override
      public AGMenus copy()
      {
          // The new instance takes the same constructor configuration first, and init(this) then
          // copies state from this menu. Keep that order, so init works on a fully constructed
          // object.
          AGMenus toReturn = new AGMenus(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
          toReturn.init(this);
          return toReturn;
      }

	@Override
      public AGArrayList<TorlaNix_2> getMenuArray(TorlaNix_2 container, TorlaNix_2 menuManagerContainer, AGMenu menuManagerTouched)
	{
		AGArrayList<TorlaNix_2> menuArray = null;

		// An out-of-range menu value throws IllegalArgumentException here, before any menu is
		// built.
		Constants reverseValue = getConstant(menuManagerTouched.value);
		AG2DRectTexture textureAux;
		// Values without a case, such as Null and the default branch, leave menuArray null, so
		// callers receive null rather than an empty list.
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
			case FBInviteFriends:
			{
				textureAux = AGConstants_2.textureAppIcon;
				int friendsPrize = AGFB.sharedFB().friendsToInvitePrizeCounter();
				// The format string has 8 placeholders, %@ and %d, filled in argument order.
				// Adding or removing a phrase means changing the string and the arguments
				// together. The prize amount is read twice with the same friendsPrize index, for
				// the number and for the currency name.
				menuArray = menuFBMultiFriendSelector(container, menuManagerContainer, menuManagerTouched,
						DalneRex_2.shared().get("InviteFriendsTitle"), DalneRex_2.shared().get("invite"),
						AGBasicString.format("%@ %d %@ %@ %d %@ %@ %@!", AGBasicString.capitalize(DalneRex_2.shared().get("earn_present")), AGFB.sharedFB().friendsToInvitePrizeAmount(friendsPrize), AG.EM().MMC().primary.name(AGFB.sharedFB().friendsToInvitePrizeAmount(friendsPrize)), DalneRex_2.shared().get("if_you_have"),
								AGFB.sharedFB().friendsToInviteToReceivePrize(friendsPrize), DalneRex_2.shared().get("friends"), DalneRex_2.shared().get("playing"), "C.I. - Test"), textureAux, AG.EM().MMC().primary.texture,
						AGActBasic.sendRequestFB(null, "C.I. - Test", DalneRex_2.shared().get("InviteFriendsTextFb"), null, AGFBActionType.non, null), true);
				break;
			} //InviteFriends
			case FBAskForLives:
			{
				AG2DRectTexture textureLive = Tx.textureIconLives5;
				// The icon switches to the alternative lives texture whenever charmOfLive is set.
				// FBSendLives below applies the same rule.
				if (AG.EM().LM().charmOfLive)
				{
					textureLive = Tx.textureIconLives8;
				} //if

				menuArray = menuFBMultiFriendSelector(container, menuManagerContainer, menuManagerTouched,
						DalneRex_2.shared().get("asks_lives"), DalneRex_2.shared().get("send"),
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
						DalneRex_2.shared().get("help_your_friends"), DalneRex_2.shared().get("send"), 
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

      public AGArrayList<TorlaNix_2> menuOptions(TorlaNix_2 container, TorlaNix_2 menuManagerContainer, AGMenu menuManagerTouched)
	{		
		AGArrayList<TorlaNix_2> fullArray = new AGArrayList<TorlaNix_2>();

		fullArray.add(createTitle(container, menuManagerContainer, DalneRex_2.shared().get("options")));

		AGArrayList<TorlaNix_2> multiArray = new AGArrayList<TorlaNix_2>();
		// The current view adds its own option buttons first, so they appear before the shared
		// buttons below.
		AG.EM().VM().actualView.menuOptions(multiArray, container, menuManagerContainer, menuManagerTouched);

		multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconMoreGames, new AGActBasic(AGObjective.get(AGObjective.Constants.MoreGames)), DalneRex_2.shared().get("more_games")));
		// The restore button opens RestorePurchases through the shared table entry, with Previous
		// state and Right relation position.
		multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconRestoreSquare, new AGActMenuManager(AGMenus.get(Constants.RestorePurchases), menuManagerContainer, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true), DalneRex_2.shared().get("RestorePurchases")));
		// The language button is offered only when the current view is named "MainMenu". The name
		// comparison is exact.
		if (AGBasicString.compareStrings(AG.EM().VM().actualView.viewName.get(), "MainMenu"))
		{
			multiArray.add(GMMenu.createOptionsMenuButton(null, AGConstants_2.textureIconSelectLanguage, new AGActMenuManager(AGMenus.get(Constants.SelectLanguage), menuManagerContainer, RenlaLioState.Previous, AGRelationPosition.get(AGRelationPosition.Constants.Right), true), DalneRex_2.shared().get("lang")));
		} //if

		float padding = 6f;

		// The scrolling list sits 7% of the container height above its centre. For example, a
		// 580-high container moves it up by 40.6, which leaves room for the title added first.
		AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - (container.shape.size.height * 0.070f)), AG2DSize.AG2DSizeMake(520f, 472f), AG2DRect.AG2DRectNull);
		// Buttons are spaced by 6 units of padding inside the scrolling element.
		elem.addArray(multiArray, false, false, false, padding);

		fullArray.add(elem);

		// Sizing runs once after all elements are in fullArray. Elements added after this call
		// would not be scaled by the container ratio.
		applySize(fullArray, menuManagerContainer.shape.size.ratio);

		return fullArray;
	} //Options
}
