/*
 * Runs one test session on the game screen. initialize lays out the bottom bar, pause button,
 * timer and question counter, then calls startTest, which restores or creates the session and
 * composes the current question into questionArray and answersArray. Update counts timeTest down
 * each frame while no menu is showing and, when it runs out, shows an information menu whose
 * accept action opens the Results menu. changeQuestion moves preguntaActual, slides the old
 * elements off screen and composes the new question. Progress is kept in AGInformationManager
 * under the selected pack's keys: saveGame writes it and startTest reads it back. Time trial mode
 * differs throughout: it hides navigation, has no upper question limit, and sets time and
 * difficulty per question.
 */
package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.AGBannersManager;

import AGBasics.AGNumber;

import RenlaLio.AGButtonComposed;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;
import VelmeVo.AGTextAlign;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import TeltaTo.AGView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGText;

import RalvoTix.AGTexture;

import ElveVik.Tx;

import GameElements.AnswerButton;
import GameElements.GameStyle;
import GameElements.PacksOfLevels;
import GameElements.Question;

import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.GMSound;

//CLASE PRINCIPAL DEL JUEGO, AHI CREAMOS LOS MENUS NECESARIOS Y DIBUJAMOS
public class MainGame extends AGView {
	public static final String TAG = MainGame.class.getSimpleName();
	/**
	 * Static handle to the view, assigned in initialize, so the last initialized instance is the
	 * one reachable from elsewhere.
	 */
	public static MainGame ref = null;//REFERENCIA AL OBJETO.
	
	//TEXTURA DE LOS BACKGROUNDS QUE VAN EN LAS CUADRICULAS Y RECTANGULOS DE LAS RESPUESTAS Y PREGUNTA
	public AGTexture backgrounds;
	public AGGameArray questionArray;//ARRAY DE ELEMENTOS PARA LA PREGUNTA
	public AGGameArray answersArray;//ARRAY DE ELEMENTOS PARA LAS RESPUESTAS
	
	/**
	 * Layout unit from MainSelectPack.calculateLateral; nearly every size and offset in
	 * initialize, and the slide speed in changeQuestion, is a multiple of it.
	 */
	public float lateral;//LATERAL DE REFERENCIA Y ESPACIOS INFERIORES
	public float bannerHeightCalculated;
	
	/**
	 * One-based number of the question on screen. The counter text is bound to this holder, and
	 * question indexes are always preguntaActual - 1.
	 */
	public AGNumber<Integer>preguntaActual;//PREGUNTA ACTUAL A MOSTRAR
	/**
	 * Remaining test time. Update decreases it by each frame's time, and saveGame and release
	 * persist it under the pack's time key.
	 */
	public AGNumber<Float>timeTest;//TIEMPO DE PRUEBA DEL JUEGO
	
	public AGButtonComposed siguientePregunta;//BOTON DE IR A LA PREGUNTA SIGUIENTE
	public AGButtonComposed anteriorPregunta;//BOTON DE IR A LA PREGUNTA ANTERIOR
	/**
	 * Kept as a field because checkNextPreviousButtonStatus swaps its texture, mirroring and scale
	 * once the last question is reached.
	 */
	public AGIcon flechaDerecha;// ES LA FLECHA DEL BOTON CON FUNCION SIGUIENTE PREGUNTA PERO CUANDO ES LA ULTIMA LA FUNCION DE ESTA FLECHA CAMBIA
	/**
	 * Difficulty passed to getPregunta in time trial. It is restored from and saved to the fixed
	 * key "DificultadTimeTrial", which is not built from the pack's keys.
	 */
	public int dificultadTimeTrial;//DIFICULTAD DEL JUEGO TIME TRIAL
	
	/**
	 * The name "MainGame" is handed to AGView; no other setup happens here, because the real
	 * construction runs in initialize.
	 */
	public MainGame() {
		super("MainGame");
	}
	
