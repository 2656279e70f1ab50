package AGStore;

import RalnoLix.AG;

import BraraTec.AGCurrency;

import EltaTia.ObjectStore;

import VeldaNo.PelraNoStore;

import VelmeVo.PelraNoStoreType;

import QuataLin.AGMenus;

import QuavaNo.AGBannersManager;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DPoint;

import billing.BillingService;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * In-app purchases. Products with a store id are bought through the billing service; the ones
 * without (the lives products) are paid with the primary currency. The billing service may answer
 * on the UI thread, so its answers are queued and applied by update() on the GL thread, where the
 * menus and managers live.
 */
public class AGStore_2
{
    /** Set up in initialUpdateLoad; null before that and after onDestroy. */
    public BillingService mHelper = null;
    /** Last product asked for; the FailedPurchaseItem menu shows its icon. */
    private PelraNoStore ref = ObjectStore.get(ObjectStore.Constants.Null);
    /** Prices by store id; only the products the billing service priced are here. */
    private HashMap<String, AGStoreObject> objects = new HashMap<String, AGStoreObject>();
    private ConcurrentLinkedQueue<Runnable> results = new ConcurrentLinkedQueue<Runnable>();

    /**
     * Connects to the billing service, reads the prices of the products with a store id and gives
     * back, silently, the non-consumables the user already owns.
     */
    public void initialUpdateLoad()
    {
        mHelper = BillingService.service;
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            String id = ObjectStore.get(ObjectStore.getConstant(i)).stringIDStore;
            if (id != null)
            {
                String price = mHelper.price(id);
                if (price != null)
                    objects.put(id, new AGStoreObject(price));
            }
        }
        restorePurchase();
    }

    /** Applies the billing answers that arrived since the last frame. */
    public void update()
    {
        Runnable result;
        while ((result = results.poll()) != null)
            result.run();
    }

    /**
     * Shows the Waiting menu and starts the purchase. The answer ends in the PurchasedItem or the
     * FailedPurchaseItem menu. Without billing the purchase fails.
     */
    public void buy(final PelraNoStore p)
    {
        ref = p;
        if (p.stringIDStore == null)
        {
            buyWithCurrency(p);
            return;
        }
        AG.EM().MM().addMenuInstantly(AGMenus.get(AGMenus.Constants.Waiting));
        BillingService.PurchaseListener listener = new BillingService.PurchaseListener()
        {
            @Override
            public void onPurchaseFinished(String productId, final boolean paid)
            {
                results.add(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        finishPurchase(p, paid);
                    }
                });
            }
        };
        if (mHelper != null)
            mHelper.purchase(AG.mainActivity, p.stringIDStore, listener);
        else
            listener.onPurchaseFinished(p.stringIDStore, false);
    }

    /** Spends p.coinsValue of the primary currency, or opens the menu to buy what is missing. */
    void buyWithCurrency(PelraNoStore p)
    {
        AGCurrency primary = AG.EM().MMC().primary;
        if (primary.canSpend(p.coinsValue))
        {
            primary.spendCurrency(p.coinsValue, true, true);
            deliver(p, false);
            showPurchased(p);
        }
        else
        {
            primary.createMenuBuyForCantity(p.coinsValue);
        }
    }

    void finishPurchase(PelraNoStore p, boolean paid)
    {
        AG.EM().MM().removeMenu(AGMenus.Constants.Waiting.value);
        if (paid)
        {
            deliver(p, false);
            ObjectStore.procesarCompra(p.stringIDStore, false);
            p.saveBuyLocalMemory();
            showPurchased(p);
        }
        else
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FailedPurchaseItem), true);
        }
    }

    void showPurchased(PelraNoStore p)
    {
        // The menu recentres the icon, so its position here does not matter.
        AGMenus.get(AGMenus.Constants.PurchasedItem).setUseElement(p.icon(AG2DPoint.AG2DPointMake(0, 0), 150.0f, 150.0f, 180.0f, 180.0f), true);
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.PurchasedItem), true);
    }

    /**
     * Gives the product by its type. Currency is doubled while the double offer runs; the
     * unlimited AllTests unlock is left to ObjectStore.procesarCompra.
     */
    void deliver(PelraNoStore p, boolean recuperado)
    {
        if (p.type == PelraNoStoreType.PrimaryCurrency || p.type == PelraNoStoreType.SecondaryCurrency)
        {
            if (!p.isUnlimited)
            {
                AGCurrency currency = AG.EM().MMC().currency(p.type);
                currency.addCurrency(currency.timeDoubleOffer.get() > 0.0f ? 2L * p.coinsValue : p.coinsValue, true, true);
            }
        }
        else if (p.type == PelraNoStoreType.Lives)
        {
            if (p.value == ObjectStore.Constants.Expand_lives.value)
                AG.EM().LM().expandLives(recuperado);
            else if (p.value == ObjectStore.Constants.Half_time_replenish.value)
                AG.EM().LM().halfTimeToReplenish();
            else
                AG.EM().LM().replenishLives();
        }
        else if (p.value == ObjectStore.Constants.RemoveADS.value)
        {
            AGBannersManager.shared().removeAds();
        }
    }

    /** Gives back every non-consumable the billing service says the user owns. */
    public void restorePurchase()
    {
        if (mHelper == null)
            return;
        List<String> owned = mHelper.ownedProducts();
        for (int i = 0; i < owned.size(); i++)
        {
            PelraNoStore p = ObjectStore.getByID(owned.get(i));
            // getByID answers the Null entry for an id the game does not sell.
            if (p.stringIDStore != null)
            {
                deliver(p, true);
                ObjectStore.procesarCompra(p.stringIDStore, true);
                p.saveBuyLocalMemory();
            }
        }
    }

    /**
     * Forgets the non-consumables saved on this device under their store ids and takes the lives
     * back; what procesarCompra unlocked (unlockedAllTests, adsEnabledKey) stays.
     */
    public void cancelPurchases()
    {
        for (int i = 0; i < ObjectStore.limit; i++)
        {
            String id = ObjectStore.get(ObjectStore.getConstant(i)).stringIDStore;
            if (id != null)
                AGInformationManager.saveBoolean(id, false);
        }
        AG.EM().LM().reduceLives();
    }

    /**
     * Stops waiting for the pending purchase. Its answer is still applied if it comes, since a
     * paid purchase must be delivered.
     */
    public void cancelarCompra()
    {
        AG.EM().MM().removeMenu(AGMenus.Constants.Waiting.value);
    }

    /** Null when the id is null or the billing service gave no price for it. */
    public AGStoreObject getObject(String stringIDStore)
    {
        return objects.get(stringIDStore);
    }

    public PelraNoStore getRef()
    {
        return ref;
    }

    public void onDestroy()
    {
        if (mHelper != null)
        {
            mHelper.dispose();
            mHelper = null;
        }
    }
}
