/*
 * Seeds three users with best IQs 90, 130 and 0 and checks that the MainMenu rows read Bob, Ann,
 * Cid from the top. In edit mode, deleting Ann empties the record in slot 0 and leaves only Bob
 * and Cid listed.
 */
package Menus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.ZalveRia.androidengine.AppDelegateHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import GameElements.UserButton;
import TorlaNix.AGElement;

@RunWith(RobolectricTestRunner.class)
public class RankingDeleteTest {
	/** Rows run from the best IQ down; "-" then "delete" in edit mode frees the user's slot. */
	@Test
	public void usersAreRankedByBestIQAndDeletingFreesTheSlot() {
		Screen.seedUser(0, "Ann", 90);
		Screen.seedUser(1, "Bob", 130);
		Screen.seedUser(2, "Cid", 0);
		Screen.seedRewardClaimedNow();
		AppDelegateHost.startLoaded();
		assertEquals("[Bob, Ann, Cid]", rowsTopDown().toString());

		Screen.tap(MainMenu.ref.editUsersButton);
		UserButton ann = (UserButton) Screen.find(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton && ((UserButton) e).user.name.get().equals("Ann"));
		Screen.tap(ann.deleteUserButton);
		Screen.tap(ann.confirmDeleteButton);

		// The deleted slot keeps its key, with isCreated___false and blank fields, rather than
		// losing the entry.
		assertEquals("isCreated___false;;;name___;;;surname___;;;gender___false;;;highestCI___0", Screen.prefs().getString("usuario0", ""));
		assertEquals("[Bob, Cid]", rowsTopDown().toString());
	}

	static List<String> rowsTopDown() {
		List<AGElement> rows = Screen.findAll(MainMenu.ref.scrollingView.elements, e -> e instanceof UserButton);
		// Sorts by negated centre y, so the largest y comes first. Rows centred at y 100, 300 and
		// 200 sort to 300, 200, 100, which the test reads as top down.
		rows.sort(Comparator.comparing((AGElement row) -> -row.shape.center.y));
		List<String> names = new ArrayList<>();
		for (AGElement row : rows) names.add(((UserButton) row).user.name.get());
		return names;
	}
}
