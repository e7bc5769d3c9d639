/*
 * Holds Gson-mapped remote config text for three booking pending states, timer, timeout and
 * cancelled, each defaulting to an empty status.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import com.google.gson.annotations.SerializedName

data class BookingPendingStatusRemoteConfig(
    @field:SerializedName("booking_pending_timer")
    var bookingPendingTimer: BookingPendingStatus? = BookingPendingStatus(),
    @field:SerializedName("booking_pending_timeout")
    var bookingPendingTimeout: BookingPendingStatus? = BookingPendingStatus(),
    @field:SerializedName("booking_cancelled")
    var bookingCancelled: BookingPendingStatus? = BookingPendingStatus()
) {
    /**
     * Text for one state: titles defaults to an empty list, description and button to null.
     */
    data class BookingPendingStatus(
        @field:SerializedName("titles")
        var titles: ArrayList<String> = ArrayList(),
        @field:SerializedName("description")
        var description: String? = null,
        @field:SerializedName("button")
        var button: String? = null
    )
}
