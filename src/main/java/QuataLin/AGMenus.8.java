package QuataLin;

import TormeNex.AGArrayList;

import QuavaNo.AGAdsManager;
import QuavaNo.AGAppInfo;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActCompletionHandler;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import ZalmeLio.ZalmeLio_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

public class AGMenus extends AGMenu {

    /**
     * These fields are written by createInformationMenuWithAcceptActAndCloseAndElement and read
     * when menuInformation builds its elements.
     */
    public static TorlaNix_2 informationImageElement = null;
    public static AG2DRectTexture informationImage = null;
    public static AGBasicString informationTitleKey = new AGBasicString(null);
    public static AGBasicString informationDescriptionKey = new AGBasicString(null);
    public static AGBasicString informationMenuTitle = new AGBasicString(null);
    public static AGActBasic actToAddInCloseActivity = null;
    public static AGActBasic actInAcceptButton = null;
    public static boolean okButtonVariable = false;
    public static boolean informationHaveCloseButton = true;
    public static QualeLin_2 stringRef = null;

    public AGArrayList<TorlaNix_2> menuCustomInterstitialsRewarded(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();
        String title = AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));
        AGAdsManager manager = QuavaNo_2.shared().agAds;
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // The rewarded-video offer is listed only once the re-enable countdown has reached zero or
        // below.
        if(QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() <= 0.0f){
            String explanationString = AGBasicString.format("%@ | %@ %@", DalneRex_2.shared().get("Free"), DalneRex_2.shared().get("watch"), DalneRex_2.shared().get("videos"));
            AGActComposed closeAndShowVideo = new AGActComposed(false);
            // The ad objective is added before the objective that closes this menu.
            closeAndShowVideo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
            closeAndShowVideo.addObjective(closeMenuFunction(menuSelected, managedMenu));

            // The singular key is used when the daily limit is 1 or less.
            String videos = DalneRex_2.shared().get("video"); if(QuavaNo_2.shared().limitVideosXDay() > 1){ videos = DalneRex_2.shared().get("videos"); }
            // Every %@ takes a localized string, and %d takes the daily video limit.
            String expl = AGBasicString.format("%@ %d %@ %@ %@ %@ %@!", DalneRex_2.shared().get("watch"), QuavaNo_2.shared().limitVideosXDay(), videos,
                    DalneRex_2.shared().get("to_multiply_by_two"), DalneRex_2.shared().get(AG.EM().MMC().primary.prefix_plural.get()), DalneRex_2.shared().get(AG.EM().MMC().primary.name_plural.get()),
                    DalneRex_2.shared().get("in_the_store"));

            AGComposedElement buttonApp = buttonCustomInterstitialMenu(null,
                    AGBasicString.format("%@ x2!", DalneRex_2.shared().get(AG.EM().MMC().primary.name_plural.get())),
                    explanationString,
                    DalneRex_2.shared().get("watch"), AGConstants_2.videoReward(), closeAndShowVideo, expl);

            AGIcon firstCurrencyIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(-212, 34), 0.85f);
            buttonApp.addElement(firstCurrencyIcon);

            QualeLin_2 x2 = new QualeLin_2(AG2DPoint.AG2DPointMake(-188, 58), AG2DSize.AG2DSizeMake(50,40),"x2");
            x2.setColorAndObjective(AGColor.AGColorYellow);
            x2.setTextSizeAndObjective(0.75f);
            buttonApp.addElement(x2);

            elements.add(buttonApp);
        }

        if(QuavaNo_2.shared().agAds.promotionsEnabled){
            for(int i = 0; i < manager.getAppsToPromote().size(); i++){
                AGAppInfo info = manager.getAppsToPromote().get(i);

                // These fields are cleared for every listed app, including apps that canPromote
                // rejects below.
                info.explanation = null;
                info.activityButton = null;
                info.actionText = null;

                if(info.canPromote()){

                    String explanationString = DalneRex_2.shared().get("collect_reward");
                    if(!info.isInstalled()){
                        explanationString = AGBasicString.format("%@ | %@ %@", DalneRex_2.shared().get("Free"), AGBasicString.capitalize(
                                DalneRex_2.shared().get("install")),DalneRex_2.shared().get("application"));
                    }

                    String actionString = "install";
                    // Only an installed app that is not yet rewarded gets the collect label. Every
                    // other case keeps install.
                    if(info.isInstalled() && !info.isRewarded()){ actionString = "collect"; }

                    String expl = "same_device_promotion_1";
                    String expl2 = "same_device_promotion_2";
                    // The flags are tested in the order iOS, Facebook, Android, and the first true
                    // one wins. Only the Facebook case also replaces the first key. With no flag
                    // set, both same-device keys stay.
                    if(info.iOSPromotoion){
                        expl2 = "cross_promotion_ios";
                    }else if(info.FacebookPromotion){
                        expl = "cross_promotion_facebook_1";
                        expl2 = "cross_promotion_facebook_2";
                    }else if(info.androidPromotion){
                        expl2 = "cross_promotion_android";
                    }

                    AGComposedElement buttonApp = buttonCustomInterstitialMenu(info,info.name.get(), explanationString,
                            AGBasicString.capitalize(DalneRex_2.shared().get(actionString)),5, new AGActCompletionHandler(info),
                            AGBasicString.format("%@ %@ %@", DalneRex_2.shared().get(expl), info.name.get(), DalneRex_2.shared().get(expl2)));

                    AGComposedElement appIcon = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0f);
                    appIcon.elements.refTexture = AG.EM().TM().textureOnline;
                    buttonApp.addElement(appIcon);

                    // This trims one pixel from every edge of the app's atlas region while keeping
                    // the atlas size. For example, a 64x64 region at (10,10) becomes 62x62 at
                    // (11,11).
                    AG2DRectTexture textureCortadoPixelBorde = AG2DRectTexture.AG2DRectTextureMake(info.texture.original.origin.x + 1.0f, info.texture.original.origin.y + 1.0f, info.texture.original.size.width - 2, info.texture.original.size.height - 2,
                            info.texture.originalWidth, info.texture.originalHeight);
                    AGIcon appIconImage = new AGIcon(textureCortadoPixelBorde, appIcon.shape.center.copy(), 1.5f);
                    appIcon.addElement(appIconImage);

                    elements.add(buttonApp);

                }

            }
        }



        // The scrolling list is centred 7% of the view height below the view centre. For a view
        // 1000 high, that is 70 below. menuTreasures uses the same geometry.
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        return buttons;
    }

    public AGArrayList<TorlaNix_2> menuInterstitialApp(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();

        AGAppInfo info = QuavaNo_2.shared().agAds.appToPromoteInterstitial;
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("new_game")));

        // The button passes whatever appToPromoteInterstitial holds at build time to its
        // completion handler.
        RenlaLioComposed downloadButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 340), AG2DSize.AG2DSizeMake(420, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
        buttons.add(downloadButton);
        downloadButton.setActivity(new AGActCompletionHandler(info));
        downloadButton.applyBright();

        QualeLin_2 playFreeText = new QualeLin_2(downloadButton.shape.center.copy(), AG2DSize.AG2DSizeMake(downloadButton.shape.size.width * 0.85f, downloadButton.shape.size.height * 0.72f), DalneRex_2.shared().get("download"));
        GMMenu.configureTextForMenu2(playFreeText);
        playFreeText.setTextSizeAndObjective(1.2f);
        downloadButton.addElement(playFreeText);

        return buttons;
    }

    public AGArrayList<TorlaNix_2> menuTutorialMainMenu(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("How_to_play")));

        GMMenu.menuHowPlayMainMenu(buttons, view, managedMenu);

        // Sizes are applied only after all elements exist, so the elements added by
        // menuHowPlayMainMenu are scaled too.
        applySize(buttons, managedMenu.shape.size.ratio);

        return buttons;
    }

    /**
     * Each overload in this chain fills one more default: no accept act, a close button, and no
     * custom element.
     */
    public static void createInformationMenu(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, AGActBasic v_actToAddInCloseActivity) {
        createInformationMenuWithAcceptAct(v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey, v_okButton, direct, v_actToAddInCloseActivity, null);
    }

    public static void createInformationMenuWithAcceptAct(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {
        createInformationMenuWithAcceptActAndClose(v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey,
                v_okButton,  direct, true, v_actToAddInCloseActivity, v_actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                             boolean v_okButton, boolean direct, boolean v_informationHaveCloseButton,
                                             AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {

        createInformationMenuWithAcceptActAndCloseAndElement(null, v_informationImage, title, v_informationTitleKey, v_informationDescriptionKey,
                v_okButton,  direct, v_informationHaveCloseButton, v_actToAddInCloseActivity, v_actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndCloseAndElement(TorlaNix_2 v_informationImageElement, AG2DRectTexture v_informationImage, String title, String v_informationTitleKey, String v_informationDescriptionKey,
                                                          boolean v_okButton, boolean direct, boolean v_informationHaveCloseButton,
                                                          AGActBasic v_actToAddInCloseActivity, AGActBasic v_actInAcceptButton) {
        // The element and both acts handed in here become owned by these static fields. Whatever
        // they held before is deleted first, so an object passed to one call must not be used by
        // the caller once the next call replaces it.
        if(informationImageElement != null){
            AGTemplateFunctions.Delete(informationImageElement); informationImageElement = null;
        }
        informationImageElement = v_informationImageElement;

        informationImage = v_informationImage;
        informationTitleKey.set(v_informationTitleKey);
        informationDescriptionKey.set(v_informationDescriptionKey);
        informationMenuTitle.set(title);
        okButtonVariable = v_okButton;
        informationHaveCloseButton = v_informationHaveCloseButton;

        if(actInAcceptButton != null){ AGTemplateFunctions.Delete(actInAcceptButton); actInAcceptButton = null; }
        actInAcceptButton = v_actInAcceptButton;

        if(actToAddInCloseActivity != null){ AGTemplateFunctions.Delete(actToAddInCloseActivity); actToAddInCloseActivity = null; }
        actToAddInCloseActivity = v_actToAddInCloseActivity;

        // Every static is assigned before addMenu, so when the Information menu is built it reads
        // this call's values and not leftovers from an earlier call.
        AG.EM().MM().addMenu(get(Constants.Information), direct);
    }

    public AGArrayList<TorlaNix_2> menuInformation(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();
        // A null menu title falls back to the localized information text.
        buttons.add(createTitle(view, managedMenu, (informationMenuTitle.get() != null) ? informationMenuTitle.get() : DalneRex_2.shared().get("information")));
        float extraY = 0.0f;
        // With an OK button, the title and description both move 48 up.
        if (okButtonVariable) {
            extraY = 48.0f;
        }

        int i = 0; int i1 = 0;
        QualeLin_2 title;
        // With no image the title widens by 140, and with no description it grows 160 taller. With
        // neither, 290x80 becomes 430x240.
        if (informationImage == null && informationImageElement == null) { i = 140; }
        if (informationDescriptionKey.get() == null) { i1 = 160; }
        title = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x + 10, view.shape.center.y + 48.0f + extraY), AG2DSize.AG2DSizeMake(290 + i, 80 + i1), informationTitleKey.get());
        title.setTextSizeAndObjective(1.075f);
        GM.G().configureSubtitleInformationMenu(title);
        buttons.add(title);

        if (informationImage != null || informationImageElement != null) {
            TorlaNix_2 createdForThisMenu ;
            if(informationImageElement == null){
                createdForThisMenu = new AGIcon(informationImage, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
                float maxSize = QuasaRix_2.maxFloat(createdForThisMenu.shape.size.width, createdForThisMenu.shape.size.height);
                // This scales the image so its longer side becomes 76. For example, a 152x100
                // texture gets factor 0.5 and ends up 76x50.
                createdForThisMenu.setSizeAndObjective(76 / maxSize);
            }else{
                // A copy is placed in the menu, so the stored element stays available for later
                // rebuilds and is deleted only by the next create call.
                createdForThisMenu = informationImageElement.copy();
            }

            createdForThisMenu.setCenterAndObjective(title.shape.center.x, title.shape.center.y);
            AG2DRect area = createdForThisMenu.getArea();
            // The image starts on the title's centre and is shifted left by half the title width
            // plus half its own width. This puts its right edge on the title's left edge. The 24
            // and 2 nudges that follow then open a small gap.
            createdForThisMenu.moveCenterAndObjective(-(title.getWidth() * 0.5f) - area.size.width * 0.5f , 0.0f);
            buttons.add(createdForThisMenu);
            title.moveCenterAndObjective(24, 0);
            createdForThisMenu.moveCenterAndObjective(2, 0);
        }

        if(informationDescriptionKey.get() != null){
            QualeLin_2 descripcion = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 90.0f + extraY), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.84f, 192), informationDescriptionKey.get());
            descripcion.haveShadow = false;
            descripcion.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            descripcion.setTextSizeAndObjective(0.9f);
            descripcion.setColorAndObjective(AGColor.AGColorTextBase);
            buttons.add(descripcion);
        }else{
            // With no description, the title takes the description's place 90 lower and adopts its
            // plain Helvetica style.
            title.moveCenterAndObjective(0, -90.0f);
            title.haveShadow = false;
            title.strokeSize = 0.0f;
            title.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            title.setTextSizeAndObjective(0.9f);
            title.setColorAndObjective(AGColor.AGColorTextBase);
        }

        if (okButtonVariable) {
            RenlaLioComposed closeButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 196), AG2DSize.AG2DSizeMake(380, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            AGActComposed activity = new AGActComposed(false);
            // The stored accept act is copied for the same reason. It is added before the close
            // objective, so its objective comes first in the button's activity.
            if (actInAcceptButton != null) { activity.addObjective(actInAcceptButton.copy()); }
            activity.addObjective(closeMenuFunction(menuSelected, managedMenu));
            closeButton.setActivity(activity);
            buttons.add(closeButton);
            closeButton.applyBright();

            QualeLin_2 okText = new QualeLin_2(closeButton.shape.center.copy(), AG2DSize.AG2DSizeMake(closeButton.shape.size.width * 0.80f, closeButton.shape.size.height * 0.56f), DalneRex_2.shared().get("Ok"));
            GMMenu.configureTextForMenu2(okText);
            closeButton.addElement(okText);
        }

        return buttons;
    }

    public AGArrayList<TorlaNix_2> menuTextInput(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();

        TorlaNix_2 title = createTitle(view, managedMenu, AGBasicString.capitalize(DalneRex_2.shared().get("write")));
        buttons.add(title);

        // stringRef must be set before this menu is built, since it is dereferenced here without a
        // null check.
        float fontEditSize = stringRef.fontEditSize();
        // The label sits 45% of the way from the top of the text input to the bottom of the title.
        // For example, canvas 1000 and font 40 give 711.5 + 20 = 731.5; with title Y1 at 831.5 the
        // gap is 100, so the label is at 776.5.
        float ySuperiorTextInput = AG.EM().SCM().canvasHeight() * 0.7115f + 0.5f * fontEditSize;
        float difHeight = title.getArea().Y1() - ySuperiorTextInput;

        QualeLin_2 indicativos = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, ySuperiorTextInput + 0.45f * difHeight),
                AG2DSize.AG2DSizeMake(view.shape.size.width * 0.80f, view.shape.size.height * 0.15f),
                AGBasicString.format("%@ %@:", AGBasicString.capitalize(DalneRex_2.shared().get("write")), stringRef.placeHolder.get()));
        GMMenu.configureTextForMenu(indicativos);
        indicativos.setTextSizeAndObjective(0.8f);
        buttons.add(indicativos);

        return buttons;
    }

    public AGArrayList<TorlaNix_2> menuTreasures(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(DalneRex_2.shared().get("treasures"))));

        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
        for (int i = 0; i < ZalmeLio_2.limit; i++) {

            // Rows are 148 apart, made of 142 plus 6, and start 104 above the view centre. Row 2
            // is therefore centred at 104 - 296 = -192 from the centre.
            float cy = view.shape.center.y + 104 - (i) * (142 + 6);
            float cx = view.shape.center.x;

            ZalmeLio_2 treasure = ZalmeLio_2.getByValue(i);
            // updateTime runs before currentTime is read by the timer and both icons below.
            treasure.updateTime();

            RenlaLioComposed baseButtonCofre = new RenlaLioComposed(AG2DPoint.AG2DPointMake(cx, cy), AG2DSize.AG2DSizeMake(520, 134), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.9f);
            baseButtonCofre.setSizeToAdd(0);
            elements.add(baseButtonCofre);
            // The whole row and the open button below both send OpenTreasure with this chest's
            // value.
            baseButtonCofre.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0.0f));

            GarraRel_2.composeWithTexture(cx - 192, cy, Tx.textureMenuBlack, baseButtonCofre.elements, 96, 96, AGColor.AGColorWhite, 0.6f);

            AGIcon treasureIcon = new AGIcon(treasure.texture, AG2DPoint.AG2DPointMake(cx - 192, cy), 1.75f);
            baseButtonCofre.addElement(treasureIcon);

            //Apertura (texto) al costado del icono
            QualeLin_2 name = new QualeLin_2(AG2DPoint.AG2DPointMake(0 + cx, 34 + cy), AG2DSize.AG2DSizeMake(260, 50),
                    AGBasicString.concatenate(DalneRex_2.shared().get("next"), ":"));
            name.alignment = QualeLinAlign.IzquierdaCentrado;
            GMMenu.configureTextForMenu(name);
            name.setTextSizeAndObjective(0.8f);
            baseButtonCofre.addElement(name);

            //Contador de apertura
            QualeLin_2 timeNextChest = new QualeLin_2(AG2DPoint.AG2DPointMake(cx, cy - 20), AG2DSize.AG2DSizeMake(280, 50), null);

            AGBasicStringNumber<Float> timeToEnableAgain = new AGBasicStringNumber<>(treasure.currentTime);
            timeToEnableAgain.isTimeNumber = true;
            timeToEnableAgain.twoValues = true;
            timeToEnableAgain.letters = true;
            // Once the countdown reaches zero, the open text is shown in place of the time.
            timeToEnableAgain.setChangeWhenTimeIs0(DalneRex_2.shared().get("open"));
            timeNextChest.setBasicString(timeToEnableAgain);
            GMMenu.configureTextForMenu(timeNextChest);
            timeNextChest.setSizeAndObjective(0.9f);
            baseButtonCofre.addElement(timeNextChest);

            RenlaLioComposed openButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(192 + cx, cy), AG2DSize.AG2DSizeMake(96, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.8f);
            baseButtonCofre.addElement(openButton);
            openButton.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0.0f));

            //Icono de llave
            AGIconSpecial key = new AGIconSpecial(AGConstants_2.textureIconLlaves, AG2DPoint.AG2DPointMake(192 + cx, cy), 1.75f);//icono llave
            // The key and the padlock read the same currentTime. The key has threshold 0.0 and
            // maximum 0.1, and the padlock has threshold 0.1, so the two icons switch over at 0.1.
            key.setDrawAtScoreFloat(treasure.currentTime, 0.0f);
            key.setDrawAtScoreMaxFloat(0.1f);
            openButton.addElement(key);

            //Icono de candado
            AGIconSpecial candado = new AGIconSpecial(AGConstants_2.textureIconCandadoCerrado, AG2DPoint.AG2DPointMake(192 + cx, cy), 1.5f);//icono candado
            candado.setDrawAtScoreFloat(treasure.currentTime, 0.1f);
            openButton.addElement(candado);

        }

        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        return buttons;
    }

}
