// Plain stand-in for Google Play services ads (not the SDK).
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads: there is no ad network. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing, since nothing is loaded. */
    public void show() {
    }
}
