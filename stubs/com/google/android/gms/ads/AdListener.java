// Plain stand-in for Google Play services ads (not the SDK).
package com.google.android.gms.ads;

/** Told when an ad arrives and when a shown ad is closed. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
