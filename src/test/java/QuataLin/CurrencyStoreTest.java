/*
 * Opens CurrencyStore from MainSelectPack's Shop button and counts the buttons whose act, or a
 * nested part of it, has the Comprar objective. That count must equal the primary currency's
 * product count. Exactly one of those buttons must carry the AllTests product value.
 */
package QuataLin;

import static org.junit.Assert.assertEquals;

import EltaTia.ObjectStore;
import Menus.Screen;
import RalnoLix.AG;
import VelmeVo.AGObjective;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyStoreTest {
	/** The Shop button opens CurrencyStore with one buy card per available ticket product, "all tests" among them. */
	@Test
	public void shopShowsTheAvailableTicketProducts() {
		Screen.toSelectPack(false);
		AppDelegateHost.tap(Screen.button(AG.EM().VM().actualView.buttonsMenu, AGObjective.get(AGObjective.Constants.OpenCurrencyStore)));
		assertEquals("CurrencyStore", AppDelegateHost.openMenus());

		AGObjective buy = AGObjective.get(AGObjective.Constants.Comprar);
		// The menu number comes from AGMenus' CurrencyStore entry; Screen.buttons then searches
		// its elements depth first.
		TormeNex.AGGameArray store = AG.EM().MM().getMenuByNum(AGMenus.get(AGMenus.Constants.CurrencyStore).value).elements;
		assertEquals(AG.EM().MMC().primary.productsSize(), Screen.buttons(store, act -> act.objective == buy).size());
		assertEquals(1, Screen.buttons(store, act -> act.objective == buy && act.value() == ObjectStore.get(ObjectStore.Constants.AllTests).value).size());
	}
}
