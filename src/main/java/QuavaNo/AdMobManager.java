/*
 * Wraps the AdMob banner and interstitial for AGBannersManager, which calls these methods by
 * priority. The constructor creates the interstitial with a listener that, on close, clears the
 * manager's showingInterstitial flag and requests a new ad. initBanners builds the banner view
 * once and reports its load back through ManageBanners, while removeBanner detaches the view and
 * clears bannerLoaded. View work is posted with runOnUiThread, so those field changes may land
 * after the calling method returns.
 */
package QuavaNo;

import RalnoLix.AG;

import ElveVik.ElveVik_2;

import QualeLin.AGBasicString;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob: the banner at the top of the screen and the interstitials. Its views are handled on the
 * UI thread; it answers there too.
 */
public class AdMobManager extends AGBasicBannerManager
{
    /**
     * Null until the initBanners Runnable runs, and again after removeBanner, so getBanner can
     * return null.
     */
    AdView banner = null;
    InterstitialAd interstitial;

    /** Built in AppDelegate.onCreate, on the UI thread. */
    public AdMobManager(String companyName, boolean logGeneral, boolean logBanners, boolean logMediumRectangles, boolean logInterstitials, boolean logRewardedVideoAds, boolean enabledBanners, boolean enabledRewardedVideoAd,
                        boolean enabledInterstitials, boolean enabledMediumRectangle, int bannerPriority, int videoPriority, int interstitialPriority, int mediumRectanglePriority)
    {
        super(companyName, logGeneral, logBanners, logMediumRectangles, logInterstitials, logRewardedVideoAds, enabledBanners, enabledRewardedVideoAd, enabledInterstitials, enabledMediumRectangle, bannerPriority, videoPriority, interstitialPriority, mediumRectanglePriority);

        interstitial = new InterstitialAd(AG.mainActivity);
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                AGBannersManager.shared().showingInterstitial = false;
                // Reloading on close keeps an interstitial ready without waiting for the next
                // loadInterstitial call.
                interstitial.loadAd();
            }
        });
    }

    /** Adds the banner to the top of the layout; ManageBanners runs again once an ad arrives. */
    @Override
    public void initBanners()
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Posted Runnables run in order on the UI thread, so a repeated initBanners call
                // sees the first banner and adds no second view.
                if (banner == null)
                {
                    banner = new AdView(AG.mainActivity);
                    // bannerSize picks BANNER up to an 8-inch diagonal and LEADERBOARD above it.
                    banner.setAdSize(AGBannersManager.shared().bannerSize());
                    banner.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded()
                        {
                            if (logBanners) AGBasicString.log("%@ banner loaded", companyName);
                            // Set before ManageBanners so that handleBanner sees this network as
                            // loaded.
                            bannerLoaded = true;
                            AGBannersManager.shared().ManageBanners();
                        }
                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ((RelativeLayout) AG.mainActivity.findViewById(ElveVik_2.layoutGeneralId)).addView(banner, params);
                    banner.loadAd();
                }
            }
        });
    }

    @Override
    public void removeBanner()
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Makes a second removeBanner, or one before any banner exists, do nothing.
                if (banner != null)
                {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                    banner = null;
                    bannerLoaded = false;
                }
            }
        });
    }

    @Override
    public View getBanner()
    {
        return banner;
    }

    @Override
    public boolean isInterstitialAvailable()
    {
        return interstitial.isLoaded();
    }

    @Override
    public void loadInterstitial()
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Skips a new request while an ad is already waiting to be shown.
                if (!interstitial.isLoaded())
                    interstitial.loadAd();
            }
        });
    }

    @Override
    public boolean showInterstitial()
    {
        if (!interstitial.isLoaded())
            return false;
        if (logInterstitials) AGBasicString.log("%@ shows an interstitial", companyName);
        // Set at once on the calling thread, before show runs; the close listener clears it.
        AGBannersManager.shared().showingInterstitial = true;
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                interstitial.show();
            }
        });
        // True as soon as the show is posted, which makes AGBannersManager reset its interstitial
        // timer.
        return true;
    }
}
