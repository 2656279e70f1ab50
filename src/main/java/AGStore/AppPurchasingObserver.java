package AGStore;

/**
 * Only the type of AG.purchaseDataStorage: AGStore_2 takes the billing service's answers itself.
 */
public class AppPurchasingObserver
{
    public static class PurchaseDataStorage
    {
    }
}
