package RenlaLio;

import static org.junit.Assert.assertEquals;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import JalraDex.AGActMenuManagerBasic;
import RalnoLix.AG;
import TormeNex.AGGameArray;

@RunWith(RobolectricTestRunner.class)
public class RenlaLio_2Test {
	public static RenlaLio_2 mainMenuOptionsButton() {
		AppDelegateHost.frames(300);
		for (int i = 0; i < 10 && !AppDelegateHost.openMenus().isEmpty(); i++) {
			AG.EM().MM().removeAllMenus();
			AppDelegateHost.frames(300);
		}
		AGGameArray items = AG.EM().VM().actualView.buttonsMenu;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getClass() == RenlaLio_2.class && items.get(i).getActivity() instanceof AGActMenuManagerBasic) return (RenlaLio_2) items.get(i);
		}
		throw new AssertionError("no options button on " + AppDelegateHost.currentView());
	}

	/** Step 2: a tap on a RenlaLio_2 runs its activity once (one Options pop-up, none left queued after closing it). */
	@Test
	public void tapRunsTheActivityOnce() {
		AppDelegateHost.startLoaded();
		AppDelegateHost.tap(mainMenuOptionsButton());
		AppDelegateHost.frames(300);
		assertEquals("Options", AppDelegateHost.openMenus());
		AG.EM().MM().removeLast();
		AppDelegateHost.frames(1000);
		assertEquals("", AppDelegateHost.openMenus());
	}
}
