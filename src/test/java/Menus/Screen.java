package Menus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import BrabeRix.AG2DRectTexture;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;
import net.ZalveRia.androidengine.AppDelegateHost;

/** Finds elements on screen and seeds saved state for the user-job tests. */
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

	/** Every element, depth first through every child list, that matches. */
	public static List<TorlaNix_2> findAll(AGArrayList<TorlaNix_2> list, Predicate<TorlaNix_2> match) {
		List<TorlaNix_2> found = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			TorlaNix_2 element = list.get(i);
			if (match.test(element)) found.add(element);
			if (element instanceof AGComposedElement) {
				AGArrayList<AGArrayList<TorlaNix_2>> lists = ((AGComposedElement) element).arrayOfArrays;
				for (int j = 0; j < lists.size(); j++) found.addAll(findAll(lists.get(j), match));
			}
		}
		return found;
	}

	/** The first element that matches, or null. */
	public static TorlaNix_2 find(AGArrayList<TorlaNix_2> list, Predicate<TorlaNix_2> match) {
		List<TorlaNix_2> found = findAll(list, match);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The pop-up with that Constants value, once it is open (null if it does not open within 5 s). */
	public static AGViewManaged menu(int value) {
		AppDelegateHost.framesUntil(() -> AG.EM().MM().getMenuByNum(value) != null, 5000);
		return AG.EM().MM().getMenuByNum(value);
	}

	/** The button under root that carries a label with this text (any case). */
	public static RenlaLio_2 button(AGComposedElement root, String text) {
		return (RenlaLio_2) find(root.elements, e -> e instanceof RenlaLio_2 && find(((RenlaLio_2) e).elements,
				l -> l instanceof QualeLin_2 && text.equalsIgnoreCase(((QualeLin_2) l).text.get())) != null);
	}

	/** The button in the list that shows this icon. */
	public static RenlaLio_2 button(AGArrayList<TorlaNix_2> list, AG2DRectTexture icon) {
		return (RenlaLio_2) find(list, e -> e instanceof RenlaLio_2 && find(((RenlaLio_2) e).elements,
				i -> i instanceof AGComposedElement && sameRegion(((AGComposedElement) i).texCoords, icon)) != null);
	}

	static boolean sameRegion(AG2DRectTexture a, AG2DRectTexture b) {
		return a.original.origin.x == b.original.origin.x && a.original.origin.y == b.original.origin.y
				&& a.original.size.width == b.original.size.width && a.original.size.height == b.original.size.height;
	}

	/** Waits until the element stops sliding, taps it, then plays until any view change is over. */
	public static void tap(TorlaNix_2 element) {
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
