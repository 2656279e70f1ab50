/*
 * Waits for the promoted-app list to load from the server, then goes from MainMenu through a user
 * row and Shop to the card that opens the promoted-apps pop-up. It taps the first app's card three
 * times. Not installed, the card opens the app's store page and gives no reward. Once installed
 * through Robolectric's package manager, it adds 5 tickets and a Reward pop-up, and a third tap
 * adds nothing.
 */
package QuavaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import DalneRex.AGLanguage;
import GameElements.UserButton;
import JalraDex.AGActCompletionHandler;
import Menus.MainMenu;
import Menus.Screen;
import QualeLin.AGBasicString;
import QuataLin.AGMenus;
import RalnoLix.AG;
import RenlaLio.AGButton;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
	/** The promoted apps load from the server; Shop -> promoted-apps card -> an app's card opens its store page, and once installed gives 5 tickets once. */
	@Test
	public void installedPromotedAppGivesFiveTicketsOnce() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		AGAdsManager ads = AGBannersManager.shared().agAds;
		assertTrue(AppDelegateHost.framesUntil(ads::haveAppsToPromote, 20000));
		AGAppInfo bubbles = ads.getAppsToPromote().get(0);
		assertEquals("net.ExampleStudio.bubbleshooter3", bubbles.app_id.get());
		assertEquals("Bubble Shooter", bubbles.name.get());

		Screen.tap(Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton));
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		// The promoted-apps card is the primary product flagged customInterstitialRewarded, and
		// its value picks the matching Comprar button.
		int promoted = AG.EM().MMC().primary.products.array.stream().filter(p -> p.customInterstitialRewarded).findFirst().get().value;
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.CurrencyStore.value).elements, act -> act.objective == AGObjective.get(AGObjective.Constants.Comprar) && act.value() == promoted));
		// The app's card is the button whose act is a completion handler bound to this very
		// AGAppInfo.
		AGButton card = Screen.button(Screen.menu(AGMenus.Constants.CustomInterstitialsRewarded.value).elements,
				act -> act instanceof AGActCompletionHandler && act.getHandler() == bubbles);

		// Ticket count before any card tap, the baseline for the unchanged check and the +5 check.
		long tickets = AG.EM().MMC().primary.value.get();
		Screen.tap(card);
		assertEquals("market://details?id=net.ExampleStudio.bubbleshooter3", shadowOf(AG.mainActivity).getNextStartedActivity().getData().toString());
		assertEquals(tickets, (long) AG.EM().MMC().primary.value.get());

		PackageInfo installed = new PackageInfo();
		installed.packageName = bubbles.app_id.get();
		shadowOf(AG.context.getPackageManager()).installPackage(installed);
		Screen.tap(card);
		assertEquals(tickets + 5, (long) AG.EM().MMC().primary.value.get());
		assertEquals("CustomInterstitialsRewarded, Reward", AppDelegateHost.openMenus());
		assertEquals(AGBasicString.capitalize(AGLanguage.shared().get("reward")) + " " + AGLanguage.shared().get("collected_f") + ".", bubbles.explanation.getText());
		// Removes the Reward pop-up so the third tap reaches the card again.
		AG.EM().MM().removeMenuByNumber(AGMenus.Constants.Reward.value);
		AppDelegateHost.frames(500);
		Screen.tap(card);
		// Still tickets + 5, so the reward is not given a second time.
		assertEquals(tickets + 5, (long) AG.EM().MMC().primary.value.get());
	}
}
