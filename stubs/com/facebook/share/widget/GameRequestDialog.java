// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog {
    public static class Result {
        private final String requestId;

        public Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    public GameRequestDialog(Activity activity) {}

    public boolean canShow(GameRequestContent content) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {}

    /**
     * Displays nothing and no callback comes, unlike the SDK's dialog.
     */
    public void show(GameRequestContent content) {}
}
