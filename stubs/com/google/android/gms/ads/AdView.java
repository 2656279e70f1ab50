// Plain stand-in for Google Play services ads (not the SDK).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view that stays empty: there is no ad network, so no ad ever loads. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }
}
