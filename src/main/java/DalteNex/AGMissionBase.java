/*
 * Builds the card that shows one mission's state as a panel. The panel has a star, a title and a
 * description, then either a progress bar with the reward or a completed label. Everything is
 * built in initialize() from the AGMissionState passed in. reset() throws the children away and
 * rebuilds them, so the card picks up later changes to that state.
 */
package DalteNex;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;

import VelmeVo.AGFontStyle;
import VelmeVo.AGTextAlign;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import QuataVio.AGViewElement;

import ElveVik.Tx;

import NorleTix.GMFont;

public class AGMissionBase extends AGComposedElement
{
    /**
     * Read by initialize(), so it must be set before initialize() runs and must not be null while
     * the card is built or reset.
     */
    public AGMissionState mission;

    public AGMissionBase(AG2DRectTexture v_texCoords,
                         AG2DPoint v_center,
                         float sizeRatio, AGMissionState v_mission)
    {
        super(v_texCoords, v_center, sizeRatio);

        mission = v_mission;

        // Runs after mission is assigned because every branch in initialize() reads it.
        initialize();
    }

    @Override
    public void release()
    {
        super.release();
        // After release, reset() would fail on the null mission, so release ends the card's use.
        mission = null;
    }

    /**
     * Adds children on top of whatever elements already holds. Callers other than the constructor
     * must clear the elements first, as reset() does, or they will get duplicates.
     */
    public void initialize()
    {
        initWithComposedTexture(
            Tx.textureMenuCyanDark, elements,
            580.0F,
            162.0F, AGColor.AGColorWhite,
            0.8F);

        AGIcon iconStarEmpty = new AGIcon(Tx.textureIconStarCenterHueca, AG2DPoint.AG2DPointMake(-252.0F, 53.0F), 0.45F);
        addElement(iconStarEmpty);

        // Extra width given to the title, the description and the bar. It is dropped to 0 only
        // while the claim button occupies the right side, which is when the mission is completed
        // and not yet rewarded.
        float rewardExtraWidth = 108.0F;

        if (mission.isCompleted())
        {
            // Placed at the empty star's center and ratio so the filled star covers it exactly.
            AGIcon starCompleted = new AGIcon(Tx.textureIconStarCenter, iconStarEmpty.shape.center.copy(), iconStarEmpty.shape.size.ratio);
            addElement(starCompleted);

            if (!mission.hasReceivedReward())
            {
                rewardExtraWidth = 0.0F;

                //Claim prize button

                AGButtonComposed claimPrizeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(168.0F, 32.0F),
                                                      AG2DSize.AG2DSizeMake(232.0F, 72.0F),
                                                      Tx.textureMenuGreenButtonGradient,
                                                      AGColor.AGColorWhite,
                                                      0.75F);
                addElement(claimPrizeButton);

                AGText claimRewardString = new AGText(claimPrizeButton.shape.center.copy(), AG2DSize.AG2DSizeMake(claimPrizeButton.shape.size.width * 0.9F, claimPrizeButton.shape.size.height * 0.8F), AGLanguage.shared().get("ClaimReward"));

                claimPrizeButton.addElement(claimRewardString);
            }
        }

        //Title
        AGText tituloMission = new AGText(AG2DPoint.AG2DPointMake(-84.0F + 0.5F * rewardExtraWidth, 30.0F), AG2DSize.AG2DSizeMake(264.0F + rewardExtraWidth, 46.0F), AGLanguage.shared().get(mission.mission.titleId));
        tituloMission.alignment = AGTextAlign.Izquierda;
        tituloMission.setTextSizeAndObjective(0.9F);
        addElement(tituloMission);

        //Text
        AGText textMission = new AGText(AG2DPoint.AG2DPointMake(-113.0F + 0.5F * rewardExtraWidth, -12.0F), AG2DSize.AG2DSizeMake(322.0F + rewardExtraWidth, 58.0F), AGLanguage.shared().get(mission.mission.textId));
        textMission.haveShadow = false;
        textMission.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        textMission.setTextSizeAndObjective(0.75F);
        textMission.setColorAndObjective(AGColor.AGColorBlack);
        textMission.alignment = AGTextAlign.Izquierda;
        addElement(textMission);


