/*
 * Builds the element lists for this game's own pop-up menus (pause, locked pack, check
 * confirmation, results, new user and an advert screen) and supplies the shared menu chrome:
 * background decoration, close and back buttons, and text colours. Each menu has one GMMenu
 * instance in gameMenus, indexed by the ordinal of its Constants entry, and getMenuArray uses the
 * menu's numeric value to pick the builder. Builders read shared static state (the selected pack,
 * the selected user, the running MainGame) and wire button actions as composed acts that run their
 * objectives in the order they are added, usually ending with a close of the current menu.
 */
package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGButtonState;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.AGTextAlign;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;
import JalraDex.AGActInformationManager;
import JalraDex.AGActMenuManager;
import JalraDex.AGActMenuManagerBasic;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGText;

import QuataVio.AGViewElement;
import QuataVio.AGViewManaged;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameElements.PacksOfLevels;
import GameElements.Users;

import Menus.MainGame;
import Menus.MainSelectPack;

/**
 * Menu values follow on from the framework's AGMenus range, so the two sets of menus share one
 * number space without clashing.
 */
public class GMMenu extends AGMenu{

	//region Constants
	public final static  float heightMenuRegionCut = 472.0f;
	public final static  float multiplierHeightMenuRegionCut = 0.07f;
	public final static  float widthMenuRegionCut = 520.0f;

	/**
	 * Process-wide counter that limits the pack promotion in the results menu to one showing; it
	 * is only ever incremented, so it stays at 1 once the promo has been queued.
	 */
	public static int askedPromo = 0;

	public final static  String TAG = GMMenu.class.getSimpleName();
	//endregion

	//region Enumerations
	public enum Constants {
		Null,
		Pause,
		PackLocked,
		CheckTest,
		Results,
		NewUser,
		Interstitial1010,
		LIMIT;

		public int value;
		private Constants(){
			// Values start right after AGMenus.limit: if that limit is L, Null is L+1, Pause L+2
			// and LIMIT L+8. The class-level limit then works out to (L+8) - L - 1 = 7, the
			// ordinal of LIMIT.
			this.value = ordinal() + AGMenus.limit + 1;
		}
	}
	//endregion

	//region Variables
	public static final int limit = Constants.LIMIT.value - AGMenus.limit - 1;

	/**
	 * One instance per constant from Null to Interstitial1010, in enum order, because get and
	 * getConstant index by value - AGMenus.limit - 1, which equals the ordinal. Adding a constant
	 * means inserting its GMMenu at the same position here. Only width and height vary between
	 * entries; every entry is a non-horizontal, non-infinite game menu with free distribution and
	 * no recreate.
	 */
	public static GMMenu[] gameMenus = {new GMMenu(Constants.Null.value, true, false, false, true, 560.0f, 580.0f, false),
			new GMMenu(Constants.Pause.value, true, false, false, true, 560.0f, 580.0f, false),
			new GMMenu(Constants.PackLocked.value, true, false, false, true, 560.0f, 740.0f, false),
			new GMMenu(Constants.CheckTest.value, true, false, false, true, 560.0f, 580.0f, false),
			new GMMenu(Constants.Results.value, true, false, false, true, 580.0f, 620.0f, false),
            new GMMenu(Constants.NewUser.value, true, false, false, true, 540.0f, 700.0f, false),
            new GMMenu(Constants.Interstitial1010.value, true, false, false, true, 480.0f, 536.0f, false)};
	//endregion

