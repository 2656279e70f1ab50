package net.ZalveRia.androidengine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ElveVik.ElveVik_2;
import NorleTix.GMMenu;
import QuataLin.AGMenus;
import RalnoLix.AG;
import TorlaNix.AGElement;
import promotion.PromotionServer;

/**
 * The host of AppDelegate here: Robolectric plays Android. It creates the activity through its
 * lifecycle with the promotion server's stand-in serving, plays the GL thread that Robolectric's
 * GLSurfaceView never runs (surface created, surface changed, then frame after frame with a GL
 * stand-in), and hands taps on as MotionEvents.
 * Run by the README's start command (main) and by the start test; it is not a test itself.
 */
public class AppDelegateHost {

	/** GL10/GL11/GL11ExtensionPack stand-in: answers 0/false/null and hands out ids to glGen*. */
	static int nextGLName = 1;
	public static final GL10 gl = (GL10) Proxy.newProxyInstance(AppDelegateHost.class.getClassLoader(),
			new Class<?>[] {GL10.class, GL11.class, GL11ExtensionPack.class}, (proxy, method, args) -> {
				if (method.getName().startsWith("glGen")) {
					int n = (Integer) args[0];
					for (int i = 0; i < n; i++) {
						if (args[1] instanceof int[]) ((int[]) args[1])[(Integer) args[2] + i] = nextGLName++;
						else ((IntBuffer) args[1]).put(nextGLName++);
					}
				}
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				if (type == float.class) return 0f;
				return null;
			});

	public static ActivityController<AppDelegate> controller;
	static long lastFrame;
	/** The promotion server's stand-in (stubs/promotion), started once on a free port. */
	static PromotionServer promotionServer;

	/** Points the game at the promotion server's stand-in, starts AppDelegate the way Android would, then creates and sizes its GL surface. */
	public static AppDelegate start() {
		try {
			if (promotionServer == null) promotionServer = new PromotionServer(new File("stubs/promotion"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ElveVik_2.gamesServer = promotionServer.address();
		ElveVik_2.apiServer = promotionServer.address();
		controller = Robolectric.buildActivity(AppDelegate.class).setup();
		AppDelegate activity = controller.get();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		activity.glView.onSurfaceCreated(gl, null);
		activity.glView.onSurfaceChanged(gl, metrics.widthPixels, metrics.heightPixels);
		lastFrame = System.currentTimeMillis();
		return activity;
	}

	/** One frame as the device would play it: the main looper catches up with the clock, then a frame is drawn. */
	public static void frame() {
		try { Thread.sleep(15); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
		lastFrame = now;
		controller.get().glView.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays frames until the condition holds or the time runs out; tells which. */
	public static boolean framesUntil(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			frame();
		}
		return true;
	}

	public static void frames(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) frame();
	}

	/** The loading screen has passed and the first view is up. */
	public static boolean loaded() {
		return AG.EM().VM().initialInit && !AG.EM().VM().changingView;
	}

	/** A tap at screen coordinates: down and up, as MotionEvents to the activity. */
	public static void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		touch(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A tap on an element: its canvas centre turned back into screen pixels (no zoom). */
	public static void tap(AGElement element) {
		float density = AG.EM().SCM().screenDensity, ratio = AG.EM().SCM().screenRatio;
		tap(element.shape.center.x * density / ratio, (AG.EM().SCM().canvasHeight() - element.shape.center.y) * density / ratio);
	}

	/** Starts the app and plays it until the loading screen has passed. */
	public static AppDelegate startLoaded() {
		AppDelegate activity = start();
		if (!framesUntil(AppDelegateHost::loaded, 60000)) throw new AssertionError("the loading screen did not pass");
		return activity;
	}

	static void touch(MotionEvent event) {
		controller.get().dispatchTouchEvent(event);
		event.recycle();
		frames(100);
	}

	public static String currentView() {
		return AG.EM().VM().actualView.viewName.get();
	}

	/** The pop-ups on screen, bottom first, by their Constants names. */
	public static String openMenus() {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++) {
			AGElement menu = AG.EM().AM().buttonsMenuSuperior.get(i);
			int value = Integer.parseInt(menu.getID());
			names.append(names.length() == 0 ? "" : ", ")
					.append(value < AGMenus.limit ? AGMenus.getConstant(value).name() : GMMenu.getConstant(value).name());
		}
		return names.toString();
	}

	static void report() {
		System.out.println(">>> view: " + currentView() + " | menus: [" + openMenus() + "]");
	}

	/** The start command: taps come as "x,y x,y ..." in the system property taps. */
	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void run() {
			ShadowLog.stream = System.out;
			startLoaded();
			frames(1000);
			report();
			for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
				if (tap.isEmpty()) continue;
				String[] xy = tap.split(",");
				System.out.println(">>> tap " + tap);
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				framesUntil(AppDelegateHost::loaded, 60000);
				frames(1000);
				report();
			}
		}
	}

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Run.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
