// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.share.widget;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * There is no Facebook app to show the dialog, so show() does nothing and no callback comes (with the real
 * SDK the answer also arrives only through a CallbackManager, and the game never creates one).
 */
public class ShareDialog {
    public enum Mode { AUTOMATIC }

    public ShareDialog(Activity activity) {}

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {}

    public void show(ShareLinkContent content, Mode mode) {}
}
