/*
 * Builds the main menu view that lists the created users. initialize() derives a layout unit from
 * the smaller canvas side. It uses that unit to place filler bars, the logo, the new-user, edit
 * and finish-edit buttons and a scrolling view. It then calls updateUsersView(), which refills the
 * scrolling view with one UserButton per created user, sorted by highestCI from highest to lowest.
 * release() clears every user's buttonRef before the base release. A back press that the base
 * class does not handle opens the close-app menu.
 */
package Menus;

import TormeNex.AGArrayList;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGIcon;

import EvroZo.EvroZo_2;

import AGConstants.AGConstants_2;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import DallaTix.AGFB;

import DalneRex.AGLanguage;

import TeltaTo.AGView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGText;

import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameElements.GameStyle;
import GameElements.UserButton;
import GameElements.Users;

import NorleTix.GMMenu;
import NorleTix.GMObjective;

//--------------------------------------------------------------------------------------------------------------
//  Implementation of main menu
//--------------------------------------------------------------------------------------------------------------
public class MainMenu extends AGView
{
    public static final String TAG = MainMenu.class.getSimpleName();
    /**
     * Set in initialize() to the instance that was initialized most recently.
     */
    public static MainMenu ref = null;

    public AGViewScrollingElement scrollingView;
    public AGButtonComposed newUserButton;
    public AGButtonComposed editUsersButton;
    public AGButtonComposed finishEditUsersButton;

    /**
     * Reset to false on each initialize().
     */
    public boolean isEditing;
    /**
     * Set when no users exist yet. The next updateUsersView() consumes it to frame the top-ranked
     * user button.
     */
    public boolean createdUserByTutorial;


    public MainMenu()
    {
        super("MainMenu");
    }

    @Override
    public void release()
    {
        // getByNum is called for every index below Users.limit with no null check, so each slot is
        // expected to exist even when it is not created.
        if (initialized)
        {
            //Antes de eliminar todo, me aseguro de no borrar los botones de usuario.
            for (int i = 0; i < Users.limit; i++)
            {
                Users.getByNum(i).buttonRef = null;
            }
        }

        super.release();
    }

    @Override
    public MainMenu copy()
    {
        // The copy is a new MainMenu whose view state is taken from this one through
        // init(MainMenu).
        MainMenu toReturn = new MainMenu();
        toReturn.init(this);
        return toReturn;
    }

    public void init(MainMenu value)
    {
        super.init(value);
    }

    @Override
    public void initialize()
    {
        // This is set before super.initialize(), so the value is already in place when the base
        // initialization runs.
        if (ElveVik_2.unlockedPacks())
        {
            AG.EM().MMC().primary.value.isUnlimited = true;
        }

        super.initialize();

        ref = this;
        isEditing = false;
        createdUserByTutorial = false;

        // Score connections are only added while the connection check reports true.
        if (AGFB.sharedFB().isConnected())
        {
            EvroZo_2.addScoreConnections(AGFB.sharedFB().updateConnections);
        }

        if (AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) * 1.4f > 850.0f)
        {

        }

