package QuavaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import AGConstants.AGConstants_2;
import GameElements.UserButton;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import Menus.MainMenu;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
	/** U20: Shop -> video card -> Watch, ChartBoost plays it to the end: tickets + videoReward, engine running again; with no video cached, the next Watch says none is available. */
	@Test
	public void watchedVideoGivesTicketsAndNoCachedVideoSaysNoneAvailable() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		ChartBoostManager chartBoost = (ChartBoostManager) QuavaNo_2.shared().getCompany("ChartBoost");
		chartBoost.delegate.didCacheRewardedVideo();
		Screen.tap(Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton));
		Screen.tap(button(AG.EM().VM().actualView.buttonsMenu, act -> act.objective == AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		int video = AG.EM().MMC().primary.products.array.stream().filter(p -> p.rewardedVideoAd).findFirst().get().value;
		Screen.tap(button(Screen.menu(AGMenus.Constants.CurrencyStore.value).elements, act -> act.objective == AGObjective.get(AGObjective.Constants.Comprar) && act.value() == video));
		long tickets = AG.EM().MMC().primary.value.get();
		Predicate<AGActBasic> watch = act -> act.objective == AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd);
		Screen.tap(button(Screen.menu(AGMenus.Constants.RewardedVideoAdExplanation.value).elements, watch));
		assertTrue(AG.mainActivity.glView.pausedByEngine);
		chartBoost.delegate.didCompleteRewardedVideo();
		chartBoost.delegate.didDismissRewardedVideo();
		assertEquals(tickets + AGConstants_2.videoReward(), (long) AG.EM().MMC().primary.value.get());
		assertFalse(AG.mainActivity.glView.pausedByEngine);
		assertFalse(AG.EM().blockTouches);
		Screen.tap(button(Screen.menu(AGMenus.Constants.RewardedVideoAdCompleted.value).elements, watch));
		assertNotNull(Screen.menu(AGMenus.Constants.RewardedVideoAdNoAvailable.value));
	}

	static RenlaLio_2 button(AGArrayList<TorlaNix_2> list, Predicate<AGActBasic> act) {
		return (RenlaLio_2) Screen.find(list, e -> e instanceof RenlaLio_2 && runs(((RenlaLio_2) e).activityID, act));
	}

	static boolean runs(AGActBasic a, Predicate<AGActBasic> act) {
		return a != null && (act.test(a) || a instanceof AGActComposed && ((AGActComposed) a).modificadores.array.stream().anyMatch(m -> runs(m, act)));
	}
}