        // A rewarded mission shows only the completed label. A completed mission that is still
        // unrewarded keeps its bar, reward text and claim button.
        if (!mission.hasReceivedReward())
        {
            //Bar of mission

            AGComposedElement emptyBar = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-120.0F + 0.5F * rewardExtraWidth * 0.75F, -50.0F), 1.0F);
            emptyBar.initWithComposedTexture(
                Tx.textureMenuBlack,
                emptyBar.elements,
                312.0F + 0.75F * rewardExtraWidth,
                32.0F,
                AGColor.AGColorWhite,
                0.5F);

            addElement(emptyBar);

            // The fill fraction is the current level over the objective; for example, 3 of 10
            // gives 0.3.
            float multiplier = AGMath.rounddf(mission.actualLevel) / AGMath.rounddf(mission.mission.objectiveLevel);
            if (multiplier == 0.0F)
            {
                // A zero fraction becomes 0.001, so the cut element is never given zero width.
                multiplier = 0.001F;
            }

            // Centered half its own width right of the bar's left edge, so it grows rightward from
            // that edge. With a width of 312 and 0.3, the cut is 93.6 wide and centered at -229.2,
            // spanning from -276 to -182.4.
            AGViewElement cut = new AGViewElement(AG2DPoint.AG2DPointMake(emptyBar.shape.center.x - (emptyBar.shape.size.width * 0.5F) + (emptyBar.shape.size.width * multiplier) * 0.5F, emptyBar.shape.center.y),
                                  AG2DSize.AG2DSizeMake(emptyBar.shape.size.width * multiplier, emptyBar.shape.size.height));

            cut.showBase = false;

            addElement(cut);

            // Has the full bar's center and size but is a child of cut, whose width is the filled
            // fraction.
            AGComposedElement progressBar = new AGComposedElement(AGConstants_2.textureNull, emptyBar.shape.center.copy(), 1.0F);
            progressBar.initWithComposedTexture(
                Tx.textureMenuGreenButtonGradient,
                progressBar.elements,
                emptyBar.shape.size.width,
                emptyBar.shape.size.height,
                AGColor.AGColorWhite,
                0.5F);

            cut.addElement(progressBar);

            //Division text

            AGText progressString = new AGText(emptyBar.shape.center.copy(), AG2DSize.AG2DSizeMake(emptyBar.shape.size.width, emptyBar.shape.size.height * 0.8F), AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(mission.actualLevel), " / "), AGBasicString.stringValueOfInt(mission.mission.objectiveLevel)));

            addElement(progressString);

            //Reward

            AGText rewardString = new AGText(AG2DPoint.AG2DPointMake(202.0F, -28.0F), AG2DSize.AG2DSizeMake(126.0F, 22.0F), AGBasicString.concatenate(AGLanguage.shared().get("Reward"), ":"));
            rewardString.haveShadow = false;
            rewardString.alignment = AGTextAlign.Derecha;
            rewardString.setColorAndObjective(AGColor.AGColorBlack);
            rewardString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            rewardString.setTextSizeAndObjective(0.75F);
            addElement(rewardString);

            //prize

            AGText premioCantidad = new AGText(AG2DPoint.AG2DPointMake(168.0F, -70.0F), AG2DSize.AG2DSizeMake(64.0F, 34.0F), AGBasicString.concatenate(AGBasicString.stringValueOfInt(mission.mission.coinsToReward), "x"));
            premioCantidad.alignment = AGTextAlign.Derecha;
            premioCantidad.setTextSizeAndObjective(0.8F);
            addElement(premioCantidad);

            //Prize icon
            AGIcon coinIcon = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(254.0F, -50.0F), 0.6F);
            addElement(coinIcon);
        }
        else
        {
            //Completed text

            AGText tituloCompletado = new AGText(AG2DPoint.AG2DPointMake(52.0F, -68.0F),
                                            AG2DSize.AG2DSizeMake(400.0F, 42.0F),
                                            AGLanguage.shared().get("AchievementCompleted"));
            tituloCompletado.setTextSizeAndObjective(0.85F);
            tituloCompletado.alignment = AGTextAlign.Derecha;
            tituloCompletado.setColorAndObjective(AGColor.AGColorGreenLight);
            addElement(tituloCompletado);
        }
    }

    @Override
    public void reset()
    {
        super.reset();
        elements.deleteElements();
        initialize();
    }
}
