package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGAppInfo;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGIdioma;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeLanguage;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMIdioma;
import NorleTix.GMMenu;

import Menus.MainMenu;

/**
 * Builds the element lists for several popup menus, plus a static cross-promotion card. Each menu
 * builder returns its elements in the order they were added. Index 0 is always the title, except
 * in the card builder.
 */
public class AGMenus extends AGMenu {

    /**
     * Adds one button per language index from 0 up to GMIdioma.limit - 1, all inside a single
     * scrolling view. Pressing a button runs three objectives in order: set the language, switch
     * to a main menu view, then close this menu.
     */
    public AGArrayList<TorlaNix_2> menuSelectLanguage(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("language")));
        
        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
        for (int i = 0; i < GMIdioma.limit; i++) {
            final AGIdioma idioma = AGIdioma.getByNum(i);
            AGActComposed changeLanguageAndRestart = new AGActComposed(false);
            changeLanguageAndRestart.addObjective(new AGActChangeLanguage(idioma));
            // The MainMenu instance is created here, while the list is being built. It is not
            // created when the button is pressed, so each language button holds its own instance.
            changeLanguageAndRestart.addObjective(new AGActChangeView(new MainMenu()));
            changeLanguageAndRestart.addObjective(closeMenuFunction(menuSelected, managedMenu));
            RenlaLioComposed language = GMMenu.createOptionsMenuButton(null, null, changeLanguageAndRestart, idioma.name);
            
            // Find the label that shows the language name
            QualeLin_2 ref = null;
            // Every child is scanned, so if more than one label matches the language name, the
            // last match is the one adjusted. If none match, ref stays null and the label keeps
            // its default size and position.
            for (int t = 0; t < language.elements.size(); t++) {
                TorlaNix_2 elem = language.elements.get(t);
                if (elem instanceof QualeLin_2) {
                    QualeLin_2 str = (QualeLin_2) elem;
                    if (AGBasicString.compareStrings(idioma.name, str.getText())) {
                        ref = str;
                    }
                }
            }
            if (ref != null) {
                ref.setTextSizeAndObjective(0.85f);
                // Recentres the label on the button's centre after shrinking it to 0.85.
                ref.setCenterAndObjective(language.shape.center.x, language.shape.center.y);
            }
            
            elements.add(language);
        }
        // The scroll area sits 7% of the view height below the view centre. For example, a view
        // 1000 high puts it 70 below the centre.
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.07f), AG2DSize.AG2DSizeMake(520, 472), AG2DRect.AG2DRectNull);
        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        // Only this builder rescales its elements by the managed menu's ratio. The other builders
        // in this class return elements at their base sizes.
        applySize(buttons, managedMenu.shape.size.ratio);
        return buttons;
    }
    
    public AGArrayList<TorlaNix_2> menuRewardedVideoAdExplanation(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        // The currency's name_plural value is a language key, so it goes through DalneRex_2
        // before it is inserted. The title uses the primary currency.
        final String title = AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().primary.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));
        
        // In the body sentence the currency name also goes through AGBasicString.minimize, but the
        // title keeps it as returned.
        String explanationString = AGBasicString.format("%@ %@ %@!", DalneRex_2.shared().get("rewarded_video_ad_explanation"), AGBasicString.minimize(DalneRex_2.shared().get(AG.EM().MMC().primary.name_plural.get())), DalneRex_2.shared().get("for_free"));

        QualeLin_2 explanation = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), explanationString);
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        AGActComposed showVideoAndCloseMenu = new AGActComposed(false);
        // The ad objective is added before the close objective, so the video request runs first
        // and the menu closes after it.
        showVideoAndCloseMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
        showVideoAndCloseMenu.addObjective(closeMenuFunction(menuSelected, managedMenu));
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();
        
        // The label box is 80% by 66% of the button. With a 360x92 button that is 288 by about
        // 60.7.
        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), DalneRex_2.shared().get("watch"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    /**
     * The button here only closes the menu. No ad objective is added, whatever the variable name
     * says.
     */
    public AGArrayList<TorlaNix_2> menuRewardedVideoAdNoAvailable(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("no_videos_title")));

        QualeLin_2 explanation = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("no_videos_text"));
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        // The click sound is set directly on the action returned by closeMenuFunction.
        AGActComposed showVideoAndCloseMenu = closeMenuFunction(menuSelected, managedMenu);
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();

        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    /**
     * Same layout as the no-available menu. The button only closes the menu.
     */
    public AGArrayList<TorlaNix_2> menuRewardedVideoAdNoCompleted(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("unrewarded")));

        QualeLin_2 explanation = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("unrewarded_video_explanation"));
        explanation.haveShadow = false;
        explanation.setColorAndObjective(AGColor.AGColorTextBase);
        explanation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        explanation.setTextSizeAndObjective(1.1f);
        buttons.add(explanation);
        
        RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(buyButton);
        AGActComposed showVideoAndCloseMenu = closeMenuFunction(menuSelected, managedMenu);
        showVideoAndCloseMenu.setSound(AGSound.get(AGSound.Constants.PopupClick));
        buyButton.setActivity(showVideoAndCloseMenu);
        buyButton.applyBright();

        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.8f, buyButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }
    
    /**
     * The title, the total row and the gold icon use the selected currency. The reward sentence
     * and the reward icon use the primary currency.
     */
    public AGArrayList<TorlaNix_2> menuRewardedVideoAdCompleted(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        final String title = AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        buttons.add(createTitle(view, managedMenu, title));

        AGComposedElement baseTotal = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 140), 1.0f);
        final AGColor colorBase = AGColor.AGColorMake(0, 0, 0, 60);
        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithComposedTexture(Tx.textureMenuBlack, baseTotal.elements, 380, 60, AGColor.AGColorWhite, 1.0f);
        buttons.add(baseTotal);
        
        QualeLin_2 total = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.4f, baseTotal.shape.size.height), DalneRex_2.shared().get("Total"));
        // Left-aligns the label 18 units inside the 380-wide base. If getWidth() returns 152, the
        // centre is base.x - 190 + 76 + 18 = base.x - 96.
        total.setCenterAndObjective(baseTotal.shape.center.x - baseTotal.shape.size.width * 0.5f + total.getWidth() * 0.5f + 18, baseTotal.shape.center.y);
        buttons.add(total);
        
        // Places the icon so its right edge meets the right edge of the base: base.x + 190 minus
        // half the texture's original width.
        final AGIcon goldIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(baseTotal.shape.center.x + baseTotal.shape.size.width * 0.5f - AG.EM().MMC().selected.texture.original.size.width * 0.5f * 1.0f, baseTotal.shape.center.y), 1.0f);
        buttons.add(goldIcon);
        
        QualeLin_2 monedasString = new QualeLin_2(AG2DPoint.AG2DPointMake(baseTotal.shape.center.x, baseTotal.shape.center.y), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.4f, baseTotal.shape.size.height), null);
        // Created with null text, then bound to selected.value through AGBasicStringNumber.
        monedasString.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        monedasString.alignment = QualeLinAlign.DerechaCentrado;
        buttons.add(monedasString);
        
        // The seven arguments must stay in the order of the placeholders %@ %d %@ %@ %d %@ %@.
        // videoReward() fills both %d slots. primary.name(count) picks the currency name for that
        // count.
        QualeLin_2 textDailyReward = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(DalneRex_2.shared().get("earned")), AGConstants_2.videoReward(), AG.EM().MMC().primary.name(AGConstants_2.videoReward()), DalneRex_2.shared().get("daily_reward_video_reward"), AGConstants_2.videoReward(), AG.EM().MMC().primary.name(AGConstants_2.videoReward()), DalneRex_2.shared().get("more")));
        textDailyReward.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textDailyReward.setTextSizeAndObjective(1.0f);
        textDailyReward.setColorAndObjective(AGColor.AGColorTextBase);
        textDailyReward.haveShadow = false;
        buttons.add(textDailyReward);
        
        QualeLin_2 videoRewardCantity = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x + 37, view.shape.center.y - 130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants_2.videoReward()));
        videoRewardCantity.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        videoRewardCantity.setTextSizeAndObjective(1.5f);
        videoRewardCantity.setColorAndObjective(AGColor.AGColorTextBase);
        videoRewardCantity.haveShadow = false;
        buttons.add(videoRewardCantity);
        
        AGIcon rewardIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(view.shape.center.x - 44, view.shape.center.y - 130), 1);
        buttons.add(rewardIcon);

        RenlaLioComposed OkButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        AGActComposed okActivity = new AGActComposed(false);
        okActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
        // Pressing this button requests another rewarded video, then closes the menu.
        okActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd)));
        okActivity.addObjective(closeMenuFunction(menuSelected, managedMenu));
        okActivity.setElement(managedMenu);
        OkButton.setActivity(okActivity);
        buttons.add(OkButton);
        OkButton.applyBright();
        
        AGIcon videoIcon = new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(OkButton.shape.center.x - 66, OkButton.shape.center.y), 1.5f);
        OkButton.addElement(videoIcon);
        
        // The label centre is 156 right of the button centre and the box is 368 wide (460 x 0.8).
        // With left alignment the text starts 28 left of the centre, which is to the right of the
        // video icon at -66.
        QualeLin_2 okText = new QualeLin_2(AG2DPoint.AG2DPointMake(OkButton.shape.center.x + 156, OkButton.shape.center.y), AG2DSize.AG2DSizeMake(OkButton.shape.size.width * 0.8f, OkButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Free"));
        okText.alignment = QualeLinAlign.IzquierdaCentrado;
        okText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(okText);
        OkButton.addElement(okText);
        return buttons;
    }
    
    /**
     * Builds a 520x180 card at the origin. Every child position is an offset from the card centre,
     * so the card can be moved as a whole. Pass null for info to skip wiring its fields.
     */
    public static AGComposedElement buttonCustomInterstitialMenu(AGAppInfo info, String promotionTitle, String explanationString, String actionString, int currencyEarned, AGActBasic activity, String promotionExplanation) {
        AGComposedElement buttonApp = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
        buttonApp.initWithComposedTexture(Tx.textureMenuCyanDark, buttonApp.elements, 520, 180, AGColor.AGColorWhite, 0.6f);
        
        // The 86-wide icon base spans -251 to -165, inside the card's left edge at -260.
        AGComposedElement baseIcono = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-208, 38), 1.0f);
        baseIcono.initWithComposedTexture(Tx.textureMenuBlue, baseIcono.elements, 86, 86, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseIcono);
        
        QualeLin_2 title = new QualeLin_2(AG2DPoint.AG2DPointMake(-20, 58), AG2DSize.AG2DSizeMake(270, 46), promotionTitle);
        title.alignment = QualeLinAlign.IzquierdaCentrado;
        GMMenu.configureTextForMenu(title);
        buttonApp.addElement(title);
        
        QualeLin_2 explanation = new QualeLin_2(AG2DPoint.AG2DPointMake(-20, 18), AG2DSize.AG2DSizeMake(270, 46), explanationString);
        explanation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        explanation.setColorAndObjective(AGColor.AGColorBlueText);
        explanation.alignment = QualeLinAlign.IzquierdaCentrado;
        explanation.haveShadow = false;
        explanation.setTextSizeAndObjective(0.8f);
        buttonApp.addElement(explanation);
        
        // The 126-wide button at x 190 spans 127 to 253, inside the card's right edge at 260.
        RenlaLioComposed activityButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(190, 38), AG2DSize.AG2DSizeMake(126, 86), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.5f);

        buttonApp.addElement(activityButton);
        activityButton.setActivity(activity);
        QualeLin_2 actionText = new QualeLin_2(AG2DPoint.AG2DPointMake(188, 17), AG2DSize.AG2DSizeMake(110, 40), actionString);
        actionText.haveShadow = false;
        actionText.setColorAndObjective(AGColor.AGColorBlueText);
        actionText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        actionText.setTextSizeAndObjective(0.8f);
        activityButton.addElement(actionText);
        
        AGIcon currencyIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(217, 55), 0.6f);
        activityButton.addElement(currencyIcon);
        
        // Shows the amount with a leading plus sign; 50 shows as "+50". A negative amount would
        // show as "+-5".
        QualeLin_2 reward = new QualeLin_2(AG2DPoint.AG2DPointMake(165, 55), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@",AGBasicString.stringValueOfInt(currencyEarned)));
        reward.setTextSizeAndObjective(0.8f);
        GMMenu.configureTextForMenu2(reward);
        activityButton.addElement(reward);
        
        AGComposedElement baseText = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(10, -44), 1.0f);
        baseText.initWithComposedTexture(Tx.textureMenuBlue, baseIcono.elements, 486, 66, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseText);
        
        AGComposedElement baseInfo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-218, -44), 1.0f);
        baseInfo.initWithComposedTexture(Tx.textureMenuBlue, baseIcono.elements, 66, 66, AGColor.AGColorWhite, 0.5f);
        buttonApp.addElement(baseInfo);
        
        // Copies the info base's centre and size so the letter fills the 66x66 box at (-218, -44).
        QualeLin_2 iText = new QualeLin_2(baseInfo.shape.center.copy(), baseInfo.shape.size.copy(), "í");
        buttonApp.addElement(iText);
        
        QualeLin_2 crossPromotionExplanation = new QualeLin_2(AG2DPoint.AG2DPointMake(33, -44), AG2DSize.AG2DSizeMake(436, 52), promotionExplanation);
        crossPromotionExplanation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        crossPromotionExplanation.setTextSizeAndObjective(0.65f);
        crossPromotionExplanation.haveShadow = false;
        buttonApp.addElement(crossPromotionExplanation);
        
        // Give the app info access to the elements it fills in
        if (info != null) {
            info.explanation = explanation;
            info.activityButton = activityButton;
            info.actionText = actionText;
        }
        
        return buttonApp;
    }
}
