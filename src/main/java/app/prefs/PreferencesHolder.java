/*
 * Keeps a single injected SharedPreferences instance in a public field for other code to read.
 */
package app.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class PreferencesHolder {

    public SharedPreferences preferences;

    @Inject
    public PreferencesHolder(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }
}
