// Plain stand-in for the Chartboost SDK (not the SDK).
package com.chartboost.sdk;

/**
 * There is no ad network: no video is ever cached, so the delegate is never called and nothing
 * is shown.
 */
public class Chartboost {
    public static void setDelegate(ChartboostDelegate delegate) {
    }

    public static void cacheRewardedVideo() {
    }

    public static void showRewardedVideo() {
    }
}
