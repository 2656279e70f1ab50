// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

import android.content.Context;

/**
 * Requests here always fail and content is never ready, unlike Tapjoy.
 */
public class TJPlacement {
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        listener.onRequestFailure(this, new TJError("Tapjoy not connected"));
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {}
}
