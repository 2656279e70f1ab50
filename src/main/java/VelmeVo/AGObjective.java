/*
 * Turns numbered engine commands into effects on an AGElement, on the act that carries the
 * command's parameters, and on shared state reached through AG.EM(), AGFB.sharedFB(),
 * AGBannersManager.shared() and similar calls. Each Constants entry names one command whose
 * ordinal is its value, and engineObjectives holds one AGObjective per entry at that index, so get
 * is a direct lookup. The objectives keep no per-use state: parameters and progress live in the
 * AGActBasic passed in, such as Wait's timer in value() and DeleteElement's countdown in
 * floatForUse. activityObjective applies a command, isFinished then tests the element and act for
 * completion, and log traces it.
 */
package VelmeVo;

import QuavaNo.AGAppInfo;
import QuavaNo.AGBannersManager;

import RalvaRia.AGDailyReward;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import DallaTix.AGFB;

import VeldaNo.PelraNoStore;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import ZalmeLio.AGTreasure;

import QuataVio.AGViewManaged;

import EltaTia.ObjectStore;

import GameManager.GM;

import android.content.Intent;
import android.net.Uri;

/**
 * Behaviour is chosen entirely by the inherited value: activityObjective, isFinished and log each
 * convert it back to a Constants entry and switch on it. A new command therefore needs a constant,
 * an engineObjectives entry at the same position and a case in activityObjective, plus a case in
 * isFinished if it should not report finished at once.
 */
public class AGObjective extends AGBasicObjective {
	/**
	 * Always passes true as the base constructor's second argument; only directFinish differs
	 * between instances, and engineObjectives sets it to true for four constants: RemoveAllMenus,
	 * ChangeActivity, ChangeActivityInverse and GenerateSubView.
	 */
	public AGObjective(int objectiveValue, boolean directFinish) {
        super(objectiveValue, true, directFinish);
    }

    public static final String TAG = AGObjective.class.getSimpleName();
    
    /// No es una constante, es un valor de consulta, el valor máximo
    public static final int limit = Constants.LIMIT.value;
    
    /**
     * Order matters: each entry's value is its position, engineObjectives is indexed by that
     * position, and getConstant maps an int back by the same position. Inserting or moving an
     * entry renumbers every later one, so the array below must be edited at the same place. LIMIT
     * marks the end, equal to the number of commands before it, and has no engineObjectives entry.
     */
    public static enum Constants {
        Null,
        Center,
        CenterAndObjective,
        CenterAdder,
        SizeValues,
        Size,
        SizeReferenced,
        Rotation,
        RotationAndObjective,
        ColorRatio,
        Hide,
        Show,
        HideUnhide,
        Color,
        ColorObjective,
        ColorAndObjective,
        AddColor,
        AddColorObjectives,
        
        TextSize,
        TextSizeObjective,
        TextSizeAndObjective,
        
        HideElementOfArray,
        DeleteElement,
        DeleteElements,
        AddElements,
        
        ChangeTexture,
        SetUpdateSpeed,
        
        OpenMenu,
        CloseMenu,
        RemoveAllMenus,
        ShowMenuBlackBackground,
        HideMenuBlackBackground,
        GoToMenu,
        
        SoundSFXStatus,
        SoundMusicStatus,
        SetMusic,
        PlaySound,
        PlaySoundMusic,
        StopMusic,
        
        InterchangeRotation,
        AddEffect,
        RemoveEffects,
        EnableButton,
        UnableButton,
        
        ChangeActivity,
        ChangeActivityInverse,
        
        ChangeText,
        
        GenerateSubView,
        
        Next,
        Previous,
        
        PauseEngineUpdate,
        UnpauseEngineUpdate,
        
        FacebookLoginLogout,
        FacebookLoginCheckingConnection,
        FacebookLogin,
        FacebookLogout,
        FacebookInviteFriends,
        FacebookLoadLocalUser,
        FacebookAskLoginPermissions,
        FacebookAskPublishPermissions,
        FacebookStartServerCheckPublishPermissions,
        FacebookShareContent,
        FacebookSendRequest,
        FacebookAskForOpenGraph,
        FacebookSendOpenGraph,
        
        Comprar,
        RestorePurchases,
        CancelPurchases,
        
        OpenLivesStore,
        ReplenishLives,
        SpendLive,
        AddLive,
        
        UpdateCurrency,
        OpenMenuForNeededCurrency,
        
        Wait,
        
        SaveValue,
        
        RateGame,
        
        PlayMusic,
        
        AceptarDailyReward,
        CancelarCompra,
        
        Reset,
        
        CallToAGMethod,
        

        SetLanguage,
        
        ShowRewardedVideoAd,
        
        RemoveNormalBanners,
        CreateNormalBanners,
        RemoveMediumRectangleBanners,
        CreateMediumRectangleBanners,
        
        MultiFriendSelectorSelectUnselectAll,
        MultiFriendSelectorManageMenu,
        MultiFriendSelectorActiveUsersSelection,
        MultiFriendSelectorActiveNonUsersSelection,
        
        FacebookUserActiveInactiveUser,
        FacebookUserActiveInactiveNonUser,
        
        RequestsAcceptRequests,
        RequestsCheckAcceptedRequests,
        RequestsSelectUnselectAll,
        RequestsCheckAcceptPeticionesButton,
        RequestsActiveUnactiveRequest,
        
        OpenCurrencyStore,
        
        RemoveInterstitialAppReference,
        ShowInterstitial,

        ClearAppInfoRefs,
        
        OpenPromotionsMenu,
        
        SoldeLin,

        EditText,
        CloseTextField,
        FinishTextEditing,
        
        OpenURL,
        
        OpenTreasure,
        
        EnmarcadoBoton,
        EnmarcadoSinBoton,
        
        OpenGameCenter,
        OpenGameCenterLeaderBoard,
        OpenGameCenterAchievements,
        
        MoreGames,

        ShareScreenShot,

        OpenTapjoyOfferWall,

        ChangeInteger,

        TakeImageFromGallery,
        TakeImageFromCamera,
        
        SendMail,

        BlockTouches,
        
        UnblockTouches,
        
        CloseApplication,
        
        LIMIT;

        /**
         * Set from the ordinal, so Null is 0, Center is 1 and CenterAndObjective is 2; these
         * numbers are what the constructor receives and what getConstant decodes.
         */
        public int value = ordinal();
    };

