/*
 * Runs a Volley request with the caller's HTTP method and returns the reply as a JSONObject with a
 * null cache entry, so Volley stores nothing for it. Parse failures yield an empty JSONObject. API
 * usage is tracked for every parsed response because there is no cache-hit check.
 */
package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

public class UncachedJsonObjectRequest extends Request<JSONObject> {

    public Response.Listener<JSONObject> listener;
    public int timeoutMs = 15*1000;
    public String url="";

    public UncachedJsonObjectRequest(int method, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // timeoutMs is already 15000 here, and reassigning it later doesn't change the value
        // passed to setRetryPolicy.
        setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs, 1, 1.0f));
        this.url=url;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String jsonString = new String(response.data);

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e){
            // A failed parse still counts as a success with an empty object, and any existing
            // cache entry for the URL is removed.
            json=new JSONObject();
            Braneren.getInstance().removeFromCache(url);
        }
        Braneren.getInstance().trackApiUsage(getUrl());
        return Response.success(json, null);
    }

    @Override
    public void deliverResponse(JSONObject response) {
        // Volley calls this with the value from parseNetworkResponse; listener is set only by the
        // constructor.
        listener.onResponse(response);
    }
}
