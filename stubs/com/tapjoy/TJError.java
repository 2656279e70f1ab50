// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
