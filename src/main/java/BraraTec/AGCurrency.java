/*
 * Holds one in-game currency: its balance, display strings, texture and the store products tied to
 * it. Every balance change goes through setCurrency. When the currency is mirrored in Tapjoy,
 * setCurrency first sends the difference as an award or spend call, then stores the value through
 * setCurrencyNoTapjoy, which can also save it locally under key and post it to a server. Failed
 * Tapjoy calls add up in pendingAward, which updateLocalCurrencyWithTapjoyValue retries when a
 * balance arrives. A double-offer timer is counted down by update and saved under key plus
 * "TimeDoubleOffer". The class also builds the top-bar widget and opens the buy, reward and
 * welcome-gift menus.
 */
package BraraTec;

import TormeNex.AGArrayList;

import QuavaNo.AGBannersManager;

import AGBasics.AGDoubleString;
import AGBasics.AGNumber;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import EvroZo.AGConnectionWithVoids;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DallaTix.AGFB;

import VeldaNo.PelraNoStore;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGText;

import ElveVik.Tx;

import android.util.Log;

import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

public class AGCurrency {
    static final String TAG = AGCurrency.class.getSimpleName();

    public PelraNoStoreType currencyType;//tipo de moneda
    public AGBasicString prefix_singular;//prefijo de la moneda en singular, por ejemplo 2 "monedas" / 1 "moneda" --> prefix_currency1_singular
    public AGBasicString prefix_plural;//prefijo de la moneda en plural, por ejemplo 2 "monedas" / 1 "moneda" --> prefix_currency1
    public AGBasicString name_singular;//nombre de la moneda en singular, por ejemplo 2 "estrellas" / 1 "estrella" --> currency1_singular
    public AGBasicString name_plural;//nombre de la moneda en plural, por ejemplo 2 "estrellas" / 1 "estrella" --> currency1
    public AGBasicString key;//guardar en informationManager
    public boolean managedByTapjoy;
    /**
     * Column name sent with the balance on online saves; if its inner string is null,
     * saveCurrencyOnline sends nothing.
     */
    public AGBasicString tableField;
    /**
     * Server endpoint chosen in the constructor, with one endpoint for the primary type and
     * another for any other type.
     */
    public AGBasicString saveOnlinePath;

    public AGNumber<Long> value;//valor de la moneda
    public AG2DRectTexture texture;//textura de la moneda

    public AGArrayList<PelraNoStore> products;//productos relacionados con esta moneda
    public PelraNoStore offerProduct;//producto de oferta


    public AGNumber<Float> timeDoubleOffer;//tiempo restante con el efecto de doble compra

    /**
     * Amount stored by giveBienvenida for the welcome-gift menu; it starts at 0, and the balance
     * itself is not changed.
     */
    public int cantidadRegaloBienvenida;

    /**
     * Net amount that failed Tapjoy calls did not apply: failed awards add to it and failed spends
     * subtract from it. It is saved under one fixed key that does not include this currency's key,
     * and it is loaded only when managedByTapjoy is set.
     */
    public long pendingAward;

