/*
 * Reads the language-change flag and writes the time the app last left the foreground, in the
 * shared preference file.
 */
package utils

import android.content.Context
import `in`.braneren.trainmanandroidapp.Braneren

/**
 * Flags of the home screen kept in the app's shared preferences.
 */
object AppPreferences {
    /**
     * The same file name that support.AppPreferences and AppLaunchUtils use, so these keys sit
     * beside theirs.
     */
    private const val prefsName = "com.braneren.sharedprefs"

    private fun prefs() = Braneren.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * A language change (LanguageHelper.saveLanguageChanged) asks the home screen to rebuild
     * itself in the new language the next time it resumes.
     */
    @JvmStatic
    fun isRecreateRequired(): Boolean = prefs().getBoolean("key_Save_Has_Language_changed", false)

    // Records when the app last left the foreground.
    @JvmStatic
    fun onAppPaused() {
        // Stores wall-clock milliseconds and saves with apply, in the background.
        prefs().edit().putLong("key_app_paused_at", System.currentTimeMillis()).apply()
    }
}
