/*
 * Builds the pack-selection screen, a view with a top bar, a vertical scrolling list of pack
 * buttons, separator bars and a row of bottom buttons. initialize() works out one shared vertical
 * layout from the canvas size: a base unit (lateral), a trophy line and a scroll region between
 * them. It then hands buttonsMenu to the static compose helpers, which work out the same geometry
 * again on their own. Each pack's buttonRef is set while the list is built and cleared in
 * release(). The static helpers also take any other AGGameArray, and composeBottomElements
 * switches its button row on isMainMenu.
 */
package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.AGTextAlign;

import TeltaTo.AGView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGText;

import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import GameElements.GameStyle;
import GameElements.PackButton;
import GameElements.PacksOfLevels;
import GameElements.Users;

public class MainSelectPack extends AGView{
	public final static String TAG = MainSelectPack.class.getSimpleName();
	public MainSelectPack() {
		super("MainSelectPack");
	}
	@Override
	public void release(){
		// buttonRef is only set inside initialize(), so the reset runs only after initialization;
		// it stops the shared PacksOfLevels entries from keeping buttons of a view that is being
		// released.
		if(initialized){
			for(int i=0; i<PacksOfLevels.limit; i++){
				PacksOfLevels.getByNum(i).buttonRef = null;
			}
		}
		super.release();
	}
	@Override
	public MainSelectPack copy(){
		// Duplicates by building a fresh view and letting init(MainSelectPack) pass this instance
		// to the AGView state copy.
		MainSelectPack toReturn = new MainSelectPack();
		toReturn.init(this);
		return toReturn;
	}
	public void init(MainSelectPack value){
		super.init(value);
	}
	@Override
	public void initialize() {
		super.initialize();
		/*
		 * 
		 * 	
		 * 
		 * Buttons Section
		 * 
		 * 
		 *
		 *  */
		boolean distanceCompatible = false;
		if(AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())*1.4f>850){
			distanceCompatible = true;
		}
		// lateral is the layout unit, a 1/11.5 share of the shorter canvas side capped at 56; e.g.
		// 720x1280 gives 62.6, capped to 56, while lateralNoLimited keeps 62.6 for the logo
		// offset.
		float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())/11.5f;
		float lateralNoLimited = lateral;
		if(lateral>56){
			lateral = 56;
		}
		float bannerHeight = calculateBannerHeight();
		float posYTrophy = AG.EM().SCM().canvasHeight()*0.5f+lateral*7.5f;
		// Keeps posYTrophy under canvas height minus banner height minus 2.45 times half the
		// trophy's original height scaled by 0.02·lateral (1.12 at lateral 56).
		if(posYTrophy>AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral)){
			posYTrophy = AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral);
		}
		// With ads off the banner clamp is replaced outright; on 1280 height and lateral 56 this
		// gives 1280-64.4 = 1215.6.
		if(!AGBannersManager.adsEnabled){
			posYTrophy = AG.EM().SCM().canvasHeight()-1.15f*lateral;
		}
		
		// composeTopElements, composeScissorBars and this method each compute minInferior,
		// heightScrollingElement and yScrollingElement on their own, so a changed constant must
		// change in all three or the fills and bars will not meet the scroll region's edges.
		composeTopElements(buttonsMenu);
		
		// Scroll region runs from 3·lateral up to 1.5·lateral below posYTrophy; tracing 1215.6:
		// height 1215.6-84-168 = 963.6, centre 168+481.8 = 649.8, top edge 1131.6.
		float minInferior = lateral*3;
		float heightScrollingElement = posYTrophy-lateral*1.5f-minInferior;
		float yScrollingElement = minInferior+heightScrollingElement*0.5f;
		float superiorYScrolling = minInferior+heightScrollingElement;
		
		// The rect holds a 2.5% canvas-width inset on the two sides given to
		// AGViewScrollingElement, e.g. 18 px on a 720-wide canvas; its width is 99% of the canvas,
		// centred horizontally.
		AG2DRect marginIzquierda = AG2DRect.AG2DRectMake(0,AG.EM().SCM().canvasWidth()*0.025f,0,AG.EM().SCM().canvasWidth()*0.025f);
		AG2DPoint point = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement);
		AG2DSize size = AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth()*0.99f, heightScrollingElement);
		AGViewScrollingElement packsScrollIzquierda = new AGViewScrollingElement(point, size, marginIzquierda);
		packsScrollIzquierda.setUpdateSpeed(2000.0f);
		buttonsMenu.add(packsScrollIzquierda);
		
		// The logo sits lateralNoLimited·1.175 above the scroll top (1131.6+73.6 = 1205.2 in the
		// trace). Its scale divides by the logo's original height, so the size follows lateral and
		// not the texture size.
		AGIcon logoIcon = new AGIcon(AGConstants_2.agLogo,
				AG2DPoint.AG2DPointMake(packsScrollIzquierda.shape.center.x,superiorYScrolling+lateralNoLimited*1.175f), lateral*1.25f/AGConstants_2.agLogo.original.size.height);
		buttonsMenu.add(logoIcon);
		
		AGArrayList<AGElement> arrayIzquierda = new AGArrayList<AGElement>();
		for(int i=0; i<PacksOfLevels.limit; i++){
			PacksOfLevels pack = PacksOfLevels.getByNum(i);
			int cantity;
			// Packs in training mode get two list entries, with the second built with the s==1
			// flag; the others get one.
			if(pack.trainingMode){
				cantity = 2;
			}else{
				cantity = 1;
			}
			for(int s=0; s<cantity; s++){
				// Button proportions come from the scroll element's width, e.g. 712.8 gives 598.8
				// for inverseRatio and 149.7 for margin.
				float inverseRatio = packsScrollIzquierda.shape.size.width*.84f;
				float margin = packsScrollIzquierda.shape.size.width*0.21f;
				PackButton button = new PackButton(inverseRatio, margin, lateral, pack, s==1);
				button.initialize();
				arrayIzquierda.add(button);
				// For a two-entry pack the second assignment wins, so buttonRef holds the s==1
				// button.
				pack.buttonRef = button;
			}
		}
		packsScrollIzquierda.addArray(arrayIzquierda, false, false, false, lateral*0.25f);
		
		// Separator bars are added after the scroll element, so they follow it in buttonsMenu.
		composeScissorBars(buttonsMenu);
		

		// A new MainMenu is passed as the go-back target; with isMainMenu false the bottom row
		// gets the back, shop, more-games and options buttons.
		composeBottomElements(new MainMenu(), buttonsMenu,false);
	}
	@Override
	public void initBasicParameters()
	{
		super.initBasicParameters();

	    // Sets the clear color from the current GameStyle each time the view sets up its basic
	    // parameters.
	    GarraRel_2.setClearColor(GameStyle.gs().clearColor);
	    
	}
	
	@Override
	public void initArrays() {
		super.initArrays();
		
	}
	
	@Override
	public void initTextures() {
		super.initTextures();
	}
	
	@Override
	public void menuOptions(AGArrayList<AGElement> buttons,
			AGElement mainView, AGElement managedMenu, AGMenu menuSelected) {
		// Adds the remove-ads entry before the sound entry to the options menu.
		removeAdsMenuButton(buttons, mainView, managedMenu, menuSelected);
		soundMenuButton(buttons, mainView, managedMenu, menuSelected, false);
	}
	
	@Override
	public void Update() {
		super.Update();
	}
	@Override
	public void Render() {
		// The game-style background is drawn before AM().drawArrays(), so the arrays' elements
		// appear over it.
		super.Render();
		GameStyle.gs().drawBackground();
		AG.EM().AM().drawArrays();
	}

	/**
	 * Capped layout unit used by the static helpers: min(width,height)/11.5, at most 56; e.g. a
	 * 480-wide portrait screen gives 41.7, anything from 644 up gives 56.
	 */
	public static float calculateLateral(){
		float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())/11.5f;
		if(lateral>56){
			lateral = 56;
		}
		return lateral;
	}
	public static float calculateBannerHeight(){
		return AGBannersManager.shared().bannerHeight();
	}
	/**
	 * Works like the trophy line in initialize() but with 6.8·lateral and a 2.25 factor. Here the
	 * banner clamp runs after the ads-off placement, so the clamp can still lower that value.
	 */
	public static float calculatePosYTrophy(){
		float bannerHeight = calculateBannerHeight();
		float lateral = calculateLateral();
		float posYTrophy = AG.EM().SCM().canvasHeight()*0.5f+lateral*6.8f;
		if(!AGBannersManager.adsEnabled){
			posYTrophy = AG.EM().SCM().canvasHeight()-1.15f*lateral;
		}
		if(posYTrophy>AG.EM().SCM().canvasHeight()-bannerHeight-Tx.bigTrophy.original.size.height*2.25f*0.5f*(lateral*0.02f)){
			posYTrophy = AG.EM().SCM().canvasHeight()-bannerHeight-Tx.bigTrophy.original.size.height*2.25f*0.5f*(lateral*0.02f);
		}		
		return posYTrophy;
	}
	
	/**
	 * Places the top bar around the scroll region's upper edge: filler strips at both edges of the
	 * region, the primary currency count on the left, the user's icon, name and highestCI on the
	 * right. The caller's array receives the elements in the order they are built.
	 */
	public static void composeTopElements(AGGameArray array){
		/*
		 * 
		 * 	
		 * 
		 * Top Elements Section
		 * 
		 * 
		 *
		 *  */
		boolean distanceCompatible = false;
		if(AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())*1.4f>850){
			distanceCompatible = true;
		}
		float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())/11.5f;
		float lateralNoLimited = lateral;
		if(lateral>56){
			lateral = 56;
		}
		
		float bannerHeight = AGBannersManager.shared().bannerHeight();
		float posYTrophy = AG.EM().SCM().canvasHeight()*0.5f+lateral*7.5f;
		
		if(posYTrophy>AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral)){
			posYTrophy = AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral);
		}
		if(!AGBannersManager.adsEnabled){
			posYTrophy = AG.EM().SCM().canvasHeight()-1.15f*lateral;
		}
		float minInferior = lateral*3;
		float heightScrollingElement = posYTrophy-lateral*1.5f-minInferior;
		float yScrollingElement = minInferior+heightScrollingElement*0.5f;
		float superiorYScrolling = minInferior+heightScrollingElement;
		
		// yRelleno is the top bar's baseline, the same height the logo uses in initialize(), and
		// every top element is offset from it in lateral units.
		float yRelleno = superiorYScrolling+lateralNoLimited*1.175f;
		
		AGIcon rellenoSuperior = new AGIcon(Tx.barraEspacioBotones,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement+heightScrollingElement*.5f),1);
		rellenoSuperior.moveCenterAndObjective(0, rellenoSuperior.shape.size.height*.5f);
		// Flipped vertically so the top strip mirrors the bottom one built next.
		rellenoSuperior.invertedV = true;
		rellenoSuperior.shape.size.width = AG.EM().SCM().canvasWidth()+2;
		array.add(rellenoSuperior);
		
		AGIcon rellenoInferior = new AGIcon(Tx.barraEspacioBotones,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement-heightScrollingElement*.5f),1);
		// Mirror of the top strip: moved down by half its height so its upper edge meets the
		// scroll region's bottom edge.
		rellenoInferior.moveCenterAndObjective(0, -rellenoInferior.shape.size.height*.5f);
		rellenoInferior.shape.size.width = AG.EM().SCM().canvasWidth()+2;
		array.add(rellenoInferior);
		
		AGIcon ticketIcon = new AGIcon(AG.EM().MMC().primary.texture,
				AG2DPoint.AG2DPointMake(0+lateral*1,yRelleno+lateral*0.1f),lateral*0.0215f);
		array.add(ticketIcon);
		AGText ticketsString = new AGText(
				AG2DPoint.AG2DPointMake(lateral*2.8f,yRelleno-lateral*0.1f),AG2DSize.AG2DSizeMake(lateral*1.75f, lateral*0.85f),null);
		ticketsString.alignment = AGTextAlign.IzquierdaCentrado;
		ticketsString.setTextSizeAndObjective(lateral*0.021f);
		// AGBasicStringNumber wraps primary.value, the primary currency's amount, instead of a
		// fixed string.
		ticketsString.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
		ticketsString.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1.25f, -2.25f);
		array.add(ticketsString);
		
		// A small "x" between the currency icon (x = lateral) and its count (x = 2.8·lateral),
		// i.e. at 1.65·lateral.
		AGText x = new AGText(
			AG2DPoint.AG2DPointMake(lateral*1.65f,yRelleno-lateral*0.165f),AG2DSize.AG2DSizeMake(lateral*0.85f, lateral*0.85f),"x");
		x.setTextSizeAndObjective(lateral*0.018f);
		x.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1.25f, -2.25f);
		array.add(x);
		
		// gender true selects Tx.chica, false Tx.chico.
		AGIcon genderIcon = new AGIcon(Users.selected.gender?Tx.chica:Tx.chico,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()-lateral*1, yRelleno+lateral*0.62f), 
				lateral*0.0150f*0.925f);
		// Re-centred so its right side keeps 0.35 of the icon's width clear of the canvas edge;
		// the first x was only a starting point.
		genderIcon.setCenterAndObjective(AG.EM().SCM().canvasWidth()-genderIcon.shape.size.width*.85f,genderIcon.shape.center.y);
		array.add(genderIcon);
		
		AGText userName = new AGText(AG2DPoint.AG2DPointMake(genderIcon.shape.center.x-lateral*2.1f, genderIcon.shape.center.y),
				AG2DSize.AG2DSizeMake(lateral*2.8f, lateral*1), Users.selected.name.get());
		userName.alignment = AGTextAlign.DerechaCentrado;
		// Text size follows the gender icon's height, so name and score scale with that icon, not
		// with lateral directly.
		userName.setTextSizeAndObjective(genderIcon.shape.size.height*0.02f);
		userName.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1.0f, -2.0f);
		array.add(userName);
		
		AGIcon bombillaIcon = new AGIcon(Tx.bombillaBrillo,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()-lateral*1, yRelleno-lateral*0.520f), 
				lateral*0.0185f*0.925f);
		// Uses genderIcon's width, not its own, so both right-hand icons share one x column.
		bombillaIcon.setCenterAndObjective(AG.EM().SCM().canvasWidth()-genderIcon.shape.size.width*.85f,bombillaIcon.shape.center.y);
		array.add(bombillaIcon);
		
		AGText userCi = new AGText(AG2DPoint.AG2DPointMake(bombillaIcon.shape.center.x-lateral*2.1f, bombillaIcon.shape.center.y),
				AG2DSize.AG2DSizeMake(lateral*2.8f, lateral*1), AGBasicString.stringValueOfInt(Users.selected.highestCI));
		userCi.alignment = AGTextAlign.DerechaCentrado;
		userCi.setTextSizeAndObjective(genderIcon.shape.size.height*0.02f);
		userCi.colorizeWithValues(AGColor.Constants.StrongRed, 1, 1.0f, -2.0f);
		array.add(userCi);
	}
	
	/**
	 * Adds four separator bars, each scaled to 45% of the canvas width and moved half its width
	 * left or right of the centre line, at the top and bottom edges of the same scroll region as
	 * initialize(); e.g. on 720 wide each bar spans 324 px.
	 */
	public static void composeScissorBars(AGGameArray array){
		/*
		 * 
		 * 	
		 * 
		 * Scissor Bars Section
		 * 
		 * 
		 *
		 *  */
		boolean distanceCompatible = false;
		if(AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())*1.4f>850){
			distanceCompatible = true;
		}
		float lateral = AGMath.minFloat(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight())/11.5f;
		if(lateral>56){
			lateral = 56;
		}
		float bannerHeight = AGBannersManager.shared().bannerHeight();
		float posYTrophy = AG.EM().SCM().canvasHeight()*0.5f+lateral*7.5f;
		if(posYTrophy>AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral)){
			posYTrophy = AG.EM().SCM().canvasHeight()-bannerHeight-2.45f*Tx.bigTrophy.original.size.height*0.5f*(0.02f*lateral);
		}
		if(!AGBannersManager.adsEnabled){
			posYTrophy = AG.EM().SCM().canvasHeight()-1.15f*lateral;
		}
		
		float minInferior = lateral*3;
		float heightScrollingElement = posYTrophy-lateral*1.5f-minInferior;
		float yScrollingElement = minInferior+heightScrollingElement*0.5f;
		
		AGIcon barraDerecha = new AGIcon(Tx.barraSeparadoraAzul,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement+heightScrollingElement*.5f),
				AG.EM().SCM().canvasWidth()*.45f/Tx.barraSeparadoraAzul.original.size.width);
		barraDerecha.moveCenterAndObjective(barraDerecha.shape.size.width*.5f,0);
		// Right-hand bars are flipped horizontally to mirror the left ones; the top pair is also
		// flipped vertically to mirror the bottom pair.
		barraDerecha.invertedH = true;
		barraDerecha.invertedV = true;
		array.add(barraDerecha);
		
		AGIcon barraIzquierda = new AGIcon(Tx.barraSeparadoraAzul,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement+heightScrollingElement*.5f),
				AG.EM().SCM().canvasWidth()*.45f/Tx.barraSeparadoraAzul.original.size.width);
		barraIzquierda.moveCenterAndObjective(-barraIzquierda.shape.size.width*.5f,0);
		barraIzquierda.invertedV = true;
		array.add(barraIzquierda);
		
		AGIcon barraInferiorDerecha = new AGIcon(Tx.barraSeparadoraAzul,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement-heightScrollingElement*.5f),
				AG.EM().SCM().canvasWidth()*.45f/Tx.barraSeparadoraAzul.original.size.width);
		barraInferiorDerecha.moveCenterAndObjective(barraInferiorDerecha.shape.size.width*.5f,0);
		barraInferiorDerecha.invertedH = true;
		array.add(barraInferiorDerecha);
		
		AGIcon barraInferiorIzquierda = new AGIcon(Tx.barraSeparadoraAzul,
				AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.5f,yScrollingElement-heightScrollingElement*.5f),
				AG.EM().SCM().canvasWidth()*.45f/Tx.barraSeparadoraAzul.original.size.width);
		barraInferiorIzquierda.moveCenterAndObjective(-barraInferiorIzquierda.shape.size.width*.5f,0);
		array.add(barraInferiorIzquierda);
	}
	/**
	 * Each bottom-button factory first sizes a Tx.punto9 base, then places a shadow icon and a
	 * main icon from the base's resulting shape, so setSizeAndObjective must come before
	 * addElement.
	 */
	public static AGButton moreGamesButton(float x, float y, float lateral, float btnSizeMultiplier){
		float xShadow = 0;
		// Shadow sits 0.1·lateral below the icon's offset; at lateral 56 that is 5.6 px.
		float yShadow = -lateral*0.1f;
		AGButton moreGamesButton = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(x, y));
		moreGamesButton.setSizeAndObjective(lateral*btnSizeMultiplier);
		moreGamesButton.addElement(new AGIcon(Tx.sombraMasJuegos, 
				AG2DPoint.AG2DPointMake(moreGamesButton.shape.center.x+xShadow,
				moreGamesButton.shape.center.y+yShadow+moreGamesButton.shape.size.height*0.115f),
				moreGamesButton.shape.size.ratio*0.795f));
		moreGamesButton.addElement(new AGIcon(AGConstants_2.textureIconMoreGames, 
				AG2DPoint.AG2DPointMake(moreGamesButton.shape.center.x+0,
				moreGamesButton.shape.center.y+moreGamesButton.shape.size.height*0.157f),
				moreGamesButton.shape.size.ratio*0.745f));
		// Tapping requests the MoreGames objective through AGActBasic.
		moreGamesButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.MoreGames)));
		return moreGamesButton;
	}
	public static AGButton optionsButton(float x, float y, float lateral, float btnSizeMultiplier){
		float xShadow = 0;
		float yShadow = -lateral*0.1f;
		AGButton optionsButton = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(x, y));
		optionsButton.setSizeAndObjective(lateral*btnSizeMultiplier);
		optionsButton.addElement(new AGIcon(Tx.sombraOpciones, 
				AG2DPoint.AG2DPointMake(optionsButton.shape.center.x+xShadow,
						optionsButton.shape.center.y+yShadow+optionsButton.shape.size.height*0.105f),
				optionsButton.shape.size.ratio*0.920f));
		optionsButton.addElement(new AGIcon(Tx.bigOptions, 
				AG2DPoint.AG2DPointMake(optionsButton.shape.center.x+0,
						optionsButton.shape.center.y+optionsButton.shape.size.height*0.1475f),
				optionsButton.shape.size.ratio*0.652f));
		// Opens the Options menu through AGActMenuManagerBasic, passing true as its second
		// argument.
		optionsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), true));
		return optionsButton;
	}
	public static AGButton rateGameButton(float x, float y, float lateral, float btnSizeMultiplier){
		// Unlike the other factories, both the star and its shadow are shifted right by
		// 0.034·lateral.
		float xShadow = lateral*0.034f;
		float yShadow = -lateral*0.1f;
		AGButton rateGameButton = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(x, y));
		rateGameButton.setSizeAndObjective(lateral*btnSizeMultiplier);
		rateGameButton.addElement(new AGIcon(Tx.sombraBigStar, 
				AG2DPoint.AG2DPointMake(rateGameButton.shape.center.x+xShadow,
						rateGameButton.shape.center.y+yShadow+rateGameButton.shape.size.height*0.105f),
						rateGameButton.shape.size.ratio*0.920f));
		rateGameButton.addElement(new AGIcon(Tx.bigStar, 
				AG2DPoint.AG2DPointMake(rateGameButton.shape.center.x+xShadow,
						rateGameButton.shape.center.y+rateGameButton.shape.size.height*0.1575f),
						rateGameButton.shape.size.ratio*0.600f));
		rateGameButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));
		return rateGameButton;
	}
	/**
	 * iconCurrency picks between the primary currency texture and the cart icon, with separate
	 * scales for each; both variants open the currency store.
	 */
	public static AGButton shopButton(float x, float y,float lateral, float btnSizeMultiplier, boolean iconCurrency){
		float yShadow = -lateral*0.1f;
		AGButton hintsStoreButton = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(x, y));
		// fullArea is set on this button, as on the back and promo buttons.
		hintsStoreButton.fullArea = true;
		hintsStoreButton.setSizeAndObjective(lateral*btnSizeMultiplier);
		hintsStoreButton.addElement(new AGIcon(iconCurrency?Tx.sombraBombilla:Tx.sombraCarroCompra, 
				AG2DPoint.AG2DPointMake(hintsStoreButton.shape.center.x+hintsStoreButton.shape.size.width*0.01375f,
						hintsStoreButton.shape.center.y+yShadow+hintsStoreButton.shape.size.height*0.075f),
						iconCurrency?hintsStoreButton.shape.size.ratio*1.050f:hintsStoreButton.shape.size.ratio*0.680f));
		hintsStoreButton.addElement(new AGIcon(iconCurrency?AG.EM().MMC().primary.texture:Tx.textureIconCarroCompra, 
				AG2DPoint.AG2DPointMake(hintsStoreButton.shape.center.x+hintsStoreButton.shape.size.width*0.01375f,
						hintsStoreButton.shape.center.y+hintsStoreButton.shape.size.height*0.160f),
						iconCurrency?hintsStoreButton.shape.size.ratio*0.7f:hintsStoreButton.shape.size.ratio*0.600f));
		AGActBasic openStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
		// The store action carries the primary currency and uses the popup click sound instead of
		// the action's default.
		openStore.currency = AG.EM().MMC().primary;
		openStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
		hintsStoreButton.setActivity(openStore);
		return hintsStoreButton;
	}
	
	/**
	 * Lays out the bottom row at y = 1.4·lateral. newMenu is used only when isMainMenu is false.
	 */
	public static void composeBottomElements(AGView newMenu, AGGameArray array, boolean isMainMenu){
		
		float lateral = calculateLateral();
		float xInicial = lateral*2;
		float xFinal = AG.EM().SCM().canvasWidth()-2*lateral;
		// With 0.33 of the span as the gap, four buttons land about evenly from xInicial to
		// xFinal; at width 720 and lateral 56: 112, 275.7, 444.3 and 608.
		float separacion = (xFinal-xInicial)*0.33f;
		
		float btnSizeMultiplier = 0.0365f;
		float yButton = lateral*1.4f;
		float xShadow = lateral*0.065f;
		float yShadow = -lateral*0.1f;
		
		// Off the main menu the first slot is a back button that changes to newMenu; on the main
		// menu it is a promo button at 20% of the width.
		if(!isMainMenu){
			
			AGButton goBack = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(xInicial, yButton));
			goBack.fullArea = true;
			goBack.setSizeAndObjective(lateral*btnSizeMultiplier);
			goBack.addElement(new AGIcon(Tx.sombraCasa, 
					AG2DPoint.AG2DPointMake(goBack.shape.center.x+xShadow*0.25f,
							goBack.shape.center.y+yShadow+goBack.shape.size.height*0.065f),
							goBack.shape.size.ratio*0.675f));
			goBack.addElement(new AGIcon(AGConstants_2.textureIconExit, 
					AG2DPoint.AG2DPointMake(goBack.shape.center.x+0,
							goBack.shape.center.y+goBack.shape.size.height*0.160f),
					goBack.shape.size.ratio*0.875f));
			goBack.setActivity(new AGActChangeView(newMenu));
			array.add(goBack);
		}else{
			
			AGButton promo1010 = new AGButton(Tx.punto9,AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*.2f, yButton));
			promo1010.fullArea = true;
			promo1010.setSizeAndObjective(lateral*btnSizeMultiplier);
			promo1010.addElement(new AGIcon(Tx.sombraCasa, 
					AG2DPoint.AG2DPointMake(promo1010.shape.center.x+xShadow*0.25f,
							promo1010.shape.center.y+yShadow+promo1010.shape.size.height*0.065f),
							promo1010.shape.size.ratio*0.675f));
			promo1010.addElement(new AGIcon(Tx.cubo1010, 
					AG2DPoint.AG2DPointMake(promo1010.shape.center.x+0,
							promo1010.shape.center.y+promo1010.shape.size.height*0.160f),
					promo1010.shape.size.ratio*0.575f));
			AGActBasic open1010Game = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenURL));
			// The URL comes from GarraRel_2.appStoreURL for a fixed package id, with false as its
			// second argument.
			open1010Game.stringForUse.set(GarraRel_2.appStoreURL("net.ZalveRia.bubbleshooter3", false));
			promo1010.setActivity(open1010Game);
			array.add(promo1010);
		}
		
		if(!isMainMenu){
			array.add(shopButton(xInicial+separacion,yButton,lateral,btnSizeMultiplier, true));
			array.add(moreGamesButton(xFinal-separacion,yButton,lateral,btnSizeMultiplier));
			array.add(optionsButton(xFinal,yButton,lateral,btnSizeMultiplier));
		}else{
			array.add(moreGamesButton(AG.EM().SCM().canvasWidth()*.5f,yButton,lateral,btnSizeMultiplier));
			array.add(optionsButton(AG.EM().SCM().canvasWidth()*.8f,yButton,lateral,btnSizeMultiplier));
		}
	}
	@Override
	public boolean onBackPressed(){
		boolean atras = super.onBackPressed();
		// If the base class did not handle back, the view switches to a new MainMenu; the base
		// result is still returned unchanged.
		if(!atras){
			AG.EM().VM().changeView(new MainMenu());
		}
		return atras;
	}
}
