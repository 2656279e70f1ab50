package AGStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import EltaTia.ObjectStore;
import ElveVik.Tx;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import Menus.Screen;
import QuataLin.AGMenus;
import QuataVio.AGViewManaged;
import QuavaNo.QuavaNo_2;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;
import VelmeVo.AGObjective;

@RunWith(RobolectricTestRunner.class)
public class StoreUnpaidTest {
	/** U18: Options -> remove ads -> Buy with the billing unpaid opens FailedPurchaseItem and leaves the ads on. */
	@Test
	public void unpaidRemoveAdsPurchaseFailsAndKeepsAds() {
		Screen.seedUser(0, "Ana", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		Screen.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions));
		AGViewManaged options = Screen.menu(AGMenus.Constants.Options.value);
		Screen.tap(button(options.elements, act -> act.getMenu() == AGMenus.get(AGMenus.Constants.RemoveADS)));
		AppDelegateHost.framesUntil(options::getCanTouch, 5000);
		Screen.tap(button(options.elements, act -> act.objective == AGObjective.get(AGObjective.Constants.Comprar)));
		assertNotNull(Screen.menu(AGMenus.Constants.FailedPurchaseItem.value));
		assertFalse(ObjectStore.get(ObjectStore.Constants.RemoveADS).isBought());
		assertTrue(QuavaNo_2.adsEnabled);
	}

	static RenlaLio_2 button(AGArrayList<TorlaNix_2> list, Predicate<AGActBasic> act) {
		return (RenlaLio_2) Screen.find(list, e -> e instanceof RenlaLio_2 && runs(((RenlaLio_2) e).activityID, act));
	}

	static boolean runs(AGActBasic a, Predicate<AGActBasic> act) {
		return a != null && (act.test(a) || a instanceof AGActComposed && ((AGActComposed) a).modificadores.array.stream().anyMatch(m -> runs(m, act)));
	}
}
