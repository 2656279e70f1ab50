// Plain stand-in for the Crashlytics SDK (not the SDK).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
