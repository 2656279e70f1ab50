/*
 * Robolectric test that a remove-ads purchase fails without a paying billing service. It opens
 * Options, moves to the remove-ads menu, waits until the view takes touches and taps Buy. It then
 * checks that the failed-purchase menu is open, the item is not bought and the ads stay enabled.
 */
package AGStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import EltaTia.ObjectStore;
import ElveVik.Tx;
import Menus.Screen;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import QuavaNo.AGBannersManager;
import RalnoLix.AG;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class StoreUnpaidTest {
	/** Options -> remove ads -> Buy with the billing unpaid opens FailedPurchaseItem and leaves the ads on. */
	@Test
	public void unpaidRemoveAdsPurchaseFailsAndKeepsAds() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		AGViewManaged options = Screen.menu(AGMenus.Constants.Options.value);
		Screen.tap(Screen.button(options.elements, act -> act.getMenu() == AGMenus.get(AGMenus.Constants.RemoveADS)));
		// Waits, up to the 5000 limit, for the menu change so the Buy tap lands on the new menu.
		AppDelegateHost.framesUntil(options::getCanTouch, 5000);
		Screen.tap(Screen.button(options.elements, AGObjective.get(AGObjective.Constants.Comprar)));
		assertNotNull(Screen.menu(AGMenus.Constants.FailedPurchaseItem.value));
		assertFalse(ObjectStore.get(ObjectStore.Constants.RemoveADS).isBought());
		assertTrue(AGBannersManager.adsEnabled);
	}
}
