// Plain stand-in for the Chartboost SDK (not the SDK).
package com.chartboost.sdk;

/** Told about the rewarded video: cached and ready to show, watched to the end, closed. */
public abstract class ChartboostDelegate {
    public void didCacheRewardedVideo() {
    }

    public void didCompleteRewardedVideo() {
    }

    public void didDismissRewardedVideo() {
    }
}
