/*
 * Uses the locked Complete pack to test PackLocked's button with the GoTestWithTicket objective.
 * With zero tickets it adds an Information pop-up over PackLocked and stays on MainSelectPack.
 * With one ticket it spends it, starts MainGame with Complete selected and leaves no pop-up open.
 */
package NorleTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import BraraTec.AGCurrency;
import GameElements.PackButton;
import GameElements.PacksOfLevels;
import Menus.Screen;
import RalnoLix.AG;
import ZaltaZa.AGInformationManager;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoTestWithTicketTest {
	/** PackLocked's Play with no ticket opens the "need tickets" information; with one it spends it and starts the test. */
	@Test
	public void playSpendsATicketOrAsksForTickets() {
		Screen.toSelectPack(false);
		AGCurrency tickets = AG.EM().MMC().primary;
		PacksOfLevels complete = PacksOfLevels.get(PacksOfLevels.Constants.Complete);
		tickets.setCurrencyNoTapjoy(0, true, false);
		AppDelegateHost.tap(((PackButton) complete.buttonRef).packButton);
		AppDelegateHost.frames(300);
		AppDelegateHost.tap(Screen.button(Screen.menu(GMMenu.Constants.PackLocked.value).elements, GMObjective.get(GMObjective.Constants.GoTestWithTicket)));
		// Both pop-ups are open at once, with PackLocked listed first.
		assertEquals("PackLocked, Information", AppDelegateHost.openMenus());
		assertEquals("MainSelectPack", AppDelegateHost.currentView());

		// Removes both pop-ups, so the second attempt opens PackLocked afresh.
		Screen.closeMenus();
		tickets.setCurrencyNoTapjoy(1, true, false);
		AppDelegateHost.tap(((PackButton) complete.buttonRef).packButton);
		AppDelegateHost.frames(300);
		AppDelegateHost.tap(Screen.button(Screen.menu(GMMenu.Constants.PackLocked.value).elements, GMObjective.get(GMObjective.Constants.GoTestWithTicket)));
		Screen.settle("MainGame");
		// One ticket minus the one spent gives 0. The stored Stars value must also be 0; the -1
		// default would show up only if no value had been stored.
		assertEquals(0L, (long) tickets.value.get());
		assertEquals(0L, AGInformationManager.getLong("Stars", -1));
		assertSame(complete, PacksOfLevels.selected);
		assertEquals("", AppDelegateHost.openMenus());
	}
}
