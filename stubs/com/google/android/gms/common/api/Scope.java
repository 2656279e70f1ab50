// Plain stand-in for Google Play services (not the SDK).
package com.google.android.gms.common.api;

public class Scope {
    public Scope(String uri) {
    }
}
