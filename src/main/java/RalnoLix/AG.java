/*
 * Holds one shared engine that owns the game's managers; initialize() creates it, shutDown() tears
 * it down and EM() returns it. Construction builds most managers, connects Tapjoy and initializes
 * GM. initializeOpenGLThings() must run afterwards to create the draw, texture, font and arrays
 * managers, and initialUpdateLoad() then finishes loading and marks initializedCompleted. The
 * engine also gates the rate-the-game prompt with a saved counter and manages a single Tapjoy
 * offerwall placement. The static context and mainActivity must be assigned before initialize(),
 * because the constructor and the email manager read them.
 */
package RalnoLix;

import TormeNex.AGArraysManager;

import QuavaNo.AGBannersManager;

import CybeNo.AGDrawManager;

import DorneRio.AGEmailManager;

import DallaTix.AGFB;

import SyroNo.AGFont;

import IxreVio.AGFrameCounter;

import ZaltaZa.AGInformationManager;

import PelvaVan.AGLivesManager;

import BrabeRix.AG2DSize;

import QuataLin.AGMenuManager;
import QuataLin.AGMenus;

import DalteNex.DalteNexManager;

import BraraTec.AGMoneyManager;

import AGPhotoManager.AGPhotoManager_2;

import BrinoLia.AGScreenManager;

import AGSoundManager.AGSoundManager_2;

import AGStore.AGStore_2;
import AGStore.AppPurchasingObserver;

import QualeLin.AGBasicString;

import RalvoTix.AGTextureManager;

import BrataTo.AGTime;

import BravaVex.AGViewManager;

import GameManager.GM;

import Tapjoy.TapjoyDelegate;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.ZalveRia.androidengine.AppDelegate;

