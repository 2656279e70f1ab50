// Plain stand-in for the Fabric SDK (not the SDK).
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {}
}
