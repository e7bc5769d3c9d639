package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Each section defaults to an empty BookingPendingStatus, but the types still allow null, so
 * callers must null-check.
 */
data class BookingPendingStatusRemoteConfig(
    @field:upSjVUx8xoBZkN32Z002("booking_pending_timer")
    var bookingPendingTimer: BookingPendingStatus? = BookingPendingStatus(),
    @field:upSjVUx8xoBZkN32Z002("booking_pending_timeout")
    var bookingPendingTimeout: BookingPendingStatus? = BookingPendingStatus(),
    @field:upSjVUx8xoBZkN32Z002("booking_cancelled")
    var bookingCancelled: BookingPendingStatus? = BookingPendingStatus()
) {
    /**
     * titles defaults to an empty list; description and button default to null.
     */
    data class BookingPendingStatus(
        @field:upSjVUx8xoBZkN32Z002("titles")
        var titles: ArrayList<String> = ArrayList(),
        @field:upSjVUx8xoBZkN32Z002("description")
        var description: String? = null,
        @field:upSjVUx8xoBZkN32Z002("button")
        var button: String? = null
    )
}
