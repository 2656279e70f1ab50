package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import AGStore.AGStoreObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

public class AGMenus extends AGMenu {

    /**
     * This flag is read only for the Information menu in createMenu.
     */
    public static boolean informationHaveCloseButton = true;

    public AGArrayList<TorlaNix_2> menuRemoveADS(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(DalneRex_2.shared().get("remove_ads"))));

        PelraNoStore product = ObjectStore.get(ObjectStore.Constants.RemoveADS);

        buttons.add(product.icon(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 2.0F), 130.0F,
                130.0F, 160.0F, 160.0F));

        QualeLin_2 removeAdsString = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y + 136.0F), AG2DSize.AG2DSizeMake(460.0F, 60.0F),
                AGBasicString.concatenate(DalneRex_2.shared().get("remove_ads"), " ?"));
        removeAdsString.colorize(AGColor.Constants.Blue);
        buttons.add(removeAdsString);

        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 174.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85F);
        buttons.add(buyButton);
        AGStoreObject storeObject = AG.EM().ST()
                .getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        String price = DalneRex_2.shared().get("Buy");
        // When the store has no entry for the product, the localized "Buy" stays as the label.
        if (storeObject != null) {
            price = storeObject.priceFormatted.get();
        }
        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.66F), price);
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);

        AGActComposed buyAct = new AGActComposed(false);
        // The purchase is queued before closing the menu.
        buyAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false,
                ObjectStore.Constants.RemoveADS.value, 0.0F));
        buyAct.addObjective(closeMenuFunction(menuSelected, managedMenu));
        buyButton.setActivity(buyAct);
        return buttons;
    }

    /**
     * The red button closes the application. The green button labelled "ContinueClose" only closes
     * this menu.
     */
    public AGArrayList<TorlaNix_2> menuCloseApp(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("CloseApp")));

        AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 66.0F), 1.0F);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0F, 136.0F,
                AGColor.AGColorWhite, 0.9F);
        buttons.add(baseDescription);

        QualeLin_2 description = new QualeLin_2(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440.0F, 100.0F), DalneRex_2.shared().get("SureClose"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.95F);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        RenlaLioComposed exitButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 210.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85F);
        exitButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        buttons.add(exitButton);
        exitButton.applyBright();
        QualeLin_2 exitPriceText = new QualeLin_2(exitButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(exitButton.shape.size.width * 0.8F, exitButton.shape.size.height * 0.66F),
                DalneRex_2.shared().get("CerrarClose"));
        exitPriceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu3(exitPriceText);
        exitButton.addElement(exitPriceText);

        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 100.0F), AG2DSize.AG2DSizeMake(360.0F, 92.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85F);
        buyButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(buyButton);
        buyButton.applyBright();
        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.66F),
                DalneRex_2.shared().get("ContinueClose"));
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }

    /**
     * The two 150 wide buttons sit 110 either side of centre, leaving a 70 gap between them.
     */
    public AGArrayList<TorlaNix_2> menuOpenLeaderBoardOrAchievements(TorlaNix_2 view, TorlaNix_2 managedMenu,
            AGMenu menuSelected) {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<>();
        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(DalneRex_2.shared().get("select"))));

        RenlaLioComposed leaderboard = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 110.0F,
                view.shape.center.y - 40.0F), AG2DSize.AG2DSizeMake(150.0F, 150.0F), Tx.textureMenuBlueButtonGradient,
                AGColor.AGColorWhite, 1.0F);
        buttons.add(leaderboard);
        AGIcon leaderboardIcon = new AGIcon(AGConstants_2.textureIconTrofeo,
                AG2DPoint.AG2DPointMake(leaderboard.shape.center.x, leaderboard.shape.center.y), 1.5F);
        leaderboard.addElement(leaderboardIcon);
        leaderboard.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterLeaderBoard)));

        RenlaLioComposed achievements = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 110.0F,
                view.shape.center.y - 40.0F), AG2DSize.AG2DSizeMake(150.0F, 150.0F), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 1.0F);
        buttons.add(achievements);
        AGIcon achievementsIcon = new AGIcon(AGConstants_2.textureIconAchievements,
                AG2DPoint.AG2DPointMake(achievements.shape.center.x, achievements.shape.center.y), 1.45F);
        achievements.addElement(achievementsIcon);
        achievements.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterAchievements)));
        return buttons;
    }

    public static void createMenu(AGMenu menuSelected) {
        float height = menuSelected.height();
        float width = menuSelected.width();
        AG2DPoint cnt = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5F, AG.EM().SCM().canvasHeight() * 1.5F);
        // The text input menu sits higher so the keyboard does not cover it
        if (menuSelected.value == Constants.TextInput.value) {
            // Usable height is the canvas height minus the banner height scaled by screenRatio.
            // For example, with canvas 1000, banner 50, ratio 2 and menu height 400: 0.7 * 900 +
            // 200 - 128 = 702.
            cnt.y = (AG.EM().SCM().canvasHeight()
                    - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.7F
                    + 0.5F * height - (height - 80.0F) * 0.4F;
        } else {
            // With the same numbers as above, the menu is centred at 0.5 * 900 = 450 of the usable
            // height.
            cnt.y = (AG.EM().SCM().canvasHeight()
                    - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * 0.5F;
        }
        AGRelationPosition.get(AGRelationPosition.Constants.Top);

        AGViewManaged menu = new AGViewManaged(cnt, AG2DSize.AG2DSizeMake(width, height));
        menu.setCenterAndObjective(menu.shape.center.x, menu.shape.center.y);
        menu.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));
        menu.showBase = false;
        menu.fullArea = true;
        // x holds the close button size, y the extra menu size
        AG2DPoint values = GMMenu.createMenuDecoration(menu, menuSelected);
        float buttonSizeFromGMMenu = values.x;
        float extraSizeFromGMMenu = values.y;
        // Both fields are copied into locals above because values is deleted here.
        AGTemplateFunctions.Delete(values);
        AGRelationPosition closePosition = AGRelationPosition.get(AGRelationPosition.Constants.TopRight);
        AG2DRect area = menu.getArea();
        float buttonSize = buttonSizeFromGMMenu;
        // The close-button area is shrunk by half the red button texture scaled by buttonSize in
        // each dimension. For example, an 80 wide texture at 1.2 removes 48.
        area.size.width -= AGConstants_2.textureButtonRedRelieve.original.size.width * 0.5F * buttonSize;
        area.size.height -= AGConstants_2.textureButtonRedRelieve.original.size.height * 0.5F * buttonSize;
        // The menu ID is its numeric value as a string.
        menu.setID(AGBasicString.stringValueOfInt(menuSelected.value));
        if (menuSelected.haveCloseButton) {
            boolean can = true;
            // For the Information menu the static flag can suppress a close button the menu asks
            // for. It never adds one.
            if (menuSelected.value == Constants.Information.value && !informationHaveCloseButton) {
                can = false;
            }
            if (can) {
                GMMenu.createCloseButton(area, closePosition, buttonSize, menu, menuSelected);
            }
        }
        // The subview is generated after the decoration and the close button.
        menu.generateSubview(menuSelected, AGRelationPosition.get(AGRelationPosition.Constants.Null),
                RenlaLioState.Close, true);
        // Extra size is applied only after the subview is generated. It changes width and height
        // by the same amount, and zero skips it.
        if (extraSizeFromGMMenu != 0.0F) {
            AG2DSize.changeWidth(menu.shape.size, extraSizeFromGMMenu);
            AG2DSize.changeHeight(menu.shape.size, extraSizeFromGMMenu);
        }
        menu.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));
        // The MinSize relation is capped at 87.5% of canvas width and of usable height. For
        // example, an 800 wide canvas allows at most 700.
        float multiplier = 0.875F;
        menu.fixRelationSize(AG.EM().SCM().canvasWidth() * multiplier, AG.EM().SCM().canvasWidth() * multiplier,
                (AG.EM().SCM().canvasHeight()
                - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * multiplier,
                (AG.EM().SCM().canvasHeight()
                - QuavaNo_2.shared().bannerOnScreenFrame.size.height * AG.EM().SCM().screenRatio) * multiplier);
        // The menu is not returned; it is only reachable through buttonsMenuSuperior.
        AG.EM().AM().buttonsMenuSuperior.add(menu);
    }

    /**
     * The ratio is multiplied by sizeRatio, so repeated calls compound. An empty list does
     * nothing.
     */
    public static void applySize(AGArrayList<TorlaNix_2> buttons, float sizeRatio) {
        for (int index = 0; index < buttons.size(); index++) {
            buttons.get(index).setSizeAndObjective(buttons.get(index).shape.size.ratio * sizeRatio);
        }
    }

    /**
     * Elements are appended to the caller's list. A free product gets a shorter 140 high base, no
     * product icon and a description moved left. extraX only moves the product icon, so it has no
     * effect when haveFreeProduct is true.
     */
    public static void createObjectStoreInfo(PelraNoStore product, TorlaNix_2 view, TorlaNix_2 managedMenu,
            AGArrayList<TorlaNix_2> buttons, float extraX, float extraY, String title, AGMenu menuSelected,
            boolean offerIcon, boolean haveFreeProduct, boolean doble) {
        float height = 212.0F;
        float heightTitle = 90.0F;
        float heightButton = -42.0F;
        float xValueString = 98.0F;
        float yValueString = 26.0F;

        float xBuyButton = 98.0F;

        if (haveFreeProduct) {
            height = 140.0F;
            heightTitle = 55.0F;
            heightButton = -9.0F;
            xValueString = -135.0F;
            yValueString = -9.0F;
            xBuyButton = 114.0F;
        }

        AGComposedElement baseDescriptionBasic = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + extraY + 16.0F), 1.0F);
        baseDescriptionBasic.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, baseDescriptionBasic.elements,
                520.0F, height, AGColor.AGColorWhite, 1.65F);
        buttons.add(baseDescriptionBasic);
        QualeLin_2 specialOffer = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y + extraY + heightTitle), AG2DSize.AG2DSizeMake(340.0F, 50.0F), title);
        GMMenu.configureTextForMenu(specialOffer);
        specialOffer.setTextSizeAndObjective(1.1F);
        buttons.add(specialOffer);
        if (!haveFreeProduct) {
            buttons.add(product.icon(AG2DPoint.AG2DPointMake(view.shape.center.x + extraX + 8.0F,
                    view.shape.center.y + extraY - 8.0F), 100.0F, 100.0F, 150.0F, 150.0F));
        }

        QualeLin_2 description = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x + xValueString,
                view.shape.center.y + extraY + yValueString), AG2DSize.AG2DSizeMake(220.0F, 40.0F),
                AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(product.coinsValue),
                " "), AG.EM().MMC().selected.name(product.coinsValue)));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setColorAndObjective(AGColor.AGColorBlueText);
        description.setTextSizeAndObjective(1.0F);
        description.haveShadow = false;
        buttons.add(description);

        if (doble) {
            // The "x2" label sits 24 left of the description centre when coinsValue is over 99,
            // and 35 left otherwise.
            QualeLin_2 dobleString = new QualeLin_2(AG2DPoint.AG2DPointMake(description.shape.center.x
                    - (product.coinsValue > 99 ? 24.0F : 35.0F), description.shape.center.y + 24.0F),
                    AG2DSize.AG2DSizeMake(50.0F, 30.0F), "x2");
            dobleString.colorize(AGColor.Constants.Yellow_Brown);
            dobleString.setTextSizeAndObjective(0.7F);
            buttons.add(dobleString);
        }

        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + xBuyButton,
                view.shape.center.y + extraY + heightButton), AG2DSize.AG2DSizeMake(260.0F, 70.0F),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.65F);
        // The purchase objective is added before the close objective, so the two run in that
        // order.
        AGActComposed act = new AGActComposed(false);
        act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0.0F));
        act.addObjective(closeMenuFunction(menuSelected, managedMenu));
        buyButton.setActivity(act);
        buttons.add(buyButton);
        buyButton.applyBright();

        AGStoreObject ref = AG.EM().ST().getObject(product.stringIDStore);
        String txt = DalneRex_2.shared().get("Buy");
        // The label falls back from "Buy" to "Free" for ad or offerwall products. A store price,
        // when one is found, overrides both.
        if (product.rewardedVideoAd || product.customInterstitialRewarded || product.tapjoyOfferwall) {
            txt = DalneRex_2.shared().get("Free");
        }
        if (ref != null) {
            txt = ref.priceFormatted.get();
        }
        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8F, buyButton.shape.size.height * 0.56F), txt);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);

        if (offerIcon) {
            // The offer badge is 224 left of the 520 wide base's centre, 36 inside its left edge,
            // and 50 above it.
            AGIcon specialOfferIcon = new AGIcon(Tx.textureIconSpecialOffer,
                    AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x - 224.0F,
                    baseDescriptionBasic.shape.center.y + 50.0F), 0.95F);
            buttons.add(specialOfferIcon);

            QualeLin_2 offerText = new QualeLin_2(specialOfferIcon.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(100.0F, 64.0F), DalneRex_2.shared().get("Offer"));
            offerText.setTextSizeAndObjective(0.7F);
            offerText.colorize(AGColor.Constants.White_Brown);
            buttons.add(offerText);
        }
    }

    public static TorlaNix_2 createBrillo(float xValue, float yValue) {
        AGComposedElement brillo = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(xValue, yValue), 1.0F);
        float angulo = 0.0F;
        int direccion = 1;

        // Each ray is shifted up by 0.45 of its height and rotates around the glow centre. The
        // first four turn by +360, the last four by -360.
        for (int i = 0; i < 8; i++) {
            AGDynamicElement resplandor1 = new AGDynamicElement(AGConstants_2.brilloBlanco,
                    AG2DPoint.AG2DPointMake(brillo.shape.center.x, brillo.shape.center.y), 1.45F);
            resplandor1.setCenterAndObjective(brillo.shape.center.x,
                    brillo.shape.center.y - resplandor1.shape.size.height * 0.45F);
            resplandor1.setRotationCenter(brillo.shape.center.x, brillo.shape.center.y);
            resplandor1.setRotationAndObjective(angulo);
            resplandor1.setRotationSpeed(2.0F);
            AGActComposed rotationAct = new AGActComposed(true);
            rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true,
                    360.0F * direccion, 0.0F));
            rotationAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0.0F,
                    0.0F));
            resplandor1.addEffect(rotationAct);
            brillo.addElement(resplandor1);
            // The increment runs before the i == 3 reset, so the value 360 is replaced by 30. The
            // rays start at 0, 90, 180, 270 and then at 30, 120, 210, 300.
            angulo += 90.0F;
            // After the first four rays, the rest start at 30 degrees and turn the other way
            if (i == 3) {
                angulo = 30.0F;
                direccion = -1;
            }
        }
        return brillo;
    }

    /**
     * The button is built at the origin, and the caller places it.
     */
    public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 icon, AG2DRectTexture iconTexture,
            AGActBasic activity, String text, float squareRatioSize, float arrowSize, boolean haveMarcoGris,
            float extraY) {
        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(0.0F, 0.0F),
                AG2DSize.AG2DSizeMake(370.0F, 88.0F), Tx.textureMenuCyanDark, AGColor.AGColorWhite, squareRatioSize);

        if (activity != null) {
            // An arrow is added only when the activity opens a subview. A null activity leaves the
            // button with no activity.
            if (activity.objective.value == AGObjective.Constants.GenerateSubView.value) {
                button.addElement(new AGIcon(AGConstants_2.textureIconArrowGrey,
                        AG2DPoint.AG2DPointMake(button.shape.center.x + button.shape.size.width * 0.425F,
                        button.shape.center.y + extraY), arrowSize));
            }
            button.setActivity(activity);
        }
        // A null text gives a button with no label.
        if (text != null) {
            QualeLin_2 textElement = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(220.0F, 70.0F),
                    AGBasicString.capitalize(text));
            textElement.setCenterAndObjective(textElement.shape.center.x + 17.0F, textElement.shape.center.y + extraY);
            textElement.setTextSizeAndObjective(0.8F);
            textElement.colorize(GM.G().optionsMenuButtonTextColor);
            button.addElement(textElement);
        }
        // With both icon and iconTexture null, no icon and no grey frame are added.
        if (iconTexture != null || icon != null) {
            if (haveMarcoGris) {
                button.addElement(new AGIcon(Tx.textureMarcoGris,
                        AG2DPoint.AG2DPointMake(button.shape.center.x - button.shape.size.width * 0.5F
                        + Tx.textureMarcoGris.original.size.width * 0.5F + 9.0F, button.shape.center.y + extraY), 1.0F));
            }
            // A given icon element takes precedence over iconTexture.
            if (icon == null) {
                icon = new AGIcon(iconTexture, AG2DPoint.AG2DPointMake(0.0F, 0.0F), 1.0F);
            }
            icon.setCenterAndObjective(button.shape.center.x - button.shape.size.width * 0.5F
                    + AGConstants_2.textureIconQuestionSquare.original.size.width * 0.5F + 9.0F,
                    button.shape.center.y + extraY);
            AG2DRectTexture texCoords = icon.getTexCoords();
            // Fit the icon into a 57 x 57 box
            if (icon.shape.size.width < 57.0F) {
                // Later checks override earlier ones, so the last check that fires sets the ratio.
                // For example, a 100 x 50 texture goes to 114 x 57 on the height check, then back
                // to 57 x 28.5 on the width check.
                icon.setSizeAndObjective(57.0F / texCoords.original.size.width);
            }
            if (icon.shape.size.height < 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.height);
            }
            if (icon.shape.size.width > 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.width);
            }
            if (icon.shape.size.height > 57.0F) {
                icon.setSizeAndObjective(57.0F / texCoords.original.size.height);
            }
            // A narrow icon is pushed right by half of its height minus its width, so it sits
            // centred in a square slot. For example, a 40 x 57 icon gets 8.5.
            float difWidth = 0.0F;
            if (icon.shape.size.width < icon.shape.size.height) {
                difWidth = (icon.shape.size.height - icon.shape.size.width) * 0.5F;
            }
            // Only x is recomputed here; y keeps the value set above. 0.4625 of the 370 wide
            // button puts the slot's left edge about 171 left of centre, against a half width of
            // 185.
            icon.setCenterAndObjective(button.shape.center.x - button.shape.size.width * 0.4625F
                    + icon.shape.size.width * 0.5F + difWidth, icon.shape.center.y);
            button.addElement(icon);
        }
        // The whole button is scaled to 1.4 only after all its children are added.
        button.setSizeAndObjective(1.4F);
        return button;
    }

    /**
     * The button is disabled before the element is deleted, and both act on the given menu
     * element.
     */
    public static AGActComposed closeMenuFunctionDirect(AGMenu refMenu, TorlaNix_2 menu) {
        AGActComposed closeMenu = new AGActComposed(false);
        closeMenu.setSound(AGSound.get(AGSound.Constants.PopupCancel));
        closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
        closeMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        closeMenu.setElement(menu);
        return closeMenu;
    }
}