    public AGCurrency(AGBasicString v_prefix_singular, AGBasicString v_prefix_plural,AGBasicString v_name_singular, AGBasicString v_name_plural, AGBasicString v_key, int initialCurrency, AG2DRectTexture v_texture, PelraNoStore v_offerProduct, PelraNoStoreType v_currencyType, String v_tableField, boolean v_managedByTapjoy){
        this.managedByTapjoy = v_managedByTapjoy;
        this.currencyType = v_currencyType;
        this.prefix_singular = v_prefix_singular;
        this.prefix_plural = v_prefix_plural;
        this.name_singular = v_name_singular;
        this.name_plural = v_name_plural;
        this.key = v_key;
        this.tableField = new AGBasicString(v_tableField);
        String phpPath;
        if(this.currencyType == PelraNoStoreType.PrimaryCurrency){
            phpPath = "https://studio.example/Games/IQTest/php/save_primary_currency.php";
        }else{
            phpPath = "https://studio.example/Games/IQTest/php/save_secondary_currency.php";
        }
        this.saveOnlinePath = new AGBasicString(phpPath);
        // value must exist before loadLocalCurrency, because setCurrency reads it to compute the
        // Tapjoy difference. managedByTapjoy is already assigned at this point, so loading a saved
        // balance of 10 sends a Tapjoy award of 10, the difference from 0.
        this.value = new AGNumber<>(0l);
        this.loadLocalCurrency(initialCurrency);

        // Builds a new rect texture from the given texture's original rectangle and original
        // dimensions instead of keeping the passed object.
        this.texture = AG2DRectTexture.AG2DRectTextureMake(v_texture.original.origin.x,v_texture.original.origin.y,v_texture.original.size.width,v_texture.original.size.height,v_texture.originalWidth,v_texture.originalHeight);

        this.products = new AGArrayList<>();
        this.offerProduct = v_offerProduct;
        // Remaining double-offer seconds are restored from storage, defaulting to 0 (no offer).
        this.timeDoubleOffer = new AGNumber<>(AGInformationManager.getFloat(AGBasicString.concatenate(key.get(),"TimeDoubleOffer"),0.0f));
        this.cantidadRegaloBienvenida = 0;
        if(this.managedByTapjoy){
            this.pendingAward = AGInformationManager.getLong("ManagedTapjoyCurrencyPendingAward",0);
        }else{
            this.pendingAward = 0;
        }
    }
    /**
     * Deletes the strings and numbers this object created or received. The product list has
     * clearPointers called on it before the list is deleted. texture and offerProduct are not
     * deleted here.
     */
    public void release(){
        AGTemplateFunctions.Delete(this.prefix_singular);
        AGTemplateFunctions.Delete(this.prefix_plural);
        AGTemplateFunctions.Delete(this.name_singular);
        AGTemplateFunctions.Delete(this.name_plural);
        AGTemplateFunctions.Delete(this.key);
        AGTemplateFunctions.Delete(this.tableField);
        AGTemplateFunctions.Delete(this.saveOnlinePath);
        AGTemplateFunctions.Delete(this.value);
        this.products.clearPointers();
        AGTemplateFunctions.Delete(this.products);
        AGTemplateFunctions.Delete(this.timeDoubleOffer);
    }

    //load local currency
    public void loadLocalCurrency(long initialCurrency){
        // Uses the stored balance, or initialCurrency if nothing is stored yet. Both save flags
        // are false, so loading never writes the value back locally or online.
        long localSavedCurrency = AGInformationManager.getLong(this.key.get(), initialCurrency);
        this.setCurrency(localSavedCurrency,false,false);
    }
    public void saveCurrencyOnline(){
        // Sends num_id and the tableField column set to the current value. The parameter list is
        // deleted as soon as connectTo returns.
        if(AGFB.canSyncWithBBDD() && this.tableField.get() != null){
            AGArrayList<AGDoubleString> parametros = new AGArrayList<>();
            parametros.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            parametros.add(new AGDoubleString(new AGBasicString(this.tableField.get()), new AGBasicString(AGBasicString.stringValueOfLong(this.value.get()))));
            AGConnectionWithVoids.connectTo(null, this.saveOnlinePath.get(), true, parametros, null,null);
            AGTemplateFunctions.Delete(parametros);
        }
    }

    /**
     * The comparison is inclusive: a balance of 5 can spend exactly 5.
     */
    public boolean canSpend(long v){
        return (this.value.get() >= v);
    }

    /**
     * Only exactly 1 takes the singular key. Values 0, 2 and negative counts all take the plural.
     * Either key is translated through AGLanguage.
     */
    public String name(int cantidad){
        return (cantidad == 1)?AGLanguage.shared().get(this.name_singular.get()):AGLanguage.shared().get(this.name_plural.get());
    }

    /**
     * Sets the balance without any Tapjoy call. Used directly when the value comes from Tapjoy, so
     * that value is not sent back to it.
     */
    public void setCurrencyNoTapjoy(long v,boolean saveMemory, boolean saveOnline){
        this.value.set(v);

        if(saveMemory){
            AGInformationManager.saveLong(this.key.get(),this.value.get());
        }
        if(saveOnline){
            this.saveCurrencyOnline();
        }
    }

    /**
     * For a Tapjoy-managed currency, going from 7 to 10 sends an award of 3, and going from 7 to 4
     * sends a spend of 3, both with savePending true. The difference is cast to int. The Tapjoy
     * calls are asynchronous, and the local value is set right away whatever they return.
     */
    public void setCurrency(long v,boolean saveMemory, boolean saveOnline){

        if(this.managedByTapjoy){
            long difference = (v - this.value.get());
            if(difference > 0){
                this.awardTapjoyCurrency((int)difference,true);
            }else if(difference < 0){
                this.spendTapjoyCurrency((int)(-difference),true);
            }
        }
        this.setCurrencyNoTapjoy(v,saveMemory,saveOnline);

    }
    /**
     * The new value is not bounded, so a negative v lowers the balance with no check.
     */
    public void addCurrency(long v,boolean saveMemory, boolean saveOnline){
        this.setCurrency(this.value.get()+v,saveMemory,saveOnline);
    }
    public void spendCurrency(long v,boolean saveMemory, boolean saveOnline){
        // If the balance is too low, nothing happens. For example, holding 3 and spending 5 leaves
        // 3 and saves nothing.
        if(this.value.get() >= v){//solo si tengo dinero suficiente
            this.setCurrency(this.value.get()-v,saveMemory,saveOnline);
        }
    }

