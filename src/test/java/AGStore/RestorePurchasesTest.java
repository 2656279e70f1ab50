/*
 * Robolectric test that restoring purchases with remove_ads owned turns the ads off. A test
 * BillingService reports that product as owned. The test taps from Options to the restore menu and
 * its restore button, then checks the ads flag in memory, the saved preference and the store
 * item's bought state.
 */
package AGStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.BillingService;
import EltaTia.ObjectStore;
import ElveVik.Tx;
import Menus.Screen;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import QuavaNo.AGBannersManager;
import RalnoLix.AG;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class RestorePurchasesTest {
	/** Test-only billing that says the user owns remove_ads. */
	static class OwnerBilling extends BillingService {
		@Override
		public List<String> ownedProducts() {
			return Arrays.asList("remove_ads");
		}
	}

	/** Options -> Restore -> Restore, with remove_ads owned, switches the ads off and saves it. */
	@Test
	public void restoreGivesBackOwnedRemoveAds() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		assertTrue(AGBannersManager.adsEnabled);
		// Set on the store helper and on the shared service after start-up and before the taps, so
		// the restore query reaches OwnerBilling.
		AG.EM().ST().mHelper = BillingService.service = new OwnerBilling();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		AGViewManaged options = Screen.menu(AGMenus.Constants.Options.value);
		Screen.tap(Screen.button(options.elements, act -> act.getMenu() == AGMenus.get(AGMenus.Constants.RestorePurchases)));
		// Waits, with a limit of 5000, until the options view accepts touches again before the
		// next tap.
		AppDelegateHost.framesUntil(options::getCanTouch, 5000);
		Screen.tap(Screen.button(options.elements, AGObjective.get(AGObjective.Constants.RestorePurchases)));
		assertFalse(AGBannersManager.adsEnabled);
		assertFalse(Screen.prefs().getBoolean(AGBannersManager.adsEnabledKey, true));
		assertTrue(ObjectStore.get(ObjectStore.Constants.RemoveADS).isBought());
	}
}
