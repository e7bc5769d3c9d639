/*
 * Reads the PNR refresh settings from the current app session's server config and keeps the last
 * seen refresh value in the app's shared preferences. When no session exists, every config read is
 * null, which becomes false or "". A caller compares currentRefreshValue with lastRefreshValue
 * through isSameValue to decide whether a scraped PNR gets its one refresh.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.content.Context;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

/**
 * When the PNR page may refresh a PNR by itself, from the app's server config: refreshes can be
 * blocked outright, and PNRs from the scraped source are refreshed again once each time the
 * server changes its refresh value.
 */
public final class PnrRefreshGate {
    private static final String LAST_VALUE_KEY = "key_pnr_source_last_refresh_value";

    private PnrRefreshGate() {
    }

    public static boolean isRefreshBlocked() {
        // parseBoolean gives true only for "true" in any letter case, so a missing key or any
        // other text reads as not blocked.
        return Boolean.parseBoolean(config("pnr_refresh_blocked"));
    }

    public static boolean isSourceRefreshEnabled() {
        return Boolean.parseBoolean(config("pnr_source_refresh_enabled"));
    }

    /** The server's current refresh value; "" when it sets none. */
    public static String currentRefreshValue() {
        String value = config("pnr_source_refresh_value");
        return value == null ? "" : value;
    }

    /**
     * The refresh value seen the last time this was read ("" the first time). Reading it records
     * the current value as seen, so each new value brings one refresh.
     */
    public static String lastRefreshValue() {
        android.content.SharedPreferences prefs = Braneren.getAppContext()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        String last = prefs.getString(LAST_VALUE_KEY, "");
        // apply changes the in-memory preferences at once and writes to disk later, so a second
        // call right after returns the current value and reports no change.
        prefs.edit().putString(LAST_VALUE_KEY, currentRefreshValue()).apply();
        return last;
    }

    public static boolean isSameValue(String first, String second) {
        // When first has no value, the result is whether second has none either; otherwise it is
        // equals, so "5" and "5" match and "5" with null does not.
        return BranerenUtils.hasValue(first) ? first.equals(second) : !BranerenUtils.hasValue(second);
    }

    private static String config(String key) {
        return Braneren.appSession == null ? null : Braneren.appSession.getConfigValue(key);
    }
}
