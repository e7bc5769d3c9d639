/*
 * Title, subtitle and checked flag like the other statuses, plus a nullable timer string.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

data class BookingStatusTimer(
    var title: String? = null,
    var subtitle: String? = null,
    var isChecked: Boolean? = false,
    var timer: String? = null
)
