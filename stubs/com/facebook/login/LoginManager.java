// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook.login;

import android.app.Activity;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {}

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {}
}
