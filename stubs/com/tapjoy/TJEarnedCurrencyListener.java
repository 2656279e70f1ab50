// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
