/*
 * Reads one string from the app session's config values and turns it into a boolean. It counts as
 * true only when hasValue accepts it and Kotlin's toBoolean matches "true" in any case, so "TRUE"
 * gives true while "yes", "1" or a missing value give false.
 */
package app.fcs

import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils

/**
 * The traveller's saved free-cancellation choice (the "key_fcs_opted" config that
 * RemoteConfigStore.pushFcsOpted writes), which pre-selects the option on the booking form.
 */
object ImageUrlHelper {

    /**
     * False until a choice has been saved, or while the config store is not set up.
     */
    val fcsDefault: Boolean
        get() {
            val saved = Braneren.appSession?.getConfigValue("key_fcs_opted")
            return BranerenUtils.hasValue(saved) && saved.toBoolean()
        }
}
