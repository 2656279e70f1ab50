// Plain stand-in for the app store's in-app billing service (not the real service): it answers unpaid.
package billing;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The store uses whatever instance service holds. This one refuses: every purchase ends unpaid,
 * nothing is owned and no price is known. Only a test may put another answer in service.
 */
public class BillingService {
    public interface PurchaseListener {
        void onPurchaseFinished(String productId, boolean paid);
    }

    public static BillingService service = new BillingService();

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseFinished(productId, false);
    }

    /** Ids of the non-consumable products the user owns. */
    public List<String> ownedProducts() {
        return new ArrayList<String>();
    }

    /** Localized price of the product, or null when unknown. */
    public String price(String productId) {
        return null;
    }

    /** True when the result belonged to a purchase of this service. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
