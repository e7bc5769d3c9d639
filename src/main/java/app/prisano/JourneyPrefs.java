/*
 * Keeps journey-card settings in static fields, so every caller in the process shares one copy
 * whatever instance it goes through. The string setters throw on null through the Kotlin parameter
 * check.
 */
package app.prisano;

import kotlin.jvm.internal.Intrinsics;

/** Shared in-memory state for journey cards. */
public final class JourneyPrefs {
    public static final JourneyPrefs instance = new JourneyPrefs();
    public static long lastUpdateMillis;
    /**
     * "-1" means no PNR is selected, and the loader resets to it whenever no journey card
     * qualifies.
     */
    public static String selectedPnrNumber = "-1";
    public static String searchQuery = "";
    public static final int maxCards = 8;

    public static long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    public static void setLastUpdateMillis(long millis) {
        lastUpdateMillis = millis;
    }

    public static void setSelectedPnrNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        selectedPnrNumber = str;
    }

    public static String getSelectedPnrNumber() {
        return selectedPnrNumber;
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    public static void setSearchQuery(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        searchQuery = str;
    }
}
