/*
 * Reads and writes two PNR-screen entries in the app's private preference file. Each call reopens
 * the file through the application context and saves with apply.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

/**
 * What the PNR screen remembers in the app's preference file: the last PNR it showed, and that a
 * PNR has been checked at least once.
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    private static SharedPreferences prefs() {
        // The same file name is used by utils.AppPreferences and AppLaunchUtils, so all their keys
        // share one file.
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the PNR number; a PNR without one is not recorded.
     */
    public static void saveLastBridaVio(CL_PNRDetailed pnrDetailed) {
        if (pnrDetailed != null && pnrDetailed.pnrNumber != null) {
            // apply writes in the background; each save replaces the previously stored PNR.
            prefs().edit().putString("key_last_brida_vio_pnr", pnrDetailed.pnrNumber).apply();
        }
    }

    public static void setPnrChecked(boolean checked) {
        // Stores the flag as given, so passing false clears it.
        prefs().edit().putBoolean("key_pnr_checked", checked).apply();
    }
}
