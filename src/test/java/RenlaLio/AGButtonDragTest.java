/*
 * Checks that an AGButton acts only when released over itself. MainMenu's Options button is
 * pressed, the touch moves to y=5 and is released there. Afterwards no pop-up may be open and
 * MainMenu must still be the view.
 */
package RenlaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ElveVik.Tx;
import Menus.Screen;
import RalnoLix.AG;

@RunWith(RobolectricTestRunner.class)
public class AGButtonDragTest {
	/**
	 * Sends one MotionEvent, recycles it and plays 100 ms of frames, so the button state can be
	 * checked between steps.
	 */
	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		AppDelegateHost.controller.get().dispatchTouchEvent(event);
		event.recycle();
		AppDelegateHost.frames(100);
	}

	/** Pressing an AGButton and dragging out of it before releasing runs nothing. */
	@Test
	public void dragOutRunsNothing() {
		AppDelegateHost.startLoaded();
		Screen.closeMenus();
		AGButton options = Screen.button(AG.EM().VM().actualView.buttonsMenu, Tx.bigOptions);
		// Canvas to screen: x times density/ratio, and y flipped against canvasHeight first. For
		// example, centre y 100 on a 1000-high canvas gives 900*scale.
		float scale = AG.EM().SCM().screenDensity / AG.EM().SCM().screenRatio;
		float x = options.shape.center.x * scale;
		touch(MotionEvent.ACTION_DOWN, x, (AG.EM().SCM().canvasHeight() - options.shape.center.y) * scale);
		assertTrue(options.isTouched());
		// isTouched must already be false during the move, before any release.
		touch(MotionEvent.ACTION_MOVE, x, 5);
		assertFalse(options.isTouched());
		touch(MotionEvent.ACTION_UP, x, 5);
		// The extra frames give a wrongly run activity time to open a menu or change view.
		AppDelegateHost.frames(500);
		assertEquals("", AppDelegateHost.openMenus());
		assertEquals("MainMenu", AppDelegateHost.currentView());
	}
}
