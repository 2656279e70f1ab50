/*
 * Main Android activity that hosts the game's OpenGL view and connects it to Google Play Games,
 * ads, Facebook, Tapjoy and the engine singletons under AG. onCreate builds the games client,
 * publishes itself and the application context through AG.mainActivity and AG.context, inflates
 * the layout and inserts the GL surface view. Later lifecycle callbacks forward to those same
 * singletons, so they rely on onCreate having run first. Touches are converted to OpenGL
 * coordinates and passed to the current view, and activity results are routed by request code. The
 * sign-in flags are shared between the connection callbacks and onStart.
 */
package net.ZalveRia.androidengine;

import QuavaNo.AGBannersManager;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import ZaltaZa.AGInformationManager;

import QuateRio.AGGLSurfaceView;

import DalneRex.AGLanguage;

import BrabeRix.AG2DSize;

import LanmeRix.LanmeRixManager;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ZalmeLio.AGTreasure;

import ElveVik.ElveVik_2;

import GameManager.GM;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tapjoy.Tapjoy;

import io.fabric.sdk.android.Fabric;

import net.ZalveRia.IntelligenceTest.R;

public class AppDelegate extends Activity
		implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener{

	/**
	 * Some log calls use TAG while others pass the literal "AppDelegate".
	 */
	public static final String TAG = AppDelegate.class.getSimpleName();

	/**
	 * RC_SIGN_IN is passed to BaseGameUtils.resolveConnectionFailure; onActivityResult compares
	 * against RC_LEADERBOARD and RC_ACHIEVEMENTS to spot a reconnect-required result.
	 */
	public static int RC_SIGN_IN = 9001;
	public static int RC_LEADERBOARD = 12345632;

	public static int RC_ACHIEVEMENTS = 65432189;

	/**
	 * Bound to the main looper, so the Runnable posted in onStart runs on the UI thread, where
	 * window flags must be changed.
	 */
	static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Created in loadGLSurfaceView during onCreate; onResume and onPause call it without a null
	 * check.
	 */
	public AGGLSurfaceView glView;
	public GoogleApiClient mGoogleApiClient;
	public ScaleGestureDetector mScaleDetector;

	/**
	 * Set while a resolution is in progress, so onConnectionFailed returns early instead of
	 * starting a second resolution.
	 */
	public boolean mResolvingConnectionFailure = false;
	public boolean mExplicitSignOut = false;
	/**
	 * Decides whether a connection failure gets resolved; every connection callback clears it.
	 */
	public boolean mInSignInFlow = false;
	/**
	 * Persisted under "GameCenterSignedOnce" in onConnected and read back in onStart to decide on
	 * automatic sign-in.
	 */
	public boolean mSignedOnce = false;

	public boolean userConnected(){return false;};
	public void gameCenterLogin(){}
	public void openGameCenterLeaderboard(){}
	public void openSpecificGameCenterLeaderboard(String leaderboardId){}
	public void openGameCenterAchievements(){}
	public void sendGameCenterHighScore(long score, String leaderboardID)
	{
		Games.Leaderboards.submitScore(mGoogleApiClient, leaderboardID, score);
	}
	public void unlockAchievement(String achievementId)
	{
		Games.Achievements.unlock(mGoogleApiClient, achievementId);
	}
	public void unlockIncrementalAchievement(String achievementId, int value)
	{
		Games.Achievements.increment(mGoogleApiClient, achievementId, value);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A failure is resolved only while a sign-in flow is active; otherwise it is only logged.
		if (mResolvingConnectionFailure) {
			return;
		}
		AGBasicString.log("no connected a game center");
		if (mInSignInFlow) {
			mInSignInFlow = false;

			mResolvingConnectionFailure = true;

			// BaseGameUtils returns false when it could not start a resolution, so the flag is
			// reset and later failures are handled again.
			if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
					connectionResult, RC_SIGN_IN, AG.context.getResources().getString(R.string.signin_other_error))) {
				mResolvingConnectionFailure = false;
			}
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mInSignInFlow = false;
		AGBasicString.log("connected a game center");

		mSignedOnce = true;
		// Saved so that onStart, on this or a later launch, knows the user has signed in before.
		AGInformationManager.saveBoolean("GameCenterSignedOnce", true);
	}

	@Override
	public void onConnectionSuspended(int cause) {
		mInSignInFlow = false;
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		// This activity is registered as both the connection and failure listener, which routes
		// results into onConnected and onConnectionFailed.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.build();

		Log.e("AppDelegate", "onCreate()");

		// Published early because onStart, onResume and onConnectionFailed reach the activity and
		// context through AG.
		AG.mainActivity = this;

		initImageLoader(getApplicationContext());


		if (Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// onScaleBegin returns true to accept every pinch, and each onScale step passes the
		// detector to the scene manager's zoom.
		mScaleDetector = new ScaleGestureDetector(this,
				new ScaleGestureDetector.OnScaleGestureListener()
				{
					@Override
					public void onScaleEnd(ScaleGestureDetector arg0) {}
					@Override
					public boolean onScaleBegin(ScaleGestureDetector arg0)
					{
						return true;
					}
					@Override
					public boolean onScale(ScaleGestureDetector arg0)
					{
						AG.EM().SCM().zoom(arg0);
						return true;
					}
				});

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);


		AG.context = this.getApplicationContext();

		AGFB.sharedFB().onCreate(this, savedInstanceState);

		this.setContentView(ElveVik_2.layoutMain);


		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// -1 is RelativeLayout.TRUE, which turns the centering rule on.
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		RelativeLayout layout = (RelativeLayout)findViewById(ElveVik_2.layoutGeneralId);

		// The GL view is added at index 0, so it sits behind any other children of the general
		// layout.
		this.loadGLSurfaceView(layoutParams, layout);

		AGBannersManager.shared().onCreate();

		ElveVik_2.onCreate(this);

		Log.e(TAG, "App Initiated");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing MultiDex in attachBaseContext loads the secondary dex files before onCreate
		// needs their classes.
		MultiDex.install(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// photo picking request codes (library / camera)
		if (requestCode == 2239 || requestCode == 1827) {
			if (resultCode == RESULT_OK) {
				if(AG.EM().PHOTO() != null)
					AG.EM().PHOTO().handleImage(requestCode, data);
			} else {
				// A cancelled or failed pick for either photo code tells the current view to
				// abandon its pending image.
				AG.EM().VM().actualView.cancelHandlePickedImage();
			}
		} else if ((requestCode == RC_ACHIEVEMENTS || requestCode == RC_LEADERBOARD)
				&& resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
			// sign out.
			mGoogleApiClient.disconnect();
		} else {
			boolean superAct = true;
			// The store helper gets first claim on the result; if it consumed it, the default
			// Activity handling is skipped, but AGFB still receives every result that reaches this
			// branch.
			if (AG.EM().ST().mHelper != null && AG.EM().ST().mHelper.handleActivityResult(requestCode,
					resultCode, data)) {
				superAct = false;
			}

			if (superAct) {
				super.onActivityResult(requestCode, resultCode, data);
			}

			AGFB.sharedFB().onActivityResult(requestCode, resultCode, data);
		}

	}

	private void loadGLSurfaceView(RelativeLayout.LayoutParams layoutParams, RelativeLayout layout)
	{
		AG2DSize deviceBounds = DetermineDeviceWidth();

		glView = new AGGLSurfaceView(getApplicationContext(), deviceBounds);
		AGTemplateFunctions.Delete(deviceBounds);
		layout.addView(glView, 0, layoutParams);
	}
	private AG2DSize DetermineDeviceWidth()
	{
		// The default display's width and height are in pixels and become the GL view's size.
		Display bounds = this.getWindowManager().getDefaultDisplay();

		return AG2DSize.AG2DSizeMake(bounds.getWidth(), bounds.getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches reach the engine before the scale detector, and the event is always reported as
		// consumed.
		processTouches(event);

		mScaleDetector.onTouchEvent(event);

		return true;
	}
	private void processTouches(MotionEvent event)
	{
		// Input is ignored during a view change and whenever two or more pointers are down, so
		// pinches only drive zoom.
		if(!AG.EM().VM().changingView && event.getPointerCount() < 2)
		{
			// Both the plain and the zoom-adjusted positions are stored before dispatch so touch
			// handlers can read either one.
			AG.EM().SCM().convertPointToOpenglWithZoom(false, event.getX(), event.getY(), AG.EM().SCM().point);
			AG.EM().SCM().convertPointToOpenglWithZoom(true, event.getX(), event.getY(), AG.EM().SCM().pointZoom);

			// Other actions, such as ACTION_CANCEL, only update the stored points.
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					AG.EM().VM().touchesBeganRalnoLix();
					break;
				case MotionEvent.ACTION_MOVE:
					AG.EM().VM().touchesMovedRalnoLix();
					break;
				case MotionEvent.ACTION_UP:
					AG.EM().VM().touchesEndedRalnoLix();
					break;
			}

			// Stored after dispatch, so the next move event can compare against this event's
			// position.
			AG.EM().SCM().setPreviousPoints();
		}
	}


	@Override
	protected void onStart()
	{
		super.onStart();

		Log.e("AppDelegate", "On Start");

		Tapjoy.onActivityStart(this);

		AGBannersManager.shared().onStart();

		mSignedOnce = AGInformationManager.getBoolean("GameCenterSignedOnce", false);

		// After 1.5 seconds on the main thread, sign-in is retried for users who signed in before,
		// and the window is made fullscreen.
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				if(mSignedOnce && !AG.mainActivity.userConnected()) {
					gameCenterLogin();
				}

				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}, (long)1500);
	}
	@Override
	protected void onRestart() {
		super.onRestart();

		Log.e("AppDelegate", "On Restart");
		// onRestart - when the app come from the background to the foreground
	}
	@Override
	protected void onResume()
	{
		super.onResume();

		// The Play Services status is only logged and does not change the flow.
		int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AG.context);

		Log.e(TAG, "Google play services status: " + GooglePlayServicesUtil.getErrorString(result));

		Log.e("AppDelegate", "On Resume");

		AGFB.sharedFB().onResume();
		AGTime.onResume();
		AGTime.returnApp();

		// The current view and the Tapjoy balance are updated only once the engine has finished
		// initializing; glView resumes in every case.
		if(AG.initializedCompleted)
		{
			if(AG.EM().VM().actualView != null)
				AG.EM().VM().actualView.onResume();
			AG.EM().MMC().updateCurrentBalanceTapjoy();
		}
		glView.onResume();

		Uri url = AG.mainActivity.getIntent().getData();
		deleteFBRequest(url);

		AGBannersManager.shared().onResume();

		// Music is restarted only after initialization, matching stopMusic in onPause.
		if(AG.initializedCompleted)
		{
			AG.EM().SM().playMusic();
		}

		GarraRel_2.clearNotifications();
		if(GM.isInitialized())
		{
			GM.G().onResume();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();

		Log.e("AppDelegate", "On Pause");

		AGTreasure.onPause();
		AGFB.sharedFB().onPause();

		AGBannersManager.shared().onPause();
		AGTime.onPause();

		if(AG.initializedCompleted)
			if(AG.EM().VM().actualView != null)
				AG.EM().VM().actualView.onPause();
		glView.onPause();

		if(AG.initializedCompleted)
		{
			AG.EM().SM().stopMusic();
		}

		// A notification built from localized strings is scheduled on each pause; onResume clears
		// notifications through GarraRel_2.clearNotifications.
		GarraRel_2.addGeneralNotification(48.0f, AGBasicString.format("%@ %@!", "C.I. - Test", AGLanguage.shared().get("waits_for_you")), AGLanguage.shared().get("Play"));

		GM.G().onPause();
	}
	@Override
	protected void onStop()
	{
		// Mirrors onStart: Tapjoy, Facebook and banners are stopped before super.onStop.
		Tapjoy.onActivityStop(this);
		AGFB.sharedFB().onStop();

		AGBannersManager.shared().onStop();

		Log.e("AppDelegate", "On Stop");

		super.onStop();
	}
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		AGFB.sharedFB().onSaveInstanceState(outState);
	}
	@Override
	protected void onDestroy()
	{
		AGFB.sharedFB().onDestroy();

		AGBannersManager.shared().onDestroy();

		// isFinishing separates a real exit from a recreation such as a configuration change; the
		// singletons are shut down only on exit.
		if (isFinishing()) {
			Log.e("AppDelegate", "Is finishing");
			AGFB.shutDown();
			AGBannersManager.shutDown();
			AGLanguage.shutDown();
			AG.shutDown();
		} else {
			Log.e("AppDelegate", "Isn't finishing");
		}

		if(AG.EM().ST() != null)
			AG.EM().ST().onDestroy();
		ElveVik_2.onDestroy(this);


		Log.e("AppDelegate", "On Destroy");


		super.onDestroy();
	}
	public void deleteFBRequest(Uri url)
	{

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Permission results are handed to LanmeRixManager, which owns the permission requests.
		LanmeRixManager.shared().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void closeApp(){finish();}

	@Override
	public void onBackPressed()
	{
		// The banners manager handles back first. Otherwise the press goes to the current view
		// only after the view manager's initial setup and outside a view change. super is never
		// called, so back alone does not finish the activity.
		if(!AGBannersManager.shared().onBackPressed())
		{
			if(AG.EM() != null)
				if(AG.EM().VM().initialInit && !AG.EM().VM().changingView)
				{
					AG.EM().VM().actualView.onBackPressed();
				}
		}
	}
}
