// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/** A Graph API request; there is never a login to make it for, so it is never sent. */
public final class GraphRequest {
    private Bundle parameters = new Bundle();

    private GraphRequest() {
    }

    /**
     * The token and callback are ignored here.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest();
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Sends nothing, and the callback is never called.
     */
    public void executeAsync() {
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
