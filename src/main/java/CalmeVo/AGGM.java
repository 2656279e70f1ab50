/*
 * Game-specific hooks on PelraNo_2: it keeps a video-continue flag and display settings, draws the
 * loading text and icon, adds a highlight overlay to buttons, and routes leaderboard and
 * achievement requests through AG.mainActivity. Each leaderboard or achievement method first
 * checks AG.mainActivity.userConnected() and, when that is false, starts the login instead of the
 * requested action. isGameCenterAvailable returns false in this class, so score and achievement
 * sends are skipped unless a subclass answers true.
 */
package CalmeVo;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGTextAlign;

import BrabeRix.AG2DPoint;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QuataLin.AGMenus;

import PelraNo.PelraNo_2;

import QualeLin.AGText;

import NorleTix.GMFont;
import NorleTix.GMMenu;

public class AGGM extends PelraNo_2
{
	/**
	 * Set by applyContinuedWithVideo and cleared by the constructor and by initVariables, so
	 * initVariables must run at each fresh start or the flag carries over.
	 */
	public boolean continuedWithVideo;
	public float titleTextSize;
    public AGColor.Constants optionsMenuButtonTextColor;

	public AGGM()
	{
		this.continuedWithVideo = false;
		this.titleTextSize = 1.4f;
        this.optionsMenuButtonTextColor = AGColor.Constants.Blue;
	}

	public void release()
	{
		super.release();
	}

	public void onPause()//Función en caso de pausa
	{

	}

	public void onResume()//Función en caso de play
	{

	}

	public void drawScreenLoading()
	{

	}

