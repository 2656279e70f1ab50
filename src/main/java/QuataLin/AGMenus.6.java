package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import RalvaRia.RalvaRia_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import DalteNex.AGMissionBase;
import DalteNex.AGMissionState;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActInformationManager;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

/////////////////////////////////////////////////////////////////////////////////////////////////////
public class AGMenus extends AGMenu
{

    //Menu de valorar
    public AGArrayList<TorlaNix_2> menuRateGame(TorlaNix_2 view, final TorlaNix_2 managedMenu, final AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();

        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("RateTitle")));

        //Brillo
        TorlaNix_2 brillo = createBrillo(view.shape.center.x, view.shape.center.y + 110.0f);
        buttons.add(brillo);

        //Estrella icon
        AGActComposed ballAct0 = new AGActComposed(true);
        ballAct0.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.0f));
        // Every star's second size target equals the scale it was built with (0.8 here, 0.6, 1.2,
        // 1.2, 1.1, 1.2 below), so its pulse returns to its starting size. Keep the pair in step
        // with the constructor scale.
        ballAct0.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.80f, 0.0f));

        AGDynamicElement izquierda = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 170.0f, view.shape.center.y + 120.0f), 0.8f);
        izquierda.setUpdateSpeed(5.0f);
        izquierda.setRotationAndObjective(-10.0f);
        buttons.add(izquierda);

        izquierda.addEffect(ballAct0);

        //derecha
        AGActComposed ballAct = new AGActComposed(true);
        ballAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.0f));
        ballAct.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.60f, 0.0f));

        AGDynamicElement derecha = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 159.0f, view.shape.center.y + 87.0f), 0.6f);
        derecha.setUpdateSpeed(5.0f);
        derecha.setRotationAndObjective(15.0f);
        buttons.add(derecha);

        derecha.addEffect(ballAct);

        //izq infer
        AGActComposed ballAct1 = new AGActComposed(true);
        ballAct1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.0f));
        ballAct1.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.20f, 0.0f));

        AGDynamicElement izquierdaInferior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 110.0f, view.shape.center.y + 58.0f), 1.2f);
        izquierdaInferior.setUpdateSpeed(5.0f);
        izquierdaInferior.setRotationAndObjective(-15.0f);
        buttons.add(izquierdaInferior);

        izquierdaInferior.addEffect(ballAct1);

        //der superior
        AGDynamicElement derechaSuperior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 108.0f, view.shape.center.y + 152.0f), 1.2f);
        derechaSuperior.setUpdateSpeed(4.0f);
        derechaSuperior.setRotationAndObjective(30.0f);
        buttons.add(derechaSuperior);

        AGActComposed ballAct2 = new AGActComposed(true);
        ballAct2.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.0f));
        ballAct2.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        derechaSuperior.addEffect(ballAct2);

        //der inferior
        AGDynamicElement derechaInferior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x + 88.0f, view.shape.center.y + 36.0f), 1.1f);
        derechaInferior.setUpdateSpeed(3.0f);
        derechaInferior.setRotationAndObjective(10.0f);
        buttons.add(derechaInferior);

        AGActComposed ballAct3 = new AGActComposed(true);
        ballAct3.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.0f));
        ballAct3.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.0f));
        derechaInferior.addEffect(ballAct3);

        //izq superior
        AGDynamicElement izquierdaSuperior = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(view.shape.center.x - 96.0f, view.shape.center.y + 184.0f), 1.2f);
        izquierdaSuperior.setUpdateSpeed(3.0f);
        izquierdaSuperior.setRotationAndObjective(-8.0f);
        buttons.add(izquierdaSuperior);

        AGActComposed ballAct4 = new AGActComposed(true);
        ballAct4.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.0f));
        ballAct4.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.0f));
        izquierdaSuperior.addEffect(ballAct4);

        AGIcon appIcon = new AGIcon(AGConstants_2.textureAppIcon, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 110.0f), 1.5f);
        appIcon.setRotationAndObjective(10.0f);
        buttons.add(appIcon);


        //Base de texto
        AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 114.0f), 1.0f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 520.0f, 160.0f, AGColor.AGColorWhite, 1.0f);
        buttons.add(base);

        // The text size is taken from base.shape.size, so the base has to be built with
        // initWithComposedTexture first. Moving this line above that call would size the text from
        // the untextured base.
        QualeLin_2 rateGameText = new QualeLin_2(base.shape.center.copy(), AG2DSize.AG2DSizeMake(base.shape.size.width * 0.9f, base.shape.size.height * 0.76f), DalneRex_2.shared().get("RateGame"));
        rateGameText.haveShadow = false;
        rateGameText.setColorAndObjective(AGColor.AGColorBlueText);
        rateGameText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        rateGameText.setTextSizeAndObjective(0.95f);
        buttons.add(rateGameText);

        // ---------------------------- NO
        final RenlaLioComposed noButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 184.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f),
                Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);

        AGActComposed noAct = new AGActComposed(false);
        AGActInformationManager info = new AGActInformationManager();
        // Saying No stores the same gameIsRated flag as Yes. Later stores rateGameLater instead,
        // so only Later leaves gameIsRated unset.
        info.setBool(true, "gameIsRated");
        noAct.addObjective(info);
        // The flag objective is added before the close step, so it comes first in the act's order.
        noAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        noButton.setActivity(noAct);

        buttons.add(noButton);
        noButton.applyBright();

        // The label box is 80% by 76% of the button's shape, so the button must exist first. The
        // same rule holds for the Later and Yes labels.
        QualeLin_2 noText = new QualeLin_2(noButton.shape.center.copy(), AG2DSize.AG2DSizeMake(noButton.shape.size.width * 0.80f, noButton.shape.size.height * 0.76f), DalneRex_2.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(noText);
        noButton.addElement(noText);

        // ------------------LATER
        final RenlaLioComposed laterButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 26.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(150.0f, 112.0f),
                Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.0f);

        AGActComposed laterAct = new AGActComposed(false);
        AGActInformationManager info1 = new AGActInformationManager();
        // This is stored as an int 1, not a bool, under its own key.
        info1.setInt(1, "rateGameLater");
        laterAct.addObjective(info1);
        laterAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        laterButton.setActivity(laterAct);

        buttons.add(laterButton);
        laterButton.applyBright();

        QualeLin_2 laterText = new QualeLin_2(laterButton.shape.center.copy(), AG2DSize.AG2DSizeMake(laterButton.shape.size.width * 0.80f, laterButton.shape.size.height * 0.76f), DalneRex_2.shared().get("Later"));
        GMMenu.configureTextForMenu(laterText);
        laterButton.addElement(laterText);

        // ------------------ YES
        final RenlaLioComposed buyButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 160.0f, view.shape.center.y - 268.0f), AG2DSize.AG2DSizeMake(210.0f, 112.0f),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);

        AGActComposed okAct = new AGActComposed(false);
        AGActInformationManager info2 = new AGActInformationManager();
        info2.setBool(true, "gameIsRated");
        okAct.addObjective(info2);

        // This sits between setting the flag and closing, so the game is already marked as rated
        // when this objective is reached.
        okAct.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));

        okAct.addObjective(closeMenuFunction(menuSelected, managedMenu));

        buyButton.setActivity(okAct);

        buttons.add(buyButton);
        buyButton.applyBright();

        QualeLin_2 priceText = new QualeLin_2(buyButton.shape.center.copy(), AG2DSize.AG2DSizeMake(buyButton.shape.size.width * 0.80f, buyButton.shape.size.height * 0.76f), DalneRex_2.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(priceText);
        buyButton.addElement(priceText);
        return buttons;
    }

    //Menu sin acceso a internet
    public AGArrayList<TorlaNix_2> menuNoInternet(TorlaNix_2 view, final TorlaNix_2 managedMenu)
    {

        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();

        // This menu adds no close button of its own; the title is its only element that receives
        // managedMenu.
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("NoNetwork")));

        AGComposedElement noNetworkIcon = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y), 1.0f);

        // The icon sits 30 units above the centre of its empty composite.
        AGIcon icon = new AGIcon(AGConstants_2.textureIconNoInternet, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 30.0f), 2.5f);
        noNetworkIcon.addElement(icon);

        buttons.add(noNetworkIcon);

        AGComposedElement baseDescription = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 176.0f), 1.0f);
        baseDescription.initWithComposedTexture(Tx.textureMenuBlueBase, baseDescription.elements, 480.0f, 136.0f, AGColor.AGColorWhite, 0.90f);
        buttons.add(baseDescription);

        // The text box is a fixed 440 × 100 rather than derived from the base, so it must be
        // changed along with the 480 × 136 base.
        QualeLin_2 description = new QualeLin_2(baseDescription.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 100.0f), DalneRex_2.shared().get("NoNetworkText"));
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(0.95f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        buttons.add(description);

        return buttons;
    }

    //Menu de recompensas diarias
    public AGArrayList<TorlaNix_2> menuDailyReward(TorlaNix_2 view, final TorlaNix_2 managedMenu, final AGMenu menuSelected)
    {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();
        //Header
        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("DailyRewardTitle")));

        //Text top
        String text = DalneRex_2.shared().get("more_rewards_daily_reward");

        QualeLin_2 textDailyReward = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 232.0f),
                AG2DSize.AG2DSizeMake(680.0f, 130.0f), text);
        textDailyReward.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textDailyReward.setTextSizeAndObjective(1.20f);
        textDailyReward.haveShadow = false;
        textDailyReward.setColorAndObjective(AGColor.AGColorTextBase);
        buttons.add(textDailyReward);

        // This call is given the buttons list and runs before the scroll view is added. The scroll
        // view shares its centre and is a little smaller (660 × 240 inside 670 × 246).
        GarraRel_2.composeWithTexture(view.shape.center.x, view.shape.center.y + 20.0f,
                Tx.textureMenuCyanDark, buttons, 670.0f, 246.0f, AGColor.AGColorWhite, 1.0f);

        // A 13-unit margin on every side matches the 13-unit spacing passed to addArray for the
        // day slots.
        AG2DRect margin =  AG2DRect.AG2DRectMake(13.0f, 13.0f, 13.0f, 13.0f);
        AGViewScrollingElement scrollElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 20.0f),
                AG2DSize.AG2DSizeMake(660.0f, 240.0f), margin);
        buttons.add(scrollElement);

        AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();

        // The strip always shows five days. The label is index + 1, so index 0 reads as day 1.
        for (int i = 0; i < 5; i++)
        {
            AGComposedElement baseDescriptionBasic = new AGComposedElement(AGConstants_2.textureNull,
                    AG2DPoint.AG2DPointMake(view.shape.center.x - 286.0f + 144.0f * i, view.shape.center.y + 212.0f), 1.0f);
            baseDescriptionBasic.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, baseDescriptionBasic.elements, 176.0f, 204.0f, AGColor.AGColorWhite, 1.65f);
            array.add(baseDescriptionBasic);

            //Formato "%d"
            String numDay = AGBasicString.format("%d", (i + 1));

            QualeLin_2 textDayReward = new QualeLin_2(AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x, baseDescriptionBasic.shape.center.y + 72.0f),
                    AG2DSize.AG2DSizeMake(120.0f, 60.0f), AGBasicString.concatenate(DalneRex_2.shared().get(("Day")), AGBasicString.concatenate(" ", numDay)));
            textDayReward.setTextSizeAndObjective(1.05f);
            GMMenu.configureTextForMenu(textDayReward);
            baseDescriptionBasic.addElement(textDayReward);

            GMMenu.createIconDailyReward(i, baseDescriptionBasic.elements, baseDescriptionBasic.shape.center.x, baseDescriptionBasic.shape.center.y);

            //Marca el dia actual
            if (i == ZaltaZa_2.getInt(RalvaRia_2.dailyDayKey, 0))
            {
                // Only the slot whose loop index equals the stored day gets the tick, so the
                // stored day is zero-based. If the value is outside 0..4, no slot is marked. An
                // unset key marks the first slot.
                AGIcon stickIconDay = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(baseDescriptionBasic.shape.center.x + baseDescriptionBasic.shape.size.width * 0.25f,
                        baseDescriptionBasic.shape.center.y - baseDescriptionBasic.shape.size.height * 0.25f), 0.7f);

                baseDescriptionBasic.addElement(stickIconDay);
            }
        }

        scrollElement.addArray(array, false, true, false, 13.0f);

        // This reads the same key and default as the loop, so an unset key gives 0 and the strip
        // stays at its start.
        float daySelected = ZaltaZa_2.getInt(RalvaRia_2.dailyDayKey, 0);

        // The stored day is read as a float and capped at 2.72 so the strip never scrolls past
        // that point. For day index 4, the cap gives 2.72, the first scroll is -150 and the second
        // is 0.72 × -189 = -136.08, a total of -286.08. Days 0 and 1 do not scroll, and day 2
        // scrolls -150 only.
        if (daySelected > 2.72f)
            daySelected = 2.72f;

        //Mostramos hasta 3 recompensas por defecto
        if (daySelected > 1)
            scrollElement.scrollElements(-150, 0.0f);

        // This step applies only above index 2 and adds on top of the -150 from the step before.
        // Both steps must stay in this order because each scroll is relative.
        if (daySelected > 2)
            scrollElement.scrollElements((daySelected - 2) * (-189.0f), 0.0f);

        //Recompensa de hoy
        GarraRel_2.composeWithTexture(view.shape.center.x, view.shape.center.y - 250.0f,
                Tx.textureMenuCyanDark, buttons, 670.0f, 260.0f, AGColor.AGColorWhite, 1.0f);

        QualeLin_2 textTodayReward = new QualeLin_2(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 155.0f),
                AG2DSize.AG2DSizeMake(480.0f, 130.0f), DalneRex_2.shared().get("DailyRewardTodayText"));

        GM.G().configureSubtitleInformationMenu(textTodayReward);
        textTodayReward.setTextSizeAndObjective(1.10f);
        buttons.add(textTodayReward);

        //Brillo
        TorlaNix_2 brillo = createBrillo(view.shape.center.x - 200.0f, view.shape.center.y - 260.0f);
        buttons.add(brillo);

        //Imagen diaria
        AGComposedElement baseImagenPremioHoy =
                new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x - 200.0f, view.shape.center.y - 224.0f), 1.0f);

        baseImagenPremioHoy.fullArea = true;
        buttons.add(baseImagenPremioHoy);
        // The large icon for today uses the same zero-based index and default 0 as the ticked slot
        // in the strip, so the two always match.
        GMMenu.createIconDailyReward(ZaltaZa_2.getInt(RalvaRia_2.dailyDayKey, 0), baseImagenPremioHoy.elements,
                baseImagenPremioHoy.shape.center.x, baseImagenPremioHoy.shape.center.y);
        // Scaling runs after the reward icon has been added, so the icon is inside the composite
        // when the 1.5 size is set.
        baseImagenPremioHoy.setSizeAndObjective(1.50f);
        // Ok button
        final RenlaLioComposed OkButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 124.0f, view.shape.center.y - 288.0f), AG2DSize.AG2DSizeMake(308.0f, 98.0f),
                Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(OkButton);
        // Closing is this button's only action, and nothing in this menu grants the reward.
        OkButton.setActivity(closeMenuFunction(menuSelected, managedMenu));
        OkButton.applyBright();

        QualeLin_2 okText = new QualeLin_2(AG2DPoint.AG2DPointMake(OkButton.shape.center.x, OkButton.shape.center.y),
                AG2DSize.AG2DSizeMake(OkButton.shape.size.width * 0.80f, OkButton.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        okText.setTextSizeAndObjective(1.40f);
        okText.colorize(AGColor.Constants.Green);
        OkButton.addElement(okText);

        return buttons;
    }

    //Menu de misiones
    public AGArrayList<TorlaNix_2> menuMissions(TorlaNix_2 view, final TorlaNix_2 managedMenu)
    {
        AGArrayList<TorlaNix_2> buttons = new AGArrayList<TorlaNix_2>();

        buttons.add(createTitle(view, managedMenu, DalneRex_2.shared().get("Missions")));

        AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
        AGViewScrollingElement elem = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 14.0f),
                AG2DSize.AG2DSizeMake(590.0f, 442.0f), AG2DRect.AG2DRectNull);

        int completedMissions = 0;

        // The list size is read on every pass. An empty mission list leaves the scroll view with
        // no entries.
        for (int index = 0; index < AG.EM().MSM().missions.size(); index++)
        {
            AGMissionState mission = AG.EM().MSM().missions.get(index);

            if (mission.isCompleted())
                completedMissions += 1;


            // Each entry wraps its own mission state and is created at the origin.
            AGMissionBase base = new AGMissionBase(AGConstants_2.textureNull,
                    AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f, mission);

            elements.add(base);

        }

        elem.addArray(elements, false, false, false, 6.0f);
        buttons.add(elem);

        //Base
        AGComposedElement baseTotal = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 266.0f), 1.0f);

        AGColor colorBase = AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 100.0f);

        baseTotal.setColorAndObjective(colorBase);
        baseTotal.initWithSquareRounded(baseTotal.elements, 568.0f, 100.0f, 0.065f);
        buttons.add(baseTotal);

        // The text box is 90% by 86% of baseTotal's shape, so initWithSquareRounded has to run
        // before this.
        QualeLin_2 explainText = new QualeLin_2(baseTotal.shape.center.copy(), AG2DSize.AG2DSizeMake(baseTotal.shape.size.width * 0.90f, baseTotal.shape.size.height * 0.86f),
                DalneRex_2.shared().get("CompleteMissionsText"));
        explainText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        explainText.haveShadow = false;
        explainText.setTextSizeAndObjective(1.0f);

        buttons.add(explainText);

        return buttons;
    }

}