	//region Initialization
	public GMMenu(int _value, boolean _freeDistribution, boolean _isHorizontal, boolean _isInfinite, boolean _isGameMenu, float _width, float _height, boolean _recreate){
		// The extra trailing true is passed to the base class for every GMMenu.
		super(_value, _freeDistribution, _isHorizontal, _isInfinite, _isGameMenu, _width, _height, _recreate, true);
	}
	@Override
	public void release(){
		super.release();
	}
	@Override
	public GMMenu copy(){
		// The copy first rebuilds the constructor fields and then lets init copy whatever else the
		// base class holds, so the result is a full GMMenu rather than a plain AGMenu.
		GMMenu toReturn = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate);
		toReturn.init(this);
		return toReturn;
	}
	public void init(GMMenu toCopy){
		super.init(toCopy);
	}
	//endregion

	//region Static Methods
	public static GMMenu get(Constants value){ return gameMenus[value.value - AGMenus.limit - 1]; }
	public static Constants getConstant(int  value )throws IllegalArgumentException {
		// Maps a raw menu value back to its constant by the same offset as get. A value below L+1
		// or above L+8 gives an out-of-range index, negative indices included, and is rethrown as
		// IllegalArgumentException carrying the value. LIMIT itself is accepted here.
		try{return Constants.values()[value - AGMenus.limit - 1];}catch(ArrayIndexOutOfBoundsException e){throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + value);}
	}

	//endregion

	//region Methods
	@Override
	public AGArrayList<AGElement> getMenuArray(AGElement view, AGElement managedMenu, AGMenu menu){
		AGArrayList<AGElement> d = null;
		// Any value outside this class's range throws from getConstant before the switch is
		// reached. Null and LIMIT fall through and return null, so callers must handle a null
		// list.
		Constants mm = getConstant(menu.value);
		switch(mm){
			case Null:
				break;
			case Pause:
				d = menuPause(view, managedMenu, menu);
				break;
			case PackLocked:
				d = menuPackLocked(view, managedMenu, menu);
				break;
			case CheckTest:
				d = menuCheckTest(view, managedMenu, menu);
				break;
			case Results:
				d = menuResults(view, managedMenu, menu);
				break;
            case NewUser:
                d = menuNewUser(view, managedMenu, menu);
                break;
            case Interstitial1010:
                d = menuInterstitial1010(view, managedMenu, menu);
                break;
			case LIMIT:
				break;
		}
		return d;
	}

	public static void menuHowPlayMainMenu(AGArrayList<AGElement> buttons, AGElement view, AGElement managedMenu){

	}

	public AGArrayList<AGElement> menuPause(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		// The pause menu has a title plus a 2×2 grid of 150-unit buttons: home and restart on the
		// upper row, options and rating on the lower. Each button carries its icon as a child
		// element, so the icons move with it.
		AGArrayList<AGElement> buttons = new AGArrayList<>();

		buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("paused"))));

		float buttonSize = 150.0f;
		// extraY lifts the whole grid by the same amount. Rows sit at center.y + 46 and center.y -
		// 124, and columns at center.x ± 100.
		float extraY = 82.0f;

        AGButtonComposed homeButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 100.0f, view.shape.center.y - 36.0f + extraY), AG2DSize.AG2DSizeMake(buttonSize, buttonSize), Tx.textureMenuRed, AGColor.AGColorWhite, 1.25f);
		buttons.add(homeButton);

		AGIcon homeIcon = new AGIcon(Tx.bigHome, AG2DPoint.AG2DPointMake(homeButton.shape.center.x, homeButton.shape.center.y + 2.0f), 1.25f);
		homeButton.addElement(homeIcon);

		// Sound, then view change, then menu close: the pause pop-up is dismissed only after the
		// switch to the pack selection view has been queued.
		AGActComposed goHome = new AGActComposed(false);
        goHome.setSound(AGSound.get(AGSound.Constants.PopupClick));
		goHome.addObjective(new AGActChangeView(new MainSelectPack()));
		goHome.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		homeButton.setActivity(goHome);

		AGButtonComposed restartButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 100.0f, view.shape.center.y - 36.0f + extraY), AG2DSize.AG2DSizeMake(buttonSize, buttonSize), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.25f);
		buttons.add(restartButton);

		AGIcon restartIcon = new AGIcon(Tx.bigRestartIcon, AG2DPoint.AG2DPointMake(restartButton.shape.center.x, restartButton.shape.center.y + 2.0f), 1.25f);
		restartButton.addElement(restartIcon);

		AGActComposed restartActivity = new AGActComposed(false);
		// The restart act first writes false to the selected pack's saved-game key, then switches
		// to a fresh MainGame and closes the menu. The MainGame passed to the view change is
		// constructed here, when the menu is built, not when the button is tapped.
		AGActInformationManager partidaNoGuardada = new AGActInformationManager();
		partidaNoGuardada.setBool(false, PacksOfLevels.selected.haveSavedGameKey());
		restartActivity.addObjective(partidaNoGuardada);
		restartActivity.addObjective(new AGActChangeView(new MainGame()));
		restartActivity.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		restartButton.setActivity(restartActivity);

		AGButtonComposed optionsButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x - 100.0f, view.shape.center.y - 206.0f + extraY), AG2DSize.AG2DSizeMake(buttonSize, buttonSize), AGConstants_2.textureMenuYellow, AGColor.AGColorWhite, 1.25f);
		buttons.add(optionsButton);

		AGIcon optionsIcon = new AGIcon(Tx.bigOptions, AG2DPoint.AG2DPointMake(optionsButton.shape.center.x - 1.0f, optionsButton.shape.center.y + 2.0f), 1.25f);
		optionsButton.addElement(optionsIcon);
		// Options opens the framework's Options menu on top of this one. Unlike home and restart,
		// it does not close the pause menu.
		optionsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), true));

		AGButtonComposed gameCenterButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x + 100.0f, view.shape.center.y - 206.0f + extraY), AG2DSize.AG2DSizeMake(buttonSize, buttonSize), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.25f);
		buttons.add(gameCenterButton);

		AGIcon trophyIcon = new AGIcon(Tx.bigStar, AG2DPoint.AG2DPointMake(gameCenterButton.shape.center.x - 1.0f, gameCenterButton.shape.center.y + 3.0f), 1.25f);
		gameCenterButton.addElement(trophyIcon);
		gameCenterButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));

		return buttons;
	}
	/**
	 * The pop up shown for a locked pack: buy tickets or play it spending one ticket.
	 */
	public AGArrayList<AGElement> menuPackLocked(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		// Title and description come from the language table, keyed by the selected pack's name
		// and description keys. Both are therefore read when the menu is built, and the texts
		// follow whatever pack is selected at that moment.
		AGArrayList<AGElement> buttons = new AGArrayList<>();

		buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get(PacksOfLevels.selected.nameKey.get()))));

		AGText description = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 160.0f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.84f, view.shape.size.width * 0.285f), AGLanguage.shared().get(PacksOfLevels.selected.descriptionKey.get()));
		description.colorizeWithValues(AGColor.Constants.Blue, 1.0f, 1.0f, -2.0f);
		buttons.add(description);

		AGButtonComposed OkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 272.0f), AG2DSize.AG2DSizeMake(468.0f, 112.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		buttons.add(OkButton);

		// Produces the button label by putting the capitalised "earn_present" text in front of "
		// Tickets!" through the framework's %@ placeholder.
		String okString = AGBasicString.format("%@ Tickets!", AGBasicString.capitalize(AGLanguage.shared().get("earn_present")));

		AGActBasic openStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
		// The store objective is given which currency to open; the same value supplies the ticket
		// icon texture and the live counter below, so all three stay consistent.
		openStore.currency = AG.EM().MMC().primary;
		OkButton.setActivity(openStore);
		OkButton.applyBright();

		AGText okText = new AGText(AG2DPoint.AG2DPointMake(OkButton.shape.center.x, OkButton.shape.center.y), AG2DSize.AG2DSizeMake(OkButton.shape.size.width * 0.8f, OkButton.shape.size.height * 0.66f), okString);
		okText.setTextSizeAndObjective(1.3f);
		okText.colorize(AGColor.Constants.Green);
		OkButton.addElement(okText);

		AGText ticketsTitle = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x - 100.0f, view.shape.center.y + 4.0f), AG2DSize.AG2DSizeMake(290.0f, 80.0f), "Tickets -");
		ticketsTitle.colorize(AGColor.Constants.Blue);
		ticketsTitle.setTextSizeAndObjective(1.3f);
		buttons.add(ticketsTitle);

		AGIcon ticketIcon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(ticketsTitle.shape.center.x, ticketsTitle.shape.center.y + 5.0f), 1.32f);
		buttons.add(ticketIcon);

		// Lays out the row as a unit: the icon is pushed right by half the label's measured width
		// plus one icon width, so it clears the text whatever its translated length. Then the
		// label shifts 18 right and the icon 12 left to tighten the gap.
		ticketIcon.moveCenterAndObjective((ticketsTitle.getWidth() * 0.5f) + (ticketIcon.shape.size.width * 1.0f), 0);
		ticketsTitle.moveCenterAndObjective(18.0f, 0);
		ticketIcon.moveCenterAndObjective(-12.0f, 0);



		// "x" and the counter are placed from view.center.x (+116 and +194), not from the label,
		// so only the label and icon move with the text width.
		AGText x = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 116.0f, ticketsTitle.shape.center.y), AG2DSize.AG2DSizeMake(80.0f, 80.0f), "x");

		x.colorize(AGColor.Constants.Blue);
		x.setTextSizeAndObjective(1.25f);
		buttons.add(x);

		AGText totalTickets = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 194.0f, ticketsTitle.shape.center.y + 3.0f), AG2DSize.AG2DSizeMake(120.0f, 80.0f), null);
		totalTickets.alignment = AGTextAlign.IzquierdaCentrado;
		totalTickets.colorize(AGColor.Constants.Blue);
		// The counter wraps the currency value in a number string instead of a fixed text, so it
		// reflects the ticket total held by that value. It is created with null text and
		// left-aligned so growing digit counts extend rightwards.
		totalTickets.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
		totalTickets.setTextSizeAndObjective(1.25f);
		buttons.add(totalTickets);

        AGButtonComposed ticketPlay = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 112.0f), AG2DSize.AG2DSizeMake(468.0f, 112.0f), Tx.textureMenuBlueMidGradient, AGColor.AGColorWhite, 0.85f);
        buttons.add(ticketPlay);

		ticketPlay.applyBright();

        AGText ticketText = new AGText(AG2DPoint.AG2DPointMake(ticketPlay.shape.center.x - 20.f, ticketPlay.shape.center.y), AG2DSize.AG2DSizeMake(ticketPlay.shape.size.width * 0.8f, ticketPlay.shape.size.height * 0.66f), AGBasicString.format("%@ - 1", AGLanguage.shared().get("Play")));
        ticketText.setTextSizeAndObjective(1.3f);

		ticketText.colorize(AGColor.Constants.Blue);
        ticketPlay.addElement(ticketText);

        AGIcon ticketIconButtonPlay = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(ticketPlay.shape.center.x + 124.f, ticketPlay.shape.center.y + 4.0f), 1.25f);
        ticketPlay.addElement(ticketIconButtonPlay);

        // Playing with a ticket is handled entirely by the game objective GoTestWithTicket; this
        // menu neither deducts the ticket nor closes itself here.
        ticketPlay.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.GoTestWithTicket)));

        AGDrawableSquare lineaSeparadora = new AGDrawableSquare(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 194.0f), AG2DSize.AG2DSizeMake(view.shape.size.width * 0.86f, 2.0f), AGColor.AGColorBlackTransparent);
        buttons.add(lineaSeparadora);

		return buttons;
	}
	public AGArrayList<AGElement> menuCheckTest(AGElement view, AGElement managedMenu, AGMenu menuSelected){
		AGArrayList<AGElement> buttons = new AGArrayList<>();

		// The title is the capitalised "finalize" text followed by " ?".
		buttons.add(createTitle(view, managedMenu, AGBasicString.format("%@ ?", AGBasicString.capitalize(AGLanguage.shared().get("finalize")))));

		AGText descripcion = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 18.0f), AG2DSize.AG2DSizeMake(450.0f, 300.0f), AGLanguage.shared().get("sure_check"));
		// The body text turns off its shadow and uses the Helvetica style from this game's own
		// font constants, unlike the default text elsewhere in these menus.
		descripcion.haveShadow = false;
		descripcion.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		descripcion.setTextSizeAndObjective(1.0f);
		buttons.add(descripcion);

		AGButtonComposed checkButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 204.0f), AG2DSize.AG2DSizeMake(468.0f, 112.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		buttons.add(checkButton);
		checkButton.applyBright();

		AGText okText = new AGText(AG2DPoint.AG2DPointMake(checkButton.shape.center.x, checkButton.shape.center.y), AG2DSize.AG2DSizeMake(checkButton.shape.size.width * 0.8f, checkButton.shape.size.height * 0.66f), AGBasicString.capitalize(AGLanguage.shared().get("check")));
		okText.setTextSizeAndObjective(1.3f);
		okText.colorize(AGColor.Constants.Green);
		checkButton.addElement(okText);

		AGActComposed okAndClose = new AGActComposed(false);
		// The Results menu is opened before this confirmation is closed, so the order of these two
		// objectives decides which menu the manager sees as current when closing.
		okAndClose.addObjective(new AGActMenuManagerBasic(get(Constants.Results), true));
		okAndClose.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		checkButton.setActivity(okAndClose);

		return buttons;
	}
	public AGArrayList<AGElement> menuResults(AGElement view, AGElement managedMenu, AGMenu menuSelected){
        // Building the results menu has side effects on stored data: it marks that a test was
        // completed, starts loading an interstitial when ads are on (the home button later asks to
        // show one), and below clears the pack's saved-game flag. Rebuilding the menu repeats all
        // of these.
        AGInformationManager.saveBoolean("HaCompletadoTest", true);
        if(AGBannersManager.adsEnabled){
            AGBannersManager.shared().loadInterstitial();
        }

		AGArrayList<AGElement> buttons = new AGArrayList<>();

		AGInformationManager.saveBoolean(PacksOfLevels.selected.haveSavedGameKey(), false);

		buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("results"))));

		int correctos;
		// In TimeTrial the hit count is the index of the current question minus one, so a run that
		// ends on question 1 scores 0. Other packs use MainGame's own total of correct answers.
		if(PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value){
			correctos = MainGame.ref.preguntaActual.get() - 1;
		}else{
			correctos =  MainGame.ref.totalAciertos();
		}

		// The score scale is 50..150 in steps of 25 by default, and 80..120 in steps of 10 for the
		// Fast pack. totalValue is always four steps (100 or 40), the span of the five tick labels
		// drawn below.
		int inicial = 50;
		int cambio = 25;
		if(PacksOfLevels.selected.value == PacksOfLevels.Constants.Fast.value) {
			inicial = 80;
			cambio = 10;
		}
		int ci = inicial;
		float totalValue = (cambio*4);

		if(PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {

			// Piecewise mapping from the number of hits to the I.Q. value
			if (correctos >= 0  && correctos < 10) {
				// The four segments meet exactly: 10 hits gives 50+40 = 90, 25 hits gives
				// 90+2.333×15 = 125, and 42 hits gives 125+1.4706×17 ≈ 150, the value used from 42
				// on. For example, 30 hits gives 125+7.35 = 132.35 before AGMath.roundd. A
				// negative count matches no branch, and ci keeps its starting value of inicial.
				ci = AGMath.roundd(50.0f + (4.0f * correctos));
			} else if(correctos >= 10 && correctos < 25){
				ci = AGMath.roundd(90.0f + (2.33333333f * (correctos - 10)));
			}else if(correctos >= 25 && correctos < 42){
				ci = AGMath.roundd(125.0f + (1.47058823f * (correctos - 25)));
			}else if(correctos >= 42){
				ci = AGMath.roundd(inicial + totalValue);
			}

		}else{
			// Non-TimeTrial packs take the score as the base value plus whatever
			// MainGame.questionsCI returns; for Fast that base is 80.
			int extraCI = MainGame.ref.questionsCI();
			ci = inicial + extraCI;
		}

		AGComposedElement baseGrafica = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y), 1.0f);
		buttons.add(baseGrafica);
		// The container's element list borrows the background texture reference.
		baseGrafica.elements.refTexture = AG.EM().TM().backgroundTexture;

		AGComposedElement baseAzul = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 28.0f), 1.0f);
		baseAzul.initWithComposedTexture(Tx.baseAzulClaro, baseAzul.elements, 500.0f, 296.0f, AGColor.AGColorWhite, 1.0f);
		baseGrafica.addElement(baseAzul);

		// Scored mode: the score is handed to the selected user and the chart is drawn. Training
		// mode (else branch) skips both and shows a per-pack high score instead.
		if(!PacksOfLevels.selected.enabledTrainingMode) {
			Users.selected.testResults(ci);

            AGText aciertosString = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 154.0f, view.shape.center.y + 127.0f), AG2DSize.AG2DSizeMake(150.0f, 50.0f), AGBasicString.capitalize(AGLanguage.shared().get("hits")));
            aciertosString.colorizeWithValues(AGColor.Constants.StrongRed, 1.0f, 1.0f, -2.0f);
            aciertosString.setTextSizeAndObjective(1.0f);
            buttons.add(aciertosString);

            // Starts as the TimeTrial hit count. Other packs replace it with "correct/total", for
            // example "12/20".
            String aciertosStr = AGBasicString.stringValueOfInt(MainGame.ref.preguntaActual.get() - 1);

            if(PacksOfLevels.selected.value != PacksOfLevels.Constants.TimeTrial.value) {
                aciertosStr = AGBasicString.format("%d/%d", correctos, PacksOfLevels.selected.totalPreguntas);
            }

            AGText aciertosStringResults = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x + 154.0f, view.shape.center.y + 76.0f), AG2DSize.AG2DSizeMake(100.0f, 50.0f), aciertosStr);
            aciertosStringResults.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
            aciertosStringResults.setTextSizeAndObjective(1.2f);
            buttons.add(aciertosStringResults);

            AGIcon subrayadoCI3 = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosString.shape.center.x - 39.0f, aciertosString.shape.center.y - 28.0f), 0.1975f);
            buttons.add(subrayadoCI3);

            AGIcon subrayadoCI4 = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosString.shape.center.x + 39.0f, aciertosString.shape.center.y - 28.0f), 0.1975f);
            subrayadoCI4.invertedH = true;
            buttons.add(subrayadoCI4);

			AGText ciString = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x - 154.0f, view.shape.center.y + 130.0f), AG2DSize.AG2DSizeMake(100.0f, 50.0f), "I.Q.");
			ciString.colorizeWithValues(AGColor.Constants.StrongRed, 1.0f, 1.0f, -2.0f);
			ciString.setTextSizeAndObjective(1.2f);
			buttons.add(ciString);

			AGText ciStringResults = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x - 156.0f, view.shape.center.y + 76.0f), AG2DSize.AG2DSizeMake(100.0f, 50.0f), AGBasicString.stringValueOfInt(ci));
			ciStringResults.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
			ciStringResults.setTextSizeAndObjective(1.2f);
			buttons.add(ciStringResults);

			AGIcon subrayadoCI = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(ciString.shape.center.x - 39.0f, ciString.shape.center.y - 28.0f), 0.1975f);
			buttons.add(subrayadoCI);

			AGIcon subrayadoCI2 = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(ciString.shape.center.x + 39.0f, ciString.shape.center.y - 28.0f), 0.1975f);
			subrayadoCI2.invertedH = true;
			buttons.add(subrayadoCI2);

			float separacionNaranja = 117.0f;

			AGIcon azulBaseDerecho = new AGIcon(Tx.marcoAzul, AG2DPoint.AG2DPointMake(view.shape.center.x + 114.0f, view.shape.center.y), 1.0f);
			azulBaseDerecho.invertedH = true;
			baseGrafica.addElement(azulBaseDerecho);

			AGIcon azulBaseDIzquierdo = new AGIcon(Tx.marcoAzul, AG2DPoint.AG2DPointMake(view.shape.center.x - 115.0f, view.shape.center.y), 1.0f);
			baseGrafica.addElement(azulBaseDIzquierdo);

			float totalWidth = azulBaseDIzquierdo.shape.size.width * 2.0f;
			float cambioValue = ci - inicial;
			float ratioValue;
			if(cambioValue > 0.0f) {
				// Fraction of the scale reached: a score of 100 on the default scale gives
				// (100-50)/100 = 0.5. Scores at or below the base give 0. Nothing caps the ratio
				// at 1.
				ratioValue = cambioValue / totalValue;
			}else{
				ratioValue = 0.0f;
			}

			// The element is width totalWidth×ratio and centred at left edge + half that width, so
			// its left side stays fixed at center.x - totalWidth/2 while the right side grows with
			// the score. The yellow frames added to it sit at the same positions as the blue ones
			// beneath.
			AGViewElement cutElement = new AGViewElement(AG2DPoint.AG2DPointMake(view.shape.center.x - (0.5f * totalWidth) + totalWidth * ratioValue * 0.5f, view.shape.center.y), AG2DSize.AG2DSizeMake(totalWidth * ratioValue, azulBaseDIzquierdo.shape.size.height * 1.25f));
			baseGrafica.addElement(cutElement);
			cutElement.showBase = false;

			AGIcon amarilloBaseDerecho = new AGIcon(Tx.marcoAmarillo, AG2DPoint.AG2DPointMake(view.shape.center.x + 114.0f, view.shape.center.y), 1.0f);
			amarilloBaseDerecho.invertedH = true;
			cutElement.addElement(amarilloBaseDerecho);

			AGIcon amarilloBaseDIzquierdo = new AGIcon(Tx.marcoAmarillo, AG2DPoint.AG2DPointMake(view.shape.center.x - 115.0f, view.shape.center.y), 1.0f);
			cutElement.addElement(amarilloBaseDIzquierdo);

			for(int i = 0; i < 5;i++){
				// Five markers at x offsets -224, -112, 0, 112 and 224, the same positions as the
				// numeric labels below. The ends are shortest and lowest, the quarter marks
				// taller, and the middle one tallest.
				AGIcon lineaDivisora = new AGIcon(Tx.barraRojaSeparadora, AG2DPoint.AG2DPointMake(view.shape.center.x - 224.0f + (i * 112), view.shape.center.y + 0.0f), 1.0f);
				baseGrafica.addElement(lineaDivisora);

				if(i == 0 || i == 4) {
					lineaDivisora.moveCenterAndObjective(0,-56.0f);
				}

				if(i == 1 || i == 3) {
					lineaDivisora.moveCenterAndObjective(0,-33.0f);
					lineaDivisora.shape.size.height *= 1.4f;
				}

				if(i == 2) {
					lineaDivisora.moveCenterAndObjective(0,3.0f);
					lineaDivisora.shape.size.height *= 3.3f;
				}
			}

			AGIcon marcoNaranjaDerecho = new AGIcon(Tx.marcoNaranja, AG2DPoint.AG2DPointMake(view.shape.center.x + separacionNaranja, view.shape.center.y), 1.0f);
			marcoNaranjaDerecho.invertedH = true;
			baseGrafica.addElement(marcoNaranjaDerecho);

			AGIcon marcoNaranjaIzquierdo = new AGIcon(Tx.marcoNaranja, AG2DPoint.AG2DPointMake(view.shape.center.x - separacionNaranja, view.shape.center.y), 1.0f);
			baseGrafica.addElement(marcoNaranjaIzquierdo);

			for(int i = 0; i < 5;i++){
				AGIcon marcaBase = new AGIcon(Tx.baseNaranjaSeparadorHorizontal, AG2DPoint.AG2DPointMake(view.shape.center.x - 224.0f + (i * 112), view.shape.center.y - 73.5f), 1.0f);
				baseGrafica.addElement(marcaBase);

				// Label i reads cambio×i + inicial: 50, 75, 100, 125, 150 by default, or 80, 90,
				// 100, 110, 120 for Fast.
				AGText valorNumerico = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x - 224.0f + (i * 112), view.shape.center.y - 95.0f), AG2DSize.AG2DSizeMake(60.0f, 30.0f), AGBasicString.stringValueOfInt(cambio * i + inicial));
				valorNumerico.setTextSizeAndObjective(0.6f);
				valorNumerico.colorizeWithValues(AGColor.Constants.StrongRed, 1.0f, 1.0f, -2.0f);
				buttons.add(valorNumerico);
			}

		}else {

            AGText aciertosStringRecord = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 10.0f), AG2DSize.AG2DSizeMake(150.0f, 50.0f), AGBasicString.capitalize(AGLanguage.shared().get("highscore")));
            aciertosStringRecord.colorizeWithValues(AGColor.Constants.StrongRed, 1.0f, 1.0f, -2.0f);
            aciertosStringRecord.setTextSizeAndObjective(1.0f);
            buttons.add(aciertosStringRecord);

            // Training records are stored per pack under "trainingRecord" and "trainingRecordName"
            // with the pack's save key appended. They default to 0 and an empty name when nothing
            // is stored yet.
            int record = AGInformationManager.getInt(AGBasicString.format("trainingRecord%@", PacksOfLevels.selected.saveKey.get()), 0);
            String recordUserName = AGInformationManager.getString(AGBasicString.format("trainingRecordName%@", PacksOfLevels.selected.saveKey.get()), "");

            int actual = MainGame.ref.preguntaActual.get() - 1;
            // Only a strictly higher count replaces the record, so a tie keeps the earlier
            // holder's name. The new name is written as the selected user's name and surname
            // separated by a space.
            if(actual > record){
                record = actual;

                recordUserName = AGBasicString.format("%@ %@", Users.selected.name.get(), Users.selected.surname.get());

                AGInformationManager.saveInt(AGBasicString.format("trainingRecord%@", PacksOfLevels.selected.saveKey.get()), record);
                AGInformationManager.saveString(AGBasicString.format("trainingRecordName%@", PacksOfLevels.selected.saveKey.get()), recordUserName);
            }

            String aciertosStrRecord = AGBasicString.stringValueOfInt(record);

            if(PacksOfLevels.selected.value != PacksOfLevels.Constants.TimeTrial.value) {
                aciertosStrRecord = AGBasicString.format("%d/%d", correctos, PacksOfLevels.selected.totalPreguntas);
            }

            // Shows "name - count" on one wide line; when no record exists yet this starts with
            // the empty default name.
            AGText aciertosStringResultsRecord = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 67.0f), AG2DSize.AG2DSizeMake(440.0f, 50.0f), AGBasicString.format("%@ - %@", recordUserName, aciertosStrRecord));
            aciertosStringResultsRecord.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
            aciertosStringResultsRecord.setTextSizeAndObjective(1.2f);
            buttons.add(aciertosStringResultsRecord);

            AGIcon subrayadoCI3Record = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosStringRecord.shape.center.x - 39.0f, aciertosStringRecord.shape.center.y - 28.0f), 0.1975f);
            buttons.add(subrayadoCI3Record);

            AGIcon subrayadoCI4Record = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosStringRecord.shape.center.x + 39.0f, aciertosStringRecord.shape.center.y - 28.0f), 0.1975f);
            subrayadoCI4Record.invertedH = true;
            buttons.add(subrayadoCI4Record);


            AGText aciertosString = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 120.0f), AG2DSize.AG2DSizeMake(150.0f, 50.0f), AGBasicString.capitalize(AGLanguage.shared().get("hits")));
			aciertosString.colorizeWithValues(AGColor.Constants.StrongRed, 1.0f, 1.0f, -2.0f);
			aciertosString.setTextSizeAndObjective(1.0f);
			buttons.add(aciertosString);

            String aciertosStr = AGBasicString.stringValueOfInt(actual);

            if(PacksOfLevels.selected.value != PacksOfLevels.Constants.TimeTrial.value) {
                aciertosStr = AGBasicString.format("%d/%d", correctos, PacksOfLevels.selected.totalPreguntas);
            }

            AGText aciertosStringResults = new AGText(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y + 63.0f), AG2DSize.AG2DSizeMake(100.0f, 50.0f), aciertosStr);
			aciertosStringResults.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
			aciertosStringResults.setTextSizeAndObjective(1.2f);
			buttons.add(aciertosStringResults);

            AGIcon subrayadoCI3 = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosString.shape.center.x - 39.0f, aciertosString.shape.center.y - 28.0f), 0.1975f);
            buttons.add(subrayadoCI3);

            AGIcon subrayadoCI4 = new AGIcon(Tx.barraSeparadoraAzul, AG2DPoint.AG2DPointMake(aciertosString.shape.center.x + 39.0f, aciertosString.shape.center.y - 28.0f), 0.1975f);
            subrayadoCI4.invertedH = true;
            buttons.add(subrayadoCI4);
        }

		AGButtonComposed goHome = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 204.0f), AG2DSize.AG2DSizeMake(500.0f, 124.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.1f);
		buttons.add(goHome);

		AGIcon goHomeIcon = new AGIcon(Tx.bigHome, AG2DPoint.AG2DPointMake(goHome.shape.center.x, goHome.shape.center.y), 1.0f);
		goHome.addElement(goHomeIcon);
		AGActComposed goHomeActivity = new AGActComposed(false);


        // On tapping home the act changes to pack selection, asks for an interstitial, may queue
        // the promo information menu, and closes the results menu last.
        goHomeActivity.addObjective(new AGActChangeView(new MainSelectPack()));
        goHomeActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial)));

        // The promo is added only while ElveVik_2.unlockedPacks() is false, and at most once per
        // process because askedPromo is static and never reset.
        if(!ElveVik_2.unlockedPacks() && (askedPromo < 1 )){
            askedPromo++;

            AGActComposed packLockedActivity = new AGActComposed(false);
            // The promo's follow-up act first selects the Complete pack by its value and then
            // opens this class's PackLocked menu, so that menu's texts are read for Complete.
            packLockedActivity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectPack), false, PacksOfLevels.get(PacksOfLevels.Constants.Complete).value, 0.0f));
            packLockedActivity.addObjective(new AGActMenuManagerBasic(get(Constants.PackLocked), true));

            // The promo uses the framework's Information menu. This act passes false as its second
            // argument, while the other menu-opening acts in this file pass true.
            AGActMenuManagerBasic showPromo = new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Information), false);
            showPromo.prepareForInformationMenuAdvanced(Tx.bombillaBrillo,
                AGBasicString.capitalize(AGLanguage.shared().get("information")),
                AGBasicString.capitalize(AGLanguage.shared().get("complete")),
                AGLanguage.shared().get("complete_promo"),
                true, false, true, null, packLockedActivity);
            goHomeActivity.addObjective(showPromo);
        }

		goHomeActivity.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));
		goHome.setActivity(goHomeActivity);

		return buttons;
	}
    AGArrayList<AGElement> menuNewUser(AGElement view, AGElement managedMenu, AGMenu menuSelected){
        AGArrayList<AGElement> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, AGBasicString.capitalize(AGLanguage.shared().get("new_user"))));

        // The selection is reset to 0 every time this menu is built, which matches the male button
        // being shown at full colour and the female button dimmed below.
        Users.selectedGender.set(0);

        AGButton mujerButton = new AGButton(Tx.bigPunto9, AG2DPoint.AG2DPointMake(view.shape.center.x + 112.0f, view.shape.center.y + 134.0f));
        mujerButton.setSizeAndObjective(1.28f);
        mujerButton.setSizeToAdd(0.0f);
        buttons.add(mujerButton);

        AGIcon manWoman = new AGIcon(Tx.chica, AG2DPoint.AG2DPointMake(mujerButton.shape.center.x - 3.0f, mujerButton.shape.center.y + 24.0f), 1.52f);
        mujerButton.addElement(manWoman);

        AGText mujerString = new AGText(AG2DPoint.AG2DPointMake(mujerButton.shape.center.x, mujerButton.shape.center.y - 80.0f), AG2DSize.AG2DSizeMake(160.0f, 70.0f), AGBasicString.capitalize(AGLanguage.shared().get("woman")));
        mujerString.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
        mujerString.setTextSizeAndObjective(1.2f);
        mujerButton.addElement(mujerString);
        // Dimming to 0.5 marks the female option as unselected at start.
        mujerButton.applyColorAndObjectiveValue(0.5f);

        AGButton varonButton = new AGButton(Tx.bigPunto9, AG2DPoint.AG2DPointMake(view.shape.center.x - 112.0f, view.shape.center.y + 134.0f));
        varonButton.setSizeAndObjective(1.28f);
        varonButton.setSizeToAdd(0.0f);
        buttons.add(varonButton);

        AGIcon manMan = new AGIcon(Tx.chico, AG2DPoint.AG2DPointMake(varonButton.shape.center.x + 3.0f, varonButton.shape.center.y + 24.0f), 1.52f);
        manMan.invertedH = true;
        varonButton.addElement(manMan);

        AGText varonString = new AGText(AG2DPoint.AG2DPointMake(varonButton.shape.center.x, varonButton.shape.center.y - 80.0f), AG2DSize.AG2DSizeMake(160.0f, 70.0f), AGBasicString.capitalize(AGLanguage.shared().get("male")));
        varonString.colorizeWithValues(AGColor.Constants.StrongBlue, 1.0f, 1.0f, -2.0f);
        varonString.setTextSizeAndObjective(1.2f);
        varonButton.addElement(varonString);

        AGActComposed selectChica = new AGActComposed(false);

        // Each choice dims the other button to 0.5, brings its own to 1.0 and writes into the
        // shared gender reference: 1 for female, 0 for male. Tapping the same button twice leaves
        // the state unchanged.
        AGAct modificaColorChica1 = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 0.5f, 0.0f);
        modificaColorChica1.setElement(varonButton);
        selectChica.addObjective(modificaColorChica1);

        AGAct modificaColorChico1 = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 1.0f, 0.0f);
        modificaColorChico1.setElement(mujerButton);
        selectChica.addObjective(modificaColorChico1);

        AGAct changeValorGenderChica = new AGAct(AGObjective.get(AGObjective.Constants.ChangeInteger), false, 1.0f, 0);
        changeValorGenderChica.integerRef = Users.selectedGender;
        selectChica.addObjective(changeValorGenderChica);

        mujerButton.setActivity(selectChica);

        AGActComposed selectChico = new AGActComposed(false);

        AGAct modificaColorChica = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 0.5f, 0.0f);
        modificaColorChica.setElement(mujerButton);
        selectChico.addObjective(modificaColorChica);

        AGAct modificaColorChico = new AGAct(AGObjective.get(AGObjective.Constants.ColorRatio), false, 1.0f, 0.0f);
        modificaColorChico.setElement(varonButton);
        selectChico.addObjective(modificaColorChico);

        AGAct changeValorGenderChico = new AGAct(AGObjective.get(AGObjective.Constants.ChangeInteger), false, 0, 0);
        changeValorGenderChico.integerRef = Users.selectedGender;
        selectChico.addObjective(changeValorGenderChico);

        varonButton.setActivity(selectChico);

        float cx = view.shape.center.x - 52.0f;
        float cy = view.shape.center.y - 42.0f;
        float w = 370.0f;
        float h = 90.0f;
        // Draws the name field background into the button list; the text field and the edit button
        // are laid out from the same cx, cy, w and h, so changing these moves the whole row
        // together.
        GarraRel_2.composeWithTexture(cx, cy, Tx.baseAzulNewUser, buttons, w, h, AGColor.AGColorWhite, 0.8f);

        AGText userName = new AGText(AG2DPoint.AG2DPointMake(cx, 2.0f + cy), AG2DSize.AG2DSizeMake(w - 46.0f, 0.8f * h), "");
        userName.alignment = AGTextAlign.IzquierdaCentrado;
        userName.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        userName.setTextSizeAndObjective(1.25f);
        userName.placeHolderColor = AGColor.AGColorWhite;
        userName.shadowOffset.x = 0.0f;
        // ';' and '_' are excluded from names.
        userName.excludedCharacters.set(";_");
        userName.setColorAndObjective(AGColor.fontStrongBlueCombinationText);
        userName.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        // Name and surname are set up for editing with the language-table placeholders and with 25
        // and 40 as the numeric argument respectively. Text entry only starts through the pencil
        // button's EditText act.
        userName.prepareForEdit(AGLanguage.shared().get("your_name"), 25, null);
        buttons.add(userName);

        AGButtonComposed editNameButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(243.0f + cx, cy), AG2DSize.AG2DSizeMake(h, h), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.8f);
        AGIcon editNameIcon = new AGIcon(Tx.lapiz, AG2DPoint.AG2DPointMake(editNameButton.shape.center.x, editNameButton.shape.center.y + 1.0f), 0.85f);
        editNameButton.addElement(editNameIcon);
        AGActBasic editNameString = new AGActBasic(AGObjective.get(AGObjective.Constants.EditText));
        editNameString.setElement(userName);
        editNameButton.setActivity(editNameString);
        buttons.add(editNameButton);

        float cx1 = view.shape.center.x - 52.0f;
        float cy1 = view.shape.center.y - 150.0f;
        GarraRel_2.composeWithTexture(cx1, cy1, Tx.baseAzulNewUser, buttons, w, h, AGColor.AGColorWhite, 0.8f);

        AGText userSurname = new AGText(AG2DPoint.AG2DPointMake(cx1, 2.0f + cy1), AG2DSize.AG2DSizeMake(w - 46.0f, 0.8f * h), "");
        userSurname.alignment = AGTextAlign.IzquierdaCentrado;
        userSurname.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        userSurname.setTextSizeAndObjective(1.25f);
        userSurname.placeHolderColor = AGColor.AGColorWhite;
        userSurname.shadowOffset.x = 0.0f;
        userSurname.excludedCharacters.set(";_");
        userSurname.setColorAndObjective(AGColor.fontStrongBlueCombinationText);
        userSurname.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        userSurname.prepareForEdit(AGLanguage.shared().get("your_surname"), 40, null);
        buttons.add(userSurname);

        AGButtonComposed editSurnameButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(243.0f + cx1, cy1), AG2DSize.AG2DSizeMake(h, h), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.8f);
        AGIcon editSurnameIcon = new AGIcon(Tx.lapiz, AG2DPoint.AG2DPointMake(editSurnameButton.shape.center.x, editSurnameButton.shape.center.y + 1.0f), 0.85f);
        editSurnameButton.addElement(editSurnameIcon);
        AGActBasic editSurnameString = new AGActBasic(AGObjective.get(AGObjective.Constants.EditText));
        editSurnameString.setElement(userSurname);
        editSurnameButton.setActivity(editSurnameString);
        buttons.add(editSurnameButton);

        AGButtonComposed okButton = new AGButtonComposed(AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 262.0f), AG2DSize.AG2DSizeMake(474.0f, 6.0f + h), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.8f);
        buttons.add(okButton);

        AGText okString = new AGText(AG2DPoint.AG2DPointMake(okButton.shape.center.x, okButton.shape.center.y), okButton.shape.size.copy(), AGBasicString.capitalize(AGLanguage.shared().get("Ok")));
        okString.colorizeWithValues(AGColor.Constants.StrongGreen, 1.0f, 1.0f, -2.0f);
        okString.setTextSizeAndObjective(1.15f);
        okButton.addElement(okString);

        // The OK act passes both text fields as references; the CreateNewUser objective reads
        // their content when run. The menu is closed only after that objective.
        AGActComposed createNewUser = new AGActComposed(false);
        AGActBasic newUserAct = new AGActBasic(GMObjective.get(GMObjective.Constants.CreateNewUser));
        newUserAct.references.add(userName);
        newUserAct.references.add(userSurname);
        createNewUser.addObjective(newUserAct);
        createNewUser.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));
        okButton.setActivity(createNewUser);

        return buttons;
    }
    public AGArrayList<AGElement> menuInterstitial1010(AGElement view, AGElement managedMenu, AGMenu menuSelected){
        AGArrayList<AGElement> buttons = new AGArrayList<>();

        buttons.add(createTitle(view, managedMenu, AGLanguage.shared().get("new_game")));

        AGButton baseAd = new AGButton(AGConstants_2.textureNull, view.shape.center.copy());
        // The whole advert area is one full-area button. Setting its pressed colour to its
        // unpressed colour keeps the art unchanged on touch.
        baseAd.fullArea = true;
        baseAd.setSizeToAdd(0.0f);
        baseAd.colorPressed = baseAd.colorUnpressed;
        buttons.add(baseAd);
        baseAd.elements.refTexture = AG.EM().TM().backgroundTexture;

        AGActComposed goAppAndCloseMenu = new AGActComposed(false);

        // Tapping opens the store page built by GarraRel_2.appStoreURL for the given package id,
        // then closes this menu.
        AGActBasic open1010Game = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
        open1010Game.stringForUse.set(GarraRel_2.appStoreURL("net.example.puzzlegame", false));
        goAppAndCloseMenu.addObjective(open1010Game);
        goAppAndCloseMenu.addObjective(AGMenus.closeMenuFunction(menuSelected, managedMenu));

        baseAd.setActivity(goAppAndCloseMenu);

        AGIcon ad = new AGIcon(Tx.ad_1010, AG2DPoint.AG2DPointMake(view.shape.center.x, view.shape.center.y - 38.0f), 1.75f);
        baseAd.addElement(ad);

        return buttons;
    }

	public static AG2DPoint createMenuDecoration(AGViewManaged menu, AGMenu menuSelected){
		// Decorates any menu from its own width and height: a full-size gradient background, a
		// translucent highlight strip near the top and an inner panel.
		float menuHeight = menuSelected.height();
		float menuWidth = menuSelected.width();

		menu.initWithComposedTexture(Tx.textureMenuBlueGradient, menu.decorationElements, menuWidth, menuHeight, AGColor.AGColorWhite, 1.0f);

		float al = 34.56f;
		// The strip is al = 34.56 high and centred 0.85×al below the top edge. For the 560×580
		// menus its centre is at +290 - 29.376 = +260.624, and its width is 92% of the menu.
		AGComposedElement brillo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y + (0.5f * menuHeight) - (al * 0.85f)), 1.0f);
		// White at alpha 42 on what appears to be a 0–255 scale.
		AGColor c = AGColor.AGColorMake(255.0f, 255.0f, 255.0f, 42.0f);
		brillo.setColorAndObjective(c);
		brillo.initWithSquareRounded(brillo.elements, menuWidth * 0.92f, al, 1.0f);
		menu.addDecorationElement(brillo);

		AGComposedElement test = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y - 48.0f + (0.03f * menuWidth * 0.5f)), 1.0f);
		// The inner panel is 97% wide and 96 shorter than the menu, moved down 48 and back up by
		// 1.5% of the width. For a 560×580 menu it is 543.2×484, centred at -39.6.
		test.initWithComposedTexture(Tx.textureMenuBlueMidGradient, test.elements, menuWidth * 0.97f, menuHeight - 96.0f, AGColor.AGColorWhite, 0.92f);
		menu.addDecorationElement(test);

		return AG2DPoint.AG2DPointMake(0.9f, 0.0f);
	}

	public static AGButtonComposed createOptionsMenuButton(AGElement icon, AG2DRectTexture iconTexture, AGActBasic activity, String text){
		// Forwards to the framework builder with this game's fixed styling values.
		return AGMenus.createOptionsMenuButton(icon, iconTexture, activity, text, 1.0f, 0.85f, false,2.0f);
	}

	public static void createCloseButton(AG2DRect area, AGRelationPosition closePosition, float buttonSize, AGElement menu, final AGMenu menuSelected){
    	// The results menu never gets a close button. The new-user menu gets none while no user
    	// has been created yet, so the first user cannot be skipped through a close button.
    	boolean canAddCloseButton = true;
        if( menuSelected.value == Constants.NewUser.value ) {
            if (Users.totalCreatedUsers() == 0) {
                canAddCloseButton = false;
            }
        }

		if( (menuSelected.value != Constants.Results.value) && canAddCloseButton) {
			AG2DPoint closeButtonCenter = closePosition.positionOfSquare(area);
			// The position comes from closePosition applied to the area, then moves 11 units per
			// unit of buttonSize towards smaller x and y.
			closeButtonCenter.setValues(closeButtonCenter.x - (11.0f * buttonSize), closeButtonCenter.y - (11.0f * buttonSize));

			AGButtonComposed closeButton;

			// Game menus build the close button as a textureless container holding a red round
			// button with a cross. Other menus use a red menu texture with the cross directly on
			// it.
			if(menuSelected.isGameMenu) {
				closeButton = new AGButtonComposed(closeButtonCenter, AG2DSize.AG2DSizeMake(80.0f, 80.0f), null, AGColor.AGColorWhite, 1.0f);

				AGButton closeButtonRedondo = new AGButton(AGConstants_2.textureButtonRedRelieve, AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y));

				AGIcon miniCruz = new AGIcon(AGConstants_2.textureIconCross, AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y + 2.0f), 1.0f);
				closeButtonRedondo.addElement(miniCruz);
				closeButton.addElement(closeButtonRedondo);
			}else{
				closeButton = new AGButtonComposed(closeButtonCenter, AG2DSize.AG2DSizeMake(80.0f, 80.0f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.0f);

				AGIcon miniCruz = new AGIcon(AGConstants_2.textureIconCross, AG2DPoint.AG2DPointMake(closeButton.shape.center.x, closeButton.shape.center.y + 2.0f), 1.0f);
				closeButton.addElement(miniCruz);

			}

			closeButton.setSizeAndObjective(buttonSize);
			AGActComposed closeMenu = AGMenus.closeMenuFunction(menuSelected, menu);
			closeButton.setActivity(closeMenu);

			// The back button shares the close button's centre and size. It is registered under
			// the Previous state with false while close uses true, and tapping it opens the
			// Options menu from the left.
			AGButton previousButton = new AGButton(AGConstants_2.textureButtonBlueRelieve, closeButton.shape.center.copy());
			AGIcon arrow = new AGIcon(AGConstants_2.textureIconArrow, AG2DPoint.AG2DPointMake(previousButton.shape.center.x - 0.28f, previousButton.shape.center.y + 0.28f), 1.0f);
			arrow.invertedH = true;
			previousButton.addElement(arrow);
			previousButton.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), menu, AGButtonState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
			previousButton.setSizeAndObjective(buttonSize);

			((AGViewManaged)menu).addManagedButtonState(AGButtonState.Close, closeButton, true);
			((AGViewManaged)menu).addManagedButtonState(AGButtonState.Previous, previousButton, false);

		}
	}

	public static void configureTextForMenu(AGText string){
		// These three helpers only set the text colour: blue, green and red respectively.
		string.colorize(AGColor.Constants.Blue);
	}
	public static void configureTextForMenu2(AGText string){
		string.colorize(AGColor.Constants.Green);
	}
	public static void configureTextForMenu3(AGText string){
		string.colorize(AGColor.Constants.Red);
	}

	public static AGActComposed closeMenuFunction(AGActComposed closeMenu, AGMenu refMenu, final AGElement menu){
		return closeMenu;
	}


	public static void createIconDailyReward(int icon, AGArrayList<AGElement> buttons, float posX, float posY) {

		AGIcon goldIconDay = null;
		AGIcon goldIconDay2 = null;
		AGIcon goldIconDay3 = null;

		//region day Configuration
		if(icon == 0){
			// The icon argument picks how many currency coins to draw: 0 gives one upright coin, 1
			// or 2 give two coins tilted -22° and 22°, and 3 or 4 give three coins. Any other
			// value adds nothing to the list.
			goldIconDay = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX - 0.0f, posY - 24.0f), 1.2f);
		}else if(icon == 1 || icon == 2){
			goldIconDay2 = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX - 16.0f, posY - 24.0f), 1.1f);
			goldIconDay2.setRotationAndObjective(-22.0f);

			goldIconDay = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX + 16.0f, posY - 24.0f), 1.1f);
			goldIconDay.setRotationAndObjective(22.0f);

		}else if(icon == 3 || icon == 4) {

			goldIconDay2 = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX - 16.0f, posY - 24.0f), 1.1f);
			goldIconDay2.setRotationAndObjective(-22.0f);

			goldIconDay = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX + 16.0f, posY - 24.0f), 1.1f);
			// In the three-coin layout the right coin tilts 38° and an upright third coin sits 8
			// units right of posX. All coins sit 24 below posY.
			goldIconDay.setRotationAndObjective(38.0f);

			goldIconDay3 = new AGIcon(AGConstants_2.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(posX + 8.0f, posY - 24.0f), 1.1f);
			goldIconDay3.setRotationAndObjective(0);

		}
		//endregion

		if(goldIconDay != null){
			// Coins are appended in the order right, left, then middle, and only those that were
			// created are added.
			buttons.add(goldIconDay);
		}
		if(goldIconDay2 != null){
			buttons.add(goldIconDay2);
		}
		if(goldIconDay3 != null){
			buttons.add(goldIconDay3);
		}

	}

	//endregion

}
