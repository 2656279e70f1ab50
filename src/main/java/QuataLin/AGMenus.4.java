package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;
import JalraDex.AGActMenuManagerBasic;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

public class AGMenus extends AGMenu{
    /**
     * Builds the welcome gift popup and, as a side effect, grants the gift in the selected
     * currency. Every call therefore changes the player's balance.
     */
    public AGArrayList<TorlaNix_2>menuCurrencyRegaloBienvenida(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons=new AGArrayList<>();
        TorlaNix_2 title=createTitle(view, managedMenu, AGBasicString.capitalize(DalneRex_2.shared().get("enhorabuena")));
        buttons.add(title);       
        // The amount is passed twice: once as the number and once to pick the currency name for
        // that count.
        QualeLin_2 enjoyGiftString=new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+180), AG2DSize.AG2DSizeMake(400, 120), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("gift_currency_bienvenida"),AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida))));
        enjoyGiftString.haveShadow=false;
        enjoyGiftString.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        enjoyGiftString.setTextSizeAndObjective(1);
        enjoyGiftString.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(enjoyGiftString);
        QualeLin_2 giftString=new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x-120, view.shape.center.y+33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("gift")),":"));
        giftString.alignment=QualeLinAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(giftString);
        giftString.setTextSizeAndObjective(1.2F);
        buttons.add(giftString);
        AGIcon currencyImage=new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(view.shape.center.x+37, view.shape.center.y+33), 1.25F);
        buttons.add(currencyImage);
        QualeLin_2 cantityString=new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x+140, view.shape.center.y+33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        cantityString.alignment=QualeLinAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(cantityString);
        cantityString.setTextSizeAndObjective(1.2F);
        buttons.add(cantityString);
        // Asks for the currency name with a fixed count of 2 rather than the gift amount.
        QualeLin_2 useDescription=new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        useDescription.haveShadow=false;
        useDescription.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        useDescription.setTextSizeAndObjective(1);
        useDescription.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(useDescription);
        QualeLin_2 useDescription2=new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-190), AG2DSize.AG2DSizeMake(480, 110), DalneRex_2.shared().get("currency_use"));
        useDescription2.haveShadow=false;
        useDescription2.alignment=QualeLinAlign.SuperiorCentrado;
        useDescription2.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        useDescription2.setTextSizeAndObjective(1.0F);
        useDescription2.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(useDescription2);
        RenlaLioComposed okButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y-296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        // The only button in this popup, and it closes the menu.
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();
        QualeLin_2 priceText=new QualeLin_2(okButton.shape.center.copy(), AG2DSize.AG2DSizeMake(okButton.shape.size.width*0.8F, okButton.shape.size.height*0.66F), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15F);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);
        // Credits the welcome gift and then zeroes it, so rebuilding this menu adds no more
        // currency. The amount must be read into the texts above before this reset, or they would
        // show 0.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true);
        AG.EM().MMC().selected.cantidadRegaloBienvenida=0;
        return buttons;
    }
    /**
     * Builds the lives store menu. The title, balance, lives icon and description are always
     * shown; the buy and video buttons and the side arrows depend on the player's state.
     */
    public AGArrayList<TorlaNix_2>menuLivesStore(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected) {
        AGArrayList<TorlaNix_2> buttons=new AGArrayList<>();        
        // Counts the action buttons shown: one for buying, plus one for a rewarded video. The
        // video is only counted when there are lives to buy, so this ends as 0, 1 or 2.
        int button=0;
        if (AG.EM().LM().getLivesToBuy()>0) {
            button++;
            if(QuavaNo_2.shared().rewardedVideoAdAvailable()){
                button++;
            }                                            
        }
        // Vertical layout depends on how many action buttons are shown
        float baseDineroMultiplier=0.25F;
        float iconoMultiplier=-0.03F;
        float descriptionMultiplier=-0.34F;
        int usingPos=0;
        float [] buttonsMultiplier=new float[3];
        for (int i=0; i<buttonsMultiplier.length; i++){buttonsMultiplier[i]=0;}
        // Multipliers are fractions of the view height, measured from its centre. For example,
        // with one button and a view height of 800, the buy button sits 0.38*800 = 304 below the
        // centre.
        if (button==1){
            baseDineroMultiplier=0.29F;
            iconoMultiplier=0.06F;
            descriptionMultiplier=-0.20F;
            buttonsMultiplier[0]=-0.38F;
        }else if (button==2){
            baseDineroMultiplier=0.32F;
            iconoMultiplier=0.12F;
            descriptionMultiplier=-0.12F;
            buttonsMultiplier[0]=-0.275F;
            buttonsMultiplier[1]=-0.41F;
        }else if (button==3){
            baseDineroMultiplier=0.34F;
            iconoMultiplier=0.16F;
            descriptionMultiplier=-0.04F;
            buttonsMultiplier[0]=-0.18F;
            buttonsMultiplier[1]=-0.30F;
            buttonsMultiplier[2]=-0.42F;
        }
        TorlaNix_2 title=createTitle(view, managedMenu, DalneRex_2.shared().get("GetMoreLives"));
        buttons.add(title);
        AGComposedElement baseTotal=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*baseDineroMultiplier), 1);
        AGColor colorBase=AGColor.AGColorMake(0, 0, 0, 60);
        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithSquareRounded(baseTotal.elements, 380, 60, 0.12F);
        buttons.add(baseTotal);        
        QualeLin_2 total=new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width*0.4F, baseTotal.shape.size.height), DalneRex_2.shared().get("Total"));
        // Left-aligns the label inside the base: the base's left edge, plus half the label width,
        // plus a 10-unit margin, each scaled by the menu ratio.
        total.setCenterAndObjective(baseTotal.shape.center.x-baseTotal.shape.size.width*0.5F*managedMenu.shape.size.ratio+total.getWidth()*0.5F*managedMenu.shape.size.ratio+10*managedMenu.shape.size.ratio, baseTotal.shape.center.y);
        buttons.add(total);
        // Right-aligns the icon: the base's right edge minus half of the icon texture's original
        // width, scaled by the menu ratio.
        AGIcon goldIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(baseTotal.shape.center.x+baseTotal.shape.size.width*0.5F*managedMenu.shape.size.ratio-(AG.EM().MMC().primary.texture.original.size.width*0.5F*1)*managedMenu.shape.size.ratio, baseTotal.shape.center.y), 1);
        buttons.add(goldIcon);
        // Sits 26 units (times the ratio) below the base centre, with its text right-aligned.
        QualeLin_2 monedasString=new QualeLin_2(AG2DPoint.AG2DPointMake(baseTotal.shape.center.x, baseTotal.shape.center.y-26*managedMenu.shape.size.ratio), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width*0.4F, baseTotal.shape.size.height), null);
        monedasString.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
        monedasString.alignment=QualeLinAlign.Derecha;
        buttons.add(monedasString);
        AGComposedElement energyIcon=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*iconoMultiplier), 1);
        AG2DRectTexture tx=Tx.textureIconLives5;
        // Owning the charm of life selects the other lives icon texture. It also suppresses the
        // expand arrows further down.
        if (AG.EM().LM().haveCharmOfLive()){
            tx=Tx.textureIconLives8;
        }
        energyIcon.addElement(new AGIcon(tx, AG2DPoint.AG2DPointMake(energyIcon.shape.center.x, energyIcon.shape.center.y), 1.5F));
        // The glow is added to the list before the icon it surrounds.
        buttons.add(createBrillo(energyIcon.shape.center.x, energyIcon.shape.center.y));
        buttons.add(energyIcon);
        // The quantity label, like the buy button, exists only while there are lives to buy.
        if (AG.EM().LM().getLivesToBuy()>0){
            QualeLin_2 iconLivesText=new QualeLin_2(energyIcon.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));
            // Offsets the count label to the lower right of the icon. For example, a view 600 wide
            // moves it 600*0.1*1.4 = 84 to the right.
            iconLivesText.setCenterAndObjective(energyIcon.shape.center.x+view.shape.size.width*0.1F*1.4F, energyIcon.shape.center.y-view.shape.size.height*0.055F*1.4F);
            iconLivesText.strokeSize=2;
            iconLivesText.setStrokeColorAndObjective(AGColor.AGColorBlueText);
            iconLivesText.setTextSizeAndObjective(1.26F);
            iconLivesText.haveShadow=false;
            buttons.add(iconLivesText); 
        }
        AGComposedElement frame=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*descriptionMultiplier), 1);        
        frame.initWithComposedTexture(Tx.textureMenuBlueBase, frame.elements, 480, 115, AGColor.AGColorWhite, 1);
        QualeLin_2 frameText=new QualeLin_2(frame.shape.center.copy(), AG2DSize.AG2DSizeMake(frame.shape.size.width*0.9F, frame.shape.size.height*0.9F), DalneRex_2.shared().get("GetLives"));
        frameText.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        frameText.haveShadow=false;
        frameText.setColorAndObjective(AGColor.AGColorBlueText);        
        frameText.setTextSizeAndObjective(0.95F);
        frame.addElement(frameText);
        buttons.add(frame);
        AGColor transparentWhite=AGColor.AGColorMake(255, 255, 255, 120);
        if (AG.EM().LM().getLivesToBuy()>0){
            // The usingPos++ indexing hands out the slots in creation order: buy takes slot 0 and
            // video takes slot 1. This only matches the layout while these conditions are the same
            // ones used to count the buttons.
            RenlaLioComposed buyButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*buttonsMultiplier[usingPos++]), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
            buyButton.applyBright();
            AGActComposed buyAndClose=new AGActComposed(false);
            buyAndClose.setSound(AGSound.get(AGSound.Constants.PopupClick));
            buyAndClose.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
            // Ties the buy act to the managed menu it acts on.
            buyAndClose.setElement(managedMenu);
            buyButton.setActivity(buyAndClose);
            buttons.add(buyButton);
            AGIcon buyButtonIcon=new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(buyButton.shape.center.x+buyButton.shape.size.width*0.2F, buyButton.shape.center.y), 0.75F);
            buyButton.addElement(buyButtonIcon);
            AG2DSize buyTextSize=AG2DSize.AG2DSizeMake(buyButton.shape.size.width*0.8F, buyButton.shape.size.height*0.8F);
            // The displayed price comes from the lives pack's coin value in the store.
            QualeLin_2 buyButtonText=new QualeLin_2(AG2DPoint.AG2DPointMake(buyButton.shape.center.x, buyButton.shape.center.y-5), buyTextSize, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValue));
            AGColor darkGreen=AGColor.AGColorMake(3, 116, 0, 255);
            buyButtonText.setStrokeColorAndObjective(darkGreen);
            buyButtonText.strokeSize=2;
            buyButtonText.setTextSizeAndObjective(1.1F);
            buyButtonText.shadowOffset.x=4;
            buyButtonText.shadowOffset.y=-3;
            buyButtonText.setShadowColorAndObjective(transparentWhite);
            buyButton.addElement(buyButtonText);
            if (QuavaNo_2.shared().rewardedVideoAdAvailable()){
                RenlaLioComposed videoButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y+view.shape.size.height*buttonsMultiplier[usingPos++]), AG2DSize.AG2DSizeMake(400, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
                // Places the highlight at centre + 0.42h - 0.25h = centre + 0.17h. A 92-high
                // button gives about 15.6 above centre.
                AGComposedElement videoBrillo=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(videoButton.shape.center.x, videoButton.shape.center.y+videoButton.shape.size.height*0.42F-(videoButton.shape.size.height*0.5F)*0.5F), 1);
                videoBrillo.setColorAndObjective(AGColor.AGColorTransparent25);
                videoBrillo.initWithSquareRounded(videoBrillo.elements, videoButton.shape.size.width*0.93F, videoButton.shape.size.height*0.4F, 0.11F);
                videoButton.addElement(videoBrillo);
                QualeLin_2 videoText=new QualeLin_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x+130, videoButton.shape.center.y), AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.9F, videoButton.shape.size.height*0.3F), DalneRex_2.shared().get("Free"));
                videoText.haveShadow=false;
                videoText.alignment=QualeLinAlign.IzquierdaCentrado;
                videoText.strokeSize=1;
                videoText.setTextSizeAndObjective(0.95F);
                videoButton.addElement(videoText);
                AGIcon videoIcon=new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(videoButton.shape.center.x-100, videoButton.shape.center.y), 1.25F);
                videoButton.addElement(videoIcon);
                // Tapping only asks for a rewarded video. The composed act runs as the video
                // reward, not on the tap itself.
                AGActBasic showVideoToEnableBooster=new AGActBasic(AGObjective.get(AGObjective.Constants.ShowRewardedVideoAd));
                showVideoToEnableBooster.setSound(AGSound.get(AGSound.Constants.PopupClick));
                AGActComposed giveLiveAndShowIt=new AGActComposed(false);
                giveLiveAndShowIt.setElement(managedMenu);
                // Reward steps run in order: add a life, disable the button, open the LivesAdded
                // menu, then delete the element.
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
                giveLiveAndShowIt.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
                giveLiveAndShowIt.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
                showVideoToEnableBooster.setVideoRewardActivity(giveLiveAndShowIt);
                videoButton.setActivity(showVideoToEnableBooster);
                buttons.add(videoButton);
            }
        }
        if (!AG.EM().LM().haveCharmOfLive()){
            // This cast requires managedMenu to be an AGViewManaged whenever the charm is not
            // owned. Any other type throws ClassCastException.
            AGViewManaged menu=(AGViewManaged)managedMenu;
            // Each arrow sits just outside the menu edge, offset by 0.2 of the arrow texture
            // width. Both arrows open LivesStoreExpand, from the right or from the left.
            RenlaLio_2 arrowDerecha=new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menu.shape.center.x+menu.shape.size.width*0.5F+Tx.textureButtonArrow.original.size.width*0.2F,menu.shape.center.y));
            // The same arrow texture is mirrored horizontally to point right.
            arrowDerecha.invertedH=true;
            arrowDerecha.setActivity(new AGActMenuManager(get(Constants.LivesStoreExpand), menu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Right), true));
            RenlaLio_2 arrowIzquierda=new RenlaLio_2(Tx.textureButtonArrow, AG2DPoint.AG2DPointMake(menu.shape.center.x-menu.shape.size.width*0.5F-Tx.textureButtonArrow.original.size.width*0.2F,menu.shape.center.y));
            arrowIzquierda.setActivity(new AGActMenuManager(get(Constants.LivesStoreExpand), menu, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), true));
            menu.setArrowIzquierda(arrowIzquierda);
            menu.setArrowDerecha(arrowDerecha);
        }
        // Runs last so every element added above, including the conditional ones, is scaled by the
        // menu ratio.
        applySize(buttons, managedMenu.shape.size.ratio); 
        return buttons;
    }       
}
