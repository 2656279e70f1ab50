package PelvaVan;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ElveVik.Tx;

/** This class is used to manage the lives of the game.
 This classes uses a topMenuBar into the game, and the objects
 that are on that bar, so the game using this class can have lives.
 Also, we can use this class to check when and where we are on the
 control of the lives number. Manage numbers, time for replenish,
 and much more.
 @class    AGLivesManager
 */
public class AGLivesManager {

	AGIcon livesIcon;
	AGBasicString livesText;
	int livesMax;
	AGBasicString livesTimeText;

    /**
     * These are preference keys. Renaming one loses the values already saved under it.
     */
    public static String livesKey = "livesKey";
    public static String livesTimeKey = "livesTimeKey";
    public static String livesExpandedKey = "livesExpandedKey";
    public static String livesHalfTimeKey = "livesHalfTimeKey";

    static final int livesMaxExpanded = 8;
    static final int livesMaxNoExpanded = 5;
    /**
     * 60*30 = 1800 seconds, a 30-minute replenish time. halfTimeToReplenish uses 900.
     */
    static final int livesTimeMaxNormal = 60*30;
    
    //--partial variables
    public int lives;

    public boolean charmOfLive;
    public int livesAdded;
    float livesTime;
    float livesTimeMax;


    //--top menu
    public AGComposedElement topMenuPiece(AG2DSize s)
    {return  null;}

    //--init buttons
    public void initButtons(AGComposedElement topMenu)
    {}

    //--clearRefs
    public void clearRefs()
    {
    	livesText = null;
    	livesTimeText = null;
    	livesIcon = null;
    }

	public void update(double frameTime)
	{}

    public void onResume()
    {
    }
    
	public int getLives()
	{
		return this.livesMax;
	}

    public int getLivesToBuy()
    {
        return 0;
    }

	public String getLivesTimeString()
	{
        String ret;

        // Below the maximum, the remaining time is shown rounded to whole seconds. At the maximum,
        // the localized "Full" text is shown.
        if(lives < livesMax)
            ret = AGTime.convertSecondsInTimeString(Math.round(livesTime));
        else
            ret = AGLanguage.shared().get("Full");

		return ret;
	}

	public boolean haveCharmOfLive()
	{
		return charmOfLive;
	}
	
	public void setLives(int l)
	{
        if((l <=livesMax) && (l >= 0))
		{}

	}

	public void replenishLives()
	{
		setLives(livesMax);
	}	

	//--expand the max lives, only once
	public void expandLives(boolean recuperado)
	{
		// The persisted flag limits this to once until reduceLives clears it.
		if(!AGInformationManager.getBoolean(livesExpandedKey, false))
		{
			livesMax = livesMaxExpanded;
			AGInformationManager.saveBoolean(livesExpandedKey, true);
			charmOfLive = true;

			if(livesIcon != null)
				livesIcon.setTexCoords(Tx.textureIconLives8);

			// When recuperado is true, lives are not refilled. setLives is called with getLives()
			// instead.
			if(!recuperado)
				replenishLives();
			else
				setLives(getLives());
		}
	}

	//--back to the normal max lives
	public void reduceLives()
	{
		livesMax = livesMaxNoExpanded;
		AGInformationManager.saveBoolean(livesExpandedKey, false);
		charmOfLive = false;

		if(livesIcon != null)
			livesIcon.setTexCoords(Tx.textureIconLives5);

		// replenishLives is called only when lives exceed the lowered maximum of 5.
		if(lives > livesMax)
			replenishLives();
	}

	//--half of the normal time to replenish, only once
	public void halfTimeToReplenish()
	{
		if(!AGInformationManager.getBoolean(livesHalfTimeKey, false))
		{
			// 900 seconds is half of livesTimeMaxNormal. The persisted flag means this applies
			// only once for the saved data.
			livesTimeMax = 900.0f;
			AGInformationManager.saveBoolean(livesHalfTimeKey, true);
			replenishLives();
		}
	}

}
