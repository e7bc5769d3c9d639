/*
 * Sends a Volley POST with a JSON body, parses the reply as a JSONObject and caches it for
 * cacheMinutes minutes, with a given timeout or 15000 ms by default. A body that is not JSON
 * removes the URL's cache entry and is still delivered, as an empty JSONObject, together with a
 * new cache entry. cacheMinutes is static, so the most recently constructed request sets the
 * lifetime for every later parseCacheEntry call. addMarker flags cache hits so usage is tracked
 * only for network replies.
 */
package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.JsonObjectRequest;

public class ExpiringJsonObjectRequest extends JsonObjectRequest
{
    public int timeoutMs = 15*1000;
    public boolean fromCache;
    public String url="";
    public static int cacheMinutes = 5;

    public ExpiringJsonObjectRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int cacheMinutes, int timeoutMs) {
        super(1, url, requestBody, listener, errorListener);
        ExpiringJsonObjectRequest.cacheMinutes = cacheMinutes;
        // Assigned before setRetryPolicy so that the given timeout, not the 15000 default, is passed.
        this.timeoutMs = timeoutMs;
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0f));
        this.url=url;
    }

    public ExpiringJsonObjectRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int cacheMinutes) {
        super(1, url, requestBody, listener, errorListener);
        ExpiringJsonObjectRequest.cacheMinutes = cacheMinutes;
        // this.timeoutMs is 15000 from its initializer here; one retry with a multiplier of 1.0
        // gives the retry a 30000 ms timeout.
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
            // The listener receives an empty object instead of an error and cannot tell it apart
            // from a reply that really was {}.
            json=new JSONObject();
            Braneren.getInstance().removeFromCache(url);
        }

        if(!fromCache){
            Braneren.getInstance().trackApiUsage(getUrl());
        }
        return Response.success(json, parseCacheEntry(response));
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // No extra HTTP headers are sent; each call returns a new empty map.
        return new HashMap<>();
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

    // builds a cache entry that expires cacheMinutes from now
    public static com.android.volley.Cache.Entry parseCacheEntry(NetworkResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        String serverDateStr = headers.get("Date");
        long serverDate = serverDateStr != null ? com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        // For example, cacheMinutes 10 gives 600000 ms, so softTtl and ttl are both now + 600000
        // and the entry goes from fresh straight to expired.
        final long cacheHitButRefreshed = cacheMinutes * 60 * 1000;
        final long cacheExpired = cacheMinutes * 60 * 1000;

        final long softExpire = now + cacheHitButRefreshed;
        final long ttl = now + cacheExpired;

        com.android.volley.Cache.Entry entry = new com.android.volley.Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = ttl;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;
        return entry;
    }
}
