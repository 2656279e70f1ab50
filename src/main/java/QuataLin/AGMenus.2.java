package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;

import DallaTix.AGFB;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

/**
 * Builders for the Facebook menus. Each call returns a new list of elements positioned relative to
 * view's center.
 */
public class AGMenus extends AGMenu
{

    /**
     * Builds the Facebook menu. The connection status picks the explanatory text, the button
     * label, whether the coins promotion is shown and whether the button logs in or out. Unlike
     * the other builders in this class, the result is scaled by managedMenu's size ratio before it
     * is returned.
     */
    public AGArrayList<TorlaNix_2> menuFacebook(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, "Facebook"));

        // TEXT FB CONNECTION
        AG2DPoint txtCenter = AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + view.shape.size.height * 0.2f);
        QualeLin_2 animosText;
        if (!AGFB.sharedFB().isConnected())
            animosText = new  QualeLin_2(txtCenter, AG2DSize.AG2DSizeMake(522.0f, 80.0f), DalneRex_2.shared().get("ConnectFB"));
        else
            animosText = new  QualeLin_2(txtCenter, AG2DSize.AG2DSizeMake(522.0f, 80.0f), DalneRex_2.shared().get("LogoutFB"));
        animosText.haveShadow = false;
        animosText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        animosText.setColorAndObjective ( AGColor.AGColorTextBase);
        animosText.setTextSizeAndObjective (1.0f);
        buttons.add(animosText);

        // BUTTON LOGIN FACEBOOK
        RenlaLioComposed facebook = new  RenlaLioComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - view.shape.size.height * 0.37f), AG2DSize.AG2DSizeMake(400.0f, 86.0f),
                Tx.textureButtonComplexBlue, AGColor.AGColorWhite, 1.0f);

        // TEXT BUTTON
        QualeLin_2 txt;
        // The label sits 20 right of the button center to clear the logo. On the 400-wide button
        // the logo is at center − 160, and the 264-wide label spans center − 112 to center + 152.
        if (!AGFB.sharedFB().isConnected())
            txt = new  QualeLin_2(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 20.0f, facebook.shape.center.y),
                    AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.66f, facebook.shape.size.height * 0.6f),
                DalneRex_2.shared().get("Connect"));
        else
            txt = new  QualeLin_2(AG2DPoint.AG2DPointMake(facebook.shape.center.x + 20.0f, facebook.shape.center.y),
                    AG2DSize.AG2DSizeMake(facebook.shape.size.width * 0.66f, facebook.shape.size.height * 0.6f),
                DalneRex_2.shared().get("Logout"));
        txt.setTextSizeAndObjective(1.05f);
        GMMenu.configureTextForMenu(txt);
        facebook.addElement(txt);

        // LOGO
        AGDynamicElement fbIcon = new  AGDynamicElement(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(facebook.shape.center.x - facebook.shape.size.width * 0.4f, facebook.shape.center.y),
                0.92f);
        fbIcon.setRotationAndObjective(-10.0f);
        facebook.addElement(fbIcon);

        // The coins icon, text and stars appear only while disconnected. When connected, a pair of
        // icons is shown in their place.
        if (!AGFB.sharedFB().isConnected())
        {
            //*****************************************
            //		GET COINS
            //*****************************************

            // ICON COINS
            AG2DRectTexture tx = AG.EM().MMC().primary.texture;
            AGIcon goldIcon = new  AGIcon(tx, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.04f), 1.3f);
            buttons.add(goldIcon);

            // TEXT GET COINS
            QualeLin_2 getCoins = new  QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - view.shape.size.height * 0.225f),
                    AG2DSize.AG2DSizeMake(420.0f, 64.0f),
                    AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("get")),
                                    " "), AGBasicString.stringValueOfInt(3)), AGBasicString.concatenate(" ", DalneRex_2.shared().get("currency1"))));
            // The text reads the capitalized "get", a space, the fixed amount 3, a space, then the
            // currency1 word.
            getCoins.haveShadow = false;
            getCoins.strokeSize = 1.5f;
            getCoins.setTextSizeAndObjective ( 1.0f);
            getCoins.setColorAndObjective ( AGColor.amarilloTenue);
            getCoins.setStrokeColorAndObjective ( AGColor.amarilloOscuro);
            buttons.add(getCoins);

             //Animation star 4
                     AGDynamicElement star4 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.161f, view.shape.center.y - view.shape.size.height * 0.038f),
                0.20f);
                    star4.setUpdateSpeed ( 5.0f);
                    star4.setRotationAndObjective( 14.0f);
                    // Each star pulses between two size targets. The second target equals the size
                    // given at construction, so a cycle ends where it began: this star goes 0.20 →
                    // 0.45 → 0.20. Keep the pair matched to the constructor size when resizing a
                    // star.
                    AGActComposed cambiaTamanyo4 = new  AGActComposed (true);
                    cambiaTamanyo4.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.45f, 0.0f));
                    cambiaTamanyo4.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.20f, 0.0f));
                    star4.addEffect(cambiaTamanyo4);
                    buttons.add(star4);

                    AGDynamicElement star3 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.03f, view.shape.center.y - view.shape.size.height * 0.13f),
                0.70f);
                    star3.setUpdateSpeed ( 5.0f);
                    star3.setRotationAndObjective(-10.0f);
                    AGActComposed cambiaTamanyo3 = new  AGActComposed (true);
                    cambiaTamanyo3.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 1.0f, 0.0f));
                    cambiaTamanyo3.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.7f, 0.0f));
                    star3.addEffect(cambiaTamanyo3);
                    buttons.add(star3);

                    AGDynamicElement star2 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x - view.shape.size.width * 0.141f, view.shape.center.y + view.shape.size.height * 0.07f),
                0.45f);
                    star2.setUpdateSpeed ( 5.0f);
                    star2.setRotationAndObjective ( -20.0f);
                    AGActComposed cambiaTamanyo1 = new  AGActComposed (true);
                    cambiaTamanyo1.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.70f, 0.0f));
                    cambiaTamanyo1.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.45f, 0.0f));
                    star2.addEffect(cambiaTamanyo1);
                    buttons.add(star2);

                    AGDynamicElement star1 = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x + view.shape.size.width * 0.151f, view.shape.center.y - view.shape.size.height * 0.04f),
                0.55f);
                    star1.setUpdateSpeed ( 5.0f);
                    star1.setRotationAndObjective( 12.0f);
                    AGActComposed cambiaTamanyo2 = new  AGActComposed (true);
                    cambiaTamanyo2.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.9f, 0.0f));
                    cambiaTamanyo2.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.55f, 0.0f));
                    star1.addEffect(cambiaTamanyo2);
                    buttons.add(star1);

                    AGDynamicElement star = new  AGDynamicElement (AGConstants_2.textureYellowStar,
                        AG2DPoint.AG2DPointMake(view.shape.center.x + view.shape.size.width * 0.075f, view.shape.center.y + view.shape.size.height * 0.06f),
                0.80f);
                    star.setUpdateSpeed ( 5.0f);
                    star.setRotationAndObjective(18.0f);
                    AGActComposed cambiaTamanyo = new  AGActComposed (true);
                    cambiaTamanyo.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 1.3f, 0.0f));
                    cambiaTamanyo.addObjective(new  AGAct (AGObjective.get(AGObjective.Constants.Size), true, 0.80f, 0.0f));
                    star.addEffect(cambiaTamanyo);
                    buttons.add(star);

        }
        else
        {
            AGIcon fbIcons = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                    AG2DPoint.AG2DPointMake(view.shape.center.x - 80, view.shape.center.y - 24.0f),
                    1.8f);
            buttons.add(fbIcons);
            AGIcon positiveTick = new  AGIcon(Tx.textureIconNegative,
                    AG2DPoint.AG2DPointMake(view.shape.center.x + 80, view.shape.center.y - 24.0f),
                    1.8f);
            buttons.add(positiveTick);
        }

        // FACEBOOK LOGIN or LOGOUT ACTION
        if (!AGFB.sharedFB().isConnected())
        {
            // FACEBOOK LOGIN

            // acción del botón backward: borra el menú
            AGActBasic deleteMenu = new  AGActBasic( AGObjective.get(AGObjective.Constants.DeleteElement));
            // Backward on the login button deletes managedMenu itself, not menuSelected.
            deleteMenu.setElement(managedMenu);

            // acciones de forward y backward
            facebook.setActivity(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogin)));
            facebook.setActivityInverse(deleteMenu);
        }
        else
        {
            // FACEBOOK LOGOUT

            // acciones de forward y backward

            facebook.setActivity(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookLogout)));

            // Only an AGViewManaged menu gets a backward action here. For any other managedMenu,
            // the logout button has no inverse activity at all.
            if (managedMenu instanceof AGViewManaged) {
                AGViewManaged menuBase = (AGViewManaged) managedMenu;
                // On backward, a closed menu is simply closed. An open one is replaced by the
                // options menu, placed from the left in the Close state.
                if (menuBase.actualState == RenlaLioState.Close) {
                    // cierra el menu
                    facebook.setActivityInverse(closeMenuFunction(menuSelected, managedMenu));
                } else
                // coloca el menu de opciones otra vez
                {
                    facebook.setActivityInverse(new  AGActMenuManager (
                            get(Constants.Options), managedMenu, RenlaLioState.Close,
                            AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
                }
            }

        }
        // The button is added last, after both of its activities are set, so it follows every
        // icon, text and star in the list.
        buttons.add(facebook);

        // adapta todo al tamaño deseado
        applySize(buttons, managedMenu.shape.size.ratio);

        return buttons;
    }

    /**
     * Contains only a title and a description. No button or action is attached.
     */
    public AGArrayList<TorlaNix_2> menuNoFacebookSession(TorlaNix_2 view, TorlaNix_2 managedMenu)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        //TITLE
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("NoFBSessionTitle")));

        // TEXT DESCRIPTION
        QualeLin_2 description = new  QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 40.0f),
                AG2DSize.AG2DSizeMake(480.0f, 130.0f), DalneRex_2.shared().get("NoFBSessionText"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        buttons.add(description);

        return buttons;
    }

    /**
     * Shown when the connection fails: a Facebook icon beside a cross, a text panel, and an OK
     * button that closes the menu through closeMenuFunction(menuSelected, managedMenu).
     */
    public AGArrayList<TorlaNix_2> menuFBConnectionLost(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("NoConnected")));

        // ICONO 1/2
        AGIcon fbIcon = new  AGIcon (AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y + 64.0f), 1.8f);
        buttons.add(fbIcon);

        // ICONO 2/2

        // (CHECK O CROSS)
        AGIcon positiveTick = new  AGIcon(Tx.textureIconNegative,
                AG2DPoint.AG2DPointMake(view.shape.center.x + 100, view.shape.center.y + 64.0f), 1.8f);
        buttons.add(positiveTick);

        // BASE TEXT
        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 104.0f), 1.0f);
        // The base is built from its own elements list. The description is a separate list entry
        // centered on the base, not an element inside it.
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 120.0f,
                AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        //TEXT DESCRIPTION
        QualeLin_2 description = new  QualeLin_2(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), DalneRex_2.shared().get("NoConnectedText"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        // exitButton
        RenlaLioComposed okButton = new  RenlaLioComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        QualeLin_2 priceText = new  QualeLin_2(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        return buttons;
    }
    /**
     * Shown when the connection succeeds. It has the same layout as the connection-lost menu but
     * uses the positive icon and a taller text panel.
     */
    public AGArrayList<TorlaNix_2> menuFBConnectionOK (TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("Connected")));

        // ICONO 1/2
        AGIcon fbIco = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x - 100, view.shape.center.y + 84.0f), 1.8f);
        buttons.add(fbIco);

        // (CHECK O CROSS)
        AGIcon positiveTick = new  AGIcon(Tx.textureIconPositive,
                AG2DPoint.AG2DPointMake(view.shape.center.x + 100, view.shape.center.y + 84.0f), 1.8f);
        buttons.add(positiveTick);

        // BASE TEXT
        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 94.0f), 1.0f);
        // This panel is 150 high, taller than in the connection-lost menu. The text is sized from
        // it (0.95 × 0.78, about 456 × 117) rather than with fixed numbers.
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 150.0f,
                AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        // TEXT DESCRIPTION
        QualeLin_2 description = new  QualeLin_2(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(baseDescription.shape.size.width * 0.95f, baseDescription.shape.size.height * 0.78f),
                DalneRex_2.shared().get("ConnectedTextNoSync"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        // EXIT BUTTON
        RenlaLioComposed okButton = new  RenlaLioComposed (AG2DPoint.AG2DPointMake(view.shape.center.x,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(360.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);
        okButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        QualeLin_2 priceText = new  QualeLin_2(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        return buttons;
    }
    /**
     * Has no button, only a title, the waiter, the icon and a text panel. The waiter and the
     * tilted icon share one center (y + 18), so the icon sits inside the waiter.
     */
    public AGArrayList<TorlaNix_2> menuFBConnectionInProcess(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("Connecting")));

        //WAITER
        buttons.add (GarraRel_2.generateWaiter (AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 18.0f),
                1.05f * 1.0f, AGConstants_2.ballBlack));

        // ICONO
        AGIcon fbIco = new  AGIcon(AGConstants_2.textureIconFacebookSquare,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 18.0f), 1.0f);

        fbIco.setRotationAndObjective ( -15.0f);
        buttons.add(fbIco);


        AGComposedElement baseDescription = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 190.0f), 1.0f);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 120.0f,
                AGColor.AGColorWhite, 0.9f);
        buttons.add(baseDescription);

        // TEXT DESCRIPTION
        QualeLin_2 description = new  QualeLin_2(baseDescription.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440.0f, 130.0f), DalneRex_2.shared().get("ConnectingText"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        return buttons;
    }
    public AGArrayList<TorlaNix_2> menuFBConnectionInvite(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();
        return buttons;
    }

    /**
     * Explains why permissions are needed before requesting them. publish_actions chooses between
     * the publish and login permission requests and also changes what Cancel does.
     */
    public AGArrayList<TorlaNix_2> menuFBRequestLoginPermissionsExplanation(TorlaNix_2 view, TorlaNix_2 managedMenu, AGMenu menuSelected, boolean publish_actions)
    {
        AGArrayList<TorlaNix_2> buttons = new  AGArrayList<TorlaNix_2>();

        // TITLE
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("fb_permissions_title")));

        // TEXT DESCRIPTION
        QualeLin_2 description = new  QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 00.0f),
                AG2DSize.AG2DSizeMake(510.0f, 200.0f), DalneRex_2.shared().get("fb_permissions_text"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        buttons.add(description);

        //*****************************************
        //		BUTTON OK
        //*****************************************

        // base button
        RenlaLioComposed okButton = new  RenlaLioComposed (AG2DPoint.AG2DPointMake(view.shape.center.x + 132.0f,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(254.0f, 92.0f), Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite, 0.85f);

        // acción del boton
        AGActComposed actOK = new  AGActComposed (false);
        // The flag picks which permission set OK requests. The request is added before the close
        // objective, so it comes first in the composed act.
        if (publish_actions)
            actOK.addObjective(new  AGActBasic( AGObjective.get(AGObjective.Constants.FacebookAskPublishPermissions)));
        else
            actOK.addObjective(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookAskLoginPermissions)));

        actOK.addObjective(closeMenuFunction(menuSelected, managedMenu));
        okButton.setActivity(actOK);

        // OK and Cancel are both 254 wide and sit 132 either side of center, leaving a 10-unit
        // gap: OK spans +5 to +259 and Cancel −259 to −5.
        buttons.add(okButton);
        okButton.applyBright();

        // text ok
        QualeLin_2 priceText = new  QualeLin_2(okButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(okButton.shape.size.width * 0.80f, okButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        priceText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(priceText);
        okButton.addElement(priceText);

        //*****************************************
        //		BUTTON CANCEL
        //*****************************************


        // exitButton
        RenlaLioComposed cancelButton = new  RenlaLioComposed (AG2DPoint.AG2DPointMake(view.shape.center.x - 132.0f,
                view.shape.center.y - 225.0f), AG2DSize.AG2DSizeMake(254.0f, 92.0f), Tx.textureMenuRed,
                AGColor.AGColorWhite, 0.85f);
        AGActComposed act = new  AGActComposed (false);
        // Cancel starts a server check of publish permissions only in the login-permissions case.
        // When publish_actions is true, Cancel just closes the menu.
        if (!publish_actions)
        {
            act.addObjective(new  AGActBasic(AGObjective.get(AGObjective.Constants.FacebookStartServerCheckPublishPermissions)));
        }
        act.addObjective(closeMenuFunction(menuSelected, managedMenu));
        cancelButton.setActivity(act);

        buttons.add(cancelButton);

        // BRILLO CANCEL
        AGComposedElement brilloCancel = new  AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(cancelButton.shape.center.x, cancelButton.shape.center.y + cancelButton.shape.size.height * 0.42f - cancelButton.shape.size.height * 0.5f * 0.5f),
                1.0f);
        // The highlight sits 0.17 of the button height above center (0.42h − 0.25h), about 15.6 up
        // on a 92-high button. It measures 0.93 × 0.4 of the button, about 236 × 37.
        brilloCancel.setColorAndObjective ( AGColor.AGColorTransparent25);

        // no hay textura para el brillo: se usa un rectángulo redondeado
        brilloCancel.initWithSquareRounded(brilloCancel.elements, cancelButton.shape.size.width * 0.93f, cancelButton.shape.size.height * 0.4f, 0.11f);
        cancelButton.addElement(brilloCancel);

        // text Cancel
        QualeLin_2 priceTextCancel = new  QualeLin_2(cancelButton.shape.center.copy(),
                AG2DSize.AG2DSizeMake(cancelButton.shape.size.width * 0.80f, cancelButton.shape.size.height * 0.66f),
                DalneRex_2.shared().get("Cancel"));
        priceTextCancel.setTextSizeAndObjective(1.15f);
        // OK is styled through configureTextForMenu2 and applyBright. Cancel is styled by hand
        // instead, with red text, a 1.0 stroke and the rounded highlight above.
        priceTextCancel.colorize( AGColor.Constants.Red);
        priceTextCancel.strokeSize = 1.0f;
        cancelButton.addElement(priceTextCancel);

        return buttons;
    }
}
