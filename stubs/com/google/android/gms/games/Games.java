// Plain stand-in for Google Play services (not the SDK).
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/**
 * Score and achievement calls do nothing here, unlike Play Games services, which send them.
 */
public class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static class Leaderboards {
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {}
    }

    public static class Achievements {
        public static void unlock(GoogleApiClient client, String id) {}
        public static void increment(GoogleApiClient client, String id, int numSteps) {}
    }
}