	public void drawScreenLoadingText(String letters, float stringPercentAlpha, float texturePercentAlpha, float sizeLetras, AGRotation loaderRotation)
	{
		// The loader icon sits left of centre: half the text size and 0.9 of the icon width are
		// taken from mid-canvas. For example, canvas width 1000, sizeLetras 200 and icon width 100
		// give x = 500 - 100 - 90 = 310. Its y is mid-canvas minus 1.35 logo heights.
		float cribertXLetras = AG.EM().SCM().canvasWidth() * 0.5f - 0.5f * (sizeLetras) - (AGConstants_2.textureIconLoading.original.size.width * 0.9f);
		float cribertYLetras = AG.EM().SCM().canvasHeight() * 0.5f - (AGConstants_2.agLogo.original.size.height * 1.35f);

		AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(cribertXLetras, cribertYLetras, AGConstants_2.textureIconLoading.original.size.width, AGConstants_2.textureIconLoading.original.size.height, AGConstants_2.textureIconLoading, AGColor.AGColorWhite, loaderRotation, texturePercentAlpha);

		AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));

		// These colours are shared statics, so the fade is set here and put back to 255 after
		// drawing; without that reset every later text drawn with them would stay faded.
		AGColor.fontBlueCombinationText.setAlpha(stringPercentAlpha);
		AGColor.fontBlueCombinationStroke.setAlpha(stringPercentAlpha);
		AGColor.fontBlueCombinationShadow.setAlpha(stringPercentAlpha);

		// The text box starts 0.375 canvas widths right of mid-canvas minus half sizeLetras, is
		// 0.75 canvas widths wide and 0.2 canvas widths tall, and is raised by half a character
		// height so it lines up with the icon's y.
		AG.EM().FONT().drawTextInRectWithValues(letters, AGTextAlign.Izquierda, AG.EM().SCM().canvasWidth() * 0.5f - 0.5f * (sizeLetras) + (AG.EM().SCM().canvasWidth() * 0.75f * 0.5f), AG.EM().SCM().canvasHeight() * 0.5f - (AGConstants_2.agLogo.original.size.height * 1.35f) - (AG.EM().FONT().fontTexture.charHeight() * 0.5f * 1.0f), AG.EM().SCM().canvasWidth() * 0.75f, AG.EM().SCM().canvasWidth() * 0.2f, 1.0f, AGFontStyle.get(GMFont.Constants.Foo), AGColor.fontBlueCombinationText, AGColor.fontBlueCombinationShadow, 2.0f, -3.0f, 1.0f, AGColor.fontBlueCombinationStroke);

		AGColor.fontBlueCombinationText.setAlpha(255.0f);
		AGColor.fontBlueCombinationStroke.setAlpha(255.0f);
		AGColor.fontBlueCombinationShadow.setAlpha(255.0f);
	}

	public void initVariables()
	{
		this.continuedWithVideo = false;
	}

	public void applyContinuedWithVideo()
	{
		this.continuedWithVideo = true;
	}

	public void authenticatePlayerGameCenter()//Función en caso de control de Game Center
	{

	}

	public boolean isGameCenterAvailable()
	{
		return false;
	}//Función en caso de control de Game Center

	public void openGameCenter()//Función en caso de control de Game Center
	{
        // When not signed in, login starts and this request is dropped, so the caller has to ask
        // again after connecting.
        if (!AG.mainActivity.userConnected())
        {
            AG.mainActivity.gameCenterLogin();
        }
        else
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.OpenLeaderBoardOrAchievements), true);
        }
	}

	public void showGameCenterLeaderBoard()//Función en caso de control de Game Center
	{
        if(!AG.mainActivity.userConnected())
        {
            AG.mainActivity.gameCenterLogin();
        }
        else
        {
            AG.mainActivity.openGameCenterLeaderboard();
        }
	}

    public void showSpecificGameCenterLeaderBoard(String leaderboardId)//Función en caso de control de Game Center
    {
        if(!AG.mainActivity.userConnected())
        {
            AG.mainActivity.gameCenterLogin();
        }
        else
        {
            AG.mainActivity.openSpecificGameCenterLeaderboard(leaderboardId);
        }
    }

	public void showGameCenterAchievements()//Función en caso de control de Game Center
	{
        if(!AG.mainActivity.userConnected())
        {
            AG.mainActivity.gameCenterLogin();
        }
        else
        {
            AG.mainActivity.openGameCenterAchievements();
        }
	}

	public void unlockAchievement(String achievementID)//Función en caso de control de Game Center
	{
        // Both checks must pass; since isGameCenterAvailable returns false here, nothing is sent
        // unless a subclass changes that answer.
        if(this.isGameCenterAvailable() && AG.mainActivity.userConnected())
        {
            AG.mainActivity.unlockAchievement(achievementID);
        }
    }

	public void sendGameCenterHighScore(long number, String leaderboardID)
	{
        if(this.isGameCenterAvailable() && AG.mainActivity.userConnected())
        {
            AG.mainActivity.sendGameCenterHighScore(number, leaderboardID);
        }
    }

	public void applyBrightButton(AGElement elem)//Función para aplicar el brillo
	{
		// The highlight is centred 0.17 of the button height off the button's centre (0.42h -
		// 0.25h), so a height of 100 moves it 17 units. It is 0.93 of the width and 0.4 of the
		// height with corner value 0.11, and it becomes a child of elem.
		AGComposedElement brillo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elem.shape.center.x, elem.shape.center.y + (elem.shape.size.height * 0.42f) - (elem.shape.size.height * 0.5f * 0.5f)), 1.0f);
		brillo.setColorAndObjective(AGColor.AGColorTransparent25);
		brillo.initWithSquareRounded(brillo.elements, elem.shape.size.width * 0.93f, elem.shape.size.height * 0.4f, 0.11f);
		elem.addElement(brillo);
	}

	public void configureSubtitleInformationMenu(AGText string)//Función para configurar el Submenu
	{
        GMMenu.configureTextForMenu(string);
	}

    public boolean canLoadInterstitial()//Función para checar si se puede cargar Anuncios
    {
        return true;
    }

    public void dailyRewardGift(int day)//Función para la entrega de recompensas diarias
    {
        //Recompenza diaria
    }
}
