/*
 * Keeps one shared Facebook session for the game: login results, granted permissions, the local
 * user, the friends list with scores, invite rewards, request dialogs and link sharing, and it
 * keeps the status menus and a managed button in step with the login state. A login result enters
 * through sessionStateChanged, whose branch is picked by the static loginStatus. It then flows
 * through updatePermissions and loadLocalUser into correctLoadLocalUser, which builds localUser
 * from the Graph JSON and either flags a read-permission check or starts the server connections;
 * finishLoginCorrecto then marks the session complete and grants rewards. Most methods reach state
 * through sharedFB(), so they assume the singleton is the live instance. Flags such as
 * completelyConnected, the friends list with its user/non-user counters, and keys saved in
 * AGInformationManager carry state between these steps.
 */
package DallaTix;

import TormeNex.AGArrayList;

import QuavaNo.AGBannersManager;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import SoldeLin.SoldeLin_2;

import EvroZo.AGConnectionBase;
import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.EvroZo_2;
import EvroZo.AGJSON;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;

import ZaltaZa.AGInformationManager;

import DalneRex.AGLanguage;

import BrabeRix.AG2DPoint;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import PelraNo.PelraNo_2;

import QualeLin.AGBasicString;

import RalvoTix.AGTexture;

import SolleRex.SolleRex_2;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every piece of session state lives in one instance created lazily by sharedFB; many methods read
 * and write fields through sharedFB() instead of this, so they only behave as intended when called
 * on that singleton.
 */
public class AGFB extends SoldeLin_2{

    private static final String TAG = AGFB.class.getSimpleName();
    /**
     * Gates the Log.e traces written as `if (log) ...`; the Log.e calls in the button branch of
     * manageFacebookUI have no such guard and print either way.
     */
    private static final boolean log = true;
    /**
     * Public and static so code outside this class can set them; no method here assigns them,
     * while shareContent registers its dialog callback with callbackManager.
     */
    public static AccessToken accessToken;
    public static AccessTokenTracker accessTokenTracker;
    public static CallbackManager callbackManager;

    /**
     * Tells sessionStateChanged which LoginManager request a result answers;
     * askLoginDeniedPermissions and checkReadPermissionsAndAsk set it just before calling
     * logInWithReadPermissions, and nothing in this class sets it back to Login afterwards.
     */
    private static LoginStatus loginStatus = LoginStatus.Login;

