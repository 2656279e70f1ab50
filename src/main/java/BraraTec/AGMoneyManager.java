/*
 * Creates and owns the primary currency (key "Stars", initial balance 2, Tapjoy-managed) and fills
 * its product list. The list gets three free products first, then every ObjectStore entry whose
 * type is PrimaryCurrency, in index order. The secondary currency stays null, so update and
 * release check it before use, and currency(SecondaryCurrency) returns null.
 */
package BraraTec;

import AGConstants.AGConstants_2;

import GarraRel.AGTemplateFunctions;

import VelmeVo.PelraNoStoreType;

import VeldaNo.PelraNoStore;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;

import EltaTia.ObjectStore;

public class AGMoneyManager {

    public AGCurrency primary;
    public AGCurrency secondary;

    /**
     * Starts as primary. AGCurrency methods overwrite it with themselves before opening their
     * menus.
     */
    public AGCurrency selected;

    public AGMoneyManager(){
        this.primary = new AGCurrency(new AGBasicString("prefix_currency1_singular"),new AGBasicString("prefix_currency1"),new AGBasicString("currency1_singular"),new AGBasicString("currency1"),new AGBasicString("Stars"), 2, AGConstants_2.texturePrimaryCurrency, ElveVik_2.primaryOfferProduct, PelraNoStoreType.PrimaryCurrency, ElveVik_2.primaryCurrencySaveOnlineField,true);
        // These IDs start at limit+1, beyond the indexes 0 to limit-1 read by the loop below. The
        // coin values are 5, 1 and 5. Because createMenuBuyForCantity scans in list order, these
        // products come first but are skipped there by their flags.
        PelraNoStore customInterstitials = new PelraNoStore(ObjectStore.limit+1,null,AGConstants_2.texturePrimaryCurrency,5,"Free",true, PelraNoStoreType.PrimaryCurrency);
        customInterstitials.customInterstitialRewarded = true;
        this.primary.addProduct(customInterstitials);
        PelraNoStore rewardedVideoAds = new PelraNoStore(ObjectStore.limit+2,null,AGConstants_2.texturePrimaryCurrency,1,"Free",true, PelraNoStoreType.PrimaryCurrency);
        rewardedVideoAds.rewardedVideoAd = true;
        this.primary.addProduct(rewardedVideoAds);

        if("user_initiated_tickets" != null){
            PelraNoStore tapjoyOfferwall = new PelraNoStore(ObjectStore.limit+3,null,AGConstants_2.texturePrimaryCurrency,5,"Free",true, PelraNoStoreType.PrimaryCurrency);
            tapjoyOfferwall.tapjoyOfferwall = true;
            this.primary.addProduct(tapjoyOfferwall);
        }
        for(int index = 0; index < ObjectStore.limit; ++index){
            if(ObjectStore.get(ObjectStore.getConstant(index)).type == PelraNoStoreType.PrimaryCurrency){
                this.primary.addProduct(ObjectStore.get(ObjectStore.getConstant(index)));
            }
        }
        this.secondary = null;

        this.selected = this.primary;
    }
    public void release(){
        this.selected = null;
        AGTemplateFunctions.Delete(this.primary);
        if(this.secondary != null){
            AGTemplateFunctions.Delete(this.secondary);
        }
    }

    /**
     * Any type other than SecondaryCurrency returns primary.
     */
    public AGCurrency currency(PelraNoStoreType currencyType){
        AGCurrency toReturn = this.primary;
        if(currencyType == PelraNoStoreType.SecondaryCurrency){
            toReturn = this.secondary;
        }
        return toReturn;
    }

    public void update(double deltaTime){
        this.primary.update(deltaTime);
        if(this.secondary != null){
            this.secondary.update(deltaTime);
        }
    }


    //tapjoy

    public void updateCurrentBalanceTapjoy(){
        // Only the primary currency's Tapjoy balance is requested.
        this.primary.getCurrentTapjoyBalance();
    }
}