    /**
     * One entry per constant before LIMIT, in enum order, so engineObjectives[c.value] is the
     * objective built for c. Because the instances are shared, every act using a command reaches
     * the same AGObjective, which is why per-use data has to stay in the act.
     */
    public static AGObjective[] engineObjectives = new AGObjective[] {
        new AGObjective(Constants.Null.value, false),
        new AGObjective(Constants.Center.value, false),
        new AGObjective(Constants.CenterAndObjective.value, false),
        new AGObjective(Constants.CenterAdder.value, false),
        new AGObjective(Constants.SizeValues.value, false),
        new AGObjective(Constants.Size.value, false),
        new AGObjective(Constants.SizeReferenced.value, false),
        new AGObjective(Constants.Rotation.value, false),
        new AGObjective(Constants.RotationAndObjective.value, false),
        new AGObjective(Constants.ColorRatio.value, false),
        new AGObjective(Constants.Hide.value, false),
        new AGObjective(Constants.Show.value, false),
        new AGObjective(Constants.HideUnhide.value, false),
        new AGObjective(Constants.Color.value, false),
        new AGObjective(Constants.ColorObjective.value, false),
        new AGObjective(Constants.ColorAndObjective.value, false),
        new AGObjective(Constants.AddColor.value, false),
        new AGObjective(Constants.AddColorObjectives.value, false),
        new AGObjective(Constants.TextSize.value, false),
        new AGObjective(Constants.TextSizeObjective.value, false),
        new AGObjective(Constants.TextSizeAndObjective.value, false),
        new AGObjective(Constants.HideElementOfArray.value, false),
        new AGObjective(Constants.DeleteElement.value, false),
        new AGObjective(Constants.DeleteElements.value, false),
        new AGObjective(Constants.AddElements.value, false),
        new AGObjective(Constants.ChangeTexture.value, false),
        new AGObjective(Constants.SetUpdateSpeed.value, false),
        new AGObjective(Constants.OpenMenu.value, false),
        new AGObjective(Constants.CloseMenu.value, false),
        new AGObjective(Constants.RemoveAllMenus.value, true),
        new AGObjective(Constants.ShowMenuBlackBackground.value, false),
        new AGObjective(Constants.HideMenuBlackBackground.value, false),
        new AGObjective(Constants.GoToMenu.value, false),
        new AGObjective(Constants.SoundSFXStatus.value, false),
        new AGObjective(Constants.SoundMusicStatus.value, false),
        new AGObjective(Constants.SetMusic.value, false),
        new AGObjective(Constants.PlaySound.value, false),
        new AGObjective(Constants.PlaySoundMusic.value, false),
        new AGObjective(Constants.StopMusic.value, false),
        new AGObjective(Constants.InterchangeRotation.value, false),
        new AGObjective(Constants.AddEffect.value, false),
        new AGObjective(Constants.RemoveEffects.value, false),
        new AGObjective(Constants.EnableButton.value, false),
        new AGObjective(Constants.UnableButton.value, false),
        new AGObjective(Constants.ChangeActivity.value, true),
        new AGObjective(Constants.ChangeActivityInverse.value, true),
        new AGObjective(Constants.ChangeText.value, false),
        new AGObjective(Constants.GenerateSubView.value, true),
        new AGObjective(Constants.Next.value, false),
        new AGObjective(Constants.Previous.value, false),
        new AGObjective(Constants.PauseEngineUpdate.value, false),
        new AGObjective(Constants.UnpauseEngineUpdate.value, false),
        new AGObjective(Constants.FacebookLoginLogout.value, false),
        new AGObjective(Constants.FacebookLoginCheckingConnection.value, false),
        new AGObjective(Constants.FacebookLogin.value, false),
        new AGObjective(Constants.FacebookLogout.value, false),
        new AGObjective(Constants.FacebookInviteFriends.value, false),
        new AGObjective(Constants.FacebookLoadLocalUser.value, false),
        new AGObjective(Constants.FacebookAskLoginPermissions.value, false),
        new AGObjective(Constants.FacebookAskPublishPermissions.value, false),
        new AGObjective(Constants.FacebookStartServerCheckPublishPermissions.value, false),
        new AGObjective(Constants.FacebookShareContent.value, false),
        new AGObjective(Constants.FacebookSendRequest.value, false),
        new AGObjective(Constants.FacebookAskForOpenGraph.value, false),
        new AGObjective(Constants.FacebookSendOpenGraph.value, false),
        new AGObjective(Constants.Comprar.value, false),
        new AGObjective(Constants.RestorePurchases.value, false),
        new AGObjective(Constants.CancelPurchases.value, false),
        new AGObjective(Constants.OpenLivesStore.value, false),
        new AGObjective(Constants.ReplenishLives.value, false),
        new AGObjective(Constants.SpendLive.value, false),
        new AGObjective(Constants.AddLive.value, false),
        new AGObjective(Constants.UpdateCurrency.value, false),
        new AGObjective(Constants.OpenMenuForNeededCurrency.value, false),
        new AGObjective(Constants.Wait.value, false),
        new AGObjective(Constants.SaveValue.value, false),
        new AGObjective(Constants.RateGame.value, false),
        new AGObjective(Constants.PlayMusic.value, false),
        new AGObjective(Constants.AceptarDailyReward.value, false),
        new AGObjective(Constants.CancelarCompra.value, false),
        new AGObjective(Constants.Reset.value, false),
        new AGObjective(Constants.CallToAGMethod.value, false),
        new AGObjective(Constants.SetLanguage.value, false),
       
        new AGObjective(Constants.ShowRewardedVideoAd.value, false),
        new AGObjective(Constants.RemoveNormalBanners.value, false),
        new AGObjective(Constants.CreateNormalBanners.value, false),
        new AGObjective(Constants.RemoveMediumRectangleBanners.value, false),
        new AGObjective(Constants.CreateMediumRectangleBanners.value, false),
        
        new AGObjective(Constants.MultiFriendSelectorSelectUnselectAll.value, false),
        new AGObjective(Constants.MultiFriendSelectorManageMenu.value, false),
        new AGObjective(Constants.MultiFriendSelectorActiveUsersSelection.value, false),
        new AGObjective(Constants.MultiFriendSelectorActiveNonUsersSelection.value, false),
        
        new AGObjective(Constants.FacebookUserActiveInactiveUser.value, false),
        new AGObjective(Constants.FacebookUserActiveInactiveNonUser.value, false),
        
        new AGObjective(Constants.RequestsAcceptRequests.value, false),
        new AGObjective(Constants.RequestsCheckAcceptedRequests.value, false),
        new AGObjective(Constants.RequestsSelectUnselectAll.value, false),
        new AGObjective(Constants.RequestsCheckAcceptPeticionesButton.value, false),
        new AGObjective(Constants.RequestsActiveUnactiveRequest.value, false),
        
        new AGObjective(Constants.OpenCurrencyStore.value, false),
        
        new AGObjective(Constants.RemoveInterstitialAppReference.value, false),    // Ya no existe este enum
        new AGObjective(Constants.ShowInterstitial.value, false),

        new AGObjective(Constants.ClearAppInfoRefs.value, false),

        new AGObjective(Constants.OpenPromotionsMenu.value, false),
        
        new AGObjective(Constants.SoldeLin.value, false),

        new AGObjective(Constants.EditText.value, false),
        new AGObjective(Constants.CloseTextField.value, false),
        new AGObjective(Constants.FinishTextEditing.value, false),
        
        new AGObjective(Constants.OpenURL.value, false),
        
        new AGObjective(Constants.OpenTreasure.value, false),

        new AGObjective(Constants.EnmarcadoBoton.value, false),
        new AGObjective(Constants.EnmarcadoSinBoton.value, false),
        
        new AGObjective(Constants.OpenGameCenter.value, false),
        new AGObjective(Constants.OpenGameCenterLeaderBoard.value, false),
        new AGObjective(Constants.OpenGameCenterAchievements.value, false),
        
        new AGObjective(Constants.MoreGames.value, false),

        new AGObjective(Constants.ShareScreenShot.value, false),

        new AGObjective(Constants.OpenTapjoyOfferWall.value, false),

        new AGObjective(Constants.ChangeInteger.value, false),

        new AGObjective(Constants.TakeImageFromGallery.value, false),
        new AGObjective(Constants.TakeImageFromCamera.value, false),
        new AGObjective(Constants.SendMail.value, false),

        new AGObjective(Constants.BlockTouches.value, false),
        
        new AGObjective(Constants.UnblockTouches.value, false),
        
        new AGObjective(Constants.CloseApplication.value, false)
    };

