package QuavaNo;

import PelraNo.PelraNo_2;

import android.view.View;

/**
 * Base of the ad networks AGBannersManager keeps in companies. It holds the configuration AGBannersManager reads
 * and answers "nothing here" to every ad call, so a network overrides only what it serves.
 * AGBannersManager asks networks by priority from 0 up; -1 means it never asks this one for that ad kind.
 */
public class AGBasicBannerManager extends PelraNo_2
{
    public String companyName;
    public boolean logGeneral;
    public boolean logBanners;
    public boolean logMediumRectangles;
    public boolean logInterstitials;
    public boolean logRewardedVideoAds;
    public boolean enabledBanners;
    public boolean enabledRewardedVideoAd;
    public boolean enabledInterstitials;
    public boolean enabledMediumRectangle;
    public int bannerPriority;
    public int videoPriority;
    public int interstitialPriority;
    public int mediumRectanglePriority;
    public boolean bannerLoaded = false;
    public boolean mediumRectangleLoaded = false;

    public AGBasicBannerManager(String companyName, boolean logGeneral, boolean logBanners, boolean logMediumRectangles, boolean logInterstitials, boolean logRewardedVideoAds, boolean enabledBanners, boolean enabledRewardedVideoAd,
                                boolean enabledInterstitials, boolean enabledMediumRectangle, int bannerPriority, int videoPriority, int interstitialPriority, int mediumRectanglePriority)
    {
        this.companyName = companyName;
        this.logGeneral = logGeneral;
        this.logBanners = logBanners;
        this.logMediumRectangles = logMediumRectangles;
        this.logInterstitials = logInterstitials;
        this.logRewardedVideoAds = logRewardedVideoAds;
        this.enabledBanners = enabledBanners;
        this.enabledRewardedVideoAd = enabledRewardedVideoAd;
        this.enabledInterstitials = enabledInterstitials;
        this.enabledMediumRectangle = enabledMediumRectangle;
        this.bannerPriority = bannerPriority;
        this.videoPriority = videoPriority;
        this.interstitialPriority = interstitialPriority;
        this.mediumRectanglePriority = mediumRectanglePriority;
    }

    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}

    /** True when the network used the back press. */
    public boolean onBackPressed() { return false; }

    public void initBanners() {}
    public void removeBanner() {}
    public View getBanner() { return null; }

    public void initMediumRectangle() {}
    public void removeMediumRectangle() {}
    public View getMediumRectangleBanner() { return null; }

    public boolean isInterstitialAvailable() { return false; }
    public void loadInterstitial() {}
    /** True only when an ad was shown. */
    public boolean showInterstitial() { return false; }

    public boolean isRewardedVideoAdAvailable() { return false; }
    /** True only when a video was shown. */
    public boolean showRewardedVideoAd() { return false; }
}
