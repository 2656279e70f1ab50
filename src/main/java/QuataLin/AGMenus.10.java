package QuataLin;
import TorlaNix.TorlaNix_2;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import NorleTix.GMMenu;

public class AGMenus extends AGMenu
{
	public static AGActBasic actToAddInCloseActivity = null;

	public static AGActComposed closeMenuFunction(AGMenu refMenu, TorlaNix_2 menu)
	{
		AGActComposed closeMenu = new AGActComposed(false);

		closeMenu.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		if (refMenu.value == Constants.DailyReward.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AceptarDailyReward)));
		if (refMenu.value == Constants.CustomInterstitialsRewarded.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ClearAppInfoRefs)));
		if (refMenu.value == Constants.TextInput.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseTextField)));
		if (refMenu.value == Constants.InterstitialApp.value)closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveInterstitialAppReference)));
		// A copy is added, so the shared static act stays unchanged for later closes. It applies
		// only to Information and is not cleared here.
		if (refMenu.value == Constants.Information.value && actToAddInCloseActivity != null)closeMenu.addObjective(actToAddInCloseActivity.copy());
		
		// The game-level hook may return a different composed act, so the result is reassigned and
		// later steps apply to whatever it returns.
		closeMenu = GMMenu.closeMenuFunction(closeMenu, refMenu, menu);
		
		
		// Added after the hook, so deletion of the menu element always follows every objective
		// added above.
		closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		closeMenu.setElement(menu);
		return closeMenu;
	}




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

		LIMIT;
		/**
		 * The value is the ordinal, so reordering or inserting constants changes every menu's
		 * value.
		 */
		public int value = ordinal();
	}
}
