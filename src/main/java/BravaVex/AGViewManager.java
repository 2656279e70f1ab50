/*
 * Drives the screen flow. It holds an active view and a pending one, and while a change is pending
 * it draws a loading overlay (a gradient, the logo and "loading" text with animated dots) instead
 * of advancing the view. Update runs shared per-frame systems, then either the active view's logic
 * or updateChangeView. Render draws the active view only once texturesLoaded is set, and draws the
 * overlay on top while changingView is true. changeView only queues the next view;
 * updateChangeView swaps it in through createView once base textures and the game manager are
 * ready, then waits for every texture and a minimum logo time before fading out.
 */
package BravaVex;

import QuavaNo.AGBannersManager;

import AGConstants.AGConstants_2;

import RalvaRia.AGDailyReward;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import DallaTix.AGFB;

import DalneRex.AGLanguage;

import TeltaTo.AGView;

import QuasaRix.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGActComposed;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ZalmeLio.AGTreasure;

import GameManager.GM;

import Menus.MainMenu;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class AGViewManager
{
	public static final String TAG = AGViewManager.class.getSimpleName();
	
	//Variable de prueba
	float test = 0;
	
	//puntos de texto carga
	int puntos = 1;
	/**
	 * Dot suffix appended to the loading text; puntos cycles 1..3 to choose one, two or three
	 * dots.
	 */
	String points = "";
	
	//Inicia todo solo una vez y para siempre
	public boolean initialInit = false;
	
	//Indica si es la primera vista en cargar
	public boolean firstViewLoaded = false;
	
	//Vistas
	public AGView actualView = null;
	/**
	 * Set by changeView, then consumed and cleared by createView.
	 */
	private AGView nextView = null;
	
	//Escuchar al cambiar vistas
	public boolean changingView = false;
	public boolean texturesLoaded = false;
	private float loadingTime = 0.0f;
	/**
	 * Stays 0 until createView runs, so it acts both as the "view created" flag and as the timer
	 * for the logo wait.
	 */
	private float timeWaitingExtra = 0.0f;
	/**
	 * Minimum seconds counted before the fade-out may start; 1.5 for the first change, then
	 * lowered to 0.8.
	 */
	private float timeShowingLogo = 1.5f;
	/**
	 * Overlay alpha on a 0..255 scale; objectiveAlpha is the target it moves toward.
	 */
	public float generalAlpha = 255.0f;
	private float objectiveAlpha = 255.0f;
	private AGRotation loaderRotation = AGRotation.AGRotationMake(0, 0, 0);
	
	//Mitades de la pantalla para el degradado de carga
	private AG2DRect mitadSuperior;
	private AG2DRect mitadInferior;
	
	//Variables cambio view estatico
	private float textAlpha;
	
	//Constructor
	public AGViewManager(AG2DSize screenSize)
	{
		int newHeight = AGMath.roundd(screenSize.height);
		// Height is rounded up to an even value so both halves are whole: 1081 becomes 1082,
		// giving two 541-high halves at y=0 and y=541.
		if((newHeight % 2) != 0) newHeight++;
		mitadSuperior = AG2DRect.AG2DRectMake(0, newHeight * 0.5f, screenSize.width, newHeight * 0.5f);
		mitadInferior = AG2DRect.AG2DRectMake(0, 0, screenSize.width, newHeight * 0.5f);
		
		textAlpha = 0.0f;
		
		// Queues the main menu, so the first frames run the loading sequence.
		changeView(new MainMenu());
	}
	
	//Limpia las vistas
	public void release()
	{
		if(actualView != null)
		{
			actualView.release();
			actualView = null;
		}
		// The pending view was never initialized, so it is dropped without release.
		nextView = null;
	}
	
	//Recarga la vista
	public void reload()
	{
		if(actualView != null)
			actualView.reload();
	}
	
	//Cambios de la vista actual
	public void changeView(AGView v_nextView)
	{
		// textAlpha restarts at 0 with target 255, so updateChangeView first waits for the text to
		// fade in before it checks loading.
		changingView = true;
		texturesLoaded = false;
		nextView = v_nextView;
		
		loadingTime = 0.0f;
		timeWaitingExtra = 0.0f;
		textAlpha = 0.0f;
		
		objectiveAlpha = 255;
		generalAlpha = 255;
	}
	
	//Terminar de cambiar la vista
	public void finishedChangeView()
	{
		firstViewLoaded = true;
		// The daily reward check is skipped while AGFB reports isLogging.
		if(!AGFB.sharedFB().isLogging)
		{
			AGDailyReward.checkDailyReward();
		}
	}
	
	//Render al cambiar de vista
	public void renderChangeView()
	{
		renderStaticChangeView();
	}
	private void renderStaticChangeView()
	{		
		//Colores
		AG.EM().DM().drawWithoutTexture();
		// The gradient colors are swapped between the halves so both halves show the central color
		// along the middle line.
		AG.EM().DM().drawGradientWithRectWithAlpha(AGColor.AGColorCentralGradientChangeView, AGColor.AGColorBorderGradientChangeView, mitadInferior, generalAlpha, AGRotation.AGRotation0);
		AG.EM().DM().drawGradientWithRectWithAlpha(AGColor.AGColorBorderGradientChangeView, AGColor.AGColorCentralGradientChangeView, mitadSuperior, generalAlpha, AGRotation.AGRotation0);
			
		//Boton por default
		AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
		
		GM.G().drawScreenLoading();
			
		//Icono
		AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() * 0.5f, AGConstants_2.agLogo.original.size.width, AGConstants_2.agLogo.original.size.height, AGConstants_2.agLogo, AGColor.AGColorWhite, AGRotation.AGRotation0, generalAlpha);
		
		
		// Advances the dots every 0.5 s of accumulated steps: 16 calls at 0.033 gives 0.528, then
		// puntos 1 gives ".", 2 gives "..", and 3 gives "..." and wraps back to 1.
		test += 0.033f;
		if(test >= 0.5f)
		{
			test = 0.0f;
			if(puntos == 1)
				points = ".";
			if(puntos == 2)
				points = "..";
			if(puntos == 3)
			{
				points = "...";
				puntos = 0;
			}
			puntos++;
		}
		
		String str = AGBasicString.concatenate(AGLanguage.shared().get("loading"), points); 
		// Width is measured on the bare "loading" text, not on str, so it does not change as the
		// dots are added.
		float width = AG.EM().FONT().getTextWidth(AGLanguage.shared().get("loading"), AG.EM().FONT().fontTexture, 1.0f);
		GM.G().drawScreenLoadingText(str, textAlpha, generalAlpha, width, loaderRotation);
	}
	
	//A checar para que el loading se vea bien
	public void fixChangeScreenSize()
	{
		// Same even-height rule as the constructor, applied to the current canvas size.
		int newHeight = AGMath.roundd(AG.EM().SCM().canvasHeight());
		if((newHeight % 2) != 0) newHeight++;
		AG2DRect.setValuesInRect(0, newHeight * 0.5f, AG.EM().SCM().canvasWidth(), newHeight * 0.5f, mitadSuperior);
		AG2DRect.setValuesInRect(0, 0, AG.EM().SCM().canvasWidth(), newHeight * 0.5f, mitadInferior);
	}
	
	//Actualizar el cambio de view
	public void updateChangeView(double deltaTime)
	{
		loadingTime += deltaTime;
		
		// The spinner angle grows by 50 units per second of delta time.
		loaderRotation.setAngle((float) (loaderRotation.getAngle() + 50 * deltaTime));
		
		// The first phase runs only before the view is created and once textAlpha has reached its
		// target.
		if(timeWaitingExtra == 0 && textAlpha == objectiveAlpha)
		{
			if(!initialInit)
			{
				// One-time engine load, done on the first change only.
				AG.EM().initialUpdateLoad();
				initialInit = true;
			}
			
			
			//Es cuando Se cumplen las condiciones basicas
			boolean basicLoaded = true;
			
			//Funciones personalizadas de GM
            if(!AG.EM().TM().atlasButtonsTexture.canUse()) basicLoaded = false;
            if(!AG.EM().FONT().fontTexture.canUse()) basicLoaded = false;
            if("background_textures.png" != null && !AG.EM().TM().backgroundTexture.canUse()) basicLoaded = false;
			
            // If GM is not initialized yet, loading counts as not ready.
            if(GM.isInitialized())
            {
            	if(!GM.G().firstLoadCondition())
            	{
            		basicLoaded = false;
            	}
            }
            else
            {
            	basicLoaded = false;
            }
			if(basicLoaded)
			{
				Log.e("BravaVex", "Basic loaded true");
				//Inicializar vista
				createView();
				
				// Seeds the timer with the time already spent loading, which makes it non-zero and
				// moves later frames to the else branch.
				timeWaitingExtra += loadingTime;
			}
		}
		else
		{
			if(timeWaitingExtra != 0)
			{
				//Cambiamos el loading menu
				generalAlpha = GarraRel_2.aproximaValores(generalAlpha, objectiveAlpha, deltaTime * 500, AGMovementStyle.Constant);
				timeWaitingExtra += deltaTime;
				
				
				// Once every texture reports canUse, this scan is skipped until the next
				// changeView.
				if(!texturesLoaded)
				{
					//Revisamos si las texturass ya cargaron
					texturesLoaded = true;
					for(int i = 0; i < AG.EM().TM().texturesArray.size(); i++)
						if(!AG.EM().TM().texturesArray.get(i).canUse())
							texturesLoaded = false;
				}
				// The wait includes the loading time: if loading took 1.2 s and the limit is 1.5
				// s, the fade can begin after 0.3 s more.
				if(timeWaitingExtra >= timeShowingLogo)
				{
					if(texturesLoaded)
					{
						objectiveAlpha = 0.0f;
						// The change ends only when the overlay alpha reaches exactly 0.
						if(generalAlpha == 0)
						{
							changingView = false;
							timeShowingLogo = 0.8f;
							
							//Loading time Log
							Log.e("BravaVex", "Loading Time: " + loadingTime);
							
							//Inicializar Primera vista
							AG.EM().initPostFirstInit();
							
							//Funciones al terminar de caragr primera vista
							finishedChangeView();
						}
					}
				}
			}
		}
		
		// textAlpha follows objectiveAlpha at the same rate, so the text fades in after changeView
		// and fades out with the overlay.
		textAlpha = GarraRel_2.aproximaValores(textAlpha, objectiveAlpha, deltaTime * 500, AGMovementStyle.Constant);
	}
	
	//Crear la viwe
	public void createView()
	{
		//Release de la ltima vista
		if(actualView != null)
		{
			actualView.release();
			actualView = null;
		}
		
		//Asignar nueva
		actualView = nextView;
		
		//Limpiar la vista sig
		nextView = null;
		
		//Formalmente entrar al view
		actualView.initialize();
	}
	
	//Rendereamos la aplciacion
	public void Render(GL10 gl10)
	{
		//Dibujamos la vista actual
		if(actualView != null)
		{
			// The view stays hidden until every texture is usable, so during loading only the
			// overlay shows.
			if(texturesLoaded)
			{
				AG.EM().SCM().applyCamera(true);
				actualView.Render();
				AG.EM().AM().drawElementoEnmarcado();
			}
		}
		
		//Dibujamos animacion de cambio de vista
		if(changingView)
		{
			// The overlay is drawn after the view, with camera mode false, so it covers it.
			AG.EM().SCM().applyCamera(false);
			renderChangeView();
		}
		
		// The texture manager is updated every frame with the GL context, whether or not a change
		// is running.
		AG.EM().TM().update(gl10);
	}

	//Actualizacion de cada frame
	public void Update()
	{
		if(GM.isInitialized())
			GM.G().updateGeneral(AG.EM().FM().timeThisFrame);
		
		AGTreasure.updateTreasures((float)AG.EM().FM().timeThisFrame);
		
		AGFB.sharedFB().update();
		
		AGBannersManager.shared().update(AG.EM().FM().timeThisFrame);
		
		AG.EM().MMC().update(AG.EM().FM().timeThisFrame);
		
		AGTime.timeInApp += AG.EM().FM().timeThisFrame;
		
		AG.EM().ST().update();
		
		if(initialInit)
		{
			AG.EM().LM().update(AG.EM().FM().timeThisFrame);
		}
		
		// While a change runs, view logic, scrolling and acts are frozen; the AM update with false
		// runs only here, while the one with true runs every frame.
		if(!changingView)
		{
			AG.EM().MM().update(AG.EM().FM().timeThisFrame);
			
			AG.EM().AM().update(AG.EM().FM().timeThisFrame, false);
			AG.EM().SCM().updateScrolling(AG.EM().FM().timeThisFrame);
			actualView.Update();
			
			AGActComposed.updateActs((float)AG.EM().FM().timeThisFrame);
		}
		else
		{
			updateChangeView(AG.EM().FM().timeThisFrame);
		}
		
		AG.EM().AM().update(AG.EM().FM().timeThisFrame, true);
	}

	//Touches
	public void touchesBeganRalnoLix()
	{
		// Posted to the UI thread and resolved through AG.EM().VM() when run, not through this
		// instance.
		AG.mainActivity.runOnUiThread
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					if(!AG.EM().blockTouches)
						AG.EM().VM().actualView.touchesBegan();
				}
			}
		);
	}
	public void touchesMovedRalnoLix()
	{
		AG.mainActivity.runOnUiThread
		(
				new Runnable()
				{
					@Override
					public void run()
					{
						if(!AG.EM().blockTouches)
						{
							AG.EM().SCM().scrollingView(AG.EM().SCM().point, AG.EM().SCM().previousPoint, true);
							AG.EM().VM().actualView.touchesMoved();
						}
					}
				}
		);
	}
	public void touchesEndedRalnoLix()
	{
		AG.mainActivity.runOnUiThread
		(
				new Runnable(){
					@Override
					public void run() {
						if(!AG.EM().blockTouches)
						{
							// Resets the accumulated scroll distance at the end of each touch.
							AG.EM().SCM().acumulativeDistanceScrolling = 0.0f;
							AG.EM().VM().actualView.touchesEnded();
						}
					}
				}
		);
	}
	
	//Cambio de orientacion del telefono
	public void orientationChange() 
	{
        if (actualView != null) 
        {
            actualView.orientationChange();
        }
	}

	//Reset
	public void reset() 
	{
		if (actualView != null) 
		{
            actualView.reset();
        }
	}
}
