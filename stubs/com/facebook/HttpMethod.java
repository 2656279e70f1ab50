// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
