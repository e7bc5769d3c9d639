/*
 * Keeps a launch count and the time of the last launch.
 */
package utils

import android.content.Context

/**
 * Counts the app's launches and keeps the time of the last one, in the app's shared preferences.
 */
object AppLaunchUtils {
    @JvmStatic
    fun recordLaunch(context: Context) {
        val prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // Both values go into one edit, so they are saved together. Example: a stored count of 4
        // becomes 5, and an absent count becomes 1.
        prefs.edit()
            .putInt("key_app_launch_count", prefs.getInt("key_app_launch_count", 0) + 1)
            .putLong("key_last_app_launch", System.currentTimeMillis())
            .apply()
    }
}
