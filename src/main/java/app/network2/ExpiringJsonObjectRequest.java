package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import w6.b_2;
import w6.qlNx0DiGYsDzmM5nyJ1I;
import w6.rNbefBm4csEueC8IfO0e;

import x6.cU34U99crWfSEYUQVK9V;

public class ExpiringJsonObjectRequest extends cU34U99crWfSEYUQVK9V
{
    public int timeoutMs = 15*1000;
    public boolean fromCache;
    public String url="";
    /**
     * Static, so both constructors overwrite it for every instance, and parseCacheEntry uses the
     * last value set.
     */
    public static int cacheMinutes = 5;

    public ExpiringJsonObjectRequest(String url, JSONObject requestBody, b_2.qKw7xn25CG61VD12bShC<JSONObject> listener, b_2.VxRXsyOxXfCDNa9IUTN5 errorListener, int cacheMinutes, int timeoutMs) {
        super(1, url, requestBody, listener, errorListener);
        ExpiringJsonObjectRequest.cacheMinutes = cacheMinutes;
        // Assigned before y so that the given timeout, not the 15000 default, is passed.
        this.timeoutMs = timeoutMs;
        y(new qlNx0DiGYsDzmM5nyJ1I(timeoutMs, 1, 1.0f));
        this.url=url;
    }

    public ExpiringJsonObjectRequest(String url, JSONObject requestBody, b_2.qKw7xn25CG61VD12bShC<JSONObject> listener, b_2.VxRXsyOxXfCDNa9IUTN5 errorListener, int cacheMinutes) {
        super(1, url, requestBody, listener, errorListener);
        ExpiringJsonObjectRequest.cacheMinutes = cacheMinutes;
        // Uses the 15000 default, since no timeout argument is given.
        y(new qlNx0DiGYsDzmM5nyJ1I(this.timeoutMs, 1, 1.0f));
        this.url=url;
    }

    @Override
    public b_2<JSONObject> u(rNbefBm4csEueC8IfO0e response) {
        String jsonString = new String(response.pMdIRV1uyTNWXDM0VTdG);

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e){
            // A body that isn't a JSON object yields an empty object, and the URL is removed from
            // the cache.
            json=new JSONObject();
            Braneren.getInstance().removeFromCache(url);
        }

        if(!fromCache){
            Braneren.getInstance().trackApiUsage(n());
        }
        return b_2.LEeq4qrHU5M8V3lU4Nz5(json, parseCacheEntry(response));
    }

    @Override
    public Map<String, String> c() throws w6.VxRXsyOxXfCDNa9IUTN5 {
        return new HashMap<>();
    }

    // remembers whether the response was served from cache
    @Override
    public void lYLMVnxNO9ZXK165x0aC(String logLine) {
        super.lYLMVnxNO9ZXK165x0aC(logLine);
        fromCache=false;
        // Reset on every call, so only a final log line of exactly "cache-hit" leaves it true.
        if(logLine.equals("cache-hit")){
            fromCache=true;
        }
    }

    // builds a cache entry that expires cacheMinutes from now
    public static w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 parseCacheEntry(rNbefBm4csEueC8IfO0e response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.LEeq4qrHU5M8V3lU4Nz5;

        String serverDateStr = headers.get("Date");
        // A missing Date header gives 0, and a missing ETag leaves null.
        long serverDate = serverDateStr != null ? x6.qlNx0DiGYsDzmM5nyJ1I.QglxIKBL2OnJG1owdFq0(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        // int arithmetic before widening: 5 minutes is 5*60*1000 = 300000 ms. Values above 35791
        // wrap.
        final long cacheHitButRefreshed = cacheMinutes * 60 * 1000;
        final long cacheExpired = cacheMinutes * 60 * 1000;

        // Soft and hard expiry are equal, both now + 300000 for 5 minutes.
        final long softExpire = now + cacheHitButRefreshed;
        final long ttl = now + cacheExpired;

        w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 entry = new w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5();
        entry.ZDlzPmLD4e98BCm404bC = response.pMdIRV1uyTNWXDM0VTdG;
        entry.pMdIRV1uyTNWXDM0VTdG = serverEtag;
        entry.QglxIKBL2OnJG1owdFq0 = softExpire;
        entry.xvepTbJpDDbNQL6JMFCE = ttl;
        entry.LEeq4qrHU5M8V3lU4Nz5 = serverDate;
        entry.lYLMVnxNO9ZXK165x0aC = headers;
        return entry;
    }
}
