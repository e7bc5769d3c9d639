/*
 * Reads PNR-lookup settings from the remote config, each on every call, with a fixed default when
 * a key is missing or unreadable. It covers the scraping page address, a fallback address,
 * timeouts, delays, web-view options, a user agent and a script endpoint. It also keeps a failure
 * counter in shared preferences. Once that counter passes four, getPnrScrapingUrl returns the
 * fallback address for fifteen minutes. buildInjectScript turns a script endpoint into a
 * javascript: URL that loads that script into the current page once.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * Every getter reads RemoteConfigStore's PNR remote config on each call. It falls back to a built-in default
 * when the config, the key or its value is missing or unreadable.
 */
public class PnrConfig {
    public static String getPnrScrapingUrl() {
        // isRaildrishtiBlocked is checked first and can itself write preferences, so calling this
        // getter may start the fifteen-minute window. While the window is active the fallback
        // address is returned, and it may be empty.
        if (isRaildrishtiBlocked()) {
            return getFallbackUrl();
        }

        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String scrappingUrl = "https://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html?locale=en";

        if (remoteConfig != null && remoteConfig.has("pnr_scrapping_url")) {
            try {
                // The value is only replaced when getString returns a non-null string. A value of
                // the wrong type throws, and the default address is kept.
                scrappingUrl = remoteConfig.getString("pnr_scrapping_url") != null ? remoteConfig.getString("pnr_scrapping_url") : scrappingUrl;
            } catch (Exception ignored) {
            }
        }

        return scrappingUrl;
    }

    /**
     * Compares only the host parts of the two URLs. When the first URL has no host the result is
     * false, so a URL without a host never counts as a match.
     */
    public static boolean isSameHost(String trueUrl, String candidate) {
        Uri uri1 = Uri.parse(trueUrl);
        Uri uri2 = Uri.parse(candidate);

        return uri1.getHost() != null && uri1.getHost().equals(uri2.getHost());
    }

    /**
     * Callback contract for a PNR lookup. It covers start, progress, the raw response content, a
     * parsed success result and an error message.
     */
    public static interface PnrScriptCallback {
        void onPnrSuccess(JSONObject pnrJsonData, String pnrNumber, String httpMethod);

        void onPnrError(String str);

        void onPnrStarted(String pnrNumber);

        void onPnrResponse(String pnrNumber, String content, boolean local, String httpMethod);

        void onPnrProgress(int progress);
    }

    public static String getMagicKey() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String magicKey = "";

        if (remoteConfig != null && remoteConfig.has("magicKey")) {
            try {
                magicKey = remoteConfig.getString("magicKey");
            } catch (Exception ignored) {
            }
        }

