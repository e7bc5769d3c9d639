package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import java.util.HashMap;
import java.util.Map;

import w6.b_2;
import w6.qlNx0DiGYsDzmM5nyJ1I;
import w6.rNbefBm4csEueC8IfO0e;

import x6.z3SohYzXxOU0CVeRfaND;

public class CachedStringRequest extends z3SohYzXxOU0CVeRfaND
{
    public Map<String, String> headers = new HashMap<>();
    public boolean fromCache;
    /**
     * Static, so every constructor overwrites it for all instances, and parseCacheEntry uses
     * whichever value was set last.
     */
    public static int cacheMinutes = 5;

    public CachedStringRequest(String url, HashMap<String, String> headers, b_2.qKw7xn25CG61VD12bShC<String> listener, b_2.VxRXsyOxXfCDNa9IUTN5 errorListener, int cacheMinutes) {
        super(1, url, listener, errorListener);
        // A null headers argument keeps the empty map, so e never returns null.
        if (headers != null) {
            this.headers = headers;
        }
        CachedStringRequest.cacheMinutes = cacheMinutes;
        // 15*1000 is 15000, the same as the timeoutMs default in the JSON request classes.
        y(new qlNx0DiGYsDzmM5nyJ1I(15*1000, 1, 1.0f));
    }

    @Override
    public Map<String, String> e() {
        return headers;
    }

    // builds a cache entry that expires cacheMinutes from now
    public static w6.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 parseCacheEntry(rNbefBm4csEueC8IfO0e response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.LEeq4qrHU5M8V3lU4Nz5;
        String serverDateStr = headers.get("Date");
        // A missing Date header gives 0, and a missing ETag leaves null.
        long serverDate = serverDateStr != null ? x6.qlNx0DiGYsDzmM5nyJ1I.QglxIKBL2OnJG1owdFq0(serverDateStr) : 0;
        String serverEtag = headers.get("ETag");

        // Computed in int before widening to long: 5 minutes gives 300000. Values above 35791
        // wrap.
        final long cacheHitButRefreshed = cacheMinutes * 60 * 1000;
        final long cacheExpired = cacheMinutes * 60 * 1000;

        // Both times are equal, so the soft and hard limits fall at the same moment.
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

    // remembers whether the response was served from cache
    @Override
    public void lYLMVnxNO9ZXK165x0aC(String logLine) {
        super.lYLMVnxNO9ZXK165x0aC(logLine);
        // Reset on every call, so it stays true only if the latest log line is exactly
        // "cache-hit".
        fromCache=false;
        if(logLine.equals("cache-hit")){
            fromCache=true;
        }
    }

    @Override
    public b_2<String> u(rNbefBm4csEueC8IfO0e response) {
        String jsonString = new String(response.pMdIRV1uyTNWXDM0VTdG);

        // Usage is counted only for responses not served from cache.
        if(!fromCache){
            Braneren.getInstance().trackApiUsage(n());
        }
        return b_2.LEeq4qrHU5M8V3lU4Nz5(jsonString, parseCacheEntry(response));
    }
}
