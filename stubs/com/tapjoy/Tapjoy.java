// Plain stand-in for the Tapjoy SDK (not the SDK).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import java.util.Hashtable;

/**
 * No Tapjoy server is reachable here: connect fails, award/spend get no answer (an immediate failure would
 * be stored as a pending award by the caller), and the balance query fails rather than report a balance.
 */
public class Tapjoy {
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        listener.onConnectFailure();
    }

    public static boolean isConnected() {
        return false;
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {}

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponseFailure("Tapjoy not connected");
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {}

    public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {}

    public static void onActivityStart(Activity activity) {}

    public static void onActivityStop(Activity activity) {}
}