        return magicKey;
    }

    public static String getPnrScriptEndpoint() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String endpoint = "";

        if (remoteConfig != null && remoteConfig.has("pnr_script_endpoint")) {
            try {
                endpoint = remoteConfig.getString("pnr_script_endpoint");
            } catch (Exception ignored) {
            }
        }

        return endpoint;
    }

    /**
     * Looks up a per-PNR value under "inject_at" keyed by the PNR number. It returns 100 when the
     * number is empty, the object or key is missing, or the value is not an int.
     */
    public static int getInjectDelay(String pnrNumber) {
        if (BranerenUtils.hasValue(pnrNumber)) {
            JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();

            if (remoteConfig != null && remoteConfig.has("inject_at")) {
                try {
                    JSONObject injectData = remoteConfig.getJSONObject("inject_at");

                    if (injectData != null) {
                        if (injectData.has(pnrNumber)) {
                            return injectData.getInt(pnrNumber);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return 100;
    }

    public static boolean isWebScrapingMode() {
        // True only when the method type from the remote config equals 3.
        return RemoteConfigStore.getPnrScrappingMethodType() == 3;
    }

    public static boolean isHiddenWebView() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        // When the config does not say otherwise, the web view stays hidden.
        boolean hidden = true;

        if (remoteConfig != null && remoteConfig.has("hiddenWebView")) {
            try {
                hidden = remoteConfig.getBoolean("hiddenWebView");
            } catch (Exception ignored) {
            }
        }

        return hidden;
    }

    public static boolean acceptsCookies() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        boolean accept = false;

        if (remoteConfig != null && remoteConfig.has("accept_cookies")) {
            try {
                accept = remoteConfig.getBoolean("accept_cookies");
            } catch (Exception ignored) {
            }
        }

        return accept;
    }

    public static int getScrapingTimeout() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        // The config value is given in seconds and converted here to milliseconds. For example, 30
        // becomes 30000, and the default is 25000.
        int timeout = 25 * 1000;

        if (remoteConfig != null && remoteConfig.has("scrapping_timeout")) {
            try {
                timeout = remoteConfig.getInt("scrapping_timeout") * 1000;
            } catch (Exception ignored) {
            }
        }

        return timeout;
    }

    public static boolean isMixedApiEnabled() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        // Defaults to true, so the mixed API stays on unless the config sets enable_mixed_api to
        // false.
        boolean created = true;

        if (remoteConfig != null && remoteConfig.has("enable_mixed_api")) {
            try {
                created = remoteConfig.getBoolean("enable_mixed_api");
            } catch (Exception ignored) {
            }
        }

        return created;
    }


    /**
     * Clears or increments the shared failure counter that isRaildrishtiBlocked reads. Calls whose
     * URL has the same host as the second mixed scraping URL are ignored and leave the counter
     * untouched.
     */
    public static void updateRaildrishtiFailureCounter(String url, boolean reset) {
        if (isSameHost(url, getMixedScrapingUrlTwo())) {
            return;
        }

        Context mContext = Braneren.getAppContext();
        SharedPreferences prefs = mContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);

        if (reset) {
            prefs.edit().putInt("key_raildrishti_failure_counter", 0).apply();
        } else {
            int count = prefs.getInt("key_raildrishti_failure_counter", 0);
            count++;
            // Each failure adds one. For example, the fifth consecutive failure raises the count
            // to 5, which the next isRaildrishtiBlocked call sees as over 4.
            prefs.edit().putInt("key_raildrishti_failure_counter", count).apply();
        }
    }


    // Blocked for 15 minutes once more than 4 failures have been counted.
    public static Boolean isRaildrishtiBlocked() {
        Context mContext = Braneren.getAppContext();
        SharedPreferences prefs = mContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        long lastFailureTime = prefs.getLong("key_raildrishti_failure_timestamp", 0);
        long elapsed;

        // A stored timestamp within the last 900000 ms keeps the block active. After that, the old
        // timestamp is left in place but no longer matters.
        if (lastFailureTime > 0) {
            elapsed = Calendar.getInstance().getTimeInMillis() - lastFailureTime;
            if (elapsed < 900000L) {
                return true;
            }
        }

        int count = prefs.getInt("key_raildrishti_failure_counter", 0);

        // Reaching the limit stamps the current time and resets the counter to 0. This starts a
        // fresh fifteen-minute window, and after it ends the counting begins again from zero.
        if (count > 4) {
            prefs.edit().putLong("key_raildrishti_failure_timestamp", Calendar.getInstance().getTimeInMillis()).apply();
            prefs.edit().putInt("key_raildrishti_failure_counter", 0).apply();
            return true;
        }

        return false;
    }

    public static String getUserAgent() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        // Returns null rather than an empty string when no user agent is configured, so callers
        // must handle null.
        String userAgent = null;

        if (remoteConfig != null && remoteConfig.has("user_agent")) {
            try {
                userAgent = remoteConfig.getString("user_agent");
            } catch (Exception ignored) {
            }
        }

        return userAgent;
    }

    public static String getPnrScript(String key) {
        return "";
    }

    public static String buildHttpsUrl(String url) {
        // Joins the https scheme, the shared base host and the given path without adding a
        // separator, so the endpoint is expected to start with "/".
        return "https://" + BranerenUtils.baseUrl + url;
    }

    public static String buildInjectScript(String endpoint) {
        String scriptUrl = buildHttpsUrl(endpoint);

        // The window.tmDataLoaded flag makes the script tag get added at most once per page, even
        // if this URL is run again. If appending the tag throws, an empty string is passed to
        // window.Interface.tmParseData so the page side still reports a result.
        return "javascript" +
                ":(function() { \n" +
                " try{ if (!window.tmDataLoaded) {\n" +
                "    var s = document.createElement('script');\n" +
                "    s.async = 1;\n" +
                "    s.src = '" + scriptUrl + "';\n" +
                "    document.body.appendChild(s);\n" +
                "    window.tmDataLoaded = true;\n" +
                " }\n" +
                "}catch(err){window.Interface.tmParseData('');}" +
                "})();";
    }

    public static String getFallbackUrl() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String fallbackUrl = "";

        if (remoteConfig != null && remoteConfig.has("fallback_url")) {
            try {
                // Keeps the empty default unless the config holds a non-null string.
                // getPnrScrapingUrl returns this value while the failure block is active.
                fallbackUrl = remoteConfig.getString("fallback_url") != null ? remoteConfig.getString("fallback_url") : fallbackUrl;
            } catch (Exception ignored) {
            }
        }

        return fallbackUrl;
    }

    public static String getScriptUpdatedAt() {
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String updatedAt = "";

        if (remoteConfig != null && remoteConfig.has("script_updated_at")) {
            try {
                updatedAt = remoteConfig.getString("script_updated_at");
            } catch (Exception ignored) {
            }
        }

        return updatedAt;
    }

    public static String getMixedScrapingUrlTwo() {
        // The empty default means updateRaildrishtiFailureCounter compares incoming URLs against
        // an address with no host unless this key is set.
        JSONObject remoteConfig = RemoteConfigStore.getPnrRemoteConfig();
        String scrappingUrl = "";

        if (remoteConfig != null && remoteConfig.has("pnr_mixed_scrapping_url_two")) {
            try {
                scrappingUrl = remoteConfig.getString("pnr_mixed_scrapping_url_two");
            } catch (Exception ignored) {
            }
        }

        return scrappingUrl;
    }
}
