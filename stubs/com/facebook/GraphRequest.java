// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    private GraphRequest(Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(callback);
    }

    public void setHttpMethod(HttpMethod httpMethod) {}

    public void setParameters(Bundle parameters) {}

    /**
     * Answers at once on the calling thread with an error; the SDK sends asynchronously.
     */
    public void executeAsync() {
        callback.onCompleted(new GraphResponse(null, new FacebookRequestError("no Facebook session or Graph API service")));
    }
}