    /**
     * Computes a SHA digest of each certificate the installed package is signed with and logs it
     * Base64-encoded under the tag "KeyHash:", the key hash form the Facebook SDK uses to match an
     * app signature.
     */
    public void getSHA(){
        try {
            PackageInfo info = AG.context.getPackageManager().getPackageInfo(
                    AG.context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // A new MessageDigest is made per signature so each logged hash covers one certificate
            // only.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }} catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the pending login action and the managed-button reference and hands each owned list to
     * AGTemplateFunctions.Delete; localUser is checked first because it only exists once
     * correctLoadLocalUser has run.
     */
    @Override
    public void release() {
        loginAct = null;
        AGTemplateFunctions.Delete(initialConnections);
        if (localUser != null)AGTemplateFunctions.Delete(localUser);
        AGTemplateFunctions.Delete(permissions);
        friends.clear();
        AGTemplateFunctions.Delete(friends);
        AGTemplateFunctions.Delete(RM);
        AGTemplateFunctions.Delete(pendentRequestDialogs);
        AGTemplateFunctions.Delete(updateConnections);
        fbButtonRef = null;
    }

    public boolean updateLoginOnResume;
    private boolean isResumed=false;
    /**
     * Raised by loginWithMenus once a login has been asked for while no session was reported; this
     * class sets it but does not read it.
     */
    private boolean updateLogin=false;
    public boolean updateAskLoginPermissions=false;
    /**
     * Set by correctLoadLocalUser on the zero turn of its attempt counter, in place of calling
     * startServerConnectionsAndCheckPublishPermissions directly.
     */
    private boolean updateCheckLoginPermisions=false;
    public boolean updateAskPublishPermissions=false;
    /**
     * manageFacebookUI clears this as soon as a call reports logged in or logged out, so it can
     * only stay true while the state is still logging.
     */
    public boolean isLoggingOnResume=false;
    /**
     * Mirrors the logging argument of the latest manageFacebookUI call.
     */
    public boolean isLogging = false;
    /**
     * Action handed to loginWithMenus; manageFacebookUI applies it once when the state becomes
     * logged in and then clears it, so it runs for that login only.
     */
    private AGActBasic loginAct = null;

    /**
     * Singleton slot filled by sharedFB; shutDown clears both it and initialized so the next
     * sharedFB call builds a fresh instance.
     */
    private static AGFB fb = null;
    private static boolean initialized = false;


    // InitialConnections de la clase
    private AGArrayList<AGConnectionBase> initialConnections = SolleRex_2.getInitialFBConnections();
    // Connection State
    private boolean loginConnectionsInProcess     = false; //sincronizar connexiones iniciales
    /**
     * Reset to 0 whenever startServerConnectionsAndCheckPublishPermissions begins a new round.
     */
    private int activeLoginProcess                    = 0;
    /**
     * Holds what getUserInfo returned in loadLocalUser; false there ends the attempt with a
     * logout.
     */
    private boolean fetchingUserInfo                  = false;
    /**
     * Becomes true only in finishLoginCorrecto and false in logoutFB; it blocks a second round of
     * server connections, gates invite rewards and decides which state setManagedButton shows.
     */
    public boolean completelyConnected            = false;


    //Local User Creation
    public DallaTixUser localUser                = null;

    //Permisos de conexion
    public AGArrayList<AGBasicString> permissions    = new AGArrayList<AGBasicString>();
    /**
     * Recomputed in correctLoadLocalUser by comparing the stored LastFBUserID with the freshly
     * loaded token_for_business.
     */
    public boolean localUserChanged                = false;//indica si el usuario logueado es distinto del que habia anteriormente, esto es para resetear valores
    public boolean isFirstLogin                    = false;
    /**
     * Read from storage when the instance is built; finishLoginCorrecto saves true under the same
     * key so later instances start true.
     */
    public boolean previousLogued                = AGInformationManager.getBoolean("PreviousLoguedFBDevice", false);

    //Gestion de amigos
    public AGArrayList <DallaTixUser> friends      = new AGArrayList<DallaTixUser>();
    /**
     * Counted by addFriend from app_user at the moment of adding and zeroed by resetFriends;
     * handleConnectionFB and checkInviteFriendsPrizes compare against friendsUsers.
     */
    public int  friendsUsers                        = 0;
    public int  friendsNonUsers                    = 0;

    // Gestion de peticiones
    public AGFBRequestsManager RM                    = new AGFBRequestsManager();

    // Gestion de request Dialogs
    public boolean isShowingRequestDialog = false;
    /**
     * Queue drained by closeRequestDialog, which shows and removes the head entry each time a
     * dialog closes without cancelling.
     */
    public AGArrayList<AGFBRequestDialogManager> pendentRequestDialogs = new AGArrayList<AGFBRequestDialogManager>();//lista para acumular los preparings de los requestDialogs

    // Connections de actualizacion
    public AGArrayList<AGConnectionBase> updateConnections = new AGArrayList<AGConnectionBase>();

    /**
     * Static so setManagedButton can be called without an instance; manageFacebookUI rebuilds this
     * button's contents on every state change.
     */
    private static AGButton fbButtonRef = null;



    /**
     * Fixed at 50, the same figure as usersOfRequests in processFriends and as the 49 friends plus
     * local user that orderFriendsForLevel can return.
     */
    public static int limitReceptorsOfRequest(){
        return 50;
    }





    /**
     * Creates the instance on first use only; initialized is set alongside fb so both must be
     * reset together, as shutDown does, for a new instance to be made.
     */
    public static AGFB sharedFB(){
        if (!initialized && fb == null){
            fb = new AGFB();
            initialized = true;
        }
        return fb;
    }

    /**
     * Deletes the singleton through AGTemplateFunctions and resets both guards; with fb already
     * null it does nothing.
     */
    public static void shutDown(){
        if (fb != null){
            AGTemplateFunctions.Delete(fb);
            fb = null;
            initialized = false;
        }
    }



    /**
     * Returns a bare button with the menu texture at the origin; its icons and activity come later
     * from manageFacebookUI once it is registered through setManagedButton.
     */
    public AGButton createUIButton(){
        AGButton fb_button = new AGButton(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f,0.0f));
        return fb_button;
    }

    public void update(){
    }



    //-------------------------------------------------------------
    // Facebook init life
    //-------------------------------------------------------------




    public void onCreate(Activity activity, Bundle savedInstanceState){
    }

    public void onResume(){
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    public void onSaveInstanceState(Bundle outState){
    }

    public void onPause(){
    }

    public void onStop(){

    }
    public void onDestroy(){

    }

    /**
     * The flags are checked in the order loggedIn, logging, loggedOut, so the first true one wins.
     * Two things are refreshed: the connection-status menu, if one is on screen, and the elements
     * and activity of the managed button.
     */
    public void manageFacebookUI(boolean loggedIn, boolean logging, boolean loggedOut){
        isLogging = logging;
        // Logging alone leaves isLoggingOnResume as it was, since the login is not yet resolved.
        if (loggedIn || loggedOut) isLoggingOnResume=false;
        // Menu Facebook Connection
        if (AG.initialized && AG.EM().thingsThatNeedOpenGLEnabledInitialized){
            // All three removals run as separate statements before the test, so every status menu
            // is cleared even when the first removal succeeds.
            boolean borradoConnectionInProcess = AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionInProcess.value);
            boolean borradoConnectionOK = AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionOK.value);
            boolean borradoConnectionLost = AG.EM().MM().removeMenu(AGMenus.Constants.FBConnectionLost.value);
            // A new status menu is added only when one of the three was actually removed, so this
            // swaps a status menu already showing instead of opening one unprompted.
            if (borradoConnectionInProcess || borradoConnectionOK || borradoConnectionLost){
                if (loggedIn) {
                    // Applies the action given to loginWithMenus before showing the success menu,
                    // then forgets it so it cannot fire on a later login.
                    if (loginAct != null){
                        loginAct.applyModifier(null);
                        loginAct = null;
                    }
                    if (log) Log.e(TAG, "Creating: FBConnectionOK");
                    AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionOK));
                }
                else if (logging) {
                    if (log) Log.e(TAG, "Creating: FBConnectionInProcess");
                    AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionInProcess));
                }
                else if (loggedOut) {
                    if (log) Log.e(TAG, "Creating: FBConnectionLost");
                    AG.EM().MM().addMenuDirectNoAddToArray(AGMenus.get(AGMenus.Constants.FBConnectionLost));
                }
            }
        }
        // Menu Principal
        if (fbButtonRef != null){
            // The element list is cleared and rebuilt each call, so icons from the earlier state
            // never pile up.
            AGArrayList<AGElement> array = fbButtonRef.getElements();
            if (array != null){
                array.clear();
                if (loggedIn){
                    Log.e(TAG, "loggedIn fbButtonRef");
                    AGComposedElement fb = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0.0f,0.0f), 1.0f);
                    fb.elements.refTexture = AG.EM().TM().textureOnline;
                    // DallaTix Icon Circle
                        AGIcon icono = new AGIcon(localUser.userImage, AG2DPoint.AG2DPointMake(fbButtonRef.shape.center.x, fbButtonRef.shape.center.y + 1), 1.4f * fbButtonRef.shape.size.ratio);
                        icono.setAsEllipse(360.0f,0.0f, 30);
                        fb.addElement(icono);
                    array.add(fb);
                    // While logged in, the button opens the invite-friends menu.
                    fbButtonRef.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.FBInviteFriends),true));
                    // Icono de Peticiones
                    AGButton fb_peticiones = new AGButton(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f,0.0f));
                    fb_peticiones.addElement(new AGIcon(Tx.textureIconSobre, AG2DPoint.AG2DPointMake(fb_peticiones.shape.center.x + 1, fb_peticiones.shape.center.y + 2), 1.0f));
                    fb_peticiones.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.PeticionesMenu),true));
                    // The ID is what the logged-out branch uses to take this petitions button back
                    // off the view.
                    fb_peticiones.setID("fbPetitionsButton");
                    AG.EM().VM().actualView.addButtonDerecha(fb_peticiones);
                }
                else if (logging) {
                    Log.e(TAG, "logging fbButtonRef");
                    // While logging, the button shows a small square icon plus a waiter and has
                    // its activity set to null.
                    array.add(new AGIcon(AGConstants_2.textureIconFacebookSquare, fbButtonRef.shape.center.copy(), 0.56f * fbButtonRef.shape.size.ratio));
                    array.add(GarraRel_2.generateWaiter(fbButtonRef.shape.center.copy(), 0.35f * fbButtonRef.shape.size.ratio, AGConstants_2.ballBlack));
                    fbButtonRef.setActivity(null);
                }
                else if (loggedOut) {
                    Log.e(TAG, "logging fbButtonRef");
                    array.add(new AGIcon(AGConstants_2.textureIconFacebook, fbButtonRef.shape.center.copy(), 1.0f * fbButtonRef.shape.size.ratio));
                    // While logged out, the button opens the Facebook menu, and the petitions
                    // button added in the logged-in branch is removed by its ID.
                    fbButtonRef.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Facebook),true));
                    AG.EM().VM().actualView.removeButtonDerecha("fbPetitionsButton");
                }
            }
        }
    }

    /**
     * Each of these three wrappers passes exactly one true flag to manageFacebookUI.
     */
    public void userLoggedOut(){
        if (log) Log.e(TAG, "userLoggedOut()");
        manageFacebookUI(false,false,true);
    }

    public void userIsLogging(){
        if (log) Log.e(TAG, "userIsLogging()");
        manageFacebookUI(false,true,false);
    }

    public void userLoggedIn(){
        if (log) Log.e(TAG, "userLoggedIn()");
        manageFacebookUI(true,false,false);
    }

    /**
     * Names the four requests whose LoginManager result sessionStateChanged must tell apart.
     */
    enum LoginStatus{
        Login,
        AskingNewPublishPermissions,
        CheckReadPermissionsAndAsk,
        AskLoginDeniedPermissions
    }

    /**
     * Login: a result means success, so granted permissions are stored and the user is loaded; a
     * null result shows logged out. AskingNewPublishPermissions only refreshes permissions.
     * CheckReadPermissionsAndAsk reloads the user and AskLoginDeniedPermissions starts the server
     * connections, whatever the result or exception.
     */
    public void sessionStateChanged(LoginResult loginResult, FacebookException exception){
        if (loginStatus == LoginStatus.Login){
            if (loginResult != null) {
                AGBasicString.log("AGFB - Session State Changed login correcto");
                // The granted set is copied into an ArrayList because updatePermissions walks it
                // by index with get(i).
                sharedFB().updatePermissions(new ArrayList<String>(loginResult.getRecentlyGrantedPermissions()), true);
            }
            else{
                sharedFB().userLoggedOut();
            }
        }
        else if (loginStatus == LoginStatus.AskingNewPublishPermissions){
            if (loginResult != null){
                if (log) Log.e(TAG, "response requestNewPublishPermissions in checkAskPublishPermissions()");
                sharedFB().updatePermissions(new ArrayList<String>(loginResult.getRecentlyGrantedPermissions()), false);
            }
        }
        else if (loginStatus == LoginStatus.CheckReadPermissionsAndAsk){
            if (log) Log.e(TAG, "Login permissions reasked response");
            sharedFB().loadLocalUser();
        }
        else if (loginStatus == LoginStatus.AskLoginDeniedPermissions){
            if (log) Log.e(TAG, "sessionStateChanged from requestNewReadPermissions in UpdatePermissions()");
            sharedFB().startServerConnectionsAndCheckPublishPermissions();
        }

    }

    //-------------------------------------------------------------
    // Login - Logout
    //-------------------------------------------------------------

    public boolean isConnected(){
        return false;
    }

    /**
     * Adds the given menu whenever isConnected returns false and passes that same value back to
     * the caller.
     */
    public boolean isConnectedWithMenus(AGMenu messageMenuIfNoConnection){
        boolean facebookConnectionState = isConnected();
        if (!facebookConnectionState) AG.EM().MM().addMenu(messageMenuIfNoConnection, true);
        return facebookConnectionState;
    }

    public boolean previousConnected(){
        return false;
    }

    public void loginFB(final boolean showLoginUI){
    }

    /**
     * The argument is cast to AGActBasic, so any other PelraNo_2 subtype throws
     * ClassCastException; a null clears any earlier action.
     */
    public void loginWithMenus(PelraNo_2 v_loginAct){
        if (v_loginAct != null){
            loginAct = (AGActBasic)v_loginAct;
        }
        else{
            loginAct = null;
        }
        // haveInternetWithMenu already shows the no-internet menu, so nothing more happens here
        // when offline.
        if (haveInternetWithMenu()){
            if (!isConnected()){
                userIsLogging();
                // The in-process menu is added directly because manageFacebookUI only replaces a
                // status menu already on screen; this gives later state changes one to swap.
                AG.EM().MM().addMenuInstantly(AGMenus.get(AGMenus.Constants.FBConnectionInProcess));
                updateLogin = true;
            }
        }
    }

    /**
     * Sets completelyConnected first because checkInviteFriendsPrizes further down does nothing
     * while it is false; the saved PreviousLoguedFBDevice key is the one read when previousLogued
     * is built.
     */
    public void finishLoginCorrecto(){
        if (log) Log.e(TAG, "finishLoginCorrecto()");
        completelyConnected = true;
        previousLogued = true;
        AGInformationManager.saveBoolean("PreviousLoguedFBDevice", true);
        // Clearing the in-process flag ends the round started by
        // startServerConnectionsAndCheckPublishPermissions; completelyConnected still blocks a new
        // round until logout.
        loginConnectionsInProcess = false;
        if (AGBannersManager.shared().agAds != null)AGBannersManager.shared().agAds.updatePromotionsCounter();        // siempre que se loguea, reseteamos el valor de las promociones
        userLoggedIn();
        // Apply login correct connections
        SolleRex_2.finishConnections();
        // checkFirstLogin may grant the one-time login prize, so it runs after the UI already
        // shows the logged-in state.
        checkFirstLogin();
        RM.checkRequestsWithBadOG();
        RM.showRequestsMenu(false, true, false);
        SolleRex_2.finishLoginCorrecto();
        if (AGBannersManager.shared().agAds != null)AGBannersManager.shared().agAds.syncCrossPromotion("com.example.promotedapp");
        checkInviteFriendsPrizes();
        if (AG.initialized && AG.EM().thingsThatNeedOpenGLEnabledInitialized){
            if(AG.EM().VM().actualView != null && AG.EM().VM().actualView.initialized){
                AG.EM().VM().actualView.fbUserLoggedIn();
            }
        }
    }

    /**
     * Does nothing unless isConnected reports a session; otherwise it logs out through the SDK,
     * clears completelyConnected, shows logged out and tells the current view once it is
     * initialized.
     */
    public void logoutFB() {
        if (isConnected()) {
            if (log) Log.e(TAG, "logoutFB()");
            LoginManager.getInstance().logOut();

            // Reset de los valores
            completelyConnected = false;
            userLoggedOut();
            if (AG.initialized && AG.EM().thingsThatNeedOpenGLEnabledInitialized){
                if(AG.EM().VM().actualView != null && AG.EM().VM().actualView.initialized){
                    AG.EM().VM().actualView.fbUserLoggedOut();
                }
            }
        }
    }

    //-------------------------------------------------------------
    // Checkings, Support functions - Facebook Status Check
    //-------------------------------------------------------------

    public static boolean canSyncWithBBDD(){
        return false;
    }

    /**
     * True only when an active network exists and reports itself connected; a null NetworkInfo, as
     * with no network at all, gives false.
     */
    public static boolean haveInternet(){
        ConnectivityManager conMgr = (ConnectivityManager)AG.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * Same test as haveInternet, plus the no-internet menu on failure.
     */
    public boolean haveInternetWithMenu(){
        boolean internetConnectionState = haveInternet();
        if (!internetConnectionState) AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NoInternet), true);
        return internetConnectionState;
    }

    public boolean getUserInfo(){
        return false;
    }

    //-------------------------------------------------------------
    // Welcoming users
    //-------------------------------------------------------------

    public void checkFirstLogin(){
        // Defaults to true and is overwritten with false right away, so only the first read of
        // this key after storage is empty yields a prize.
        isFirstLogin = AGInformationManager.getBoolean("isFirstLoginFBLocal", true);
        AGInformationManager.saveBoolean("isFirstLoginFBLocal", false);
        if (isFirstLogin)givePrize();
    }

    public void givePrize(){
        // Grants 3 of the primary reward, and the same 3 is written into the message and used to
        // pick the currency name.
        AG.EM().MMC().primary.giveReward(3, AGBasicString.format("%@, %@ %d %@!", AGLanguage.shared().get("first_login_explanation_prize"), AGLanguage.shared().get("earned"), 3, AG.EM().MMC().primary.name(3)));
    }

    //-------------------------------------------------------------
    // Local User Load, Correct & Error
    //-------------------------------------------------------------

    public void loadLocalUser(){
        // When getUserInfo reports that no fetch started, the session is dropped; userLoggedOut is
        // called too because logoutFB does nothing unless isConnected is true.
        fetchingUserInfo = getUserInfo();
        if (!fetchingUserInfo){
            logoutFB();
            userLoggedOut();
        }
    }

    /**
     * Builds localUser from the Graph result: id, first_name and picture.data.url go to the
     * constructor, the rest to initLocalUser. Missing nested objects are passed on to the AGJSON
     * helpers as they are.
     */
    public void correctLoadLocalUser(GraphResponse result){
        if (log) Log.e(TAG, "Local user created correctly response from correct: "+ result);
        JSONObject json_graph_obj = result.getJSONObject();

        // Photo
        String picture = AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(AGJSON.JSONObjectofJSONObject(json_graph_obj, "picture"), "data"),"url");
        // Age Range
        JSONObject jsonAge = AGJSON.JSONObjectofJSONObject(json_graph_obj, "age_range");
        String min_age = AGJSON.stringOfJSONObject(jsonAge,"min");
        String max_age = AGJSON.stringOfJSONObject(jsonAge, "max");
        // Any earlier local user is deleted before being replaced, so only one instance stays
        // owned here.
        if (sharedFB().localUser != null) {AGTemplateFunctions.Delete(sharedFB().localUser);sharedFB().localUser = null;}
        sharedFB().localUser = new DallaTixUser(
                AGJSON.stringOfJSONObject(json_graph_obj,"id"),
                AGJSON.stringOfJSONObject(json_graph_obj, "first_name"),
                picture,
                true);
        sharedFB().localUser.initLocalUser(
                AGJSON.stringOfJSONObject(json_graph_obj,"token_for_business"),
                AGJSON.stringOfJSONObject(json_graph_obj,"last_name"),
                AGJSON.stringOfJSONObject(json_graph_obj,"gender"),
                AGJSON.stringOfJSONObject(json_graph_obj,"email"),
                AGJSON.stringOfJSONObject(json_graph_obj, "locale"),
                min_age,
                max_age);

        sharedFB().localUserChanged = false;
        // The stored id defaults to the new token, so with nothing saved yet the user counts as
        // unchanged; e.g. stored "A" and loaded "B" sets localUserChanged, while nothing stored
        // and loaded "B" does not.
        if(!AGBasicString.compareStrings(AGInformationManager.getString("LastFBUserID",sharedFB().localUser.token_for_business), sharedFB().localUser.token_for_business)){
            sharedFB().localUserChanged = true;
            if (log) Log.e(TAG, "El usuario local ha cambiado, por tanto es necesario resetear todos los valores, aunk sea el primer loguin, ya que si pasa por aqui es que habia un usuario logueado angteriormente y no le pasaremos sus valores de partida");
        }
        else{
            if (log) Log.e(TAG, "El usuario local es el mismo, por tanto hay que actualizar todos sus datos y dejar los mejores de internet y los mejores de local");
        }
        AGInformationManager.saveString("LastFBUserID", sharedFB().localUser.token_for_business);

        // Lets see if there is some problem in our users read permissions and check if we have to ask again for them. Now the bugged users will be retrying this process each 2 logins
        int intento = AGInformationManager.getInt("intentoReadPermissions", 0);
        if (intento == 0){
            sharedFB().updateCheckLoginPermisions = true;
        }
        else{
            sharedFB().startServerConnectionsAndCheckPublishPermissions();
        }
        if (log) Log.e(TAG, "intento read permissions: "+intento);
        intento ++;
        if (intento >= 2){
            intento = 0;
        }
        AGInformationManager.saveInt("intentoReadPermissions", intento);
        if (log) Log.e(TAG, "Checking permissions of user");
    }

    public void startServerConnectionsAndCheckPublishPermissions(){
        // The guard keeps this to one run per login: it is blocked while a round is in progress
        // and once the session is complete.
        if (!sharedFB().loginConnectionsInProcess && !sharedFB().completelyConnected){
            sharedFB().loginConnectionsInProcess = true;
            sharedFB().activeLoginProcess = 0;
            sharedFB().checkAskPublishPermissions();
        }
    }

    /**
     * Any failure loading the Graph user ends the session; userLoggedOut is repeated because
     * logoutFB skips all its work when isConnected is false.
     */
    public void errorLoadLocalUser(GraphResponse result){
        if (log) Log.e(TAG, "Error loading local user");
        sharedFB().logoutFB();
        sharedFB().userLoggedOut();
    }

    //------------------------------------------
    // Scores
    //------------------------------------------
    public void processScores(GraphResponse response) {
        JSONObject json_graph_obj = response.getJSONObject();
        JSONArray json_graph_array = AGJSON.arrayOfJSONObject(json_graph_obj, "data");
        int i = 0; JSONObject user; String score; long numScore; String fb_id; DallaTixUser usr;
        for(i=0; i < json_graph_array.length(); i++){
            // Conseguimos datos del JSONArray
            user = AGJSON.JSONObjectOfArray(json_graph_array,i);
            score = AGJSON.stringOfJSONObject(user, "score");
            numScore = AGBasicString.longValueOfString(score);
            fb_id = AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(user, "user"), "id");
            // Conseguimos el usuario que coincida, y cargamos su nuevo score (el usuario local tambien es amigo)
            usr = userExistsByFbId(fb_id, true);
            if (usr != null)usr.userScore = numScore;
        }
        // Bubble sort of friends by userScore, highest first; strict < keeps equal scores in
        // order. E.g. 10,30,20: swaps give 30,10,20 then 30,20,10. localUser is not in friends and
        // stays unsorted.
        for(i=0; i < friends.size() - 1; i++){
            for(int j = 1; j < friends.size()-i; j++){
                DallaTixUser jotaMenos1 = friends.get(j-1);
                DallaTixUser jota = friends.get(j);
                if (jotaMenos1.userScore < jota.userScore){
                    friends.interchangePosition(j-1,j);
                }
            }
        }
    }

    public void sendScore(long score, boolean askDeniedPublishActions){

    }


    //------------------------------------------
    // Gestion Amigos
    //------------------------------------------
    public void resetFriends(){
        AGTemplateFunctions.Delete(friends);
        friends = new AGArrayList<DallaTixUser>();
        friendsNonUsers = 0;
        friendsUsers = 0;
    }

    /**
     * The user is counted by app_user as it stands when added; changing app_user later does not
     * move the count.
     */
    public void addFriend(DallaTixUser fbFriend){
        friends.add(fbFriend);
        if (fbFriend.app_user){
            friendsUsers ++;
        }
        else{
            friendsNonUsers++;
        }
    }

    public void processFriends(GraphResponse response, boolean areAppUsers) {
        JSONObject json_graph_obj = response.getJSONObject();
        JSONArray json_graph_array = AGJSON.arrayOfJSONObject(json_graph_obj, "data");

        // Caps on the whole friends list: 200 while adding app users and 350 (400 minus 50) for
        // non-users. The test uses friends.size(), so users already present count too: after 180
        // app users, at most 170 non-users are added.
        final int LimitOfFriends = 400;
        final int usersOfRequests = 50;
        final int maxAppUsers = LimitOfFriends / 2;
        final int maxNonAppUsers = LimitOfFriends - usersOfRequests;
        int limitFriends = maxAppUsers;
        if (!areAppUsers) limitFriends = maxNonAppUsers;

        for(int i=0; i < json_graph_array.length(); i++){
            if (friends.size() < limitFriends){
                JSONObject friendUser = AGJSON.JSONObjectOfArray(json_graph_array,i);
                // Ids already known, including the local user's, are skipped, so loading the same
                // page twice adds nobody.
                DallaTixUser usr = userExistsByFbId(AGJSON.stringOfJSONObject(friendUser, "id"), true);
                if (usr == null) {
                    String picture = AGJSON.stringOfJSONObject(AGJSON.JSONObjectofJSONObject(AGJSON.JSONObjectofJSONObject(friendUser, "picture"), "data"),"url");
                    DallaTixUser fbUser = new DallaTixUser(AGJSON.stringOfJSONObject(friendUser,"id"), AGJSON.stringOfJSONObject(friendUser,"first_name"), picture, false);
                    fbUser.app_user = areAppUsers;
                    addFriend(fbUser);
                }
            }
        }
        // After app users load, friendsUsers may have reached a new invite threshold, so rewards
        // are checked again.
        if (areAppUsers)checkInviteFriendsPrizes();
    }

    /**
     * Returns the known user when one matches; otherwise creates an app-user placeholder with only
     * the id and starts its online load, but only while textureOnline still reports images left to
     * add, else it returns null.
     */
    public DallaTixUser addUser(String fb_id){
        // Necesario para cuando le llega a la app la peticion por publicidad sin tener asginado amigos, o para cuando se juegan sin estar conectados
        DallaTixUser usr = userExistsByFbId(fb_id, true);
        if (usr == null && AG.EM().TM().textureOnline.imagesLeftToAdd() > 0){
            DallaTixUser usr2 = new DallaTixUser(fb_id,null,null, false);
            usr2.app_user = true;
            usr2.onlineLoad();
            addFriend(usr2);
            return usr2;
        }
        return usr;
    }

    /**
     * The local user is tried first when searchLocal is set; the friends scan runs to the end, so
     * with duplicate ids the last match is returned. Returns null when nothing matches.
     */
    public DallaTixUser userExistsByFbId(String fb_id, boolean searchLocal){
        DallaTixUser userFB = null;
        // Comprobamos si el usuario es el local
        if (localUser != null && AGBasicString.compareStrings(fb_id, localUser.fb_id) && searchLocal){
            userFB = localUser;
        }
        // Si no es el usuario local, comprobamos entre todos los amigos
        if (userFB == null){

            DallaTixUser fbUser;
            for (int user = 0; user < friends.size();user++){
                fbUser = friends.get(user);
                if (AGBasicString.compareStrings(fb_id, fbUser.fb_id)){
                    userFB = fbUser;
                }
            }
        }
        return userFB;
    }

    /**
     * Collects every user sharing the link, so the result may hold several users or none;
     * localUser is read directly and must be set.
     */
    public AGArrayList<DallaTixUser> userExistsByPictureLink(String picture_link){
        AGArrayList<DallaTixUser> users = new AGArrayList<DallaTixUser>();
        if (AGBasicString.compareStrings(picture_link, localUser.pictureProfileLink)){users.add(localUser);}
        DallaTixUser fbUser;
        for (int user = 0; user < friends.size();user++){
            fbUser = friends.get(user);
            if (AGBasicString.compareStrings(picture_link, fbUser.pictureProfileLink)){users.add(fbUser);}
        }
        return users;
    }


    /**
     * Same lookup by numeric id; it reads localUser.num_id before checking searchLocal, so
     * localUser must be set even when searchLocal is false.
     */
    public DallaTixUser userExistsByNumId(long num_id, boolean searchLocal){
        DallaTixUser userFB = null;
        if (num_id == localUser.num_id && searchLocal){
            userFB = localUser;
        }
        if (userFB == null){
            DallaTixUser fbUser;
            for (int user = 0; user < friends.size();user++){
                fbUser = friends.get(user);
                if (fbUser.num_id == num_id){
                    userFB = fbUser;
                }
            }
        }
        return userFB;
    }

    /**
     * Takes app-user friends who are past the level and have a score at that index, up to 49, plus
     * the local user if asked, then sorts by actualScore, highest first. E.g. level 2 needs
     * actualLevel 3 or more and at least 3 scores.
     */
    AGArrayList<DallaTixUser> orderFriendsForLevel(int level, boolean includeLocalUser){
        AGArrayList<DallaTixUser> orderedUsers = new AGArrayList<DallaTixUser>();
        orderedUsers.justPointers = true;
        int i; int j; DallaTixUser usr;
        for (i = 0; i < AGFB.sharedFB().friends.size(); i++){
            usr = AGFB.sharedFB().friends.get(i);
            if (usr.app_user && orderedUsers.size() < 49){
                if (usr.actualLevel > level){
                    if (usr.levelsScoresArray.size() > level){
                        // actualScore is written onto the shared user objects, so it holds this
                        // level's score until the next call.
                        usr.actualScore = usr.levelsScoresArray.get(level).get();
                        orderedUsers.add(usr);
                    }
                }
            }
        }
        if (includeLocalUser){
            if (localUser.actualLevel > level &&  localUser.levelsScoresArray.size() > level)
                localUser.actualScore = localUser.levelsScoresArray.get(level).get();
            else localUser.actualScore = 0;
            orderedUsers.add(localUser);
        }

        for(i=0; i < orderedUsers.size() - 1; i++){
            for(j = 1; j < orderedUsers.size()-i; j++){
                DallaTixUser jotaMenos1 = orderedUsers.get(j-1);
                DallaTixUser jota = orderedUsers.get(j);
                if (jotaMenos1.actualScore < jota.actualScore){
                    orderedUsers.interchangePosition(j-1,j);
                }
            }
        }
        return orderedUsers;
    }



    // Functions to handle friends.

    public void inviteFriends(){
        if (haveInternet() && AGFB.sharedFB().isConnected()){
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FBInviteFriends),true);
        }
    }

    /**
     * Loops over tiers: tier n needs 5n app-user friends and pays n+4. With 12 friends and no
     * tiers saved: tier 1 (needs 5) pays 5, tier 2 (needs 10) pays 6, tier 3 needs 15 and stops.
     * Rewards are synced only if at least one was paid.
     */
    public void checkInviteFriendsPrizes(){
        if (completelyConnected){
            boolean finished = false; int value = 0; int friendsToInvite = 0; int prize = 0; boolean needsSync = false;
            while (!finished){
                value = friendsToInvitePrizeCounter();
                friendsToInvite = friendsToInviteToReceivePrize(value);
                if (friendsUsers >= friendsToInvite){
                    prize = friendsToInvitePrizeAmount(value);
                    AG.EM().MMC().primary.giveReward(prize, AGBasicString.format("%@! %@ %d %@ %@ %@, %@ %d %@!", AGBasicString.capitalize(AGLanguage.shared().get("congratulations")), AGBasicString.capitalize(AGLanguage.shared().get("you_have")), friendsToInvite, AGLanguage.shared().get("friends"), AGLanguage.shared().get("playing"), "C.I. - Test", AGLanguage.shared().get("earned"), prize, AG.EM().MMC().primary.name(prize)));
                    // Saving this flag is what moves friendsToInvitePrizeCounter on to the next
                    // tier; the loop ends only because the next read sees it.
                    AGInformationManager.saveBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", value, "Reward"), true);
                    AGBannersManager.shared().agAds.addReward(AGBasicString.format("%@%d", "FacebookFriends", value));
                    needsSync = true;
                }
                else{
                    finished = true;
                    if(needsSync)AGBannersManager.shared().agAds.syncRewards();
                }
            }

        }
    }

    /**
     * Returns the lowest tier from 1 up whose FacebookFriends<n>Reward flag is still false.
     */
    public int friendsToInvitePrizeCounter(){
        int prizeCounter = 1; boolean encontrado = false; boolean rewarded = false;
        while (!encontrado){
            rewarded = AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", prizeCounter, "Reward"), false);
            if (!rewarded) encontrado = true;
            else prizeCounter ++;
        }
        return prizeCounter;
    }

    public int friendsToInviteToReceivePrize(int prizeCounter){
        // Tier 1 needs 5 friends, tier 2 needs 10, tier 3 needs 15.
        return prizeCounter * 5;
    }

    public int friendsToInvitePrizeAmount(int prizeCounter){
        // Tier 1 pays 5, tier 2 pays 6, tier 3 pays 7.
        return 1 * prizeCounter + 4;
    }

    /**
     * Stores the button and at once draws it for the current state: completed login shows logged
     * in, a session without completed login shows logging, anything else shows logged out.
     */
    public static void setManagedButton(AGButton ref){
        if (log) Log.e(TAG, "setManagedButton()");
        fbButtonRef = ref;
        if (AGFB.sharedFB().completelyConnected){
            AGFB.sharedFB().userLoggedIn();
        }
        else if (!AGFB.sharedFB().completelyConnected && AGFB.sharedFB().isConnected()){
            AGFB.sharedFB().userIsLogging();
        }
        else{
            AGFB.sharedFB().userLoggedOut();
        }
    }





    /**
     * Builds a new list, owned by the caller, of the ids of friends both selected and active under
     * the current mode: the non-user flags when nonUsersSelection is true, the user flags
     * otherwise.
     */
    public AGArrayList<AGBasicString> requestFBMultiFriendSelectorUsersString(){
        AGArrayList<AGBasicString> usersTo = new AGArrayList<AGBasicString>();
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++){
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);

            if (nonUsersSelection) {
                if (usr.selectedNonUser && usr.activedNonUser) usersTo.add(new AGBasicString(usr.fb_id));
            }
            else {
                if (usr.selectedUser && usr.activedUser) usersTo.add(new AGBasicString(usr.fb_id));
            }
        }

        return usersTo;
    }
    /**
     * With an Open Graph object, the title and message are looked up from its askfor keys, or its
     * send keys for a send, replacing the strings passed in. A null user list is built from the
     * selector and deleted after the request; a list from the caller is left alone.
     */
    public void fbRequestWithMultiFriendSelectorUsers(AGBasicOpenGraph ogObject, String requestDialog, String requestMessage, AGArrayList<AGBasicString> usersString, AGFBActionType action_type, String data){
        if (ogObject != null) {
            requestDialog = AGLanguage.shared().get(ogObject.requestDialogTitleAskfor);
            requestMessage = AGLanguage.shared().get(ogObject.requestDialogMessageAskfor);
            if (action_type == AGFBActionType.send) {
                requestDialog = AGLanguage.shared().get(ogObject.requestDialogTitleSend);
                requestMessage = AGLanguage.shared().get(ogObject.requestDialogMessageSend);
            }
        }
        boolean deleteArray = false;
        if (usersString == null){
            usersString = requestFBMultiFriendSelectorUsersString();
            deleteArray = true;
        }
        AGConnectionStatics.requestsDialog(requestDialog, requestMessage, usersString, action_type, ogObject != null ? ogObject.object_id : null, data, null, null);
        if (deleteArray){
            AGTemplateFunctions.Delete(usersString);
        }
    }

    public void askForOpenGraph(AGBasicOpenGraph og){
        // Ask requests attach the object's data; send requests below pass null.
        fbRequestWithMultiFriendSelectorUsers(og, null, null, null, AGFBActionType.askfor, og.getData());
    }

    public void sendOpenGraph(AGBasicOpenGraph og){
        fbRequestWithMultiFriendSelectorUsers(og, null, null, null, AGFBActionType.send, null);
    }

    //-------------------------------------------------------------
    // Open Graph / Actions
    //-------------------------------------------------------------

    public static String graphAPIpictureUrlFormat(){
        // Edge length doubles to 100 with high textures, giving "picture.height(100).width(100)",
        // otherwise "picture.height(50).width(50)".
        int imageSize = 50;
        if (AGTexture.useHighTexture()) imageSize *= 2;
        return AGBasicString.format("picture.height(%d).width(%d)", imageSize, imageSize);
    }

    public void enviarOG(String accion, String object, String image, String html){

    }

    //-------------------------------------------------------------
    // FB Multi Friend Selector
    //-------------------------------------------------------------

    public boolean nonUsersSelection = true;

    /**
     * Counts friends both selected and active under the current mode; manageFacebookUI's sibling
     * manageFBMultiFriendSelector uses it to enable sending.
     */
    public int numberSelectedFBMultiFriendSelector(){
        int activeds = 0;
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);
            if (nonUsersSelection) {
                if (usr.selectedNonUser && usr.activedNonUser) activeds++;
            }
            else {
                if (usr.selectedUser && usr.activedUser) activeds++;
            }
        }
        return activeds;
    }

    /**
     * True unless some selected friend is inactive under the current mode, so an empty list or one
     * with nobody selected also gives true.
     */
    public boolean allSelectedFBMultiFriendSelector(){
        boolean activeds = true;
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);
            if (nonUsersSelection) {
                if (usr.selectedNonUser && !usr.activedNonUser) activeds = false;
            }
            else {
                if (usr.selectedUser && !usr.activedUser) activeds = false;
            }
        }
        return activeds;
    }

    /**
     * Switching mode reactivates every selected friend for that mode, then refreshes the tick and
     * send button.
     */
    public void activeNonUsersSelection(){
        nonUsersSelection = true;
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);
            if (usr.selectedNonUser){
                usr.setActiveStateNonUser(true);
            }
        }
        manageFBMultiFriendSelector();
    }

    public void activeUsersSelection(){
        nonUsersSelection = false;
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);
            if (usr.selectedUser){
                usr.setActiveStateUser(true);
            }
        }
        manageFBMultiFriendSelector();
    }

    /**
     * Returns early unless both menu widgets exist. The select-all tick is shown only when every
     * selected friend is active; the send button is full colour and touchable with at least one
     * active friend, otherwise dimmed to 0.5 and locked.
     */
    public void manageFBMultiFriendSelector(){
        if (AGMenu.selectAllTickIconFBMultiFriendSelector == null || AGMenu.sendButtonFBMultiFriendSelector == null) return;
        int activeds = numberSelectedFBMultiFriendSelector();
        boolean allActived = allSelectedFBMultiFriendSelector();
        AGMenu.selectAllTickIconFBMultiFriendSelector.setIsHidden(!allActived);
        if (activeds > 0){
            AGMenu.sendButtonFBMultiFriendSelector.applyColorAndObjectiveValue(1.0f);
            AGMenu.sendButtonFBMultiFriendSelector.setCanTouch(true);
        }
        else{
            AGMenu.sendButtonFBMultiFriendSelector.applyColorAndObjectiveValue(0.5f);
            AGMenu.sendButtonFBMultiFriendSelector.setCanTouch(false);
        }
    }

    /**
     * Toggles the mode's selected friends: if all are active they are all deactivated, otherwise
     * all activated. It leaves the tick and send button as they are; manageFBMultiFriendSelector
     * refreshes them.
     */
    public void selectUnselectAllFBMultiFriendSelector(){
        boolean activeds = allSelectedFBMultiFriendSelector();
        boolean nextState = true;
            if (activeds) nextState = false;
        for (int i = 0; i < AGFB.sharedFB().friends.size(); i++) {
            DallaTixUser usr = AGFB.sharedFB().friends.get(i);
            if (nonUsersSelection) {
                if (usr.selectedNonUser){
                    usr.setActiveStateNonUser(nextState);
                }
            }
            else {
                if (usr.selectedUser) {
                    usr.setActiveStateUser(nextState);
                }
            }
        }
    }


    //-------------------------------------------------------------
    // Publish & Read Permisions
    //-------------------------------------------------------------

    public void checkReadPermissionsAndAsk(GraphResponse response){
        JSONObject subJSON = AGJSON.JSONObjectofJSONObject(response.getJSONObject(),"permissions");
        JSONArray permissions = AGJSON.arrayOfJSONObject(subJSON, "data");
        boolean allLoginPermissions = true;
        JSONObject permission; String permissionType; String permissionStatus;
        ArrayList<String> arrayDeniedPermissions = new ArrayList<String>();
        for (int i = 0; i < ElveVik_2.loginPermissions.size(); i++){
            String permissionLogin = ElveVik_2.loginPermissions.get(i);
            for(int j = 0; j < permissions.length(); j++){
                permission = AGJSON.JSONObjectOfArray(permissions, j);
                permissionType = AGJSON.stringOfJSONObject(permission, "permission");
                permissionStatus = AGJSON.stringOfJSONObject(permission, "status");
                if (AGBasicString.compareStrings(permissionType, permissionLogin)){
                    if (log) Log.e(TAG, permission + "");
                    if (!AGBasicString.compareStrings(permissionStatus, "granted")) {
                        allLoginPermissions = false;
                        arrayDeniedPermissions.add(permissionLogin);
                    }
                }
            }
        }

        if (allLoginPermissions){
            if (log) Log.e(TAG, "All login permissions ready");
            sharedFB().loadLocalUser();
        }
        else{
            // The re-ask result comes back through sessionStateChanged, which reloads the user in
            // this state whatever was granted.
            loginStatus = LoginStatus.CheckReadPermissionsAndAsk;
            LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, arrayDeniedPermissions);
        }
    }

    /**
     * A failed permission check still goes on to load the user, the same path as full success.
     */
    public void checkReadPermissionsError(GraphResponse response){
        sharedFB().loadLocalUser();
    }

    //-------------------------------------------------------------
    // Publishing --- Loging
    //-------------------------------------------------------------

    public void updatePermissions(List<String> sessionPermissions, boolean loadUser){
        permissions.clear();
        String permisosConcedidos = "";
        boolean publishPermission = false;

        for (int i = 0; i < sessionPermissions.size(); i++){
            String permiso = sessionPermissions.get(i);
            permissions.add(new AGBasicString(permiso));
            if (AGBasicString.compareStrings("publish_actions", permiso)){
                publishPermission = true;
            }
            // Concatenamos todos los permisos separados por comas
            permisosConcedidos = AGBasicString.concatenate(permisosConcedidos, permissions.get(i).get());
            if (i < sessionPermissions.size() - 1){ // no añadire la ultima coma
                permisosConcedidos = AGBasicString.concatenate(permisosConcedidos, ",");
            }
        }

        // Only reaches localUser if it already exists; an empty session list leaves canPublish
        // false and saves an empty string.
        setUserPublishPermission(publishPermission);
        AGInformationManager.saveString("FacebookSessionPermissions", permisosConcedidos);
        if (log) Log.e(TAG, "Update permissos: "+ permisosConcedidos);
        if (loadUser) loadLocalUser();
    }

    /**
     * True when each required login permission appears in the stored list; status is not looked
     * at, and an empty requirement list gives true.
     */
    public boolean checkLoginPermissions(){
        boolean allPermissions = true;
        for (int i = 0; i < ElveVik_2.loginPermissions.size(); i++) {
            String loginPermission = ElveVik_2.loginPermissions.get(i);
            boolean permisoConcedido = false;
            for (int j = 0; j < permissions.size(); j++) {
                String userPermission = permissions.get(j).get();
                if (AGBasicString.compareStrings(loginPermission, userPermission)) {
                    permisoConcedido = true;
                }
            }
            if (!permisoConcedido) {
                allPermissions = false;
            }
        }
        return allPermissions;
    }


    /**
     * Asks again for only the required permissions missing from the stored list; its result goes
     * through sessionStateChanged into startServerConnectionsAndCheckPublishPermissions.
     */
    public void askLoginDeniedPermissions(){
        ArrayList<String> arrayDeniedPermissions = new ArrayList<String>();
        for (int i = 0; i < ElveVik_2.loginPermissions.size(); i++) {
            String loginPermission = ElveVik_2.loginPermissions.get(i);
            boolean permisoConcedido = false;
            for (int j = 0; j < permissions.size(); j++) {
                String userPermission = permissions.get(j).get();
                if (AGBasicString.compareStrings(loginPermission, userPermission)) {
                    permisoConcedido = true;
                }
            }
            if (!permisoConcedido) {
                arrayDeniedPermissions.add(loginPermission);
            }
        }
        if (log) Log.e(TAG, "Asking for read permissions: "+ arrayDeniedPermissions);
        loginStatus = LoginStatus.AskLoginDeniedPermissions;
        LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, arrayDeniedPermissions);
    }

    /**
     * Only copies whether publish_actions is in the stored list onto the local user; no new
     * permission is requested here.
     */
    public void checkAskPublishPermissions(){
        boolean publish_actions = false;
        for (int i = 0; i < permissions.size(); i++){
            if (AGBasicString.compareStrings(permissions.get(i).get(), "publish_actions")){
                publish_actions = true;
            }
        }
        setUserPublishPermission(publish_actions);
    }

    /**
     * With no local user yet the granted value is dropped.
     */
    public void setUserPublishPermission(boolean granted){
        if (sharedFB().localUser != null) {
            sharedFB().localUser.canPublish = granted;
            if (granted){
                if (log) Log.e(TAG, "Publish actions granted");
            }
            else{
                if (log) Log.e(TAG, "Publish actions not granted");
            }
        }
    }

    //-------------------------------------------------------------
    // Share
    //-------------------------------------------------------------


    public void finishShareDialogWithResults(Sharer.Result result, boolean cancelled, FacebookException e, int coinsReward, String rewardKey, AGActBasic shareCompletedAct, AGActBasic shareCancelledAct){
        if (e != null) {
            AGBasicString.log("Error publishing story.");
            if (shareCancelledAct != null) shareCancelledAct.applyModifierExtern(null);
        } else if (cancelled) {
            AGBasicString.log("User canceled story publishing.");
            if (shareCancelledAct != null) shareCancelledAct.applyModifierExtern(null);
        } else {
            if (coinsReward > 0) {
                AG.EM().MMC().primary.addCurrency(coinsReward, true, true);
                if (rewardKey != null) AGInformationManager.saveBoolean(rewardKey, true);
            }
            if (shareCompletedAct != null) {
                AGBasicString.log("Apply Share Completed Act");
                shareCompletedAct.applyModifierExtern(null);
            } else {
                AGBasicString.log("Share Completed Act is null");
            }
        }
        if (shareCompletedAct != null) AGTemplateFunctions.Delete(shareCompletedAct);
        if (shareCancelledAct != null) AGTemplateFunctions.Delete(shareCancelledAct);
    }

    /**
     * The name goes into the quote and the caption into the title. The reward values and actions
     * are final so the callback below can capture them and pass them on.
     */
    public void shareContent(String link, String name, String caption, String description, String pictureURL, final int coinsReward, final String rewardKey, final AGActBasic shareCompletedAct, final AGActBasic shareCancelledAct){

        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(link))
                .setContentDescription(description)
                .setContentTitle(caption)
                .setQuote(name)
                .setImageUrl(Uri.parse(pictureURL))
                .build();

            ShareDialog shareDialog = new ShareDialog(AG.mainActivity);
            // Each of the three outcomes calls finishShareDialogWithResults exactly once with its
            // own flag pattern.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    sharedFB().finishShareDialogWithResults(result, false, null, coinsReward, rewardKey, shareCompletedAct, shareCancelledAct);
                }

                @Override
                public void onCancel() {
                    sharedFB().finishShareDialogWithResults(null, true, null, coinsReward, rewardKey, shareCompletedAct, shareCancelledAct);
                }

                @Override
                public void onError(FacebookException e) {
                    sharedFB().finishShareDialogWithResults(null, false, e, coinsReward, rewardKey, shareCompletedAct, shareCancelledAct);
                }
            });
            shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
    }

    //-------------------------------------------------------------
    // Completion Handlers
    //-------------------------------------------------------------

    @Override
    public void handleConnectionFB(final GraphResponse result){
        // Uses the data array length as the friend count: matching friendsUsers means no change;
        // e.g. 12 against 10 clears the "fb" images, empties friends and refetches them into
        // updateConnections.
        if (AGConnectionResponse.checkFacebook(result) != null){

            JSONArray friendsArray = AGJSON.arrayOfJSONObject(result.getJSONObject(), "data");
            if (friendsArray.length() == friendsUsers){
                AGBasicString.log("Misma cantidad de amigos, no necesita realizar ninguna accion");
            }
            else{
                AG.EM().TM().textureOnline.clearImagesArray("fb");
                resetFriends();
                EvroZo_2.getFriendsConnections(updateConnections);
            }
        }
    }

    /**
     * A cancel drops every queued dialog; otherwise the next queued one is shown and removed, so
     * queued dialogs appear one per close.
     */
    public void closeRequestDialog(boolean cancelled, FacebookException e){
        isShowingRequestDialog = false;
        if (cancelled){
            pendentRequestDialogs.clear();
        }
        else{
            if(pendentRequestDialogs.size()>0){
                pendentRequestDialogs.get(0).show();
                pendentRequestDialogs.remove(0);
            }
        }
    }
}