public class AG
{
    public static final String TAG = AG.class.getSimpleName();
    public static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    public static long availableMemoryBytes;
    private AGDrawManager drawManager = null;
    private AGTextureManager textureManager = null;
    private AGFont font = null;
    private AGArraysManager arraysManager = null;
    private AGScreenManager screenManager;
    private AGInformationManager informationManager;
    private AGMoneyManager moneyManager;
    private AGSoundManager_2 soundManager;
    private AGPhotoManager_2 photoManager;
    private AGEmailManager emailManager;
    private AGStore_2 store;
    private DalteNexManager missionsManager;
    private AGLivesManager livesManager;
    private AGMenuManager menuManager;
    boolean postInitialized;
    Random random;
    public boolean thingsThatNeedOpenGLEnabledInitialized;
    public float bannerHeight;
    public float bannerRatio;
    public boolean diestro;
    public boolean blockTouches;
    private AGViewManager viewManager;
    private AGFrameCounter frameCounter;
public static AppPurchasingObserver.PurchaseDataStorage purchaseDataStorage;
    /**
     * Only one placement is ever created, because requestOfferwall() skips when this is non-null
     * and nothing here clears it.
     */
    public static TJPlacement offerwall = null;
    public static TapjoyDelegate tapjoyDelegate = new TapjoyDelegate();
    /**
     * Passed unchanged as the flags argument of Tapjoy.connect.
     */
    public static Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
    public static boolean giftizInstalled = false;
    public static Context context;
    public static AppDelegate mainActivity = null;
    public static void initialize(AG2DSize deviceBounds, DisplayMetrics metrics)
    {
        // Repeated calls are ignored until shutDown() resets the flag, so the first device bounds
        // and metrics are the ones used.
        if (!initialized)
        {
            sharedEngine = new AG(deviceBounds, metrics);
            initialized = true;
        }
    }
    public static void shutDown()
    {
        if (initialized)
        {
            Log.e("AG", "Shut Down");
            // sharedEngine is not cleared, so EM() still returns the released engine until a later
            // initialize() builds a fresh one.
            sharedEngine.release();
            initialized = false;
            initializedCompleted = false;

        }
    }
    static AG sharedEngine = null;
    public static boolean initialized = false;
    public static boolean initializedCompleted = false;
    public static AG EM()
    {
        return sharedEngine;
    }
    public AG(AG2DSize deviceBounds, DisplayMetrics metrics)
    {
        // screenManager is built first because bannerRatio and the view manager below both read
        // SCM().
        screenManager = new AGScreenManager(deviceBounds, metrics.density);
        informationManager = new AGInformationManager();
        moneyManager =  new AGMoneyManager();
        soundManager =  new AGSoundManager_2();
        photoManager =  new AGPhotoManager_2();
        emailManager =  new AGEmailManager();
        store =  new AGStore_2();
        missionsManager =  new DalteNexManager();
        livesManager =  new AGLivesManager();
        menuManager =  new AGMenuManager();
        postInitialized =  false;
        random =  new Random(System.currentTimeMillis());
        thingsThatNeedOpenGLEnabledInitialized =  false;
        bannerHeight =  0.0f;
        // For example, a screenRatio of 1.5 with a density of 2.0 gives a bannerRatio of 0.75.
        bannerRatio =  SCM().screenRatio / metrics.density;
        diestro =  true;
        blockTouches =  false;
        viewManager =  new AGViewManager(SCM().orthofSize);
        // The success callback goes through AG.EM(), which returns this engine only after
        // initialize() has assigned it.
        connectTapjoy();
        frameCounter =  new AGFrameCounter(AGTime.currentSecondsTime());
        GM.initialize();
    }
    /**
     * arraysManager, textureManager and font are created only in initializeOpenGLThings(), so they
     * may still be null here.
     */
    void release()
    {
        if (arraysManager != null) arraysManager.release();
        screenManager.release();
        if (textureManager != null) textureManager.release();
        if (font != null) font.release();
        missionsManager.release();
        photoManager.release();
        emailManager.release();
        soundManager.release();

        GM.shutDown();

    }
    public void initializeOpenGLThings()
    {
        if (!thingsThatNeedOpenGLEnabledInitialized)
        {
            drawManager = new AGDrawManager();
            textureManager = new AGTextureManager();
            textureManager.initialLoad();
            font = new AGFont();
            // arraysManager takes textureManager.atlasButtonsTexture, so the texture manager and
            // its initialLoad() must come first.
            arraysManager = new AGArraysManager(textureManager.atlasButtonsTexture);
            thingsThatNeedOpenGLEnabledInitialized = true;

            AGBannersManager.shared().initializeOnUpdate();
        }
        else
        {
            // Later calls only reload textures, sounds and views on the existing managers instead
            // of recreating them.
            drawManager.drawingTexture = false;
            textureManager.reloadBasicTextures();
            soundManager.reload();
            viewManager.reload();
        }


    }
    /**
     * DM(), TM(), FONT() and AM() return null until initializeOpenGLThings() has run once.
     */
    public AGScreenManager SCM(){return screenManager;}
    public AGDrawManager DM(){return  drawManager;}
    public AGFrameCounter FM(){return frameCounter;}
    public AGTextureManager TM(){return  textureManager;}
    public AGFont FONT(){return  font;}
    public AGSoundManager_2 SM(){return soundManager;}
    public AGInformationManager IFM(){return informationManager;}
    public AGArraysManager AM(){return  arraysManager;}
    public AGMenuManager MM(){return menuManager;}
    public AGViewManager VM(){return viewManager;}
    public AGLivesManager LM(){return livesManager;}
    public AGStore_2 ST(){return  store;}
    public  AGMoneyManager MMC(){return moneyManager;}
    public DalteNexManager MSM(){return missionsManager;}
    public AGPhotoManager_2 PHOTO(){return photoManager;}
    public AGEmailManager EMAIL(){return emailManager;}
    public  void initialUpdateLoad()
    {
        // TM() is null before initializeOpenGLThings(), so that method must have run before this
        // call.
        ST().initialUpdateLoad();
        SM().initialUpdateLoad();
        TM().initialUpdateLoad();
        initializedCompleted = true;
    }
    public void initPostFirstInit()
    {
        if (!postInitialized)
        {

            // Only records that post-initialization happened; the constructor sets the flag to
            // false and nothing else here reads it.
            postInitialized = true;
        }
    }
    public void resetUser()
    {
        boolean finished = false;
        int value = 1;
        // Clears the saved reward flags by consecutive index and stops at the first false one.
        // With flags 1 and 2 set but not 3, it clears 1 and 2 and ends at 3, so any flags past a
        // gap stay set.
        while (!finished)
        {
            if (AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", value, "Reward"), false))
            {
                AGInformationManager.saveBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", value, "Reward"), false);
                value += 1;
            }
            else
            {
                finished = true;
            }
        }
        // Each currency is reset only when its slot exists: primary to 2 and secondary to 50.
        if (MMC().primary != null) MMC().primary.setCurrency (2L, true, false);
        if (MMC().secondary != null) MMC().secondary.setCurrency (50L, true, false);
    }
    public void rateGame()
    {
        rateGameForced(false);
    }
    public void rateGameForced(boolean forzado)
    {
        // Nothing happens once the game is marked rated, when there is no internet, or when
        // gameStars() is below 60 and the call is not forced.
        if (!AGInformationManager.getBoolean("gameIsRated", false) && (GM.G().gameStars() >= 60 || forzado) && AGFB.haveInternet())
        {
            int count = AGInformationManager.getInt("rateGameLater", 0);
            // Showing the menu saves 1, and each later qualifying call adds one. A call that reads
            // 99 wraps the count to 0, so the next call shows the menu again, giving one prompt
            // per 100 qualifying calls. Forcing always shows the menu and restarts the count at 1.
            if (count == 0 || forzado)
            {
                MM().addMenu(AGMenus.get(AGMenus.Constants.RateGame), false);
                AGInformationManager.saveInt("rateGameLater", 1);
            }
            else
            {
                if (count + 1 >= 100) count = 0;
                else count +=1;
                AGInformationManager.saveInt("rateGameLater", count);
            }
        }
    }

    public void connectTapjoy()
    {
        Log.e(TAG, "connectTapjoy");

        Tapjoy.connect(AG.context, "YOUR_TAPJOY_SDK_KEY", connectFlags, new TJConnectListener()
        {
            @Override
            public void onConnectSuccess() {
                Log.e(TAG, "Tapjoy connect Succeeded");
                // Get balance inmediately
                AG.EM().MMC().updateCurrentBalanceTapjoy();
                // Download first offerwall to start Tapjoy up
                AG.EM().requestOfferwall();
                // This listener only logs the amount and currency name; the balance is refreshed
                // through updateCurrentBalanceTapjoy() above.
                Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
                    @Override
                    public void onEarnedCurrency(String currencyName, int amount) {
                        Log.i("Tapjoy","You've just earned " + amount + " " + currencyName);
                    }
                });

            }
            @Override
            public void onConnectFailure() {
                // A failure is only logged, and requestOfferwall() keeps skipping while
                // Tapjoy.isConnected() is false.
                Log.e(TAG, "Tapjoy connect Failed");
            }
        });


    }
    public boolean offerwallReady()
    {
        // True only when a placement exists and reports its content ready.
        boolean retVal = false;

        if(offerwall != null ) {
            if (offerwall.isContentReady()) {
                retVal = true;
            }

        }

        return retVal;
    }
    public void requestOfferwall()
    {
        // Only request a new offerwall when none exists yet
        if ((offerwall==null) &&
                (Tapjoy.isConnected()) &&
                ("user_initiated_tickets" != null))
        {
            // Placement events go to the shared tapjoyDelegate. requestContent() starts loading,
            // and readiness is checked later through isContentReady().
            offerwall = new TJPlacement(AG.context, "user_initiated_tickets", tapjoyDelegate);
            offerwall.requestContent();
        }
    }
    public  void showOfferwall() {

        if ((offerwall != null) &&
                (offerwall.isContentReady())){
            offerwall.showContent();
        }
    }
    public void requestAndShowOfferwall() {
        // showOfferwall() checks readiness right after the request, so it displays content only if
        // the placement is already ready at that moment.
        requestOfferwall();
        showOfferwall();
    }
}
