// Plain stand-in for the Android multidex support library (not the library).
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {}
}
