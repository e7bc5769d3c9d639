/*
 * Sends a Volley POST with a JSON body and parses the reply into a JSONObject; when the body is
 * not JSON, it removes the cache entry for the URL. addMarker records whether Volley served the
 * request from cache. parseNetworkResponse reads that flag so API usage is tracked only for
 * replies fetched from the network. Good replies get an entry from parseCacheEntry that keeps the
 * body, ETag, server date and headers.
 */
package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

import com.android.volley.toolbox.JsonObjectRequest;

public class CachedJsonObjectRequest extends JsonObjectRequest {

    public boolean fromCache;
    public String url="";
    public int timeoutMs = 15*1000;

    public CachedJsonObjectRequest(String url, JSONObject requestBody, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST.
        super(1, url, requestBody, listener, errorListener);
        // timeoutMs already holds 15000 from its initializer here; the policy allows one retry,
        // and with a multiplier of 1.0 the timeout grows by itself, so the retry gets 30000 ms.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
        this.url=url;
    }

    // remembers whether the response was served from cache
    @Override
    public void addMarker(String logLine) {
        super.addMarker(logLine);
        // The flag is reset on every marker, so it is true only when the latest marker was
        // "cache-hit".
        fromCache=false;
        if(logLine.equals("cache-hit")){
            fromCache=true;
        }
    }

    // builds a cache entry without expiry times
    public static com.android.volley.Cache.Entry parseCacheEntry(NetworkResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        String serverDateStr = headers.get("Date");
        // A missing Date header gives a serverDate of 0.
        long serverDate = serverDateStr != null ? com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        // ttl and softTtl are not assigned on this entry.
        com.android.volley.Cache.Entry entry = new com.android.volley.Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;

        return entry;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String jsonString = new String(response.data);

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e){
            json=null;
            Braneren.getInstance().removeFromCache(url);
        }

        if(!fromCache){
            Braneren.getInstance().trackApiUsage(getUrl());
        }
        // A body that is not JSON goes to the error listener and is not cached.
        return json == null ? Response.<JSONObject>error(new ParseError(response)) : Response.success(json, parseCacheEntry(response));
    }
}
