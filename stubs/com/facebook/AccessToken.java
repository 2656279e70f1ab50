// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook;

public class AccessToken {
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
