// Stand-in for the Facebook SDK's com.facebook.GraphRequest. The Graph API can't be reached from
// here, so a request answers its callback with no data and an error.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** A request for the signed-in user's own profile ("/me"). */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        if (callback != null) {
            String why = accessToken == null ? "no Facebook user is signed in"
                    : "the Facebook Graph API is not reachable";
            // In this stub the callback runs on the calling thread, before executeAsync returns.
            // The SDK's executeAsync returns first and delivers the response later on the main
            // thread.
            callback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(why)));
        }
    }
}
