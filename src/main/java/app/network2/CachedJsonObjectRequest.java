package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import w6.b_2;
import w6.qlNx0DiGYsDzmM5nyJ1I;
import w6.rNbefBm4csEueC8IfO0e;

import x6.cU34U99crWfSEYUQVK9V;

public class CachedJsonObjectRequest extends cU34U99crWfSEYUQVK9V {

    public boolean fromCache;
    public String url="";
    public int timeoutMs = 15*1000;

    public CachedJsonObjectRequest(String url, JSONObject requestBody, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(1, url, requestBody, listener, errorListener);
        // Field initializers have already run here, so 15000 is passed. Changing timeoutMs later
        // doesn't change that value.
        y(new qlNx0DiGYsDzmM5nyJ1I(timeoutMs, 1, 1.0f));
        // Kept so that an unparseable body can be removed from the cache by URL.
        this.url=url;
    }

    // remembers whether the response was served from cache
    @Override
    public void lYLMVnxNO9ZXK165x0aC(String logLine) {
        super.lYLMVnxNO9ZXK165x0aC(logLine);
        // Reset on every call, so any later log line other than "cache-hit" clears it.
        fromCache=false;
        if(logLine.equals("cache-hit")){
            fromCache=true;
        }
    }

    // builds a cache entry without expiry times
    public static w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 parseCacheEntry(rNbefBm4csEueC8IfO0e response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.LEeq4qrHU5M8V3lU4Nz5;

        String serverDateStr = headers.get("Date");
        long serverDate = serverDateStr != null ? x6.qlNx0DiGYsDzmM5nyJ1I.QglxIKBL2OnJG1owdFq0(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 entry = new w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5();
        entry.ZDlzPmLD4e98BCm404bC = response.pMdIRV1uyTNWXDM0VTdG;
        entry.pMdIRV1uyTNWXDM0VTdG = serverEtag;
        entry.LEeq4qrHU5M8V3lU4Nz5 = serverDate;
        entry.lYLMVnxNO9ZXK165x0aC = headers;

        return entry;
    }

    @Override
    public b_2<JSONObject> u(rNbefBm4csEueC8IfO0e response) {
        // Decoded with the platform default charset.
        String jsonString = new String(response.pMdIRV1uyTNWXDM0VTdG);

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e){
            json=new JSONObject();
            Braneren.getInstance().removeFromCache(url);
        }

        // Usage is counted only for responses not served from cache.
        if(!fromCache){
            Braneren.getInstance().trackApiUsage(n());
        }
        return b_2.LEeq4qrHU5M8V3lU4Nz5(json, parseCacheEntry(response));
    }
}
