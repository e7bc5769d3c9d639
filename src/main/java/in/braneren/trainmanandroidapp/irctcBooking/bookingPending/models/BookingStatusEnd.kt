/*
 * Same mutable title, subtitle and checked flag shape, defaulting flag false.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

data class BookingStatusEnd(
    var title: String? = null,
    var subtitle: String? = null,
    var isChecked: Boolean? = false
) {
}
