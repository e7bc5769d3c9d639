package `in`.braneren.trainmanandroidapp.irctcBooking.models

/**
 * One booking's progress, keyed by its booking id; status holds one of the stage values in
 * BookingKt (INITIATED, WEBPAGE_OPENED, SUMBIT_CLICKED).
 */
data class Booking(
    val bookingId: String?,
    var status: Int
)
