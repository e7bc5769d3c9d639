/*
 * Sends a Volley POST whose form parameters come from the headers map, and delivers the reply body
 * as a String cached for cacheMinutes minutes. cacheMinutes is static, so each constructor call
 * overwrites it for every instance, and parseCacheEntry uses whatever value was set last.
 * addMarker flags cache hits so that parseNetworkResponse tracks API usage only for replies
 * fetched from the network.
 */
package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;

import com.android.volley.toolbox.StringRequest;

public class CachedStringRequest extends StringRequest
{
    public Map<String, String> headers = new HashMap<>();
    public boolean fromCache;
    /**
     * Shared by all instances; it starts at 5 and each constructor overwrites it.
     */
    public static int cacheMinutes = 5;

    public CachedStringRequest(String url, HashMap<String, String> headers, Response.Listener<String> listener, Response.ErrorListener errorListener, int cacheMinutes) {
        super(1, url, listener, errorListener);
        // A null headers argument keeps the empty map, so getParams never returns null.
        if (headers != null) {
            this.headers = headers;
        }
        CachedStringRequest.cacheMinutes = cacheMinutes;
        setRetryPolicy(new DefaultRetryPolicy(15*1000, 1, 1.0f));
    }

    @Override
    public Map<String, String> getParams() {
        // The map called headers is sent as the POST parameters, not as HTTP headers.
        return headers;
    }

    // builds a cache entry that expires cacheMinutes from now
    public static com.android.volley.Cache.Entry parseCacheEntry(NetworkResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;
        String serverDateStr = headers.get("Date");
        long serverDate = serverDateStr != null ? com.android.volley.toolbox.HttpHeaderParser.parseDateAsEpoch(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        // Soft and hard expiry use the same span: for cacheMinutes 5, 5*60*1000 = 300000 ms, so
        // softTtl and ttl are both now + 300000 and there is no window where a cached reply is
        // served while being refreshed.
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

    // remembers whether the response was served from cache
    @Override
    public void addMarker(String logLine) {
        super.addMarker(logLine);
        fromCache=false;
        if(logLine.equals("cache-hit")){
            fromCache=true;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bytes are decoded with the platform default charset and not parsed, so every body
        // yields a success.
        String jsonString = new String(response.data);

        if(!fromCache){
            Braneren.getInstance().trackApiUsage(getUrl());
        }
        return Response.success(jsonString, parseCacheEntry(response));
    }
}
