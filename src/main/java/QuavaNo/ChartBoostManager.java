/*
 * Wraps the ChartBoost SDK's static rewarded-video calls as one ad network under the shared banner
 * manager. The videoCached flag links the SDK callbacks to the availability and show methods. The
 * constructor registers the delegate before requesting the first cache, so the cache callback can
 * reach this object.
 */
package QuavaNo;

import QualeLin.AGBasicString;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * ChartBoost: the rewarded videos. The engine stops while a video plays; a video watched to the
 * end gives the reward, and once it is closed the engine restarts and the next video is cached.
 */
public class ChartBoostManager extends AGBasicBannerManager
{
    /**
     * Only didCacheRewardedVideo sets this true and only showRewardedVideoAd sets it false, so
     * each cached video is shown at most once.
     */
    boolean videoCached = false;

    /** ChartBoost's answers about the rewarded video. */
    public final ChartboostDelegate delegate = new ChartboostDelegate()
    {
        @Override
        public void didCacheRewardedVideo()
        {
            videoCached = true;
        }

        @Override
        public void didCompleteRewardedVideo()
        {
            if (logRewardedVideoAds) AGBasicString.log("%@ video completed", companyName);
            AGBannersManager.shared().giveRewardedVideoReward();
        }

        @Override
        public void didDismissRewardedVideo()
        {
            AGBannersManager.shared().restartEngineAfterVideo();
            // After a show, caching is asked for again only here, on dismissal.
            Chartboost.cacheRewardedVideo();
        }
    };

    public ChartBoostManager(String companyName, boolean logGeneral, boolean logBanners, boolean logMediumRectangles, boolean logInterstitials, boolean logRewardedVideoAds, boolean enabledBanners, boolean enabledRewardedVideoAd,
                             boolean enabledInterstitials, boolean enabledMediumRectangle, int bannerPriority, int videoPriority, int interstitialPriority, int mediumRectanglePriority)
    {
        super(companyName, logGeneral, logBanners, logMediumRectangles, logInterstitials, logRewardedVideoAds, enabledBanners, enabledRewardedVideoAd, enabledInterstitials, enabledMediumRectangle, bannerPriority, videoPriority, interstitialPriority, mediumRectanglePriority);
        Chartboost.setDelegate(delegate);
        Chartboost.cacheRewardedVideo();
    }

    @Override
    public boolean isRewardedVideoAdAvailable()
    {
        return videoCached;
    }

    @Override
    public boolean showRewardedVideoAd()
    {
        if (!videoCached)
            return false;
        // Cleared before showing, so a second call during playback returns false.
        videoCached = false;
        AGBannersManager.shared().stopEngineToShowVideo();
        Chartboost.showRewardedVideo();
        return true;
    }
}
