/*
 * Reads each switch from the shared remote config instance on every call, so nothing is cached
 * here.
 */
package common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Feature switches that the server sets through remote config; a switch the config does not name
 * is off.
 */
object FeatureFlags {
    /**
     * If this string does not match the server's key, the lookup returns false and the switch
     * reads as off.
     */
    private const val KEY_LIST_SCROLL_TRACKING = "key_train_list_scroll_tracking"

    /** Whether the train list reports that the user scrolled it. */
    @JvmStatic
    fun isListScrollTrackingEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(KEY_LIST_SCROLL_TRACKING)
}
