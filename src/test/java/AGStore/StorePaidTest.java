/*
 * Robolectric test of a paid all_tests purchase from the currency store. A test BillingService
 * that approves every purchase is installed before start-up. The test opens the user screen and
 * then the currency store, and taps the Buy button whose value is the AllTests product. It then
 * checks the purchased menu, each pack's availability, the unlimited primary currency and the
 * bought flag.
 */
package AGStore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;
import EltaTia.ObjectStore;
import GameElements.PacksOfLevels;
import GameElements.UserButton;
import Menus.MainMenu;
import Menus.Screen;
import QuataLin.AGMenus;
import RalnoLix.AG;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class StorePaidTest {
	/** Test-only billing that approves every purchase. */
	static class PayingBilling extends BillingService {
		@Override
		public void purchase(Activity activity, String productId, PurchaseListener listener) {
			// Reports success synchronously inside purchase, with no store dialog.
			listener.onPurchaseFinished(productId, true);
		}
	}

	/** Shop -> the all_tests card's Buy, paid: every pack opens, tickets are unlimited, PurchasedItem shows. */
	@Test
	public void paidAllTestsUnlocksEveryPackAndUnlimitedTickets() {
		BillingService.service = new PayingBilling();
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton));
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		// Several Buy buttons can share the Comprar objective, so the button is matched by its
		// AllTests value as well.
		Screen.tap(Screen.button(Screen.menu(AGMenus.Constants.CurrencyStore.value).elements, act -> act.objective == AGObjective.get(AGObjective.Constants.Comprar) && act.value() == ObjectStore.Constants.AllTests.value));
		assertNotNull(Screen.menu(AGMenus.Constants.PurchasedItem.value));
		for (int i = 0; i < PacksOfLevels.limit; i++)
			assertTrue(PacksOfLevels.getByNum(i).isAvailable());
		assertTrue(AG.EM().MMC().primary.value.isUnlimited);
		assertTrue(ObjectStore.get(ObjectStore.Constants.AllTests).isBought());
	}
}
