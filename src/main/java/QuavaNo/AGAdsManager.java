/*
 * Manages cross promotion of other apps and the reward list kept on a remote server, on top of the
 * basic banner manager. The constructor seeds the promoted app list and asks the server for its
 * order. The answer goes through correctRequestAppsToPromote, which merges and orders the list and
 * then asks whether promotions are enabled. processRewards and syncCrossPromotion read and rewrite
 * rewardsString, a comma separated list, and push it back through syncRewards. selectAppToPromote
 * walks appsToPromote in order and marks what it picks, so interstitials and the current promoted
 * app cycle through the list.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import AGBasics.AGDoubleString;
import AGBasics.AGMethod;
import AGBasics.AGNumber;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionWithVoids;

import AGConstants.AGConstants_2;

import ElveVik.ElveVik_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import DallaTix.AGFB;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import QuataLin.AGMenus;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGText;

public class AGAdsManager extends AGBasicBannerManager {

    /**
     * Comma terminated list of reward ids, plus entries of the form cross:appId:status; addReward
     * appends to it and syncRewards uploads it whole.
     */
    public AGBasicString rewardsString = new AGBasicString("");
    /**
     * Shared with the badge text built in createUIButton, so setting it in updatePromotionsCounter
     * changes the number shown on the button.
     */
    public AGNumber<Integer> promotionsCounter = new AGNumber<>(0);
    //Una referencia al boton de promociones
    public AGElement refPromotionsButton = null;

    //Bandera de si el CrossPromotion esta habilitado desde el servidor
    public boolean promotionsEnabled = false;

    /**
     * Set by selectCurrentPromotedApp and read through currentPromotedApp().
     */
    public AGAppInfo currentPromotedApp = null;

    /**
     * Stays set once chosen, so loadInterstitial picks a new app only while this is null.
     */
    public AGAppInfo appToPromoteInterstitial = null;

    //Cross Promotion
    public AGArrayList<AGAppInfo> appsToPromote = new AGArrayList<>();

    /**
     * Besides passing every flag to the superclass, seeds two app ids and starts the server
     * request that can replace their order and add more.
     */
    public AGAdsManager(String companyName, boolean logGeneral, boolean logBanners, boolean logMediumRectangles, boolean logInterstitials, boolean logRewardedVideoAds, boolean enabledBanners, boolean enabledRewardedVideoAd,
                        boolean enabledInterstitials, boolean enabledMediumRectangle, int bannerPriority, int videoPriority, int interstitialPriority, int mediumRectanglePriority) {
        super(companyName, logGeneral, logBanners, logMediumRectangles, logInterstitials, logRewardedVideoAds, enabledBanners, enabledRewardedVideoAd, enabledInterstitials, enabledMediumRectangle, bannerPriority, videoPriority, interstitialPriority, mediumRectanglePriority);

        // This runs before the server answers, so the list is not empty while the request is
        // pending.
        updateAppsToPromote("net.ExampleStudio.bubbleshooter3,net.ExampleStudio.androidengine");
        requestOrderAppsToPromote();

    }

    @Override
    public void release() {
        // The owned members are deleted before super.release() so the superclass is released last.
        AGTemplateFunctions.Delete(rewardsString);
        AGTemplateFunctions.Delete(promotionsCounter);

        refPromotionsButton = null;

        AGTemplateFunctions.Delete(appsToPromote);
        super.release();
    }


    /**
     * Forwards the frame delta to each promoted app; nothing here removes apps from the list.
     */
    public void update(double v_delta) {
        for (int m = 0; m < appsToPromote.size(); m++) {
            appsToPromote.get(m).update(v_delta);
        }
    }

    /**
     * Builds a button that opens the promotions menu, with a badge that shows promotionsCounter.
     */
    public AGButton createUIButton() {
        AGButton promotionsButton = new AGButton(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0, 0));

        //Icono central del boton
        AGIcon promotionsIcon = new AGIcon(AGConstants_2.texturePromotionsIcon, promotionsButton.shape.center.copy(), 1);
        promotionsButton.addElement(promotionsIcon);

        //Vamos a setear la lambda del Boton
        AGActBasic openPromotionsMenu = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenPromotionsMenu));
        promotionsButton.setActivity(openPromotionsMenu);

        //Armo un intento de Circulo "Balloon" Super paja por ahora
        AGComposedElement infoCircle = new AGComposedElement(AGConstants_2.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(promotionsButton.shape.center.x - 34, promotionsButton.shape.center.y + 34), .4f);
        infoCircle.setUpdateSpeed(2);
        promotionsButton.addElement(infoCircle);

        //Agrego textica
        //No importa lo que tenga, semplicemente hay que pedir a que apunte el contador
        AGText promotionsInfoString = new AGText(infoCircle.shape.center.copy(), AG2DSize.AG2DSizeMake(infoCircle.shape.size.width, infoCircle.shape.size.height), null);

        // The text wraps the promotionsCounter object itself, so later set calls show up on the
        // badge without touching this text.
        promotionsInfoString.setBasicString(new AGBasicStringNumber<>(promotionsCounter)); //CORREGIR WARNING TYPING
        promotionsInfoString.setTextSizeAndObjective(.5f);
        promotionsInfoString.strokeSize = 1;
        infoCircle.addElement(promotionsInfoString);

        // Kept so other code can reach the button; clearPromotionsReferences drops it.
        refPromotionsButton = promotionsButton;
        return promotionsButton;
    }

    /**
     * Counts each promotable app, but only while promotions are enabled, and adds one when the
     * rewarded video timer has run down. For example, with promotions enabled, two of three apps
     * promotable and a timer at 0, the counter becomes 3; with promotions disabled it is 0 or 1.
     */
    public void updatePromotionsCounter() {
        //Cuantas promotions tengo?
        int value = 0;

        if (promotionsEnabled) {
            for (int i = 0; i < appsToPromote.size(); i++) {
                if (appsToPromote.get(i).canPromote()) value++;
            }
        }
        //Si ya se puede volver a ver el video, cuenta como una promocion mas
        if (AGBannersManager.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0F) {
            value++;
        }
        promotionsCounter.set(value);
    }

    public void clearPromotionsReferences() {
        refPromotionsButton = null;
    }

    /*
     *
     *@param apps String que viene de lista de apps
     */
    public void updateAppsToPromote(String apps) {

        // First pass: drop from the split list every id already held, so only new ids become
        // AGAppInfo objects; an id repeated inside the string itself is not filtered.
        AGArrayList<AGBasicString> array = AGBasicString.split(apps, ",");

        //Tengo que borrar del vector las apps que ya tenga aqui
        for (int s = 0; s < array.size(); ) {
            boolean apta = false;
            for (int j = 0; j < appsToPromote.size(); j++) {
                if (AGBasicString.compareStrings(appsToPromote.get(j).app_id.get(), array.get(s).get())) {
                    apta = true;
                }
            }
            if (apta) {
                array.remove(s);
            } else {
                s++;
            }
        }

        for (int i = 0; i < array.size(); i++) {
            appsToPromote.add(new AGAppInfo(array.get(i).get()));
        }
        AGTemplateFunctions.Delete(array);

        // Every app, old and new, is asked for its info again, not only the ones just added.
        for (int i = 0; i < appsToPromote.size(); i++) {
            appsToPromote.get(i).getAppInfo();
        }

        // The string is split a second time because the first split was pruned and then deleted.
        AGArrayList<AGBasicString> arrayOrder = AGBasicString.split(apps, ",");
        //Ahora ordeno el vector segun este array
        for (int posOrder = 0; posOrder < arrayOrder.size(); posOrder++) {
            // Each id is compared against every held app and exchanged toward the index it has in
            // the server string. For apps [B, A] and the string A,B, A is found at 1 and exchanged
            // with 0; B then sits at 1 already. Apps not in the string end up after those that
            // are.
            for (int pos = 0; pos < appsToPromote.size(); pos++) {
                if (AGBasicString.compareStrings(arrayOrder.get(posOrder).get(), appsToPromote.get(pos).app_id.get())) {
                    appsToPromote.interchangePosition(pos, posOrder);
                }
            }
        }
        AGTemplateFunctions.Delete(arrayOrder);

        if (logGeneral) {
            for (int i = 0; i < appsToPromote.size(); i++) {
                AGBasicString.log("Promoting App: %@", appsToPromote.get(i).app_id.get());
            }
        }

    }

    /**
     * Server callback. Only 0 and 1 change the flag, and any other reply leaves it as it was. It
     * acts on the shared manager's instance, not necessarily on this one, and refreshes the
     * counter.
     */
    public void correctEnabledAppsToPromote(String result) {
        //De lo que viene parsear y cambiar flag way wey
        int resultInt = AGBasicString.intValueOfString(result);
        if (resultInt == 0) {
            AGBannersManager.shared().agAds.promotionsEnabled = false;
            AGBannersManager.shared().agAds.updatePromotionsCounter();
        } else if (resultInt == 1) {
            AGBannersManager.shared().agAds.promotionsEnabled = true;
            AGBannersManager.shared().agAds.updatePromotionsCounter();
        }
    }

    public void requestPromotionsEnabled() {
        AGArrayList<AGDoubleString> parametros = new AGArrayList<>();

        parametros.add(new AGDoubleString(new AGBasicString("app_id"), new AGBasicString("net.ExampleStudio.IntelligenceTest")));

        // The callback is named by the string correctEnabledAppsToPromote, so renaming that method
        // means changing this string as well.
        AGConnectionWithVoids.connectTo(null, ElveVik_2.gamesServer + "/php_general/promotionsEnabled.php", true, parametros, new AGMethod(this,"correctEnabledAppsToPromote",AGConnectionResponse.get(AGConnectionResponse.Constants.String)),null);
        AGTemplateFunctions.Delete(parametros);
    }

    /**
     * Callback for the app list request. The enabled check is chained here so it only runs after
     * the list has been merged.
     */
    public void correctRequestAppsToPromote(String apps) {
        AGBannersManager.shared().agAds.updateAppsToPromote(apps);
        AGBannersManager.shared().agAds.requestPromotionsEnabled();
    }

    public void requestOrderAppsToPromote() {
        AGArrayList<AGDoubleString> parametros = new AGArrayList<>();

        parametros.add(new AGDoubleString(new AGBasicString("platform"), new AGBasicString("android")));

        // The reply is routed to correctRequestAppsToPromote by name.
        AGConnectionWithVoids.connectTo(null, ElveVik_2.gamesServer + "/php_general/appsToPromote.php", true, parametros, new AGMethod(this, "correctRequestAppsToPromote", AGConnectionResponse.get(AGConnectionResponse.Constants.String)), null);
        AGTemplateFunctions.Delete(parametros);
    }

    public AGArrayList<AGAppInfo> getAppsToPromote() {
        return appsToPromote;
    }

    /**
     * Needs at least one promotable app and promotions enabled. Unlike updatePromotionsCounter,
     * the video timer is not counted here.
     */
    public boolean haveAppsToPromote() {
        boolean have = false;
        for (int i = 0; i < appsToPromote.size(); i++) {
            AGAppInfo info = appsToPromote.get(i);
            if (info.canPromote()) have = true;
        }
        if (have) have = promotionsEnabled; //Solo si las promociones estan habilitadas
        return have;
    }

    //Rewards
    public void processRewards(String rewards) {
        //Abro las rewards recibidas
        AGBasicString.log("Process Rewards: %@", rewards);
        // The reply NO means the server holds no rewards. The local list is then seeded with a
        // cross entry for this app.
        if (!AGBasicString.compareStrings(rewards, "NO")) {
            // The raw server string replaces the local list before it is parsed.
            rewardsString.set(rewards);


            AGArrayList<AGBasicString> arrayRewards = AGBasicString.split(rewards, ",");
            boolean thisAppEncontrada = false;
            for (int i = 0; i < arrayRewards.size(); i++) {
                AGBasicString reward = arrayRewards.get(i);
                if (reward.get() != null && reward.get().length() > 0) {
                    // An entry whose first five characters are cross is read as
                    // cross:appId:status; any other non-empty entry is stored locally as a saved
                    // boolean named entry plus Reward. For cross:X:1,coins, the app X gets status
                    // 1 and coinsReward is saved as true.
                    if (AGBasicString.compareStrings(AGBasicString.cut(reward.get(), 0, 5), "cross")) {
                        //ProcessCrossPromotion
                        AGArrayList<AGBasicString> crossPromotion = AGBasicString.split(reward.get(), ":");
                        //Luego de ver el estado de la promotion proceso lo que tengo que hacer
                        if (AGBasicString.compareStrings(crossPromotion.get(1).get(), "net.ExampleStudio.IntelligenceTest")) {
                            thisAppEncontrada = true;
                        }

                        //Busco en el vector si es de una promotion... si es la estado en p,1,0 tengo que cambiar el vector
                        for (int s = 0; s < appsToPromote.size(); s++) {
                            if (AGBasicString.compareStrings(appsToPromote.get(s).app_id.get(), crossPromotion.get(1).get())) {
                                // Index 2 must exist, so a cross entry is expected to have three
                                // colon separated parts.
                                appsToPromote.get(s).status = AGBasicString.intValueOfString(crossPromotion.get(2).get());
                                appsToPromote.get(s).comeBack();
                            }
                        }
                        AGTemplateFunctions.Delete(crossPromotion);
                    } else {
                        AGInformationManager.saveBoolean(AGBasicString.concatenate(reward.get(), "Reward"), true);
                    }
                }
            }
            // If the server list has no cross entry for this app, one is added and uploaded.
            if (!thisAppEncontrada) {
                syncCrossPromotion("net.ExampleStudio.IntelligenceTest");
            }
            AGTemplateFunctions.Delete(arrayRewards);
        } else {
            AGBasicString.log("No tiene rewards");
            syncCrossPromotion("net.ExampleStudio.IntelligenceTest");
        }
        // The counter is refreshed on both branches, after statuses may have changed.
        updatePromotionsCounter();
    }

    /**
     * Does nothing unless there is internet and the social login is connected. It sends the user's
     * numeric id and the whole rewardsString with no callback, so a failed upload is not retried
     * here.
     */
    public void syncRewards() {
        if (AGFB.haveInternet() && AGFB.sharedFB().isConnected()) {
            AGArrayList<AGDoubleString> parametros = new AGArrayList<>();
            parametros.add(new AGDoubleString(new AGBasicString("num_id"), new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
            parametros.add(new AGDoubleString(new AGBasicString("rewarded_app_id"), new AGBasicString(rewardsString.get())));
            AGConnectionWithVoids.connectTo(null, AGBasicString.format("%@/php/saveRewards.php", ElveVik_2.gamesServer + "/Games/IQTest"), true, parametros, null, null);
            AGTemplateFunctions.Delete(parametros);
        }
    }

    public void addReward(String reward) {
        // Keeps the list comma terminated. For example, coins, plus gems gives coins,gems, and an
        // empty list plus gems gives gems,.
        String concatenated = AGBasicString.format("%@%@,", rewardsString.get(), reward);
        rewardsString.set(concatenated);
    }

    public void syncReward(String reward) {
        addReward(reward);
        syncRewards();
    }

    /**
     * Status is 0 when rewardedApp is this app and 1 otherwise. The reward list is rebuilt without
     * empty entries, and an existing entry for the app is rewritten only when its status becomes
     * 1.
     */
    public void syncCrossPromotion(String rewardedApp) {
        //Aca estoy metiendo una cross promotion en rewarded apps
        //Si es la app donde estoy cambiem los S/N appsToPromote...
        int status = 0;
        if (!AGBasicString.compareStrings(rewardedApp, "net.ExampleStudio.IntelligenceTest")) {
            status = 1;
        }

        //Fixeo el rewarded apps
        int pos = -1;
        // For example, with rewardsString cross:X:0,coins, and rewardedApp X, the entry becomes
        // cross:X:1, matching apps get status 1, and the list is stored as cross:X:1,coins, and
        // uploaded.
        AGArrayList<AGBasicString> stringsArray = AGBasicString.split(rewardsString.get(), ",");
        String stringFinal = "";
        for (int i = 0; i < stringsArray.size(); i++) {
            AGBasicString app_id = stringsArray.get(i);
            if (app_id.get() != null && app_id.get().length() > 0) {
                if (AGBasicString.compareStrings(AGBasicString.cut(stringsArray.get(i).get(), 0, 5), "cross")) {
                    AGArrayList<AGBasicString> crossPromotion = AGBasicString.split(stringsArray.get(i).get(), ":");
                    if (AGBasicString.compareStrings(crossPromotion.get(1).get(), rewardedApp)) {
                        pos = i;
                        if (status == 1) {
                            stringsArray.get(i).set(AGBasicString.format("cross:%@:%d", rewardedApp, status));
                            //Encontre si marco otwa cosa en el vector lo marco loko!
                            for (int s = 0; s < appsToPromote.size(); s++) {
                                if (AGBasicString.compareStrings(appsToPromote.get(s).app_id.get(), crossPromotion.get(1).get())) {
                                    appsToPromote.get(s).status = 1;
                                }
                            }
                        }
                    }
                    AGTemplateFunctions.Delete(crossPromotion);
                }
                // Each kept entry is followed by a comma, matching the format addReward produces.
                stringFinal = AGBasicString.format("%@%@,", stringFinal, stringsArray.get(i).get());
            }
        }
        // When no entry exists for the app, a new one is appended and uploaded through syncReward.
        // The rebuilt stringFinal is not used on that path.
        if (pos == -1) {
            syncReward(AGBasicString.format("cross:%@:%d", rewardedApp, status));
        } else {
            rewardsString.set(stringFinal);
            syncRewards();
        }
        AGTemplateFunctions.Delete(stringsArray);
    }


    /**
     * Callback that hands the server reply to the shared manager's processRewards.
     */
    public void correctRecoverRewards(String rewards) {
        AGBannersManager.shared().agAds.processRewards(rewards);
    }

    public void recoverRewards() {
        if (AGFB.haveInternet() && AGFB.sharedFB().completelyConnected && AGFB.sharedFB().localUser != null) {
        }
    }

    /**
     * Chooses an interstitial app only when none is held. If every eligible app is already marked
     * promoted, all marks are cleared and the choice is made once more. Loading happens only while
     * ads are enabled.
     */
    @Override
    public void loadInterstitial() {
        if (appToPromoteInterstitial == null) {
            appToPromoteInterstitial = selectAppToPromote(true);
            if (appToPromoteInterstitial == null) {
                for (int i = 0; i < appsToPromote.size(); i++) {
                    appsToPromote.get(i).appPromoted(false);
                }
                appToPromoteInterstitial = selectAppToPromote(true);
            }
            if (appToPromoteInterstitial != null && AGBannersManager.adsEnabled) {
                appToPromoteInterstitial.loadInterstitial();
            }
        }
    }

    @Override
    public boolean showInterstitial() {
        boolean retVal = false;
        //Si existe una interstitial y esta no fue mostrada previamente, la muestro
        if (appToPromoteInterstitial != null && AGBannersManager.adsEnabled && AG.EM().MM().getMenuByNum(AGMenus.Constants.InterstitialApp.value) == null) {

            // Returns true only when the chosen app reports a ready interstitial and the menu was
            // added.
            if (appToPromoteInterstitial.haveInterstitial()) {
                retVal = true;
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.InterstitialApp), true);
            }
        }
        return retVal;
    }

    public AGAppInfo selectAppToPromote(boolean withInterstitial) {
        //Tengo que escogewr algo de promotion...
        AGAppInfo retVal = null;
        // Picks the first eligible app in list order and marks it promoted, so repeated calls move
        // down the list. Cross promotion entries, this app, installed apps and unloaded apps are
        // never chosen; with withInterstitial, only an app that can have an interstitial is.
        for (int i = 0; i < appsToPromote.size(); i++) {
            AGAppInfo info = appsToPromote.get(i);
            if (retVal == null && !info.isCrossPromotion()) {
                boolean interstitialCondition = true;
                if (withInterstitial) {
                    interstitialCondition = info.canHaveInterstitial();
                }
                if (info.loaded && !info.thisApp() && !info.isInstalled() && interstitialCondition && !info.promoted) {
                    retVal = info;
                    info.appPromoted(true);
                }
            }
        }
        return retVal;
    }

    //Escoge la app a promocionar; si ya se promocionaron todas, las reinicia y vuelve a escoger
    public void selectCurrentPromotedApp() {
        // Same reset and retry pattern as loadInterstitial, but without requiring an interstitial.
        // It can still end null when no app is loaded, installed apps and this app aside.
        currentPromotedApp = selectAppToPromote(false);
        if (currentPromotedApp == null) {
            for (int i = 0; i < appsToPromote.size(); i++) {
                AGAppInfo info = appsToPromote.get(i);
                info.appPromoted(false);
            }
            currentPromotedApp = selectAppToPromote(false);
        }
    }

    public AGAppInfo currentPromotedApp() {
        return currentPromotedApp;
    }
}