	/**
	 * Only an initialized view has timeTest and preguntaActual. The remaining time must be saved
	 * before timeTest is deleted, because the save reads it.
	 */
	public void release() {
		if(initialized) {
			AGInformationManager.saveFloat(PacksOfLevels.selected.saveTimeKey(), timeTest.get());
			
			AGTemplateFunctions.Delete(preguntaActual);
			AGTemplateFunctions.Delete(timeTest);
			
			// Only in time trial is the current question deleted here, as changeQuestion also
			// does. In the other modes it is one of the pack's stored questions, whose
			// selectedSolution totalAciertos and saveGame still read.
			if(PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {
				AGTemplateFunctions.Delete(Question.selectedQuestion);
				Question.selectedQuestion = null;
			}
		}
		super.release();
	}
	
	/**
	 * Builds a fresh MainGame and lets init copy this instance's AGView state into it.
	 */
	public MainGame copy() {
		MainGame toReturn = new MainGame();
		toReturn.init(this);
		return toReturn;
	}
	public void init(MainGame value) {
		super.init(value);
	}
	
	/**
	 * The order matters: timeTest and preguntaActual must exist before the texts bound to them are
	 * built, and flechaDerecha and siguientePregunta must exist before startTest calls
	 * checkNextPreviousButtonStatus.
	 */
	public void initialize() {
		super.initialize();
		ref = this;
		timeTest = new AGNumber<Float>(0f);
		
		
		final float bannerHeight = MainSelectPack.calculateBannerHeight();
		lateral = MainSelectPack.calculateLateral();
		
		//ASIGNAMOS VALOR A LA REFERENCIA DE BANNERHEIGHT UTILIZADO EN OTRAS CLASES
		bannerHeightCalculated = bannerHeight;
		
		final float posYTrophy = MainSelectPack.calculatePosYTrophy();
		
		//BOTONES INFERIORES-----***** MENU PRINCIPAL *****
		float boton2MitadHeight = lateral*1.25f;
		// Time trial hides the side buttons further down, so its bottom base spans 0.9 of the
		// canvas width instead of the central 0.4 left between the two side buttons.
		if(PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value)
			GarraRel_2.composeWithTexture(AG.EM().SCM().canvasWidth()*0.5f, boton2MitadHeight, Tx.baseAmarillaInferior, buttonsMenu, AG.EM().SCM().canvasWidth()*0.9f, lateral*1.75f, AGColor.AGColorWhite, 0.0225f*lateral);
		else
			GarraRel_2.composeWithTexture(AG.EM().SCM().canvasWidth()*0.5f, boton2MitadHeight, Tx.baseAmarillaInferiorCentral, buttonsMenu, AG.EM().SCM().canvasWidth()*0.4f, lateral*1.75f, AGColor.AGColorWhite, 0.0225f*lateral);
		float pSize = 0.03f*lateral;
		AGText barraSeparacion = new AGText(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, lateral*1.325f - lateral*.05f), AG2DSize.AG2DSizeMake(lateral,lateral), "/");
		barraSeparacion.colorizeWithValues(AGColor.Constants.White_Brown, 1f, 1f, -2f);
		barraSeparacion.setTextSizeAndObjective(pSize*1.15f);
		buttonsMenu.add(barraSeparacion);
		
		float tamStrings = AG.EM().SCM().canvasWidth()*0.35f;
		float mult = 0.6f;
		preguntaActual = new AGNumber<Integer>(1);//comienza en la pregunta numero 1
		// Right-aligned and shifted left by about half its width plus part of the slash's width,
		// so the current number ends just before the "/". questionTotal mirrors this on the right
		// with left alignment.
		AGText questionActual = new AGText(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f - tamStrings*.49f - barraSeparacion.shape.size.width*mult, lateral*1.325f), AG2DSize.AG2DSizeMake(tamStrings, lateral), null);
		questionActual.alignment = AGTextAlign.DerechaCentrado;
		questionActual.setTextSizeAndObjective(pSize);
		questionActual.colorizeWithValues(AGColor.Constants.White_Brown, 1f, 1f, -2f);
		// The text is built with a null string and then bound to the preguntaActual holder instead
		// of a fixed value.
		questionActual.setBasicString(new AGBasicStringNumber<Integer>(preguntaActual));
		buttonsMenu.add(questionActual);
		AGText questionTotal = new AGText(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + tamStrings*.49f + barraSeparacion.shape.size.width*mult*.84f, lateral*1.325f), AG2DSize.AG2DSizeMake(tamStrings, lateral), AGBasicString.stringValueOfInt(PacksOfLevels.selected.totalPreguntas));
		questionTotal.alignment = AGTextAlign.IzquierdaCentrado;
		questionTotal.setTextSizeAndObjective(pSize);
		questionTotal.colorizeWithValues(AGColor.Constants.White_Brown, 1f, 1f, -2f);
		buttonsMenu.add(questionTotal);
		
		
		// The centre x is canvasWidth - lateral (lateral*2*0.5), so the pause button sits against
		// the right edge at trophy height. It has a null texture and shows only the "II" text.
		AGButton pauseButton = new AGButton(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()-lateral*2f*.5f, posYTrophy));
		pauseButton.shape.size.width = lateral*1.75f;
		pauseButton.shape.size.height = lateral*1.75f;
		pauseButton.setSizeToAdd(0);//NO SE AGRANDA AL TOCARLO
		buttonsMenu.add(pauseButton);
		
		AGText letterPause = new AGText(pauseButton.shape.center.copy(), AG2DSize.AG2DSizeMake(pauseButton.shape.size.width, pauseButton.shape.size.height), "II");
		letterPause.colorizeWithValues(AGColor.Constants.StrongBlue, 1f, 1f, -2f);
		letterPause.setTextSizeAndObjective(0.032f*lateral);
		pauseButton.addElement(letterPause);
		
		// The pause button opens the Pause menu, the same menu onBackPressed shows when the back
		// press is not handled.
		pauseButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Pause), true));
		
		//background mostrando el tiempo del test generado desde el juego principal
		float espacio_x = 0;
		GarraRel_2.composeWithTexture(espacio_x + lateral*2.6f, posYTrophy - lateral*.05f, Tx.baseReloj, buttonsMenu, lateral*3.6f, lateral*1.2f, AGColor.AGColorWhite, 0.02f*lateral);
		AGIcon alertaReloj = new AGIcon(Tx.bigReloj, AG2DPoint.AG2DPointMake(espacio_x + lateral*1.65f*.5f, posYTrophy + lateral*.055f), lateral*0.02f);
		alertaReloj.setRotationAndObjective(-18f);
		buttonsMenu.add(alertaReloj);
		
		//NUMERO DEL TIEMPO RESTANTE DE LA PRUEBA
		AGText numTimeTest = new AGText(AG2DPoint.AG2DPointMake(alertaReloj.shape.center.x + lateral*2.175f, posYTrophy), AG2DSize.AG2DSizeMake(lateral*2.5f, lateral), null);
		numTimeTest.alignment = AGTextAlign.IzquierdaCentrado;
		numTimeTest.colorizeWithValues(AGColor.Constants.StrongBlue, 1f, 1f, -2f);
		// Binds the timer text to the timeTest holder, flagged as a time number, so it reads the
		// same value that Update counts down.
		AGBasicStringNumber<Float> stringTimeTest = new AGBasicStringNumber<Float>(timeTest);
		stringTimeTest.isTimeNumber = true;
		numTimeTest.setBasicString(stringTimeTest);
		numTimeTest.setTextSizeAndObjective(pSize);
		buttonsMenu.add(numTimeTest);

		//BACKGROUND TRANSPARENTE DE LA ZONA DONDE SE HACEN LOS CALCULOS-----***** MENU PRINCIPAL *****-----
		float yDerechaSuperior = AG.EM().SCM().canvasHeight()*0.5f + lateral*1.8f - lateral*3.75f*.5f;
		float limiteInferiorBackground = boton2MitadHeight + lateral*1.75f*.5f;
		// Moves the panel's centre to the midpoint between the bottom bar's top edge and the first
		// estimate. With canvasHeight 1000 and lateral 50: first estimate 500 + 90 - 93.75 =
		// 496.25, limit 62.5 + 43.75 = 106.25, result 106.25 + (496.25 - 106.25)*0.5 = 301.25.
		yDerechaSuperior = limiteInferiorBackground + (yDerechaSuperior-limiteInferiorBackground)*.5f;
		AGDrawableSquare fondoSoluciones = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, yDerechaSuperior), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), lateral*5.3f), AGColor.AGColorBlackTransparent12);
		buttonsMenu.add(fondoSoluciones);

		//SIGUIENTE PREGUNTA-----***** MENU PRINCIPAL *****
		siguientePregunta = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f + AG.EM().SCM().canvasWidth()*0.325f, boton2MitadHeight), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth()*0.25f, lateral*1.75f), Tx.baseAmarillaInferiorDerecha, AGColor.AGColorWhite, 0.0225f*lateral);
		buttonsMenu.add(siguientePregunta);
		siguientePregunta.setSizeToAdd(0);//NO SE AGRANDA AL TOCARLO
		flechaDerecha = new AGIcon(Tx.flechaSiguientePregunta, AG2DPoint.AG2DPointMake(siguientePregunta.shape.center.x, siguientePregunta.shape.center.y + lateral*0.015f), siguientePregunta.shape.size.height*0.014f);
		flechaDerecha.invertedH = true;
		siguientePregunta.addElement(flechaDerecha);
		
		//LINEA CORTE DEL BOTON DERECHO
		AGIcon lineaCorteDerecha = new AGIcon(Tx.barraNegraSeparador, AG2DPoint.AG2DPointMake(siguientePregunta.shape.center.x - siguientePregunta.shape.size.width*0.5f, siguientePregunta.shape.center.y), lateral*1.75f / Tx.barraNegraSeparador.original.size.height);
		buttonsMenu.add(lineaCorteDerecha);
		
		// Both navigation buttons use the ChangeQuestion objective. Only boolForUse differs: true
		// here and false on the previous button.
		AGActBasic siguienteActivity = new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeQuestion));
		siguienteActivity.boolForUse = true;
		siguientePregunta.setActivity(siguienteActivity);
		
		//PREGUNTA ANTERIOR, A LA MISMA ALTURA QUE LA SIGUIENTE
		anteriorPregunta = new AGButtonComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f - AG.EM().SCM().canvasWidth()*0.325f, boton2MitadHeight), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth()*0.25f, lateral*1.75f), Tx.baseAmarillaInferiorIzquierda, AGColor.AGColorWhite, 0.0225f*lateral);
		buttonsMenu.add(anteriorPregunta);
		anteriorPregunta.setSizeToAdd(0);//NO SE AGRANDA AL TOCARLO
		AGIcon flechaIzquierda = new AGIcon(Tx.flechaSiguientePregunta, AG2DPoint.AG2DPointMake(anteriorPregunta.shape.center.x, anteriorPregunta.shape.center.y + lateral*0.015f), anteriorPregunta.shape.size.height*0.014f);
		anteriorPregunta.addElement(flechaIzquierda);
		
		//LINEA CORTE DEL BOTON IZQUIERDO
		AGIcon lineaCorteIzquierda = new AGIcon(Tx.barraNegraSeparador, AG2DPoint.AG2DPointMake(anteriorPregunta.shape.center.x + anteriorPregunta.shape.size.width*0.5f, anteriorPregunta.shape.center.y), lateral*1.75f / Tx.barraNegraSeparador.original.size.height);
		buttonsMenu.add(lineaCorteIzquierda);
		
		AGActBasic anteriorActivity = new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeQuestion));
		anteriorActivity.boolForUse = false;
		anteriorPregunta.setActivity(anteriorActivity);
		
		//***QUITAR LOS BOTONES IZQUIERDO Y DERECHO SI ES EL MODO DE JUEGO TIME TRIAL***		
		if (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {		
			siguientePregunta.setIsHidden(true);
			anteriorPregunta.setIsHidden(true);
			barraSeparacion.setIsHidden(true);
			questionTotal.setIsHidden(true);
			questionActual.alignment = AGTextAlign.Center;
			questionActual.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, questionActual.shape.center.y);
		}
		
		// Runs last so the session starts with every bound holder and button already in place.
		startTest();
	}

	public void initBasicParameters() {
		super.initBasicParameters();
		GarraRel_2.setClearColor(GameStyle.gs().clearColor);
	}
	
	/**
	 * The question and answer elements live in two separate arrays registered with the array
	 * manager, so Render's drawArrays draws them and changeQuestion can move each set as a group.
	 */
	public void initArrays() {
		super.initArrays();
		
		//ARRAYS DE ELEMENTOS PARA LA PREGUNTA Y LAS RESPUESTAS
		questionArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		questionArray.init(true, false, false, true, true, true, false);
		AG.EM().AM().addArray(questionArray);
		answersArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		answersArray.init(true, false, false, true, true, true, false);
		AG.EM().AM().addArray(answersArray);
	}
	
	/**
	 * This texture is handed to composeQuestion and composeSolutions for the backgrounds behind
	 * the question and answers. It is also added to the manager's texture list.
	 */
	public void initTextures() {
		super.initTextures();
		backgrounds = new AGTexture();
		backgrounds.loadTexture("backgrounds.png");
		AG.EM().TM().texturesArray.add(backgrounds);
	}
	
	/**
	 * Adds the remove-ads and sound buttons to the options menu.
	 */
	public void menuOptions(AGArrayList<AGElement> buttons, AGElement mainView, AGElement managedMenu, AGMenu menuSelected) {
		removeAdsMenuButton(buttons, mainView, managedMenu, menuSelected);
		soundMenuButton(buttons, mainView, managedMenu, menuSelected, false);
	}
	
	public void Update() {
		super.Update();
		// The countdown stops while any menu is showing, such as the pause menu, and once timeTest
		// is no longer positive.
		if(timeTest.get() > 0f && AG.EM().MM().isShowingMenu == false) {
			timeTest.set(timeTest.get() - (float) AG.EM().FM().timeThisFrame);
			// Because the guard above requires a positive time, this fires only on the frame the
			// time crosses zero, so the time-over menu is created once. The time is not clamped
			// and may end slightly negative.
			if(timeTest.get() <= 0f) {
				AGMenus.createInformationMenuWithAcceptActAndClose(Tx.bigReloj, AGBasicString.capitalize(AGLanguage.shared().get("time")), AGBasicString.capitalize(AGLanguage.shared().get("time_over")), AGBasicString.format(AGBasicString.capitalize(AGLanguage.shared().get("time_over_for_test")), AGBasicString.capitalize(AGLanguage.shared().get("Ok"))), true, true, false, null, new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Results), true));
			}
		}
	}
	
	/**
	 * The game background is drawn after super.Render, then the question and answer arrays.
	 */
	public void Render() {
		super.Render();
		
		//DIBUJAMOS EL BACKGROUND DE LA VISTA DE JUEGOS
		GameStyle.gs().drawBackground();
		AG.EM().AM().drawArrays();
	}
	
	//FUNCION QUE INICIA EL JUEGO
	public void startTest() {
		//LIMPIAMOS EL ARRAY DE PREGUNTAS Y RESPUESTAS
		Question.resetQuestionsAnswers();
		//ASIGNAMOS VALORES DEL TIEMPO Y DEL NUMERO DE PREGUNTA
		float defaultValue = 60f;
		
		if (haveSavedGame()) {
			// The fallback equals the fresh-start time, so a missing time key behaves like a new
			// test.
			timeTest.set(AGInformationManager.getFloat(PacksOfLevels.selected.saveTimeKey(), defaultValue * (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value ? 1 : PacksOfLevels.selected.totalPreguntas)));
			preguntaActual.set(AGInformationManager.getInt(PacksOfLevels.selected.savePreguntaActualKey(), 1));
			
			if (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {
				dificultadTimeTrial = AGInformationManager.getInt("DificultadTimeTrial", 1);
			} else { 
				for (int i = 0; i < PacksOfLevels.selected.totalPreguntas; i++) {
					Question p = PacksOfLevels.selected.levelGenerator.getQuestion(i);
					// Restores each stored question's chosen answer, with -1 when nothing was
					// saved. The key must stay identical to the one saveGame writes.
					p.selectedSolution = AGInformationManager.getInt(AGBasicString.format("%@Pregunta%d", PacksOfLevels.selected.saveKey.get(), p.value), -1); 
				}
				// Resumes on the next question when the saved one is already answered, but never
				// past the last one. For example, with preguntaActual 4 of 10 and question index 3
				// answered, it resumes at 5. With 10 of 10 it stays at 10.
				if (preguntaActual.get() < PacksOfLevels.selected.totalPreguntas) {
					if (PacksOfLevels.selected.levelGenerator.getQuestion(preguntaActual.get()-1).isAnswered())
						preguntaActual.set(preguntaActual.get()+1);
				}
			}
		} else {
			timeTest.set(defaultValue * (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value ? 1 : PacksOfLevels.selected.totalPreguntas));
			preguntaActual.set(1);
			dificultadTimeTrial = 1;
		}
		
		//RECUPERAMOS LA PREGUNTA SELECCIONADA PARA DIBUJARLA TOTALMENTE
		Question.selectedQuestion = PacksOfLevels.selected.getPregunta(preguntaActual.get()-1, dificultadTimeTrial);
		// Composed with a zero offset, so the first question appears in place without the slide
		// changeQuestion uses.
		Question.selectedQuestion.composeQuestion(questionArray, 0, backgrounds);
		Question.selectedQuestion.composeSolutions(answersArray, 0, backgrounds);
		
		//REPRODUCIMOS EL SONIDO DE COMIENZO DE PRUEBA
		GMSound.get(GMSound.Constants.InicioPartida).playSound();
		checkNextPreviousButtonStatus();
		// Saving right away marks that a saved game exists, so leaving now resumes this session
		// instead of starting over.
		saveGame();
	}
	
	/**
	 * True only after saveGame has run for the selected pack, because its flag defaults to false.
	 */
	public boolean haveSavedGame() {
		return AGInformationManager.getBoolean(PacksOfLevels.selected.haveSavedGameKey(), false);
	}
	
	public void saveGame() {
		AGInformationManager.saveBoolean(PacksOfLevels.selected.haveSavedGameKey(), true);
		AGInformationManager.saveFloat(PacksOfLevels.selected.saveTimeKey(), timeTest.get());
		AGInformationManager.saveInt(PacksOfLevels.selected.savePreguntaActualKey(), preguntaActual.get());

		if (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {
			AGInformationManager.saveInt("DificultadTimeTrial", dificultadTimeTrial);
		} else {
			for (int i = 0; i < PacksOfLevels.selected.totalPreguntas; i++) {
				Question p = PacksOfLevels.selected.levelGenerator.getQuestion(i);
				// The key uses the question's value, not the loop index, and must match the key
				// startTest reads back.
				AGInformationManager.saveInt(AGBasicString.format("%@Pregunta%d", PacksOfLevels.selected.saveKey.get(), p.value), p.selectedSolution);
			}
		}
	}
	
	//FUNCION PARA DESMARCAR LOS MARCADORES DE RESPUESTA
	public void desmarcaRespuestas() {
		// Every element of answersArray is cast to AnswerButton, so only AnswerButton instances
		// may be placed in it. Any other element type would throw here.
		for(int i=0; i<answersArray.size(); i++) {
			AnswerButton b = (AnswerButton)answersArray.get(i);
			b.marcado.setIsHidden(true);
		}
	}
	
	//CALCULAMOS LA CANTIDAD DE ACIERTOS
	public int totalAciertos() {
		int retVal = 0;
		for(int i=0; i<PacksOfLevels.selected.totalPreguntas; i++) {
			Question p = PacksOfLevels.selected.levelGenerator.getQuestion(i);
			if(p.isCorrect())
				retVal++;
			
		}
		return retVal;
	}
	
	/**
	 * Sums the IQ value of each correct question: fastIQValue for the Fast pack, completeIQValue
	 * for the Complete pack. Any other pack adds nothing and returns 0.
	 */
	public int questionsCI() {
		int retVal = 0;
		for(int i=0; i<PacksOfLevels.selected.totalPreguntas; i++) {
			Question p = PacksOfLevels.selected.levelGenerator.getQuestion(i);
			if(p.isCorrect()) {
				if(PacksOfLevels.selected.value == PacksOfLevels.Constants.Fast.value) {
					retVal += p.fastIQValue;
				} else if(PacksOfLevels.selected.value == PacksOfLevels.Constants.Complete.value) {
					retVal += p.completeIQValue;
				}
			}
		}
		
		return retVal;
	}
	
	//FUNCION PARA CAMBIAR LA PREGUNTA
	public void changeQuestion(boolean derecha) {
		// nextQuestion is one-based like preguntaActual, and nextQuestion - 1 is the index. Going
		// back from question 1 gives index -1, and nothing happens.
		int nextQuestion = preguntaActual.get() + (derecha ? 1 : -1);
		AGBasicString.log("nextQuestion: %d", nextQuestion - 1);
		// Moving past the last question of a normal pack never changes the question. It opens
		// CheckTest if the current one is answered, or an incomplete-question notice otherwise.
		// With 10 questions, pressing next on question 10 gives index 10 and lands here. Time
		// trial has no upper bound.
		if (nextQuestion - 1 >= PacksOfLevels.selected.totalPreguntas && PacksOfLevels.selected.value != PacksOfLevels.Constants.TimeTrial.value) {
			if (Question.selectedQuestion.isAnswered()) {
				AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.CheckTest), true);
			} else {
				AGMenus.createInformationMenuWithAcceptActAndClose(Tx.bombilla, AGBasicString.capitalize(AGLanguage.shared().get("information")), AGBasicString.capitalize(AGLanguage.shared().get("incomplete")), AGLanguage.shared().get("incomplete_question"), true, true, false, null, null);
			}
			
			
		} else if (nextQuestion - 1 >= 0) {
			// Going back is always allowed. Going forward needs the current question answered,
			// otherwise the same incomplete notice is shown and nothing moves.
			boolean canChange = !derecha;
			if (derecha) {
				if (Question.selectedQuestion.isAnswered()) {
					canChange = true;
				} else {
					AGMenus.createInformationMenuWithAcceptActAndClose(Tx.bombilla, AGBasicString.capitalize(AGLanguage.shared().get("information")), AGBasicString.capitalize(AGLanguage.shared().get("incomplete")), AGLanguage.shared().get("incomplete_question"), true, true, false, null, null);
				}
			}
			if (canChange) {
				// Equals nextQuestion; stored 1-based. Set before time trial saves the game below.
				preguntaActual.set(nextQuestion - 1 + 1);
				if (PacksOfLevels.selected.value == PacksOfLevels.Constants.TimeTrial.value) {
					// A time trial question is generated per difficulty and deleted before its
					// replacement is fetched.
					AGTemplateFunctions.Delete(Question.selectedQuestion);
					Question.selectedQuestion = null;
					
					// The time allowed drops by 5 per band of question index, from 60 below index
					// 6 down to 15 from index 53. For example, index 12 falls in 11–16 and gets
					// 50.
					if (nextQuestion - 1 < 6) {
						timeTest.set(60f);
					} else if (nextQuestion - 1 >= 6 && nextQuestion - 1 < 11) {
						timeTest.set(55f);
					} else if (nextQuestion - 1 >= 11 && nextQuestion - 1 < 17) {
						timeTest.set(50f);
					} else if (nextQuestion - 1 >= 17 && nextQuestion - 1 < 23) {
						timeTest.set(45f);
					} else if (nextQuestion - 1 >= 23 && nextQuestion - 1 < 29) {
						timeTest.set(40f);
					} else if (nextQuestion - 1 >= 29 && nextQuestion - 1 < 35) {
						timeTest.set(35f);
					} else if (nextQuestion - 1 >= 35 && nextQuestion - 1 < 41) {
						timeTest.set(30f);
					} else if (nextQuestion - 1 >= 41 && nextQuestion - 1 < 47) {
						timeTest.set(25f);
					} else if (nextQuestion - 1 >= 47 && nextQuestion - 1 < 53) {
						timeTest.set(20f);
					} else {
						timeTest.set(15f);
					}
					
					// Difficulty is fixed for most early indexes and drawn by AGMath.random within
					// a range for some later ones. From index 46 it is drawn from 8–12 and, if a
					// draw from 0–100 falls below 17, replaced by one from 1–4.
					if (nextQuestion - 1 >= 0 && nextQuestion - 1 < 2) {
						dificultadTimeTrial = 1;
					} else if (nextQuestion - 1 >= 2 && nextQuestion - 1 < 3) {
						dificultadTimeTrial = 2;
					} else if (nextQuestion - 1 >= 3 && nextQuestion - 1 < 4) {
						dificultadTimeTrial = 1;
					} else if (nextQuestion - 1 >= 4 && nextQuestion - 1 < 5) {
						dificultadTimeTrial = 2;
					} else if (nextQuestion - 1 >= 5 && nextQuestion - 1 < 6) {
						dificultadTimeTrial = 3;
					} else if (nextQuestion - 1 >= 6 && nextQuestion - 1 < 7) {
						dificultadTimeTrial = 4;
					} else if (nextQuestion - 1 >= 7 && nextQuestion - 1 < 9) {
						dificultadTimeTrial = 3;
					} else if (nextQuestion - 1 >= 9 && nextQuestion - 1 < 10) {
						dificultadTimeTrial = 5;
					} else if (nextQuestion - 1 >= 10 && nextQuestion - 1 < 11) {
						dificultadTimeTrial = 2;
					} else if (nextQuestion - 1 >= 11 && nextQuestion - 1 < 12) {
						dificultadTimeTrial = 3;
					} else if (nextQuestion - 1 >= 12 && nextQuestion - 1 < 13) {
						dificultadTimeTrial = 4;
					} else if (nextQuestion - 1 >= 13 && nextQuestion - 1 < 14) {
						dificultadTimeTrial = 6;
					} else if (nextQuestion - 1 >= 14 && nextQuestion - 1 < 15) {
						dificultadTimeTrial = 3;
					} else if (nextQuestion - 1 >= 15 && nextQuestion - 1 < 16) {
						dificultadTimeTrial = 7;
					} else if (nextQuestion - 1 >= 16 && nextQuestion - 1 < 17) {
						dificultadTimeTrial = 8;
					} else if (nextQuestion - 1 >= 17 && nextQuestion - 1 < 18) {
						dificultadTimeTrial = 1;
					} else if (nextQuestion - 1 >= 18 && nextQuestion - 1 < 19) {
						dificultadTimeTrial = 6;
					} else if (nextQuestion - 1 >= 19 && nextQuestion - 1 < 20) {
						dificultadTimeTrial = 9;
					} else if (nextQuestion - 1 >= 20 && nextQuestion - 1 < 21) {
						dificultadTimeTrial = 10;
					} else if (nextQuestion - 1 >= 21 && nextQuestion - 1 < 24) {
						dificultadTimeTrial = AGMath.random(2, 5);
					} else if (nextQuestion - 1 >= 24 && nextQuestion - 1 < 25) {
						dificultadTimeTrial = 11;
					} else if (nextQuestion - 1 >= 25 && nextQuestion - 1 < 26) {
						dificultadTimeTrial = 9;
					} else if (nextQuestion - 1 >= 26 && nextQuestion - 1 < 27) {
						dificultadTimeTrial = 8;
					} else if (nextQuestion - 1 >= 27 && nextQuestion - 1 < 30) {
						dificultadTimeTrial = AGMath.random(5, 9);
					} else if (nextQuestion - 1 >= 30 && nextQuestion - 1 < 31) {
						dificultadTimeTrial = 12;
					} else if (nextQuestion - 1 >= 31 && nextQuestion - 1 < 35) {
						dificultadTimeTrial = AGMath.random(1, 12);
					} else if (nextQuestion - 1 >= 35 && nextQuestion - 1 < 36) {
						dificultadTimeTrial = 12;
					} else if (nextQuestion - 1 >= 36 && nextQuestion - 1 < 40) {
						dificultadTimeTrial = AGMath.random(3, 12);
					} else if (nextQuestion - 1 >= 40 && nextQuestion - 1 < 41) {
						dificultadTimeTrial = AGMath.random(5, 12);
					} else if (nextQuestion - 1 >= 41 && nextQuestion - 1 < 42) {
						dificultadTimeTrial = 12;
					} else if (nextQuestion - 1 >= 42 && nextQuestion - 1 < 46) {
						dificultadTimeTrial = AGMath.random(6, 12);
					} else {
						dificultadTimeTrial = AGMath.random(8, 12);
						if (AGMath.random(0, 100) < 17) {
							dificultadTimeTrial = AGMath.random(1, 4);
						}
					}					
					
					// In time trial the game is saved on every change, including the new question,
					// time and difficulty.
					saveGame();
				} else {
					// Preloads an interstitial when moving to the second-to-last question, for
					// example question 9 of 10 (index 8), and only when ads are enabled.
					if (nextQuestion - 1 == PacksOfLevels.selected.totalPreguntas - 2 && AGBannersManager.adsEnabled) {
						AGBannersManager.shared().loadInterstitial();
					}
				}
				
				AGBasicString.log("Next Question value: %d", nextQuestion - 1);
				
				// Fetched after preguntaActual and dificultadTimeTrial are updated, so both the
				// index and the difficulty belong to the new question.
				Question.selectedQuestion = PacksOfLevels.selected.getPregunta(nextQuestion - 1, dificultadTimeTrial);
				
				// Runs after preguntaActual changes, so the arrow reflects whether the new
				// question is the last.
				checkNextPreviousButtonStatus();
				
				// Old elements move one canvas width left when going forward and right when going
				// back.
				float xMovement;
				if(derecha) {xMovement = -AG.EM().SCM().canvasWidth();}
				else {xMovement = AG.EM().SCM().canvasWidth();}
				// Each old element first gets the move objective, then the delete objective, both
				// at a speed of 4 × lateral.
				for(int i=0; i<questionArray.size(); i++) {
					AGElement elem = questionArray.get(i);
					elem.setMovementSpeed(4f * lateral);
					elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, xMovement, 0));
					elem.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
				}
				for(int i=0; i<answersArray.size(); i++) {
					AGElement elem = answersArray.get(i);
					elem.setMovementSpeed(4f * lateral);
					elem.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder), true, xMovement, 0));
					elem.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
				}
				
				// The new question's elements are composed one canvas width to the opposite side,
				// where the old ones leave from, in the same arrays that still hold the old
				// elements.
				Question.selectedQuestion.composeQuestion(questionArray, -xMovement, backgrounds);
				Question.selectedQuestion.composeSolutions(answersArray, -xMovement, backgrounds);
			}
		} 
	}
	
	/**
	 * On the last question the next arrow becomes the positive icon, unmirrored, at 0.0085 of the
	 * button height, since pressing it leads to CheckTest. Otherwise it returns to the mirrored
	 * arrow at 0.014, the look set in initialize.
	 */
	public void checkNextPreviousButtonStatus() {
		if(preguntaActual.get() == PacksOfLevels.selected.totalPreguntas) {
			flechaDerecha.setTexCoords(Tx.textureIconPositive);
			flechaDerecha.invertedH = false;
			flechaDerecha.setSizeAndObjective(0.0085f * siguientePregunta.shape.size.height);
		} else {
			flechaDerecha.setTexCoords(Tx.flechaSiguientePregunta);
			flechaDerecha.invertedH = true;
			flechaDerecha.setSizeAndObjective(0.014f * siguientePregunta.shape.size.height);
		}
	}
	
	/**
	 * When AGView does not handle the back press, the Pause menu is opened instead. The returned
	 * value is still AGView's result.
	 */
	public boolean onBackPressed() {
		boolean atras = super.onBackPressed();
		//SI NO SE HA GESTIONADO, MOSTRAMOS EL MENU DE PAUSA
		if(!atras) {AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.Pause), true);}
		return atras;
	}
	
	/**
	 * Adds nothing beyond AGView's touch handling.
	 */
	public void touchesBegan() {
		super.touchesBegan();
	}
}
