// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);
    void onAwardCurrencyResponseFailure(String error);
}
