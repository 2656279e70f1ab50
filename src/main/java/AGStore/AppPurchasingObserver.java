package AGStore;

/**
 * Receiver of the store's purchase callbacks. AGStore_2 takes them from the billing service
 * directly, so nothing is kept here; only the type of AG.purchaseDataStorage remains.
 */
public class AppPurchasingObserver
{
    /** Purchase and request state kept between sessions; the store keeps none. */
    public static class PurchaseDataStorage
    {
    }
}
