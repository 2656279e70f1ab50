/*
 * Checks the rewarded-video path from shop to payout under Robolectric. User 0 and a claimed daily
 * reward are seeded before startLoaded. The test then plays the ad network's part itself through
 * the ChartBoost manager's delegate: first the cache call, then the complete and dismiss calls.
 * The taps go through the user button, the currency store, the video product and Watch. It checks
 * the ticket balance, the GL pause and touch blocking, and then that a second Watch with no new
 * cache call opens the no-video menu.
 */
package QuavaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import AGConstants.AGConstants_2;
import GameElements.UserButton;
import Menus.MainMenu;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
	/** Shop -> video card -> Watch, ChartBoost plays it to the end: tickets + videoReward, engine running again; with no video cached, the next Watch says none is available. */
	@Test
	public void watchedVideoGivesTicketsAndNoCachedVideoSaysNoneAvailable() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		ChartBoostManager chartBoost = (ChartBoostManager) AGBannersManager.shared().getCompany("ChartBoost");
		// The Chartboost stub never calls a delegate, so the test reports the cached video itself.
		chartBoost.delegate.didCacheRewardedVideo();
		Screen.tap(Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton));
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		// This is the ticket value of the first product flagged rewardedVideoAd, and the next tap
		// picks the Comprar button with that value. get() throws if there is no such product.
		int video = AG.EM().MMC().primary.products.array.stream().filter(p -> p.rewardedVideoAd).findFirst().get().value;
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.CurrencyStore.value).elements, act -> act.objective == AGObjective.get(AGObjective.Constants.Comprar) && act.value() == video));
		// The balance is read just before Watch, so the final sum isolates the video reward.
		long tickets = AG.EM().MMC().primary.value.get();
		AGObjective watch = AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd);
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.RewardedVideoAdExplanation.value).elements, watch));
		assertTrue(AG.mainActivity.glView.pausedByEngine);
		// These are called in the order complete, then dismiss: the payout and the resume are
		// checked only after both.
		chartBoost.delegate.didCompleteRewardedVideo();
		chartBoost.delegate.didDismissRewardedVideo();
		assertEquals(tickets + AGConstants_2.videoReward(), (long) AG.EM().MMC().primary.value.get());
		assertFalse(AG.mainActivity.glView.pausedByEngine);
		assertFalse(AG.EM().blockTouches);
		// No cache call has come since the first video, so this Watch must find none.
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.RewardedVideoAdCompleted.value).elements, watch));
		assertNotNull(Screen.menu(AGMenus.Constants.RewardedVideoAdNoAvailable.value));
	}
}
