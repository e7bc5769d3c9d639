/*
 * Reads scraping settings from the remote availability config JSON and keeps a shared-preferences
 * failure counter that can pause scraping. Each getter returns a default ("", false, null or 100)
 * when the config is missing, lacks the key or holds the wrong type. recordScrapeFailure feeds the
 * counter, and isScrapeBlocked turns more than five counted failures into a 15-minute block.
 * getScrapeSource and getUserAgent consult that block before reading config, and getScrapeSource
 * also switches to a fallback source during configured time windows.
 */
package app.availability;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Calendar;

import org.json.JSONObject;

public class ScraperConfig {
    /**
     * Returns "" when no endpoint is configured or the value cannot be read as a string.
     */
    public static String getAvlScriptEndpoint() {
        JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
        if (adConfig != null && adConfig.has("avl_script_endpoint")) {
            try {
                return adConfig.getString("avl_script_endpoint");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Records a scrape outcome: success resets the failure counter to 0 and failure adds one.
     * Nothing is recorded when tracking is disabled remotely, while a block is active, or for URLs
     * containing "indianrail".
     */
    public static void recordScrapeFailure(String scrapedUrl, boolean successe) {
        if (!RemoteConfigStore.isScrapeTrackingEnabled()) {
            return;
        }

        // This check can itself start a block and reset the counter to 0 when more than five
        // failures are stored.
        if (isScrapeBlocked()) {
            return;
        }
        if (BranerenUtils.hasValue(scrapedUrl) && scrapedUrl.contains("indianrail")) {
            return;
        }
        Context appContext = Braneren.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        if (successe) {
            sharedPreferences.edit().putInt("key_web_scrapper_failure_count", 0).apply();
        } else {
            int failureCount = sharedPreferences.getInt("key_web_scrapper_failure_count", 0);
            sharedPreferences.edit().putInt("key_web_scrapper_failure_count", failureCount + 1).apply();
        }
    }

    public static String getScriptUpdatedAt() {
        JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
        if (adConfig != null && adConfig.has("script_updated_at")) {
            try {
                return adConfig.getString("script_updated_at");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Defaults to false when the flag is absent or not a boolean.
     */
    public static boolean acceptCookies() {
        JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
        if (adConfig != null && adConfig.has("accept_cookies")) {
            try {
                return adConfig.getBoolean("accept_cookies");
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Looks up the value under the exact source URL in the inject_at object; an empty URL, a
     * missing key or a non-integer value returns 100.
     */
    public static int getInjectAt(String srcUrl) {
        int injectAt = 100;
        if (BranerenUtils.hasValue(srcUrl)) {
            JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
            if (adConfig != null && adConfig.has("inject_at")) {
                try {
                    JSONObject injectAtObject = adConfig.getJSONObject("inject_at");
                    if (injectAtObject != null && injectAtObject.has(srcUrl)) {
                        return injectAtObject.getInt(srcUrl);
                    }

                } catch (Exception e) {

                }
            }
        }
        return injectAt;
    }

    // Blocks scraping for 15 minutes once more than five failures have been counted
    public static boolean isScrapeBlocked() {
        Context appContext = Braneren.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        long failureTimeStamp = sharedPreferences.getLong("key_web_scrapper_failure_timestamp", 0l);
        // A block already running is enforced first: within 15 * 60 * 1000 = 900000 ms of the
        // stored stamp the answer is true, whatever the counter holds.
        if (failureTimeStamp > 0) {
            if (Calendar.getInstance().getTimeInMillis() - failureTimeStamp < (15 * 60 * 1000)) {
                return true;
            }
        }
        int failureCount = sharedPreferences.getInt("key_web_scrapper_failure_count", 0);
        // Example: a count of 6 stores the current time, resets the count to 0 and returns true; a
        // count of 5 returns false. After the 900000 ms run out, the reset counter lets scraping
        // resume.
        if (failureCount > 5) {
            sharedPreferences.edit().putLong("key_web_scrapper_failure_timestamp", Calendar.getInstance().getTimeInMillis()).apply();
            sharedPreferences.edit().putInt("key_web_scrapper_failure_count", 0).apply();
            return true;
        }
        return false;
    }

    public static String getScrapeSource() {
        if (isScrapeBlocked()) {
            return RemoteConfigStore.getFallbackScrapeSource();
        }
        // Block windows arrive as "::"-separated time ranges written with "-", and an entry whose
        // check throws is skipped; during any matching window, or during a failure block, the
        // fallback source is returned instead of the configured one.
        String[] blockList = RemoteConfigStore.getScrapeBlockList().split("::");
        for (String block : blockList) {
            try {
                if (BranerenUtils.isCurrentTimeInRange(block, "-")) {
                    return RemoteConfigStore.getFallbackScrapeSource();
                }
            } catch (Exception e) {

            }
        }
        JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
        // Used when the config has no avl_scrapping_src or its value cannot be read.
        String defaultUrl = "https://www.irctc.co.in/nget/train-search";
        if (adConfig != null && adConfig.has("avl_scrapping_src")) {
            try {
                if (adConfig.getString("avl_scrapping_src") != null) {
                    defaultUrl = adConfig.getString("avl_scrapping_src");
                }
            } catch (Exception e) {

            }
        }
        return defaultUrl;
    }

    /**
     * Returns null during a failure block, when no user_agent is configured, or when it cannot be
     * read as a string.
     */
    public static String getUserAgent() {
        if (isScrapeBlocked()) {
            return null;
        }
        JSONObject adConfig = RemoteConfigStore.getAvlRemoteConfig();
        if (adConfig != null && adConfig.has("user_agent")) {
            try {
                return adConfig.getString("user_agent");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
