/*
 * Keeps one shared GM instance that initialize() creates on its first call, behind the initialized
 * flag, and that G() hands out from then on. Each GM owns a GMLevelManager built in its
 * constructor; LM() returns it, and release() deletes it before the base class release runs. The
 * loading screen draws the game style's gradient, and gameStars() reports 60 or 0 from two stored
 * conditions. Most of the game hooks here have empty bodies.
 */
package GameManager;

import TormeNex.AGGameArray;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import CalmeVo.AGGM;

import ZaltaZa.AGInformationManager;

import ElveVik.ElveVik_2;

import GameElements.GameStyle;

//------------------------------------------------------------------------------------------------------------------------------------------------------
//  Game GM class.
//------------------------------------------------------------------------------------------------------------------------------------------------------
public class GM extends AGGM
{
    /**
     * Returned by G(); it stays null until initialize() has run.
     */
    static GM sharedGameManager = null;
    /**
     * Set once by initialize(); shutDown() only acts while it is true.
     */
    static boolean initialized = false;

    GMLevelManager levelManager;
	
    //--------------------------------------------------------------------------------------------------------------
    // Access
    //--------------------------------------------------------------------------------------------------------------

    public GM ()
    {
        // The level manager exists from construction, so LM() returns this object on any
        // constructed GM.
        levelManager = new GMLevelManager();
    }

    public static void initialize ()
    {
        // Only the first call creates the instance; later calls leave the existing one in place.
        if (!initialized)
        {
            sharedGameManager = new GM();
            initialized = true;
        }
    } //initialize

    public static void shutDown ()
    {
        if (initialized)
        {
            // This runs only after initialize(), so sharedGameManager is non-null here.
            sharedGameManager.deleteAll();
        }
    }

    public static boolean isInitialized ()
    {
        return initialized;
    }

    /**
     * Returns null if initialize() has not been called yet.
     */
    public static GM G ()
    {
        return sharedGameManager;
    }

    @Override
    public void release ()
    {
        // The owned level manager is deleted first, then the base class releases its own state.
        AGTemplateFunctions.Delete(levelManager);
        super.release();
    }

    public void deleteAll ()
    {

    }

    //--------------------------------------------------------------------------------------------------------------
    // General
    //--------------------------------------------------------------------------------------------------------------

    @Override
    public void onResume ()
    {

    }

    public GMLevelManager LM ()
    {
        return levelManager;
    }

    @Override
    public void drawScreenLoading ()
    {
        // The loading gradient is drawn with the current generalAlpha value.
        GameStyle.gs().drawGradient(AG.EM().VM().generalAlpha);
    }
	
    //--------------------------------------------------------------------------------------------------------------
    // Game
    //--------------------------------------------------------------------------------------------------------------

    public void initButtons (AGGameArray buttonsGame, AGGameArray buttonsMenu)
    {

    }

    @Override
    public void initVariables ()
    {
        super.initVariables();
    }

    public void updateGeneral (double deltaTime)
    {

    }

    public void update (double deltaTime)
    {

    }

    public void draw ()
    {

    }

    public void fixButtonsByOrientationChange (float lastWidth, float newWidth, float lastHeight, float newHeight)
    {

    }

    public boolean firstLoadCondition ()
    {
        // The result is always true, so the first-load condition holds in every case.
        return true;
    }

    public void clearView ()
    {

    }

    //--------------------------------------------------------------------------------------------------------------
    // Stats
    //--------------------------------------------------------------------------------------------------------------

    public int gameStars ()
    {
        int totalStars = 0;
        // Both conditions must hold: packs unlocked, and the stored "HaCompletadoTest" flag, which
        // reads as false when it is absent. If both hold the total is 60; if either fails it is 0.
        if (ElveVik_2.unlockedPacks() && AGInformationManager.getBoolean("HaCompletadoTest", false))
        {
            totalStars = 60;
        }
        return totalStars;
    }

    public static void resetUser ()
    {

    } //resetUser

}
