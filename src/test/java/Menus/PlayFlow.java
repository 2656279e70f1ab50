package Menus;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.robolectric.RuntimeEnvironment;

import GameElements.UserButton;
import GameElements.Users;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import NorleTix.GMMenu;
import QuataVio.AGViewManaged;
import RalnoLix.AG;
import RenlaLio.RenlaLio_2;
import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import TormeNex.AGArrayList;
import VelmeVo.AGEnumBase;

/** Support for the play tests: a saved user, the way to MainSelectPack, and buttons found by what they run. */
public class PlayFlow {

	/** Starts with one saved user (and the "all tests" unlock if asked), taps that user and waits for MainSelectPack. */
	public static void toSelectPack(boolean unlocked) {
		RuntimeEnvironment.getApplication().getSharedPreferences("IntelligenceTestPrefs", 0).edit()
				.putString("usuario0", "isCreated___true;;;name___Ann;;;surname___Lee;;;gender___false;;;highestCI___0")
				.putBoolean("unlockedAllTests", unlocked).commit();
		AppDelegateHost.startLoaded();
		AppDelegateHost.frames(300);
		closeMenus();
		AppDelegateHost.tap(((UserButton) Users.getByNum(0).buttonRef).userButton);
		settle("MainSelectPack");
	}

	public static void settle(String view) {
		assertTrue(AppDelegateHost.framesUntil(() -> AppDelegateHost.currentView().equals(view) && AppDelegateHost.loaded(), 30000));
		AppDelegateHost.frames(600);
	}

	/** Closes the pop-ups on screen (at start: the daily reward) until none is left. */
	public static void closeMenus() {
		for (int i = 0; i < 10 && !AppDelegateHost.openMenus().isEmpty(); i++) {
			AG.EM().MM().removeAllMenus();
			AppDelegateHost.frames(500);
		}
	}

	/** The open pop-up of that kind. */
	public static AGViewManaged menu(GMMenu.Constants menu) {
		return AG.EM().MM().getMenuByNum(GMMenu.get(menu).value);
	}

	/** The buttons in the elements (and inside them) whose act, or a part of it, matches. */
	public static List<RenlaLio_2> buttons(AGArrayList<TorlaNix_2> elements, Predicate<AGActBasic> act) {
		List<RenlaLio_2> found = new ArrayList<>();
		for (int i = 0; i < elements.size(); i++) {
			TorlaNix_2 element = elements.get(i);
			if (element instanceof RenlaLio_2 && runs(((RenlaLio_2) element).activityID, act)) found.add((RenlaLio_2) element);
			if (element instanceof AGComposedElement) found.addAll(buttons(((AGComposedElement) element).elements, act));
		}
		return found;
	}

	public static RenlaLio_2 button(AGArrayList<TorlaNix_2> elements, Predicate<AGActBasic> act) {
		return buttons(elements, act).get(0);
	}

	public static RenlaLio_2 button(AGArrayList<TorlaNix_2> elements, AGEnumBase objective) {
		return button(elements, act -> act.objective == objective);
	}

	static boolean runs(AGActBasic act, Predicate<AGActBasic> match) {
		if (act == null) return false;
		if (match.test(act)) return true;
		if (act instanceof AGActComposed) {
			for (int i = 0; i < ((AGActComposed) act).modificadores.size(); i++) {
				if (runs(((AGActComposed) act).modificadores.get(i), match)) return true;
			}
		}
		return false;
	}
}
