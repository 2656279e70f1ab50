package Menus;

import static org.junit.Assert.assertFalse;

import net.ZalveRia.androidengine.AppDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import RalnoLix.AG;

@RunWith(RobolectricTestRunner.class)
public class CloseBeforeSurfaceTest {
	/** Closed before its GL surface was ever created (a class of its own, as the engine is static), the app still shuts the engine down. */
	@Test
	public void closingBeforeTheSurfaceExistsShutsTheEngineDown() {
		ActivityController<AppDelegate> controller = Robolectric.buildActivity(AppDelegate.class).setup();
		controller.get().finish();
		controller.destroy();

		assertFalse(AG.initialized);
	}
}