    /**
     * deltaTime is subtracted as seconds, matching the seconds set by enableDoubleOffer. Only
     * expiry clamps the timer to 0 and saves it, so the stored time changes only on enable and on
     * expiry.
     */
    public void update(double deltaTime){
        if(this.timeDoubleOffer.get() > 0.0f){
            this.timeDoubleOffer.set(this.timeDoubleOffer.get()-(float)deltaTime);
            if(this.timeDoubleOffer.get() <= 0.0f){
                this.timeDoubleOffer.set(0.0f);
                this.saveDoubleOfferInMemory();
                // After initialization, top-bar buttons with non-empty IDs are parsed as menu
                // values. Each match with the NeedCurrency, CurrencyStore or
                // CustomInterstitialsRewarded menu adds that menu again with the true flag.
                if(AG.initializedCompleted){
                    for(int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); ++i){
                        AGElement lm = AG.EM().AM().buttonsMenuSuperior.get(i);
                        String stringID = lm.getID();
                        if(stringID.length() > 0){
                            if(AGBasicString.intValueOfString(stringID) == AGMenus.get(AGMenus.Constants.NeedCurrency).value){
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency),true);
                            }
                            if(AGBasicString.intValueOfString(stringID) == AGMenus.get(AGMenus.Constants.CurrencyStore).value){
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore),true);
                            }
                            if(AGBasicString.intValueOfString(stringID) == AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value){
                                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded),true);
                            }
                        }
                    }
                }
            }
        }
    }
    public void addProduct(PelraNoStore product){
        this.products.add(product);
    }
    /**
     * Picks the first product, in list order, whose coins cover the shortfall, skipping
     * rewarded-video, custom-interstitial and offerwall products. Coins count double for the
     * primary currency while the offer runs. For example, with balance 2 and target 30 the
     * shortfall is 28, and a 15-coin product qualifies only under the double offer (30 >= 28).
     */
    public void createMenuBuyForCantity(long v){
        if(this.products.size() > 0){
            int doble = 1;
            if(this.currencyType == PelraNoStoreType.PrimaryCurrency && this.timeDoubleOffer.get() > 0.0){
                doble = 2;
            }
            // If v is not above the balance, this is 0 or less, so the first eligible product
            // matches.
            int cantidadNecesaria = (int)(v-this.value.get());
            boolean trobat = false;
            int index = 0;
            while(!trobat && index < this.products.size()){
                PelraNoStore product = this.products.get(index);
                if((product.coinsValue)*doble >= cantidadNecesaria && !product.rewardedVideoAd && !product.customInterstitialRewarded && !product.tapjoyOfferwall){
                    trobat = true;
                }else{
                    ++index;
                }
            }
            // When no product covers the shortfall, this takes the product with the highest
            // coinsValue. On a tie, the earliest one wins. This fallback does not skip ad or
            // offerwall products.
            if(!trobat){
                index = 0;
                for(int i = 1; i < this.products.size(); ++i){
                    if(this.products.get(index).coinsValue < this.products.get(i).coinsValue){
                        index = i;
                    }
                }
            }

            AG.EM().MM().selectedProduct = this.products.get(index);
            AG.EM().MMC().selected = this;
            // A custom-interstitial product can only be chosen by the fallback. With promotions
            // disabled, an information menu replaces the NeedCurrency menu.
            boolean canBeUsed = true;
            if(AG.EM().MM().selectedProduct.customInterstitialRewarded && !AGBannersManager.shared().agAds.promotionsEnabled){//si las promociones estan desactivadas
                canBeUsed = false;
            }
            if(canBeUsed){
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
            }else{
                // The currency name uses the shortfall as its count, so it is singular only when
                // exactly 1 is missing.
                AGMenus.createInformationMenu(this.texture,AGLanguage.shared().get("information"),this.name(cantidadNecesaria),AGBasicString.format("%@ %@",AGLanguage.shared().get("needCurrencyText1"),AGLanguage.shared().get("needCurrencyText3")),true,true,null);
            }
        }else{
            Log.e("AGCurrency","No hay ningun producto de compra relacionado con esta moneda: "+ AGLanguage.shared().get(this.name_singular.get()));
        }
    }
    /**
     * Counts products usable right now. Plain products always count. Rewarded-video,
     * custom-interstitial and offerwall products count only when their source reports available,
     * apps to promote, or ready.
     */
    public long productsSize(){
        long pos = 0;
        for(int i = 0; i < this.products.size(); ++i){
            PelraNoStore product = this.products.get(i);
            boolean condition = true;
            if(product.rewardedVideoAd && !AGBannersManager.shared().rewardedVideoAdAvailable()){
                condition = false;
            }
            if(product.customInterstitialRewarded && !AGBannersManager.shared().agAds.haveAppsToPromote()){
                condition = false;
            }
            if(product.tapjoyOfferwall && !AG.EM().offerwallReady()){
                condition = false;
            }
            if(condition){
                pos++;
            }
        }
        return pos;
    }
    /**
     * Hours become seconds, so 1.5 gives 5400. The timer is only ever raised: if 6000 seconds
     * remain, enabling 1.5 hours leaves 6000 and saves nothing.
     */
    public void enableDoubleOffer(float hours){

        float totalTimeCalculated = hours * 60 * 60;
        if(this.timeDoubleOffer.get() < totalTimeCalculated){
            this.timeDoubleOffer.set(totalTimeCalculated);
            this.saveDoubleOfferInMemory();
        }
    }
    public void saveDoubleOfferInMemory(){
        AGInformationManager.saveFloat(AGBasicString.concatenate(this.key.get(),"TimeDoubleOffer"),this.timeDoubleOffer.get());
    }
    /**
     * Builds the top-bar piece: a frame, an icon near its left edge (0.48 of its width), the
     * balance text, and a plus button near its right edge (0.45). Both the piece itself and the
     * plus button run an OpenCurrencyStore activity bound to this currency; the plus button gets a
     * copy of it.
     */
    public AGElement topMenuPiece(AG2DSize size){
        AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake(0,0),1.0f);
        base.fullArea = true;

        AGButton moneyComposed = new AGButton(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake(0,0));
        moneyComposed.fullArea = true;
        moneyComposed.touchEffect = false;
        AGActBasic openStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        openStore.currency = this;
        openStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        moneyComposed.setActivity(openStore);

        AGButtonComposed marco = new AGButtonComposed(moneyComposed.shape.center.copy(),size,Tx.textureMarcoComplex,AGColor.AGColorWhite,1.0f);
        // The frame is added to the base but cannot be touched. The touchable area is
        // moneyComposed, added last.
        marco.setCanTouch(false);
        base.addElement(marco);

        AGIcon iconoMoney = new AGIcon(this.texture,AG2DPoint.AG2DPointMake(moneyComposed.shape.center.x - marco.shape.size.width*0.48f,moneyComposed.shape.center.y),0.75f);
        moneyComposed.addElement(iconoMoney);

        AGText moneyTxt = new AGText(marco.shape.center.copy(),AG2DSize.AG2DSizeMake(marco.shape.size.width-46, marco.shape.size.height-12), null);
        moneyTxt.haveShadow = false;
        // The text is built on the same AGNumber instance held in value, not on a snapshot of the
        // number.
        moneyTxt.setBasicString(new AGBasicStringNumber<>(this.value));
        moneyTxt.strokeSize = 1.0f;
        moneyTxt.setTextSizeAndObjective((float)0.74);
        moneyTxt.setCenterAndObjective(moneyTxt.shape.center.x-4,moneyTxt.shape.center.y-2);
        moneyComposed.addElement(moneyTxt);

        AGButton baseButtonPlus = new AGButton(Tx.textureButtonBlue,AG2DPoint.AG2DPointMake(moneyComposed.shape.center.x + marco.shape.size.width*0.45f,moneyComposed.shape.center.y));
        baseButtonPlus.setActivity(openStore.copy());
        AGIcon plusIcon = new AGIcon(AGConstants_2.textureIconPlus,baseButtonPlus.shape.center.copy(),(float)1.2);
        baseButtonPlus.addElement(plusIcon);
        baseButtonPlus.setSizeAndObjective((float)0.54);
        base.addElement(baseButtonPlus);

        base.addElement(moneyComposed);

        return base;
    }
    /**
     * Marks this currency as selected before adding the CurrencyStore menu.
     */
    public void openCurrencyStore(){
        AG.EM().MMC().selected = this;
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore),true);
    }
    /**
     * Adds the reward and saves it both locally and online. It then shows a copy of the Reward
     * menu, so the shared template is not modified. With a null explanation the text is
     * "GiftHere", the amount and the name, for example the singular name for a reward of 1.
     */
    public void giveReward(int reward, String explanation){
        this.addCurrency(reward, true, true);
        AGMenu copied = AGMenus.get(AGMenus.Constants.Reward).copy();
        copied.useValue = reward;
        copied.useString.set(explanation == null?AGBasicString.format("%@ %d %@",AGLanguage.shared().get("GiftHere"),reward,this.name(reward)):explanation);
        copied.useTexture = this.texture;
        AG.EM().MM().addMenu(copied, true);
    }
    /**
     * Sets the balance of nothing. It only records the amount and selects this currency before
     * adding the welcome-gift menu, with the false flag.
     */
    public void giveBienvenida(int reward){
        AG.EM().MMC().selected = this;
        this.cantidadRegaloBienvenida = reward;
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyRegaloBienvenida),false);
    }

    //tapjoy

    public void updateLocalCurrencyWithTapjoyValue(long valor){
        // The Tapjoy balance counts as in sync when it equals value plus pendingAward. In that
        // case a nonzero pending amount is retried with savePending false, so a second failure
        // does not add it again. For example, value 10, pending 0 and a balance of 10 does
        // nothing.
        if(valor == this.value.get() + this.pendingAward){//el valor ya esta sincronizado
            if(this.pendingAward != 0){//se reintenta lo pendiente
                if(this.pendingAward > 0){
                    this.awardTapjoyCurrency((int)this.pendingAward,false);
                }else if(this.pendingAward < 0){
                    this.spendTapjoyCurrency((int) -this.pendingAward,false);
                }
            }
        }else{//el valor no esta sincronizado
            // On the first mismatch ever (a shared flag, default true, cleared at once), Tapjoy is
            // brought to the local value: local 12 against Tapjoy 8 sends an award of 4. On every
            // later mismatch, Tapjoy's value is taken locally and saved in memory but not online.
            if(AGInformationManager.getBoolean("FirstTapjoyUpdate",true)){//es la primera vez que se actualiza con tapjoy, se ajusta tapjoy al valor local
                AGInformationManager.saveBoolean("FirstTapjoyUpdate",false);
                long difference = this.value.get() - valor;
                if(difference > 0){
                    this.awardTapjoyCurrency((int)difference,true);
                }else if(difference < 0){
                    this.spendTapjoyCurrency((int)(-difference),true);
                }
            }else{//se actualiza el valor
                this.setCurrencyNoTapjoy(valor,true,false);
            }
        }
    }
    /**
     * Only Tapjoy-managed currencies ask for their balance. The asynchronous reply goes to
     * updateLocalCurrencyWithTapjoyValue, and a failure is ignored.
     */
    public void getCurrentTapjoyBalance(){
        if(this.managedByTapjoy){
            final AGCurrency currency = this;
            Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                @Override
                public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                    currency.updateLocalCurrencyWithTapjoyValue(balance);
                }

                @Override
                public void onGetCurrencyBalanceResponseFailure(String error) {

                }
            });
        }
    }
    /**
     * A successful spend is only logged. A failed spend with savePending lowers pendingAward by
     * the amount and saves it: 0 after a failed spend of 3 becomes -3.
     */
    public void spendTapjoyCurrency(int valor, final boolean savePending){
        final AGCurrency currency = this;
        final int finalValor = valor;
        Tapjoy.spendCurrency(valor, new TJSpendCurrencyListener() {
            @Override
            public void onSpendCurrencyResponse(String currencyName, int balance) {
                Log.i("Tapjoy", currencyName + ": " + balance);
            }

            @Override
            public void onSpendCurrencyResponseFailure(String error) {
                Log.i("Tapjoy", "spendCurrency error: " + error);
                if(savePending){
                    currency.pendingAward -= finalValor;
                    AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward",currency.pendingAward);
                }
            }
        });
    }
    /**
     * A successful award is only logged. A failed award with savePending raises pendingAward and
     * saves it: 0 after a failed award of 5 becomes 5.
     */
    public void awardTapjoyCurrency(int valor,final boolean savePending){
        final AGCurrency currency = this;
        final int finalValor = valor;
        Tapjoy.awardCurrency(valor, new TJAwardCurrencyListener() {
            @Override
            public void onAwardCurrencyResponse(String currencyName, int balance) {
                Log.i("Tapjoy", currencyName + ": " + balance);
            }

            @Override
            public void onAwardCurrencyResponseFailure(String error) {
                Log.i("Tapjoy", "awardCurrency error: " + error);
                if(savePending){
                    currency.pendingAward += finalValor;
                    AGInformationManager.saveLong("ManagedTapjoyCurrencyPendingAward",currency.pendingAward);
                }
            }
        });
    }
}
