/*
 * Immutable value grouping a code, a name and an optional image Int.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass

data class GenericData(
    val dataCode: String,
    val dataName: String,
    val dataImage: Int?
)
