// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
