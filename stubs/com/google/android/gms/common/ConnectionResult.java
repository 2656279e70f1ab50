// Plain stand-in for Google Play services (not the SDK).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;
}