        // This is the layout unit. A 720x1280 canvas gives 720/11.5 = 62.6, which is capped to 56.
        // A 480x800 canvas gives 41.7, which stays as it is. lateralNoLimited keeps the uncapped
        // value for the logo row offset.
        float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) / 11.5f;
        float lateralNoLimited = lateral;
        if (lateral > 56)
        {
            lateral = 56;
        }

        float bannerHeight = MainSelectPack.calculateBannerHeight();

        // Example: height 1280 and lateral 56 give 640 + 420 = 1060. The check below lowers this
        // value if the trophy term would push it past the banner.
        float posYTrophy = AG.EM().SCM().canvasHeight() * 0.5f + lateral * 7.5f;

        if (posYTrophy > AG.EM().SCM().canvasHeight() - bannerHeight - Tx.bigTrophy.original.size.height * 2.45f * 0.5f * (lateral * 0.02f))
        {
            posYTrophy = AG.EM().SCM().canvasHeight() - bannerHeight - Tx.bigTrophy.original.size.height * 2.45f * 0.5f * (lateral * 0.02f);
        }

        // Without ads this overrides the clamp above. For example, 1280 - 64.4 = 1215.6.
        if (!AGBannersManager.adsEnabled)
        {
            posYTrophy = AG.EM().SCM().canvasHeight() - lateral * 1.15f;
        }

        // The scrolling area runs from 3 lateral up to 1.5 lateral below posYTrophy. With
        // posYTrophy 1060 and lateral 56, it starts at 168, is 808 high, is centred at 572 and has
        // its top at 976.
        float startYScrollingElement = lateral * 3;
        float heightScrollingElement = posYTrophy - lateral * 1.5f - startYScrollingElement;
        float yScrollingElement = startYScrollingElement + heightScrollingElement * 0.5f;

        float superiorYScrolling = startYScrollingElement+heightScrollingElement;
        // This row holds the logo and the top buttons. With lateralNoLimited 62.6 it sits 73.6
        // above the top of the scrolling area, at about 1049.6.
        float y = superiorYScrolling+1.175f*lateralNoLimited;
        // The bar is centred on the top edge of the scrolling area and then moved up by half its
        // height, so its lower edge rests on that edge. It is 2 wider than the canvas and has
        // invertedV set, unlike the bottom bar.
        AGIcon rellenoSuperior = new AGIcon(Tx.barraEspacioBotones, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, yScrollingElement + heightScrollingElement * 0.5f), 1);
        rellenoSuperior.moveCenterAndObjective(0, rellenoSuperior.shape.size.height * 0.5f);
        rellenoSuperior.invertedV = true;
        rellenoSuperior.shape.size.width = AG.EM().SCM().canvasWidth() + 2;
        buttonsMenu.add(rellenoSuperior);

        AGIcon rellenoInferior = new AGIcon(Tx.barraEspacioBotones, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, yScrollingElement - heightScrollingElement * 0.5f), 1);
        // Moved down by half its height, so its top edge meets the bottom of the scrolling area.
        rellenoInferior.moveCenterAndObjective(0, -rellenoInferior.shape.size.height * 0.5f);
        rellenoInferior.shape.size.width = AG.EM().SCM().canvasWidth() + 2;
        buttonsMenu.add(rellenoInferior);

        // The scale gives the logo a height of 1.25 lateral.
        AGIcon logoIcon = new AGIcon(AGConstants_2.agLogo, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, superiorYScrolling+1.175f*lateralNoLimited), 1.25f*lateral/AGConstants_2.agLogo.original.size.height);
        buttonsMenu.add(logoIcon);

        // The room from the top bar's area Y1 up to the canvas height less the banner. The top
        // buttons are sized from it: width topSpace and height 0.6 topSpace, with centres 0.64
        // topSpace in from the right or left edge.
        float topSpace = AG.EM().SCM().canvasHeight() - rellenoSuperior.getArea().Y1() - bannerHeight;

        newUserButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() - topSpace * 0.64f, y), AG2DSize.AG2DSizeMake(topSpace * 1f, topSpace * 0.6f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, lateral * 0.014f);
        buttonsMenu.add(newUserButton);
        // The icon is scaled to 55% of the button height.
        newUserButton.addElement(new AGIcon(Tx.newUser, AG2DPoint.AG2DPointMake(newUserButton.shape.center.x,newUserButton.shape.center.y),newUserButton.shape.size.height*0.55f/Tx.newUser.original.size.height));
        newUserButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.NewUser), true));

        // The edit and finish buttons share one position and size and fire the same EditUsers
        // objective. The finish button starts hidden, so the edit button is the one shown first.
        editUsersButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(topSpace * 0.64f, y), AG2DSize.AG2DSizeMake(topSpace * 1f, topSpace * 0.6f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, lateral * 0.017f);
        buttonsMenu.add(editUsersButton);
        AGIcon chico = new AGIcon(Tx.chico, AG2DPoint.AG2DPointMake(editUsersButton.shape.center.x,editUsersButton.shape.center.y+editUsersButton.shape.size.height*0.025f),editUsersButton.shape.size.height*0.65f/Tx.chico.original.size.height);
        editUsersButton.addElement(chico);
        // The small icon sits toward the lower left of the figure, scaled to 0.57 of the figure's
        // ratio.
        editUsersButton.addElement(new AGIcon(Tx.textureIconNegative, AG2DPoint.AG2DPointMake(chico.shape.center.x-chico.shape.size.width*0.5f,chico.shape.center.y-chico.shape.size.height*0.3f),chico.shape.size.ratio*0.57f));
        editUsersButton.setActivity(new AGActBasic(GMObjective.get( GMObjective.Constants.EditUsers )));

        finishEditUsersButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(topSpace * 0.64f, y), AG2DSize.AG2DSizeMake(topSpace * 1f, topSpace * 0.6f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, lateral * 0.017f);
        buttonsMenu.add(finishEditUsersButton);
        // The localized "done" text, capitalized and fitted to 82% by 70% of the button.
        AGText doneString = new AGText(AG2DPoint.AG2DPointMake(finishEditUsersButton.shape.center.x, finishEditUsersButton.shape.center.y), AG2DSize.AG2DSizeMake(finishEditUsersButton.shape.size.width*0.82f, finishEditUsersButton.shape.size.height*0.7f), AGBasicString.capitalize(AGLanguage.shared().get("done")));
        doneString.colorizeWithValues(AGColor.Constants.StrongGreen, 1, 1, -2);
        doneString.setTextSizeAndObjective(finishEditUsersButton.shape.size.height*0.0115f);
        finishEditUsersButton.addElement(doneString);
        finishEditUsersButton.setActivity(new AGActBasic(GMObjective.get( GMObjective.Constants.EditUsers )));
        finishEditUsersButton.setIsHidden(true);

        AG2DRect marginIzquierda = AG2DRect.AG2DRectMake(0, AG.EM().SCM().canvasWidth() * 0.025f, 0, AG.EM().SCM().canvasWidth() * 0.025f);

        // The view is 99% of the canvas width and heightScrollingElement high, centred on the
        // layout computed above.
        scrollingView = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, yScrollingElement), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth() * 0.990f, heightScrollingElement), marginIzquierda);
        scrollingView.setUpdateSpeed(2000f);
        buttonsMenu.add(scrollingView);

        // This must come after scrollingView is created, because it clears and refills that view.
        updateUsersView();

        MainSelectPack.composeScissorBars(buttonsMenu);

        MainSelectPack.composeBottomElements(new MainMenu(), buttonsMenu, true);

        // When no users exist, the info menu is shown and its accept action frames newUserButton.
        // updateUsersView() has already run above, so the flag set here is only consumed on a
        // later refresh.
        if (Users.totalCreatedUsers() == 0)
        {
            createdUserByTutorial = true;
            AGActBasic enmarcaBotonNewUser = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
            enmarcaBotonNewUser.setElement(this.newUserButton);
            AGMenus.createInformationMenuWithAcceptActAndClose(Tx.newUser, AGBasicString.capitalize(AGLanguage.shared().get("information")), AGBasicString.capitalize(AGLanguage.shared().get("new_user")), AGBasicString.capitalize(AGLanguage.shared().get("new_user_explanation")), true, true, false, null, enmarcaBotonNewUser);
        }
    }

    @Override
    public void initBasicParameters()
    {
        super.initBasicParameters();
        // The clear colour comes from the game style and is set after the base parameters.
        GarraRel_2.setClearColor(GameStyle.gs().clearColor);

    }

    @Override
    public void initArrays()
    {
        super.initArrays();
    }

    @Override
    public void initTextures()
    {
        super.initTextures();
    }

    @Override
    public void menuOptions(AGArrayList<AGElement> buttons, AGElement view, AGElement managedMenu, AGMenu menuSelected)
    {
        removeAdsMenuButton(buttons, view, managedMenu, menuSelected);
        soundMenuButton(buttons, view, managedMenu, menuSelected, false);
    }

    @Override
    public void Update()
    {
        super.Update();
    }

    @Override
    public void Render()
    {
        super.Render();

        // super.Render() runs first, then the background, and drawArrays() runs last.
        GameStyle.gs().drawBackground();

        AG.EM().AM().drawArrays();
    }

    public void updateUsersView()
    {
        // The same capped layout unit as in initialize(), recomputed here so the method can run on
        // its own.
        float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()) / 11.5f;
        if (lateral > 56)
        {
            lateral = 56;
        }

        // The old elements are deleted first, so repeated calls do not stack duplicate buttons.
        scrollingView.elements.deleteElements();

        AGArrayList<AGElement> arrayViewScrolling = new AGArrayList<AGElement>();

        for (int i = 0; i < Users.limit; i++)
        {
            Users user = Users.getByNum(i);
            if (user.isCreated)
            {
                UserButton button = new UserButton(scrollingView.shape.size.width * 0.840f, scrollingView.shape.size.width * 0.21f, lateral, user);
                arrayViewScrolling.add(button);
                user.buttonRef = button;
            }
            else
            {
                // Users that are not created lose any earlier button reference.
                user.buttonRef = null;
            }
        }

        // A bubble sort by highestCI, highest first. It swaps only on a strict less-than, so equal
        // values keep their slot order. Example: 3,7,5 becomes 7,3,5 and then 7,5,3 in the first
        // pass, and the second pass makes no swap.
        if (arrayViewScrolling.size() > 1)
        {
            //Burbuja para ordenar
            int i = 0, j = 0;

            for (i = 0; i < arrayViewScrolling.size() - 1; i++)
            {
                for (j = 1; j < arrayViewScrolling.size() - i; j++)
                {
                    Users jotaMenos1 = ((UserButton)arrayViewScrolling.get(j - 1)).user;
                    Users jota = ((UserButton)arrayViewScrolling.get(j)).user;

                    if (jotaMenos1.highestCI < jota.highestCI)
                    {
                        arrayViewScrolling.interchangePosition((j - 1), j);
                    }
                }
            }
        }

        for (int i = 0; i < arrayViewScrolling.size(); i++)
        {
            UserButton usr = (UserButton)arrayViewScrolling.get(i);
            // The ranking is the sorted index, so 0 is the highest highestCI.
            usr.ranking = i;
            usr.initialize();

            // The flag is cleared at once, so only the first button, the top-ranked one, is
            // framed.
            if (this.createdUserByTutorial)
            {
                this.createdUserByTutorial = false;
                usr.userButton.enmarca();
            }
        }

        // The buttons are added with a spacing of 0.65 lateral. The element area is recalculated
        // before the initial scroll of -0.55 lateral is applied.
        scrollingView.addArray(arrayViewScrolling, false, false, false, lateral * 0.65f);
        scrollingView.calculateElementsArea();
        scrollingView.scrollElements(0, -lateral * 0.55f);
    }

    @Override
    public boolean onBackPressed()
    {
        boolean atras = super.onBackPressed();

        // When the base class does not handle the press, the close-app menu is added, and false is
        // still returned.
        if (!atras)
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return atras;
    }


    @Override
    public void touchesBegan()
    {
        super.touchesBegan();
    }

}
