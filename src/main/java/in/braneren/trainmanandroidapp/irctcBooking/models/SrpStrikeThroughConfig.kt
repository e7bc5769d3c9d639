/*
 * Gson fills one nullable price config per user group from snake_case keys; a missing key leaves
 * that group null.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

data class SrpStrikeThroughConfig(
        @SerializedName("non_logged_in")
        val nonLoggedIn: PriceConfig?,
        @SerializedName("new_user")
        val newUser: PriceConfig?,
        @SerializedName("old_user")
        val oldUser: PriceConfig?)
