package ElveVik;

import AGBasics.AGDoubleObject;

import BrabeRix.AGColor;

import VeldaNo.PelraNoStore;

import VelmeVo.PelraNoStoreType;

import ZaltaZa.AGInformationManager;

import net.ZalveRia.IntelligenceTest.R;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Game configuration read by the engine: Android layout and resource ids, the preferences file,
 * the daily-reward table, Facebook permissions, currency settings, the promotion servers'
 * addresses and the game lifecycle hooks.
 * Only static members; the class is never instantiated.
 */
public class ElveVik_2 {

    /**
     * Layout set as content view (res/layout/main.xml): a root RelativeLayout holding the general
     * layout, which gets the GL view at index 0, and above it the text layout, which gets the
     * EditText while a string is being edited.
     */
    public static final int layoutMain = R.layout.main;
    public static final int layoutGeneralId = R.id.layoutGeneral;
    public static final int textLayoutId = R.id.textLayout;

    /**
     * A compile-time constant, so AGInformationManager reads it without initializing this class.
     */
    public static final String PREFS_NAME = "IntelligenceTestPrefs";

    /**
     * Raw resource of the main-menu music (res/raw/main_menu.ogg).
     */
    public static final int main_menu_music_id = R.raw.main_menu;

    /**
     * Daily reward per day 0 to 4: tickets of the primary currency, growing as
     * GMMenu.createIconDailyReward draws them (one coin, two coins, three coins).
     */
    @SuppressWarnings("unchecked")
    public static AGDoubleObject<Integer, PelraNoStoreType>[] giftsArray = new AGDoubleObject[]
    {
        new AGDoubleObject<Integer, PelraNoStoreType>(1, PelraNoStoreType.PrimaryCurrency),
        new AGDoubleObject<Integer, PelraNoStoreType>(2, PelraNoStoreType.PrimaryCurrency),
        new AGDoubleObject<Integer, PelraNoStoreType>(2, PelraNoStoreType.PrimaryCurrency),
        new AGDoubleObject<Integer, PelraNoStoreType>(3, PelraNoStoreType.PrimaryCurrency),
        new AGDoubleObject<Integer, PelraNoStoreType>(3, PelraNoStoreType.PrimaryCurrency)
    };

    /**
     * Facebook read permissions asked at login.
     */
    public static List<String> loginPermissions = Arrays.asList("public_profile", "email", "user_friends");

    /**
     * The game has no missions (GMMissions holds only Null), so the missions button stays out.
     */
    public static boolean missionsEnabled = false;

    /**
     * Table field for saving the primary currency online; null disables online saving.
     */
    public static String primaryCurrencySaveOnlineField = null;

    /**
     * Offer product of the primary currency; the game has none.
     */
    public static PelraNoStore primaryOfferProduct = null;

    /**
     * Address of the studio's games server: the apps to promote, whether promotions are enabled,
     * and the rewards upload (QuavaNo/AGAdsManager).
     */
    public static String gamesServer = "https://games-server.example";

    /**
     * Address of the server that gives each promoted app's icon and name (QuavaNo/AGAppInfo).
     */
    public static String apiServer = "https://api.example";

    /**
     * Colour style of the menu titles.
     */
    public static AGColor.Constants titleColor = AGColor.Constants.Blue;

    /**
     * True once the "all tests" purchase has been saved (EltaTia/ObjectStore.procesarCompra).
     * Read at call time, since the preferences need AG.context.
     */
    public static boolean unlockedPacks()
    {
        return AGInformationManager.getBoolean("unlockedAllTests", false);
    }

    /**
     * Called last in AppDelegate.onCreate; the game adds nothing here.
     */
    public static void onCreate(Activity activity)
    {
    }

    /**
     * Called in AppDelegate.onDestroy after the engine has shut down; the game adds nothing here.
     */
    public static void onDestroy(Activity activity)
    {
    }
}
