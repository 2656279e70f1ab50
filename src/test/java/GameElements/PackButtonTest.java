/*
 * Drives the pack list on MainSelectPack with all tests locked. Tapping the Complete pack only
 * opens the PackLocked pop-up over the same view. Tapping Fast leaves for MainGame and makes Fast
 * the selected pack.
 */
package GameElements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import Menus.Screen;
import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackButtonTest {
	/** A locked pack (Complete) opens PackLocked; the Fast pack starts MainGame with Fast selected. */
	@Test
	public void lockedPackAsksForATicketAndFastStartsTheTest() {
		Screen.toSelectPack(false);
		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Complete).buttonRef).packButton);
		AppDelegateHost.frames(300);
		assertEquals("MainSelectPack", AppDelegateHost.currentView());
		assertEquals("PackLocked", AppDelegateHost.openMenus());

		// Removes the PackLocked pop-up through the menu manager, so the Fast tap happens with no
		// pop-up open.
		Screen.closeMenus();
		AppDelegateHost.tap(((PackButton) PacksOfLevels.get(PacksOfLevels.Constants.Fast).buttonRef).packButton);
		Screen.settle("MainGame");
		assertSame(PacksOfLevels.get(PacksOfLevels.Constants.Fast), PacksOfLevels.selected);
	}
}
