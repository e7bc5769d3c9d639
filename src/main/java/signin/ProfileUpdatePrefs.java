/*
 * Keeps one boolean under a fixed key in the app's private preferences, reached through the
 * application context so callers need no Context of their own.
 */
package signin;

import android.content.Context;

import in.braneren.trainmanandroidapp.Braneren;

/**
 * Whether a new account still has to fill in its profile. Sign-up sets it when the profile form
 * opens and clears it once the form is done (or on logout); while it is set, the app opens on the
 * sign-up sheet again.
 */
public final class ProfileUpdatePrefs {

    private static final String KEY = "key_profile_update_pending";

    private ProfileUpdatePrefs() {
    }

    public static boolean isProfileUpdatePending() {
        // The default is false, so an install that never set the key has no pending profile.
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .getBoolean(KEY, false);
    }

    public static void setProfileUpdatePending(boolean pending) {
        // apply writes to disk in the background, but the new value is returned to reads in this
        // process right away.
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, pending).apply();
    }
}
