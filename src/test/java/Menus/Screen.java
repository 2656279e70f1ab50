package Menus;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import BrabeRix.AG2DRectTexture;
import GameElements.UserButton;
import GameElements.Users;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import QualeLin.AGText;
import QuataVio.AGViewManaged;
import RalnoLix.AG;
import RenlaLio.AGButton;
import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;
import TormeNex.AGArrayList;
import VelmeVo.AGEnumBase;
import net.ZalveRia.androidengine.AppDelegateHost;

/** Seeds saved state, finds elements and buttons on screen and plays the way through the views for the user-job tests. */
public final class Screen {

	/** The app's saved preferences, to seed before start (the app opens the same store). */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("IntelligenceTestPrefs", 0);
	}

	/** A created user record in slot, as Users.saveUser writes it. */
	public static void seedUser(int slot, String name, int highestCI) {
		prefs().edit().putString("usuario" + slot, "isCreated___true;;;name___" + name + ";;;surname___S;;;gender___false;;;highestCI___" + highestCI).commit();
	}

	/** Marks the daily reward as just claimed, so no DailyReward pop-up queues up. */
	public static void seedRewardClaimedNow() {
		prefs().edit().putLong("lastTimeDailyRewardKey", Double.doubleToRawLongBits(System.currentTimeMillis() / 1000.0)).commit();
	}

	/** Starts with one saved user (and the "all tests" unlock if asked), taps that user and waits for MainSelectPack. */
	public static void toSelectPack(boolean unlocked) {
		seedUser(0, "Ann", 0);
		prefs().edit().putBoolean("unlockedAllTests", unlocked).commit();
		AppDelegateHost.startLoaded();
		closeMenus();
		AppDelegateHost.tap(((UserButton) Users.getByNum(0).buttonRef).userButton);
		settle("MainSelectPack");
	}

	/** Waits until that view is up and loaded, then lets it come to rest. */
	public static void settle(String view) {
		assertTrue(AppDelegateHost.framesUntil(() -> AppDelegateHost.currentView().equals(view) && AppDelegateHost.loaded(), 30000));
		AppDelegateHost.frames(600);
	}

	/** Closes the pop-ups on screen (at start: the daily reward or the first-run information) until none is left. */
	public static void closeMenus() {
		AppDelegateHost.frames(300);
		for (int i = 0; i < 10 && !AppDelegateHost.openMenus().isEmpty(); i++) {
			AG.EM().MM().removeAllMenus();
			AppDelegateHost.frames(500);
		}
	}

	/** Every element, depth first through every child list, that matches. */
	public static List<AGElement> findAll(AGArrayList<AGElement> list, Predicate<AGElement> match) {
		List<AGElement> found = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			AGElement element = list.get(i);
			if (match.test(element)) found.add(element);
			if (element instanceof AGComposedElement) {
				AGArrayList<AGArrayList<AGElement>> lists = ((AGComposedElement) element).arrayOfArrays;
				for (int j = 0; j < lists.size(); j++) found.addAll(findAll(lists.get(j), match));
			}
		}
		return found;
	}

	/** The first element that matches, or null. */
	public static AGElement find(AGArrayList<AGElement> list, Predicate<AGElement> match) {
		List<AGElement> found = findAll(list, match);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The pop-up with that Constants value, once it is open (null if it does not open within 5 s). */
	public static AGViewManaged menu(int value) {
		AppDelegateHost.framesUntil(() -> AG.EM().MM().getMenuByNum(value) != null, 5000);
		return AG.EM().MM().getMenuByNum(value);
	}

	/** The label in the list (or inside it) that shows this text (any case). */
	public static AGElement label(AGArrayList<AGElement> list, String text) {
		return find(list, l -> l instanceof AGText && text.equalsIgnoreCase(((AGText) l).text.get()));
	}

	/** The button under root that carries a label with this text (any case). */
	public static AGButton button(AGComposedElement root, String text) {
		return (AGButton) find(root.elements, e -> e instanceof AGButton && label(((AGButton) e).elements, text) != null);
	}

	/** The buttons in the list (or inside it) whose act, or a part of it, matches. */
	public static List<AGButton> buttons(AGArrayList<AGElement> list, Predicate<AGActBasic> act) {
		List<AGButton> found = new ArrayList<>();
		for (AGElement e : findAll(list, e -> e instanceof AGButton && runs(((AGButton) e).activityID, act))) found.add((AGButton) e);
		return found;
	}

	/** The first button whose act, or a part of it, matches. */
	public static AGButton button(AGArrayList<AGElement> list, Predicate<AGActBasic> act) {
		return buttons(list, act).get(0);
	}

	/** The first button whose act, or a part of it, has this objective. */
	public static AGButton button(AGArrayList<AGElement> list, AGEnumBase objective) {
		return button(list, act -> act.objective == objective);
	}

	static boolean runs(AGActBasic a, Predicate<AGActBasic> act) {
		return a != null && (act.test(a) || a instanceof AGActComposed && ((AGActComposed) a).modificadores.array.stream().anyMatch(m -> runs(m, act)));
	}

	/** The button in the list that shows this icon. */
	public static AGButton button(AGArrayList<AGElement> list, AG2DRectTexture icon) {
		return (AGButton) find(list, e -> e instanceof AGButton && find(((AGButton) e).elements,
				i -> i instanceof AGComposedElement && sameRegion(((AGComposedElement) i).texCoords, icon)) != null);
	}

	static boolean sameRegion(AG2DRectTexture a, AG2DRectTexture b) {
		return a.original.origin.x == b.original.origin.x && a.original.origin.y == b.original.origin.y
				&& a.original.size.width == b.original.size.width && a.original.size.height == b.original.size.height;
	}

	/** Waits until the element stops sliding, taps it, then plays until any view change is over. */
	public static void tap(AGElement element) {
		float[] last = {Float.NaN, Float.NaN};
		AppDelegateHost.framesUntil(() -> {
			boolean still = element.shape.center.x == last[0] && element.shape.center.y == last[1];
			last[0] = element.shape.center.x;
			last[1] = element.shape.center.y;
			return still;
		}, 3000);
		AppDelegateHost.tap(element);
		AppDelegateHost.framesUntil(AppDelegateHost::loaded, 30000);
	}
}