    @Override
    public void release() {
        super.release();
    }

    /**
     * Precondition: value is not LIMIT, which has no slot; the array is indexed directly by the
     * ordinal with no bounds handling, so LIMIT would index one past the last entry.
     */
    public static AGObjective get(Constants value) {
        return engineObjectives[value.value];
    }

    /**
     * Maps a stored int back to its constant by position. Constants.values() returns a fresh array
     * on each call, so every dispatch allocates one. Indexes from 0 up to LIMIT's ordinal succeed;
     * LIMIT itself comes back and falls to the default branch of each switch below.
     */
    public static Constants getConstant(int value) {
        Constants[] valuesAgo = Constants.values();

        try {
            return valuesAgo[value];
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            // Negative or too-large ints become IllegalArgumentException carrying the bad number,
            // for example -1 gives "Unknown enum AGObjective Constant :-1"; activityObjective,
            // isFinished and log all let it propagate.
            throw new IllegalArgumentException("Unknown enum AGObjective Constant :" + value);
        }
    }
    
    /**
     * Applies the command once per call. The base activityObjective runs first, then the inherited
     * value picks the case. Most cases read parameters from act (value(), value2(), getColor(),
     * getMenu(), its strings) and either change element directly or call into shared state. Some
     * cases also write back into act, such as SizeReferenced, InterchangeRotation, ChangeText,
     * DeleteElement and Wait, so a second call with the same act can behave differently.
     */
    @Override
    public void activityObjective(AGActBasic act, AGElement element)
    {
        super.activityObjective(act, element);
        // Scratch float used only by InterchangeRotation for its swap.
        float helper;

        Constants constant = getConstant(value);
        switch (constant) {
            case Center:
                // Sets only the target center; isFinished waits until the element's center equals
                // (value, value2) exactly.
                element.setObjectiveCenter(act.value(), act.value2());
                break;
            case CenterAndObjective:
                // Sets the current center and the target together; isFinished has no case for this
                // command and reports it finished at once.
                element.setCenterAndObjective(act.value(), act.value2());
                break;
            case CenterAdder:
                // The target is the current center plus the offsets: a center of (100, 50) with
                // value 10 and value2 -5 targets (110, 45). isFinished compares against the
                // element's stored objective center rather than act, since act holds only the
                // offsets.
                element.setObjectiveCenter(element.shape.center.x + act.value(), element.shape.center.y + act.value2());
                break;
            case SizeValues:
            	// Writes width and height straight into the shape with no objective and no ratio
            	// update; isFinished has no case, so it completes at once.
            	element.shape.size.width = act.value();
                element.shape.size.height = act.value2();
                break;
            case Size:
                element.setObjectiveSize(act.value());
                break;
            case SizeReferenced:
                // The target is act.getSize().ratio scaled by value(), and the same product is
                // written into value2 because isFinished compares the element's ratio with value2.
                // Example: a reference ratio of 2 and value 0.75 give a target and a value2 of
                // 1.5. Whatever value2 held before is overwritten.
                element.setObjectiveSize((act.getSize().ratio * act.value()));
                act.setValue2(act.getSize().ratio * act.value());
                break;
            case Rotation:
                element.setObjectiveRotationAngle(act.value());
                break;
            case RotationAndObjective:
                element.setRotationAndObjective(act.value());
                break;
            case ColorRatio:
                element.applyColorAndObjectiveValue(act.value());
                break;
            case Hide:
                element.setIsHidden(true);
                break;
            case Show:
                element.setIsHidden(false);
                break;
            case HideUnhide:
                // Flips the current hidden state, so two runs restore the original visibility.
                element.setIsHidden(!element.getIsHidden());
                break;
            case Color:
                element.setColor(act.getColor());
                break;
            case ColorObjective:
                element.setObjectiveColor(act.getColor());
                break;
            case ColorAndObjective:
                element.setColorAndObjective(act.getColor());
                break;
            case AddColor:
                // Adds the act's color components, alpha included through getAlpha(), to the
                // element's current color; AddColorObjectives below does the same to the target
                // color and is the one isFinished waits on.
                element.addColors(act.getColor().r, act.getColor().g, act.getColor().b, act.getColor().getAlpha());
                break;
            case AddColorObjectives:
                element.addColorsObjectives(act.getColor().r, act.getColor().g, act.getColor().b, act.getColor().getAlpha());
                break;
            case TextSize:
                element.setTextSize(act.value());
                break;
            case TextSizeObjective:
                element.setTextSizeObjective(act.value());
                break;
            case TextSizeAndObjective:
                element.setTextSizeAndObjective(act.value());
                break;
            case HideElementOfArray:
                // value() is a float index checked before truncation: with 3 children, 2.7 passes
                // and toggles child 2 after the int cast, while 3.0 is skipped. The chosen child's
                // hidden state is flipped, not set.
                if (act.value() < element.getElements().size())
                    element.getElements().get((int)act.value()).setIsHidden(!element.getElements().get((int)act.value()).getIsHidden());
                break;
            case DeleteElement:
                // floatForUse is a countdown in the same units as timeThisFrame, lowered on every
                // call; the element's eliminat flag is set once it reaches zero or below. Starting
                // at 0.5 with 0.016 per frame, 31 calls leave about 0.004 and the 32nd goes below
                // zero. isFinished uses the same test, so the command ends on the call that flags
                // the element.
                act.floatForUse -= AG.EM().FM().timeThisFrame;
                if (act.floatForUse <= 0)
                    element.eliminat = true;
                break;
            case DeleteElements:
                // Empties the element's child list; the element itself stays.
                element.getElements().clear();
                break;
            case AddElements:
                element.getElements().addObjects(act.getElementsToAdd());
                break;
            case ChangeTexture:
                element.setTexCoords(act.getTexCoords());
                break;
            case SetUpdateSpeed:
                element.setUpdateSpeed(act.value());
                break;
            case OpenMenu:
            
                // The Information menu is not added through addMenu; it is built from the act's
                // texture coordinates, strings, three flags, video reward activity and follow-up
                // act. The act's element is passed through copy(), or as null when absent, rather
                // than handing over act.elemMemoryManaged itself. Every other menu is added with
                // the act's direct flag.
                if (act.getMenu().value == AGMenus.Constants.Information.value)
                {
                    AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(act.elemMemoryManaged!=null?act.elemMemoryManaged.copy():null, act.getTexCoords(), act.stringForUse.get(), act.requestTitle.get(), act.requestMessage.get(), act.boolForUse, act.boolForUse2, act.boolForUse3, act.getVideoRewardActivity(), act.getActForUse());
                }
                else
                    AG.EM().MM().addMenu(act.getMenu(), act.getDirect());
                break;
            case CloseMenu:
                // Menus are removed by number, taken from the menu constant's value.
                AG.EM().MM().removeMenuByNumber(act.getMenu().value);
                break;
            case RemoveAllMenus:
                AG.EM().MM().removeAllMenus();
                break;
            case ShowMenuBlackBackground:
                // The flag is negative in sense: ShowMenuBlackBackground sets noBlackBackground to
                // false and HideMenuBlackBackground sets it to true.
                AG.EM().MM().noBlackBackground = false;
                break;
            case HideMenuBlackBackground:
                AG.EM().MM().noBlackBackground = true;
                break;
            case GoToMenu:
                // Goes through VM().changeView with the act's view, not through the MM() menu
                // calls used by OpenMenu and CloseMenu.
                AG.EM().VM().changeView(act.getView());
                break;
            case SoundSFXStatus:
                AG.EM().SM().soundSfxStatus();
                break;
            case SoundMusicStatus:
                AG.EM().SM().soundMusicStatus();
                break;
            case SetMusic:
                // value() is rounded through AGMath.roundd and used as an AGMusic value to look up
                // the entry passed to setMusic.
                AG.EM().SM().setMusic(AGMusic.getByValue(AGMath.roundd(act.value())));
                break;
            case PlaySound:
                // Plays the act's own soundID, so the sound is chosen per act and not per
                // objective.
                act.soundID.playSound();
                break;
            case PlaySoundMusic:
                act.soundID.playSoundMusic();
                break;
            case StopMusic:
                AG.EM().SM().stopMusic();
                break;
            case InterchangeRotation:
                // Targets value(), then swaps value and value2 so the next run targets the other
                // angle. Example: value 0 and value2 90 target 0 first and leave the act holding
                // 90 and 0, so the next call targets 90, then 0 again. isFinished has no case, so
                // each run reports finished at once.
                element.setObjectiveRotationAngle(act.value());
                helper = act.value();
                act.setValue(act.value2());
                act.setValue2(helper);
                break;
            case EnableButton:
                element.setCanTouch(true);
                break;
            case UnableButton:
                element.setCanTouch(false);
                break;
            case ChangeActivity:
                // Replaces the element's activity with the act's new activity;
                // ChangeActivityInverse does the same for the inverse activity that FacebookLogin
                // and FacebookLogout use below.
                element.setActivity(act.getNewActivity());
                break;
            case ChangeActivityInverse:
                element.setActivityInverse(act.getNewActivity());
                break;
            case ChangeText:
                element.setText(act.getString().get());
                // The texts are swapped inside the strings, which a copied act shares with its
                // original, so the next tap shows the other text.
                if (act.getInterchangeString()!=null) {
                	
                	String shown = act.getString().get();
                	act.getString().set(act.getInterchangeString().get());
                	act.getInterchangeString().set(shown);
                }
                break;
            // The element must be an AGViewManaged, or the cast throws ClassCastException. The act
            // supplies the menu, move direction, button state and boolForUse for the subview.
            case GenerateSubView:
            
                ((AGViewManaged)element).generateSubview(act.getMenu(), act.getMoveDirection(), act.buttonState(), act.boolForUse);
                break;
            case Next:
                element.next();
                break;
            case Previous:
                element.previous();
                break;
            case PauseEngineUpdate:
            	// Only sets the flag; UnpauseEngineUpdate clears it, and nothing here counts
            	// repeated pauses, so one unpause undoes any number of pauses.
            	AG.EM().AM().pauseUpdateOfArrayOfArrays = true;
                break;
            case UnpauseEngineUpdate:
            	AG.EM().AM().pauseUpdateOfArrayOfArrays = false;
                break;
            case FacebookLoginLogout:
                // Toggle: disconnects when connected, otherwise starts a login with no follow-up
                // activity.
                if (AGFB.sharedFB().isConnected()){
                    AGFB.sharedFB().logoutFB();
                }
                else {
                    AGFB.sharedFB().loginWithMenus(null);
                }
                break;
            case FacebookLoginCheckingConnection:
                // Starts a login only when not already connected; when connected it does nothing.
                if (!AGFB.sharedFB().isConnected()){
                    AGFB.sharedFB().loginWithMenus(null);
                }
                break;
            case FacebookLogin:
                // Passes the element's inverse activity to loginWithMenus, whereas FacebookLogout
                // below runs that inverse activity itself right after logoutFB.
                AGFB.sharedFB().loginWithMenus(element.getActivityInverse());
                break;
            case FacebookLogout:
                AGFB.sharedFB().logoutFB();
                element.doActivityInverse();
                break;
            case FacebookInviteFriends:
                AGFB.sharedFB().inviteFriends();
                break;
            case FacebookLoadLocalUser:
                AGFB.sharedFB().loadLocalUser();
                break;
            case FacebookAskLoginPermissions:
                // Only raises a request flag on the shared AGFB instance; no permission call is
                // made here. FacebookAskPublishPermissions does the same with its own flag.
                AGFB.sharedFB().updateAskLoginPermissions = true;
                break;
            case FacebookAskPublishPermissions:
                AGFB.sharedFB().updateAskPublishPermissions = true;
                break;
            case FacebookStartServerCheckPublishPermissions:
                AGFB.sharedFB().startServerConnectionsAndCheckPublishPermissions();
                break;
            case FacebookShareContent:
                // Every text ref is read through get(), so each must be non-null here. The success
                // and cancel acts are passed through copy(), or as null when unset, rather than
                // handing over the act's stored ones.
                AGFB.sharedFB().shareContent(
                	act.getLink().get()
                	, act.getName().get()
                	, act.getCaption().get()
                	, act.getDescription().get()
                	, act.getPictureURL().get()
                	, act.getCoinsReward()
                	, act.getKeyReward().get()
                	, act.getSucceedShareAct()!=null?act.getSucceedShareAct().copy():null
                	, act.getCancelledShareAct()!=null?act.getCancelledShareAct().copy():null
                );
                
                break;
            case FacebookSendRequest:
                // Unlike FacebookShareContent, the title, message and data refs may be null here
                // and are passed on as null; og, usersTo and actionType go through as they are.
                AGFB.sharedFB().fbRequestWithMultiFriendSelectorUsers(act.og, act.requestTitle!=null?act.requestTitle.get():null, act.requestMessage!=null?act.requestMessage.get():null, act.usersTo, act.actionType, act.data!=null?act.data.get():null);
                break;
            case FacebookAskForOpenGraph:
                AGFB.sharedFB().askForOpenGraph(act.og);
                break;
            case FacebookSendOpenGraph:
                AGFB.sharedFB().sendOpenGraph(act.og);
                break;
            // Resolves which store item act.value() names, then picks how to obtain it. The
            // rounded value is first matched against the value of each product in MMC().selected,
            // and only if none matches is it read as an ObjectStore constant. Items flagged for
            // rewarded video, custom interstitials or the offer wall open those flows; anything
            // else goes to ST().buy. An id found in neither place does nothing.
            case Comprar:{
                boolean itemFound = false;
                PelraNoStore itemToBuy=null;
                // The loop does not stop at the first hit, so if two products share a value the
                // later one is used.
                for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++) {
                    if (AGMath.roundd(act.value()) == AG.EM().MMC().selected.products.get(i).value) {
                        itemToBuy = AG.EM().MMC().selected.products.get(i);
                        itemFound = true;
                    }
                }
                if (!itemFound){
                    // Fallback range is 0 to ObjectStore.limit - 1: with a rounded value of 3 and
                    // no product valued 3, ObjectStore constant 3 is used, while -1 or
                    // ObjectStore.limit leaves itemFound false and nothing happens.
                    if (AGMath.roundd(act.value()) >= 0 && AGMath.roundd(act.value()) < ObjectStore.limit){
                    
                        itemToBuy = (ObjectStore.get(ObjectStore.getConstant((AGMath.roundd(act.value())))));
                        itemFound = true;
                    }
                }
                if (itemFound){
                    // Rewarded-video items never reach ST().buy; the explanation menu opens only
                    // while timeToEnableVideoAgain is exactly 0, otherwise this command does
                    // nothing.
                    if (itemToBuy.rewardedVideoAd){
                        //Show rewarded video ad!
                        if (AGBannersManager.shared().timeToEnableVideoAgain.get().floatValue() == 0.0F) {
                        	AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdExplanation), true);
                        }
                    }else if (itemToBuy.customInterstitialRewarded){
                        boolean canBuy = false;
                        
                        // Same gate as replenishLives: without a previous connection the action is
                        // allowed outright; otherwise both haveInternetWithMenu() and
                        // isConnectedWithMenus, given the NoFacebookSession menu, must pass.
                        if (!AGFB.sharedFB().previousConnected()){
                            
                            // fb no disponible, comprar
                            canBuy = true;
                        }
                        else if (AGFB.sharedFB().haveInternetWithMenu()) {
                            if (AGFB.sharedFB().isConnectedWithMenus(AGMenus.get(AGMenus.Constants.NoFacebookSession))) {
                                canBuy = true;
                            }
                        }
                        if (canBuy){
                            // Abrir menu privado de interstitials
                            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
                        }
                    }else if (itemToBuy.tapjoyOfferwall){
                        // Offer-wall items call the same requestAndShowOfferwall as the offer-wall
                        // command further down.
                        AG.EM().requestAndShowOfferwall();
                    }
                    else{
                        // Only items with none of the three flags are sent to ST().buy.
                        AG.EM().ST().buy(itemToBuy);
                    }
                }
            }
            break;
            case RestorePurchases:
                AG.EM().ST().restorePurchase();
                break;
            case CancelPurchases:
                AG.EM().ST().cancelPurchases();
                break;
            case OpenLivesStore:
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.LivesStore), false);
                break;
            case ReplenishLives:
                // Delegates to replenishLives below, which spends primary currency and may queue
                // more objectives on this element.
                replenishLives(act, element);
                break;
            case SpendLive:
                // Reads the count and writes it back one lower; any lower bound is left to
                // setLives. AddLive mirrors this with +1.
                AG.EM().LM().setLives(AG.EM().LM().getLives() - 1);
                break;
            case AddLive:
                AG.EM().LM().setLives(AG.EM().LM().getLives() + 1);
                break;
            // act.value(), rounded, selects the currency by PelraNoStoreType value. The rounded
            // value2 is added to the current balance, so a negative value2 subtracts. Example: a
            // primary balance of 200 with value2 -50 becomes 150. Any other selector value is
            // ignored.
            case UpdateCurrency:
                if (PelraNoStoreType.PrimaryCurrency.value == AGMath.roundd(act.value()))
                    AG.EM().MMC().primary.setCurrency(AG.EM().MMC().primary.value.get().longValue() + AGMath.roundd(act.value2()), true, true);
                else if (PelraNoStoreType.SecondaryCurrency.value == AGMath.roundd(act.value()))
                    AG.EM().MMC().secondary.setCurrency(AG.EM().MMC().secondary.value.get().longValue() + AGMath.roundd(act.value2()), true, true);
                break;
            case OpenMenuForNeededCurrency:
                // Same selector as UpdateCurrency, but the rounded value2 is the amount passed to
                // createMenuBuyForCantity instead of a delta; other selector values are ignored.
                if (PelraNoStoreType.PrimaryCurrency.value == AGMath.roundd(act.value()))
                    AG.EM().MMC().primary.createMenuBuyForCantity(AGMath.roundd(act.value2()));
                else if (PelraNoStoreType.SecondaryCurrency.value == AGMath.roundd(act.value()))
                    AG.EM().MMC().secondary.createMenuBuyForCantity(AGMath.roundd(act.value2()));
                break;
            case Wait:
                // value() is the elapsed time and value2() the duration. A Wait that already
                // reached its duration is reset to 0 first, so the same act can be run again and
                // wait the full time once more.
                if (act.value() >= act.value2())
                	act.setValue(0);
                
                // Elapsed time grows by the frame time after the reset check. With value2 1.0 and
                // frames of 0.25, calls leave 0.25, 0.5, 0.75 and 1.0, and isFinished turns true
                // after the fourth; running the act again starts back at 0 and reaches 0.25.
                act.setValue(act.value() + (float) AG.EM().FM().timeThisFrame);
                break;
            case SaveValue:
                // Which values are saved is up to the act's saveValues; the element is not used.
                act.saveValues();
                break;
            case RateGame:
            	GarraRel_2.openAppInStore("com.example.app", true);
                break;
            case PlayMusic:
                AG.EM().SM().playMusic();
                break;
            case AceptarDailyReward:
                // Static call that uses no data from the act or the element.
                AGDailyReward.giveGift();
                break;
            case CancelarCompra:
                AG.EM().ST().cancelarCompra();
                break;
            case Reset:
                element.reset();
                break;
            case CallToAGMethod:
            	// The whole action is the act's customAct; the element is not used.
            	act.customAct();
                break;
            case SetLanguage:
                AGLanguage.shared().setLanguage(act.getIdioma());
                break;
            case ShowRewardedVideoAd:
                // Hands the act's videoRewardActivity to showRewardedVideoAd; unlike the Comprar
                // path, no timeToEnableVideoAgain check is made here.
                AGBannersManager.shared().showRewardedVideoAd(act.videoRewardActivity);
                break;
                
            case RemoveNormalBanners:
                AGBannersManager.shared().RemoveBanners();
                break;
            case CreateNormalBanners:
                AGBannersManager.shared().CreateBanners();
                break;
            case RemoveMediumRectangleBanners:
                AGBannersManager.shared().RemoveMediumRectangleBanners();
                break;
            case CreateMediumRectangleBanners:
                AGBannersManager.shared().CreateMediumRectangleBanners();
                break;
                
                
            case MultiFriendSelectorSelectUnselectAll:
                AGFB.sharedFB().selectUnselectAllFBMultiFriendSelector();
                break;
            case MultiFriendSelectorManageMenu:
                AGFB.sharedFB().manageFBMultiFriendSelector();
                break;
                
            case MultiFriendSelectorActiveUsersSelection:
                AGFB.sharedFB().activeUsersSelection();
                break;
            case MultiFriendSelectorActiveNonUsersSelection:
                AGFB.sharedFB().activeNonUsersSelection();
                break;
                
            case FacebookUserActiveInactiveUser:
                // A missing usr is skipped silently here; log reports the same case with a USER
                // NULL! line.
                if(act.usr!=null) act.usr.activeInactiveUser();
                break;
            case FacebookUserActiveInactiveNonUser:
                if(act.usr!=null) act.usr.activeInactiveNonUser();
                break;
                
            case RequestsAcceptRequests:
                AGFB.sharedFB().RM.acceptRequests();
                break;
            case RequestsCheckAcceptedRequests:
                AGFB.sharedFB().RM.checkAcceptedRequests();
                break;
            case RequestsSelectUnselectAll:
                AGFB.sharedFB().RM.selectUnselectAll();
                break;
            case RequestsCheckAcceptPeticionesButton:
                AGFB.sharedFB().RM.checkAcceptPeticionesButton();
                break;
            case RequestsActiveUnactiveRequest:
                // Only AGAct carries a request; for a plain AGActBasic, or an AGAct with no
                // request, this does nothing.
                if (act instanceof AGAct) {
                    AGAct t = (AGAct)act;
                    if(t.request!=null) t.request.activeUnactive();
                }
                break;
                
            case OpenCurrencyStore:{
                // act.currency has to be set; the currency object opens its own store.
                act.currency.openCurrencyStore();
            }
            break;
                
            case ShowInterstitial:{
                AGBannersManager.shared().showInterstitial(false);
                break;
            }

            case ClearAppInfoRefs:{
                // Drops the explanation, action text and activity button of each app to promote,
                // leaving the list and its entries in place. getAppsToPromote() is called on each
                // step, so the loop bound follows the list's current size.
                for (int i = 0; i < AGBannersManager.shared().agAds.getAppsToPromote().size(); i++) {
                	AGBannersManager.shared().agAds.getAppsToPromote().get(i).explanation = null;
                	AGBannersManager.shared().agAds.getAppsToPromote().get(i).actionText = null;
                	AGBannersManager.shared().agAds.getAppsToPromote().get(i).activityButton = null;
                }

                break;
            }

            case OpenPromotionsMenu: {
                // Switches MMC().selected to primary before opening the menu, so later lookups
                // that read selected, such as Comprar's product search, use primary's products.
                // The previous selection is not restored.
                AG.EM().MMC().selected = AG.EM().MMC().primary;
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
                break;
            }
            case SoldeLin: {
                // A null handler is skipped without logging, unlike ChangeInteger's null case.
                if (act.getHandler() != null) {
                	act.getHandler().handleActivity();
                }

                break;
            }
            // The element must be an AGText, or the cast throws ClassCastException.
            case EditText: {
                ((AGText)element).editString();

                break;
            }
            case CloseTextField: {
                AGText.closeTextField();
                break;
            }
            case FinishTextEditing: {
                // Acts on the static AGMenus.stringRef rather than on element, so it finishes
                // whatever string that reference currently holds.
                AGMenus.stringRef.finishEditing();
                break;
            }
            case OpenURL:{
                // Opens stringForUse with an ACTION_VIEW Intent started from AG.mainActivity;
                // Android picks the app that handles the URI and throws ActivityNotFoundException
                // when none can.
                AG.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.stringForUse.get())));
            break;
            }
            case OpenTreasure: {
                // The rounded value() picks, through getByValue, the AGTreasure whose openTreasure
                // is called.
                AGTreasure.getByValue(AGMath.roundd(act.value())).openTreasure();
                break;
            }
            case EnmarcadoBoton:{
                // Both Enmarcado commands pass the element to AM().enmarcaElemento and differ only
                // in the boolean: true here, false for EnmarcadoSinBoton.
                AG.EM().AM().enmarcaElemento(element, true);
                break;
            }
            case EnmarcadoSinBoton:{
                AG.EM().AM().enmarcaElemento(element, false);
                break;
            }
            case OpenGameCenter:{
            	GM.G().openGameCenter();
                break;
            }
            case OpenGameCenterLeaderBoard:{
            	
                // A non-empty stringForUse names a specific leaderboard; an empty one falls back
                // to showGameCenterLeaderBoard.
                if(act.stringForUse.get().length() > 0)
                {
                	GM.G().showSpecificGameCenterLeaderBoard(act.stringForUse.get());
                }
                else
                {
                	GM.G().showGameCenterLeaderBoard();
                }
                break;
            }
            case OpenGameCenterAchievements:{
            	GM.G().showGameCenterAchievements();
                break;
            }
            case MoreGames:{
                GarraRel_2.openURL("https://play.google.com/store/apps/developer?id=Example+Developer");
                break;
            }
            case OpenTapjoyOfferWall:{
                // TAPJOY
                AG.EM().requestAndShowOfferwall();

                break;
            }
            case ChangeInteger:{
                // The rounded value() is stored into the referenced integer; with no reference
                // set, an error line is logged and nothing changes.
                if (act.integerRef!=null)
                    act.integerRef.set(AGMath.roundd(act.value()));
                else {
                	AGBasicString.log("ERROR - Referencia NULL a la hora de cambiar un AGNumber referenciado desde AGObjective.ChangeInteger.");
                }
                    break;
            }
            case TakeImageFromGallery:{
            	AG.EM().PHOTO().takeImageFromGallery();
            	break;
            }
            case TakeImageFromCamera:{
            	AG.EM().PHOTO().takeImageFromCamera();
            	break;
            }
            case SendMail:{
            	// stringForUse and stringForUse2 are passed as the two arguments of sendEmailTo,
            	// in that order.
            	AG.EM().EMAIL().sendEmailTo(act.stringForUse.get(), act.stringForUse2.get());
            	break;
            }
            case BlockTouches:{
            	// Sets a shared flag that stays set until UnblockTouches clears it.
            	AG.EM().blockTouches=true;
            	break;
            }
            case UnblockTouches:{
            	AG.EM().blockTouches=false;
            	break;
            }
            case CloseApplication:{
            	AG.mainActivity.closeApp();
            	break;
            }
            // Null, LIMIT and any constant without a case of its own end here and change nothing.
            case Null:
            default:
                break;
        }
    }
    
    /**
     * Reports whether the command is complete using only the element's and act's current state, so
     * activityObjective must have run first to set targets, write value2 for SizeReferenced or
     * advance the Wait and DeleteElement counters. Comparisons use exact float equality, so a
     * gradual change counts as finished only when the element lands exactly on the target.
     * Constants without a case report true at once.
     */
    @Override
    public boolean isFinished(AGActBasic act, AGElement element)
    {
        boolean finished = false;

        Constants constant = getConstant(value);
        switch (constant) {
            case Null:
                finished = true;
                break;
            case Center:
                // Compares with the act's values rather than the element's objective, so it
                // matches the target that activityObjective set from these same values.
                if (element.shape.center.x == (act.value()) && element.shape.center.y == (act.value2()))
                    finished = true;
                break;
            case CenterAdder:
                // Compares with the objective center that activityObjective computed, because the
                // act holds offsets rather than a position.
                if (element.shape.center.x == (element.getObjectiveCenter().x) && element.shape.center.y == (element.getObjectiveCenter().y))
                    finished = true;
                break;
            case Size:
                // Completion is tested on the ratio only; width and height are not checked.
                if ((element.shape.size.ratio ) == (act.value()))
                    finished = true;
                break;
            case SizeReferenced:
                // Relies on value2 holding the scaled target written by activityObjective; if that
                // write has not happened yet, the act's original value2 is compared instead.
                if ((element.shape.size.ratio) == (act.value2()))
                    finished = true;
                break;
            case Rotation:
                if (element.getRotationAngle() == act.value())
                    finished = true;
                break;
            case RotationAndObjective:
                if (element.getRotationAngle() == act.value())
                    finished = true;
                break;
            case AddColorObjectives:
                // Compares the element's color with its objective color rather than the act's
                // color, since AddColorObjectives moves the objective by an offset.
                if (element.getColor().compare(element.getObjectiveColor()))
                    finished = true;
                break;
            case TextSizeObjective:
                if (element.getTextSize() == act.value())
                    finished = true;
                break;
            case DeleteElement:
                // Same test as activityObjective's countdown, so completion coincides with the
                // element being flagged.
                if (act.floatForUse <= 0.0f)
                    finished = true;
                break;
            case Wait:
                // Same threshold as activityObjective's reset check, so a Wait reported finished
                // restarts from 0 if it is run again.
                if (act.value() >= act.value2())
                    finished = true;
                break;
            // Commands not listed, including CenterAndObjective, ColorObjective,
            // InterchangeRotation and every menu, store and social command, are complete
            // immediately.
            default:
                finished = true;
                break;
        }

        return finished;
    }
    
    /**
     * Refills lives against primary currency at the coinsValue of ObjectStore's Pack_Lives. A
     * connection gate first decides whether buying is allowed; if it is and primary can pay, the
     * cost is spent, LM() refills, and the element is disabled and given two follow-up objectives.
     * If primary cannot pay, a buy menu for that amount opens instead. When the gate fails,
     * nothing happens.
     */
    public void replenishLives(AGActBasic act, AGElement element)
    {
        boolean canBuy = false;
        
        // online stays false on the path without a previous connection and is passed to
        // spendCurrency, so only a spend that went through the session check is marked true.
        boolean online = false;
        if (!AGFB.sharedFB().previousConnected())
        {
            // fb no disponible, comprar
            canBuy = true;
        }
        else if (AGFB.sharedFB().haveInternetWithMenu()){
            // Reached only with a previous connection and a passing haveInternetWithMenu(); the
            // NoFacebookSession menu is given to the session check, and only this path sets
            // online.
            if (AGFB.sharedFB().isConnectedWithMenus(AGMenus.get(AGMenus.Constants.NoFacebookSession))) {
                online = true;
                canBuy = true;
            }
        }
        
        if (canBuy)
        {
            // canSpend is checked before spendCurrency, so on this path the balance is spent only
            // after the check passed.
            if (AG.EM().MMC().primary.canSpend(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValue))
            
            {
                AG.EM().MMC().primary.spendCurrency(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValue, true, online);
                
                AG.EM().LM().replenishLives();
                // Touch is turned off on the element before the two follow-ups are queued: the
                // LivesAdded menu act first, then a DeleteElement act for this same element.
                element.setCanTouch(false);
                element.addObjective(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.LivesAdded),true));
                element.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
            }
            else
            {
                // Not enough primary currency: opens the buy menu for exactly the pack's price
                // instead of spending.
                AG.EM().MMC().primary.createMenuBuyForCantity(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValue);
            }
        }
    }

    /**
     * Prints a trace of the command for this act and element through AGBasicString.log and changes
     * nothing. Constants without a case, such as CenterAndObjective, print nothing.
     */
    @Override
    public void log(AGActBasic act, AGElement element)
    {
        Constants constant = getConstant(value);
        switch (constant) {
            case Center:
                AGBasicString.log("Center-. X: %f, Y: %f", act.value(), act.value2());
                break;
            case CenterAdder:
                // Prints the offsets, the current center and their sum, which is the same target
                // activityObjective computes for CenterAdder.
                AGBasicString.log("Center Adder-. Add X: %f, Add Y: %f, Center X: %f, Center Y: %f, Result X: %f, Result Y: %f", act.value(), act.value2(), element.shape.center.x, element.shape.center.y, element.shape.center.x + act.value(), element.shape.center.y + act.value2());
                break;
            case Size:
                AGBasicString.log("Size-. %f", act.value());
                break;
            case SizeReferenced:
                AGBasicString.log("SizeReferenced");
                break;
            case Rotation:
                AGBasicString.log("Rotation-. %f", act.value());
                break;
            case RotationAndObjective:
                AGBasicString.log("RotationAndObjective-. %f", act.value());
                break;
            case ColorRatio:
                AGBasicString.log("ColorRatio-. %f", act.value());
                break;
            case Hide:
                AGBasicString.log("Hide-.");
                break;
            case Show:
                AGBasicString.log("Show-.");
                break;
            case HideUnhide:
                AGBasicString.log("HideUnhide-.");
                break;
            case Color:
                AGBasicString.log("Color");
                // The header line is followed by the color's own log output; the other color
                // commands below do the same.
                act.getColor().log();
                break;
            case ColorObjective:
                AGBasicString.log("ColorObjective");
                act.getColor().log();
                break;
            case ColorAndObjective:
                AGBasicString.log("ColorAndObjective");
                act.getColor().log();
                break;
            case AddColor:
                AGBasicString.log("AddColor");
                act.getColor().log();
                break;
            case AddColorObjectives:
                AGBasicString.log("AddColorObjectives");
                act.getColor().log();
                break;
            case TextSize:
                AGBasicString.log("TextSize-. %f", act.value());
                break;
            case TextSizeObjective:
                AGBasicString.log("TextSizeObjective-. %f", act.value());
                break;
            case TextSizeAndObjective:
                AGBasicString.log("TextSizeAndObjective-. %f", act.value());
                break;
            case HideElementOfArray:
                AGBasicString.log("HideElementOfArray");
                break;
            case DeleteElement:
                AGBasicString.log("DeleteElement");
                break;
            case DeleteElements:
                AGBasicString.log("DeleteElements");
                break;
            case AddElements:
                AGBasicString.log("AddElements");
                break;
            case ChangeTexture:
                AGBasicString.log("ChangeTexture");
                break;
            case SetUpdateSpeed:
                AGBasicString.log("SetUpdateSpeed");
                break;
            case OpenMenu:
                AGBasicString.log("OpenMenu");
                break;
            case CloseMenu:
                AGBasicString.log("CloseMenu");
                break;
            case RemoveAllMenus:
                AGBasicString.log("RemoveAllMenus");
                break;
            case GoToMenu:
                AGBasicString.log("GoToMenu");
                break;
            case SoundSFXStatus:
                AGBasicString.log("SoundSFXStatus");
                break;
            case SoundMusicStatus:
                AGBasicString.log("SoundMusicStatus");
                break;
            case InterchangeRotation:
                AGBasicString.log("InterchangeRotation");
                break;
            case AddEffect:
                AGBasicString.log("AddEffect");
                break;
            case RemoveEffects:
                AGBasicString.log("RemoveEffects");
                break;
            case EnableButton:
                AGBasicString.log("EnableButton");
                break;
            case UnableButton:
                AGBasicString.log("UnableButton");
                break;
            case ChangeActivity:
                AGBasicString.log("ChangeActivity");
                break;
            case ChangeActivityInverse:
                AGBasicString.log("ChangeActivityInverse");
                break;
            case ChangeText:
                AGBasicString.log("ChangeText-. text: %@", act.getString().get());
                break;
            case GenerateSubView:
                AGBasicString.log("GenerateSubView");
                break;
            case Next:
                AGBasicString.log("Next");
                break;
            case Previous:
                AGBasicString.log("Previous");
                break;
            case FacebookLogin:
                AGBasicString.log("FacebookLogin");
                break;
            case FacebookLogout:
                AGBasicString.log("FacebookLogout");
                break;
            case FacebookInviteFriends:
                AGBasicString.log("FacebookInviteFriends");
                break;
            case FacebookLoadLocalUser:
                AGBasicString.log("FacebookLoadLocalUser");
                break;
            case FacebookAskLoginPermissions:
                AGBasicString.log("FacebookAskLoginPermissions");
                break;
            case FacebookStartServerCheckPublishPermissions:
                AGBasicString.log("FacebookStartServerCheckPublishPermissions");
                break;
            case FacebookShareContent:
                AGBasicString.log("FacebookShareContent");
                break;
            case FacebookSendRequest:
                AGBasicString.log("FacebookSendRequest");
                break;
            case FacebookAskForOpenGraph:
                AGBasicString.log("FacebookAskForOpenGraph");
                break;
            case FacebookSendOpenGraph:
                AGBasicString.log("FacebookSendOpenGraph");
                break;
            case Comprar:
                AGBasicString.log("Comprar");
                break;
            case RestorePurchases:
                AGBasicString.log("RestorePurchases");
                break;
            case CancelPurchases:
                AGBasicString.log("CancelPurchases");
                break;
            case OpenLivesStore:
                AGBasicString.log("OpenLivesStore");
                break;
            case ReplenishLives:
                AGBasicString.log("ReplenishLives");
                break;
            case SpendLive:
                AGBasicString.log("SpendLive");
                break;
            case AddLive:
                AGBasicString.log("AddLive");
                break;
            case UpdateCurrency:
                // Prints the rounded selector and amount, the same values UpdateCurrency applies.
                AGBasicString.log("UpdateCurrency %d with value %d", AGMath.roundd(act.value()), AGMath.roundd(act.value2()));
                break;
            case Wait:
                AGBasicString.log("Wait");
                break;
            case SaveValue:
                AGBasicString.log("SaveValue");
                break;
            case RateGame:
                AGBasicString.log("RateGame");
                break;
            case PlayMusic:
                AGBasicString.log("PlayMusic");
                break;
            case AceptarDailyReward:
                AGBasicString.log("AceptarDailyReward");
                break;
            case CancelarCompra:
                AGBasicString.log("CancelarCompra");
                break;
            case Reset:
                AGBasicString.log("Reset");
                break;
            case CallToAGMethod:
                AGBasicString.log("CallToAGMethod");
                break;
            case SetLanguage:
                AGBasicString.log("SetLanguage");
                break;
            case ShowRewardedVideoAd:
                AGBasicString.log("ShowRewardedVideoAd");
                break;
                
            case RemoveNormalBanners:
                AGBasicString.log("RemoveNormalBanners");
                break;
            case CreateNormalBanners:
                AGBasicString.log("CreateNormalBanners");
                break;
            case RemoveMediumRectangleBanners:
                AGBasicString.log("RemoveMediumRectangleBanners");
                break;
            case CreateMediumRectangleBanners:
                AGBasicString.log("CreateMediumRectangleBanners");
                break;
                
            case MultiFriendSelectorSelectUnselectAll:
                AGBasicString.log("MultiFriendSelectorSelectUnselectAll");
                break;
            case MultiFriendSelectorManageMenu:
                AGBasicString.log("MultiFriendSelectorManageMenu");
                break;
            case MultiFriendSelectorActiveUsersSelection:
                AGBasicString.log("MultiFriendSelectorActiveUsersSelection");
                break;
            case MultiFriendSelectorActiveNonUsersSelection:
                AGBasicString.log("MultiFriendSelectorActiveNonUsersSelection");
                break;
                
            case FacebookUserActiveInactiveUser:
                // Only this pair checks for a missing usr in the log, matching the null check in
                // activityObjective.
                if(act.usr!=null) AGBasicString.log("FacebookUserActiveInactiveUser");
                else AGBasicString.log("USER NULL! FacebookUserActiveInactiveUser");
                break;
            case FacebookUserActiveInactiveNonUser:
                if(act.usr!=null) AGBasicString.log("FacebookUserActiveInactiveNonUser");
                else AGBasicString.log("USER NULL! FacebookUserActiveInactiveNonUser");
                break;
                
            case RequestsAcceptRequests:
                AGBasicString.log("RequestsAcceptRequests");
                break;
            case RequestsCheckAcceptedRequests:
                AGBasicString.log("RequestsCheckAcceptedRequests");
                break;
            case RequestsSelectUnselectAll:
                AGBasicString.log("RequestsSelectUnselectAll");
                break;
            case RequestsCheckAcceptPeticionesButton:
                AGBasicString.log("RequestsCheckAcceptPeticionesButton");
                break;
            case RequestsActiveUnactiveRequest:
                AGBasicString.log("RequestsActiveUnactiveRequest");
                break;
            case Null:
            default:
                break;
        }
    }
    
}
