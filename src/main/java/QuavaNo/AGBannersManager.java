/*
 * Coordinates the ad network managers held in the companies list for banners, medium rectangles,
 * interstitials and rewarded videos, behind one lazily created shared instance. onCreate registers
 * the AdMob and ChartBoost managers, initializeOnUpdate adds the AGAdsManager once, and the
 * lifecycle methods forward to each registered company in list order. Show and availability
 * queries walk priority values from 0 up to the matching companies counter and stop asking once
 * one company succeeds; agAds is the interstitial fallback. update must be called every frame to
 * advance the interstitial cooldown, the rewarded-video lockout and any pending reward action. The
 * ads flag and the video counters persist through AGInformationManager.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import AGBasics.AGNumber;

import AGConstants.AGConstants_2;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import BrabeRix.AG2DRect;

import QuataLin.AGMenus;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import QuataVio.AGViewManaged;

import GameManager.GM;

import android.util.DisplayMetrics;

import android.view.View;

import com.google.android.gms.ads.AdSize;

public class AGBannersManager {
	//banners
	public static final int lockReturnBanners = -1;
	
	//Interstitial
	public static final int lockReturnInterstitials = 0;
	
	//Video reward
	public static final int lockReturnRewardedVideo = 0;
	
	public static final String TAG = AGBannersManager.class.getSimpleName();
	
	/**
	 * Holder for the singleton; it is only valid while bannersManagerInitialized is true.
	 */
	static AGBannersManager refBannersManager = null;
	static boolean bannersManagerInitialized = false;
	
	static final boolean logBanners = false;
	
	public static final String adsEnabledKey = "adsEnabledKey";
	
	
	/**
	 * Called only from shutDown. It drops the pending reward action and every registered company,
	 * so the instance must not be used afterwards.
	 */
	public void release() {
		if (rewardedVideoAct != null) {
			AGTemplateFunctions.Delete(rewardedVideoAct);
			rewardedVideoAct = null;
		}
		companies.clear();
		AGTemplateFunctions.Delete(companies);
		agAds = null;
	}
	
	
	/**
	 * Creates the instance on the first call, or on the first call after shutDown. The
	 * check-then-create has no locking, so it relies on callers using one thread.
	 */
	public static AGBannersManager shared() {
		if (!bannersManagerInitialized) {
			refBannersManager = new AGBannersManager();
			bannersManagerInitialized = true;
		}
		return refBannersManager;
	}
	
	
	/**
	 * Releases the instance and clears the flag, so the next shared() call builds a fresh manager
	 * with an empty companies list.
	 */
	public static void shutDown() {
		if (bannersManagerInitialized) {
			if (refBannersManager != null) {
				refBannersManager.release();
				refBannersManager = null;
				bannersManagerInitialized = false;
			}
		}
	}

	
	
	
	boolean initializationUpdate = false;
	/**
	 * Highest priority value ManageBanners scans, inclusive. At 0 only companies whose
	 * bannerPriority is 0 are consulted; a company with a larger priority is skipped until this
	 * grows.
	 */
	public int bannerCompanies = 0;
	public AG2DRect bannerOnScreenFrame = AG2DRect.AG2DRectNull;
	public int mediumRectangleCompanies = 0;
	public AG2DRect mediumRectangleOnScreenFrame = AG2DRect.AG2DRectNull;
	
	/**
	 * Interstitial cooldown in seconds: 3 * 60 = 180.
	 */
	public float tiempoEntreInterstitials = 3 * 60.0f;
	
	public int interstitialsCompanies = 0;
	public boolean showingInterstitial = false;
	public float timeSinceLastInterstitialShown = timeBetweenInterstitials() * 1.0f;
	public int customInterstitialsThisSession = 0; 
	
	/**
	 * Static and read once, when the class loads. Later changes go through removeAds, which also
	 * saves the new value.
	 */
	public static boolean adsEnabled = AGInformationManager.getBoolean(adsEnabledKey, true);
	
	/**
	 * Restored from storage, so the daily count and the lockout survive restarts. They are written
	 * back under the same keys in resetRewardedVideosCount and giveRewardedVideoReward.
	 */
	public int rewardedVideosSeenToday = AGInformationManager.getInt("videosXCurrency", 0);
	public AGNumber<Float> timeToEnableVideoAgain = new AGNumber<Float>(AGInformationManager.getFloat("timeVideosXCurrency", 0.0f));
	public int rewardedVideoAdsCompanies = 0;
	/**
	 * Private copy of the completion block from showRewardedVideoAd. It runs in update only after
	 * applyingVideoReward is set.
	 */
	public AGActBasic rewardedVideoAct = null;
	public boolean applyingVideoReward = false;
	
	public AGArrayList<AGBasicBannerManager> companies = new AGArrayList<AGBasicBannerManager>();
	
	/**
	 * Company order in the list decides which company is asked first when two share a priority
	 * value. The loop only logs the priorities of enabled features and changes nothing.
	 */
	public void onCreate() {
		AdMobManager AdMob = new AdMobManager(
				"AdMob",
				false,
				true,
				false,
				true,
				false,
				true,
				false,
				true,
				false,
				0,
				lockReturnBanners,
				lockReturnInterstitials,
				-1);
		companies.add(AdMob);
		
		ChartBoostManager ChartBoost = new ChartBoostManager(
				"ChartBoost",
				false,
				false,
				false,
				false,
				true,
				false,
				true,
				false,
				false,
				lockReturnBanners,
				0,
				-1,
				-1);
		companies.add(ChartBoost);
		
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.enabledBanners) {
				AGBasicString.log("%@ banner priority %d", bm.companyName, bm.bannerPriority);
			}
			if (bm.enabledMediumRectangle) {
				AGBasicString.log("%@ MediumRactangle priority %d", bm.companyName, bm.mediumRectanglePriority);
			}
			if (bm.enabledInterstitials) {
				AGBasicString.log("%@ Interstitials priority %d", bm.companyName, bm.interstitialPriority);
			}
			if (bm.enabledRewardedVideoAd) {
				AGBasicString.log("%@ Rewarded Video Ads priority %d", bm.companyName, bm.videoPriority);
			}
		}
		
		requestBannersOrder();
	}
	
	/**
	 * The guard flag makes this idempotent, so it can sit in a per-frame update path. The
	 * AGAdsManager is added to companies for lifecycle forwarding and is also kept in agAds for
	 * the direct calls elsewhere.
	 */
	public void initializeOnUpdate() {
		if (!initializationUpdate) {
			initializationUpdate = true;
			AGAdsManager agads = new AGAdsManager(
					"AGAds",
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					-1,
					-1,
					-1,
					-1);
			companies.add(agads);
			agAds = agads;
		}
	}
	
	public void onStart() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			bm.onStart();
		}
	}
	
	/**
	 * The promotion manager is handled before the companies, and agAds stays null until
	 * initializeOnUpdate has run. Resetting customInterstitialsThisSession makes that counter per
	 * foreground session.
	 */
	public void onResume() {
		if (agAds != null) {
			for (int i=0; i < agAds.getAppsToPromote().size(); i++) {
				agAds.getAppsToPromote().get(i).comeBack();
			}
			agAds.recoverRewards();
			agAds.requestPromotionsEnabled();
		}
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			bm.onResume();
		}
		customInterstitialsThisSession = 0;
	}
	
	public void onPause() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			bm.onPause();
		}
	}
	
	public void onStop() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			bm.onStop();
		}
	}
	
	public void onDestroy() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			bm.onDestroy();
		}
	}
	
	/**
	 * Every company gets the event, with no early exit. The result is true if any of them handled
	 * it.
	 */
	public boolean onBackPressed() {
		boolean didActionOfBackPressed = false;
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.onBackPressed()) {
				didActionOfBackPressed = true;
			}
		}
		return didActionOfBackPressed;
	}
	
	/**
	 * The lockout only counts down while positive. When a frame takes it to zero or below, the
	 * count is reset and saved. Example: 0.5 left and delta 0.7 gives -0.2, which triggers
	 * resetRewardedVideosCount and sets the time back to 0.
	 */
	public void updateVideo(double delta) {
		if (timeToEnableVideoAgain.get() > 0) {
			timeToEnableVideoAgain.set(timeToEnableVideoAgain.get() - (float) delta);
			if (timeToEnableVideoAgain.get() <= 0.0f) {
				resetRewardedVideosCount();
			}
		}
	}
	
	public void update(double delta) {
		// Accumulation stops once the threshold is reached, so the value ends between 180 and 180
		// plus one frame delta rather than growing without bound.
		if (timeSinceLastInterstitialShown < timeBetweenInterstitials()) {
			timeSinceLastInterstitialShown += delta;
		}
		if (agAds != null) {
			agAds.update(delta);
		}
		
		updateVideo(delta);
		
		// The stored action advances only after giveRewardedVideoReward has set
		// applyingVideoReward. It is deleted once it reports itself finished.
		if (rewardedVideoAct != null) {
			if (applyingVideoReward) {
				rewardedVideoAct.update(delta);
				if (rewardedVideoAct.isFinished(null)) {
					AGTemplateFunctions.Delete(rewardedVideoAct);
					rewardedVideoAct = null;
				}
			}
		}
	}
	
	void requestBannersOrder() {
		
	}
	
	/**
	 * The loop does not break, so with duplicate names the last matching company is returned. It
	 * returns null when none match.
	 */
	public AGBasicBannerManager getCompany(String companyName) {
		AGBasicBannerManager cr = null;
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (AGBasicString.compareStrings(bm.companyName, companyName)) {
				cr = bm;
			}
		}
		return cr;
	}
	
	public void CreateBanners() {
		if (adsEnabled) {
			for (int i=0; i < companies.size(); i++) {
				AGBasicBannerManager bm = companies.get(i);
				if (bm.enabledBanners) {
					bm.initBanners();
				}
			}
		}
	}
	
	public void RemoveBanners() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.enabledBanners) {
				bm.removeBanner();
			}
		}
		// Clearing the frame keeps removed banners from leaving a stale on-screen rectangle.
		bannerOnScreenFrame = AG2DRect.AG2DRectNull;
	}
	
	/**
	 * Companies are visited in ascending priority from 0 to bannerCompanies. With ads disabled the
	 * flag is forced true before each handleBanner call, but the final call still passes false to
	 * the button layout.
	 */
	public void ManageBanners() {
		boolean bannerLoaded = false;
		for (int posBanner=0; posBanner <= bannerCompanies; posBanner++) {
			for (int i=0; i < companies.size(); i++) {
				AGBasicBannerManager bm = companies.get(i);
				if (bm.enabledBanners) {
					if (bm.bannerPriority == posBanner) {
						if (!adsEnabled) {
							bannerLoaded = true;
						}
						bannerLoaded = handleBanner(bm, bannerLoaded);
					}
				}
			}
		}
		// AG.EM() and its AM() may not exist yet during startup, so the layout fix is skipped
		// then.
		if (AG.EM() != null) {
			if (AG.EM().AM() != null) {
				AG.EM().AM().fixButtonsPositionsByBanner((!adsEnabled) ? false : bannerLoaded);
			}
		}
	}
	
	/**
	 * Asks the company for its banner view and returns the incoming flag unchanged.
	 */
	public boolean handleBanner(AGBasicBannerManager bm, boolean bannerLoaded) {
		bm.getBanner();
		if (bm.bannerLoaded) {
			if (!bannerLoaded) {
			}
		}
		return bannerLoaded;
	}
	
	public AdSize bannerSize() {
		//calculate screen size
		DisplayMetrics metrics = AG.context.getResources().getDisplayMetrics();
		// Pixels divided by density * 160 approximate physical inches. Example: 1080x1920 at
		// density 3.0 gives 2.25 by 4.0 inches, a diagonal of about 4.59, so BANNER is returned.
		double wi = (double)metrics.widthPixels/(double)(metrics.density * 160);
		double hi = (double)metrics.heightPixels/(double)(metrics.density * 160);
		double screenInches = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));
		//default size
		AdSize size = AdSize.BANNER; // banner
		// Screens over 6 inches still get BANNER; only a diagonal over 8 inches switches to
		// LEADERBOARD.
		if (screenInches > 6) {
			size = AdSize.BANNER;
		}
		if (screenInches > 8) { // leader board
			size = AdSize.LEADERBOARD;
		}
		return size;
	}
	
	public int bannerHeight() {
		// Zero when ads are off, so layout code reserves no banner space.
		return (adsEnabled) ? bannerSize().getHeight() : 0;
	}
	
	
	public void hideBanners() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.enabledBanners && bm.getBanner() != null) {
				bm.getBanner().setVisibility(View.INVISIBLE);
			}
		}
		bannerOnScreenFrame = AG2DRect.AG2DRectNull;
	}
	
	public void unhideBanners() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.enabledBanners && bm.getBanner() != null) {
				bm.getBanner().setVisibility(View.VISIBLE);
			}
		}
		// Re-running ManageBanners lets the button layout account for the banners again, since
		// hideBanners cleared the frame.
		ManageBanners();
	}
	
	//MEDIUM BANNERS
	public void CreateMediumRectangleBanners() {
		if (adsEnabled) {
			for (int i=0; i < companies.size(); i++) {
				AGBasicBannerManager bm = companies.get(i);
				if (bm.enabledMediumRectangle) {
					bm.initMediumRectangle();
				}
			}
		}
	}
	
	
	public void RemoveMediumRectangleBanners() {
		for (int i=0; i < companies.size(); i++) {
			AGBasicBannerManager bm = companies.get(i);
			if (bm.enabledMediumRectangle) {
				bm.removeMediumRectangle();
			}
		}
	}
	
	public void ManageMediumRectangleBanners() {
		boolean bannerLoaded = false;
		// Same inclusive priority walk as ManageBanners, using mediumRectangleCompanies as its
		// upper bound, but there is no button layout step.
		for (int posMediumRectangleBanner=0; posMediumRectangleBanner <= mediumRectangleCompanies; posMediumRectangleBanner++) {
			for (int i=0; i < companies.size(); i++) {
				AGBasicBannerManager bm = companies.get(i);
				if (bm.enabledMediumRectangle) {
					if (bm.mediumRectanglePriority == posMediumRectangleBanner) {
						if (!adsEnabled) {
							bannerLoaded = true;
						}
						bannerLoaded = handleMediumRectangleBanner(bm, bannerLoaded);
					}
				}
			}
		}
	}
	
	/**
	 * Requests the medium rectangle view and returns the incoming flag unchanged.
	 */
	public boolean handleMediumRectangleBanner(AGBasicBannerManager bm, boolean bannerLoaded) {
		bm.getMediumRectangleBanner();
		if (bm.mediumRectangleLoaded) {
			if (!bannerLoaded) {
			}
		}
		return bannerLoaded;
	}
	
	// INTERSTITIALS
	
	public float timeBetweenInterstitials() {
		return tiempoEntreInterstitials;
	}
	
	/**
	 * Gated by adsEnabled. Once one company reports availability, later companies are not queried.
	 */
	public boolean isInterstitialAvailable() {
		boolean anuncioMostrado = false;
		if (adsEnabled) {
			for (int posBanner=0; posBanner <= interstitialsCompanies; posBanner++) {
				for (int i=0; i < companies.size(); i++) {
					AGBasicBannerManager bm = companies.get(i);
					if (bm.enabledInterstitials) {
						if (bm.interstitialPriority == posBanner) {
							if (!anuncioMostrado) {
								anuncioMostrado = bm.isInterstitialAvailable();
							}
						}
					}
				}
			}
		}
		return anuncioMostrado;
	}
	
	
	public void loadInterstitial() {
		// Nothing is loaded while AGTime.returnedTimes is negative or when the game
		// refuses loading.
		if (AGTime.returnedTimes >= 0) {
			if (adsEnabled) {
				if (GM.G().canLoadInterstitial()) {
					if (agAds != null) {
						agAds.loadInterstitial();
					}
					for (int i=0; i < companies.size(); i++) {
						AGBasicBannerManager bm = companies.get(i);
						if (bm.enabledInterstitials) {
							bm.loadInterstitial();
						}
					}
				}
			}
		}
	}
	
	public void showInterstitial(boolean forced) {
		AGBasicString.log("showInterstitial()");
		boolean anuncioMostrado = false;
		// Both branches need adsEnabled. A forced call skips the elapsed-time check and the
		// AGTime.returnedTimes check.
		if (((timeSinceLastInterstitialShown >= timeBetweenInterstitials() && AGTime.returnedTimes >= 0) && (adsEnabled)) || (forced && adsEnabled)) {
			if (customInterstitialsThisSession < 0) {
				AGAdsManager add = shared().agAds;
				if (add != null) {
					anuncioMostrado = add.showInterstitial();
					if (anuncioMostrado) {
						customInterstitialsThisSession++;
					}
				}
			}
			// Each priority pass asks matching companies in list order, and only until one of them
			// reports a shown ad.
			for (int posBanner=0; posBanner <= interstitialsCompanies; posBanner++) {
				for (int i=0; i < companies.size(); i++) {
					AGBasicBannerManager bm = companies.get(i);
					if (bm.enabledInterstitials) {
						if (bm.interstitialPriority == posBanner) {
							if (!anuncioMostrado) {
								anuncioMostrado = bm.showInterstitial();
							}
						}
					}
				}
			}
			// The promotion manager is the last resort when no network showed anything. It is only
			// reachable after initializeOnUpdate.
			if (!anuncioMostrado) {
				AGAdsManager add = shared().agAds;
				if (add != null) {
					anuncioMostrado = add.showInterstitial();
				}
			}
			// Only a real display restarts the cooldown, so a failed attempt can be retried
			// immediately.
			if (anuncioMostrado) {
				timeSinceLastInterstitialShown = 0.0f;
			}
		} else {
			// Logged when the cooldown has not elapsed or ads are disabled.
			AGBasicString.log("Tiempo transcurrido: %f, tiempo que ha de transcurrir: %f", timeSinceLastInterstitialShown, timeBetweenInterstitials());
		}
	}
	
	// REWARDED VIDEOS
	
	public AGAdsManager agAds = null;
	
	/**
	 * Clears the daily count and the lockout and saves both. agAds is used directly, so this needs
	 * initializeOnUpdate to have run. Once the engine is initialized, each top menu button that is
	 * an AGViewManaged with the NeedCurrency, CurrencyStore or CustomInterstitialsRewarded ID has
	 * that menu added again.
	 */
	public void resetRewardedVideosCount() {
		timeToEnableVideoAgain.set(0.0f);
		rewardedVideosSeenToday = 0;
		AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);
		AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());
		agAds.updatePromotionsCounter();
		if (AG.initializedCompleted) {
			for (int i=0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++) {
				AGElement el = AG.EM().AM().buttonsMenuSuperior.get(i);
				if (el instanceof AGViewManaged) {
					if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.NeedCurrency).value) {
						AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.NeedCurrency), true);
					}
					if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.CurrencyStore).value) {
						AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CurrencyStore), true);
					}
					if (AGBasicString.intValueOfString(el.getID()) == AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded).value) {
						AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CustomInterstitialsRewarded), true);
					}
				}
			}
		}
	}
	
	/**
	 * Unlike interstitials this ignores adsEnabled, so rewarded videos stay offered after
	 * removeAds. It is blocked only by a negative AGTime.returnedTimes.
	 */
	public boolean rewardedVideoAdAvailable() {
		boolean mostrado = false;
		if (AGTime.returnedTimes >= 0) {
			for (int posBanner=0; posBanner <= rewardedVideoAdsCompanies; posBanner++) {
				for (int i=0; i < companies.size(); i++) {
					AGBasicBannerManager bm = companies.get(i);
					if (bm.enabledRewardedVideoAd) {
						if (bm.videoPriority == posBanner) {
							if (!mostrado) {
								mostrado = bm.isRewardedVideoAdAvailable();
							}
						}
					}
				}
			}
		}
		return mostrado;
	}

	public void showRewardedVideoAd(AGActBasic completionBlock) {
		// The previous action is discarded and the new one is held as a copy, inactive until the
		// reward is granted. With a null block, giveRewardedVideoReward falls back to the currency
		// reward.
		applyingVideoReward = false;
		if (rewardedVideoAct != null) {
			AGTemplateFunctions.Delete(rewardedVideoAct);
			rewardedVideoAct = null;
		}
		if (completionBlock != null) {
			rewardedVideoAct = completionBlock.copy();
		}
		boolean mostrado = false;
		if (AGTime.returnedTimes >= 0) {
			for (int posBanner=0; posBanner <= rewardedVideoAdsCompanies; posBanner++) {
				for (int i=0; i < companies.size(); i++) {
					AGBasicBannerManager bm = companies.get(i);
					if (bm.enabledRewardedVideoAd) {
						if (bm.videoPriority == posBanner) {
							if (!mostrado) {
								mostrado = bm.showRewardedVideoAd();
							}
						}
					}
				}
			}
		}
		// This is also reached when AGTime.returnedTimes is negative, so the player sees the
		// unavailable menu in that case too.
		if (!mostrado) {
			AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdNoAvailable), true);
		}
	}
	
	public void giveRewardedVideoReward() {
		// With a stored action, granting only arms it; update then runs it until it finishes.
		if (rewardedVideoAct != null) {
			applyingVideoReward = true;
			rewardedVideoAct.applyModifier(null);
		} else {
			AG.EM().MMC().primary.addCurrency(AGConstants_2.videoReward(), true, true);
			rewardedVideosSeenToday++;
			AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);
			// limitVideosXDay is 3 minus the count. After the first video it is 2, so the
			// completed menu shows. After the third it is 0, so the count resets, a lockout of 8 *
			// 3600 = 28800 seconds is saved, an 8-hour double offer starts and the currency store
			// opens.
			if (limitVideosXDay() > 0) {
				AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdCompleted), true);
			} else {
				rewardedVideosSeenToday = 0;
				AGInformationManager.saveInt("videosXCurrency", rewardedVideosSeenToday);
				timeToEnableVideoAgain.set(8.0f * 3600); //8 horas
				AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());
				AG.EM().MMC().primary.enableDoubleOffer(8.0f);
				agAds.updatePromotionsCounter();
				AG.EM().MMC().primary.openCurrencyStore();
			}
		}
	}
	
	/**
	 * Pairs with restartEngineAfterVideo: music stops, rendering pauses and touches are blocked
	 * until the restart call undoes each step.
	 */
	public void stopEngineToShowVideo() {
		AG.EM().SM().stoppedByAd = true;
		AG.EM().SM().stopMusic();
		AG.mainActivity.glView.onPauseByEngine();
		AG.EM().blockTouches = true;
	}
	
	public void restartEngineAfterVideo() {
		AG.EM().SM().stoppedByAd = false;
		AG.EM().SM().playMusic();
		AG.mainActivity.glView.onResumeByEngine();
		AG.EM().blockTouches = false;
	}
	
	/**
	 * Can go negative if more than 3 videos are counted, which the check in
	 * giveRewardedVideoReward also treats as exhausted.
	 */
	public int limitVideosXDay() {
		return 3 - rewardedVideosSeenToday;
	}
	
	
	/**
	 * The flag is cleared and saved first, so the following ManageBanners passes false to the
	 * button layout. The views are then removed, and the banner frame is cleared.
	 */
	public void removeAds() {
		
		AGBannersManager.adsEnabled = false;
		AGInformationManager.saveBoolean(adsEnabledKey, AGBannersManager.adsEnabled);
		ManageBanners();
		RemoveBanners();
		ManageMediumRectangleBanners();
		RemoveMediumRectangleBanners();
	}
	
}
