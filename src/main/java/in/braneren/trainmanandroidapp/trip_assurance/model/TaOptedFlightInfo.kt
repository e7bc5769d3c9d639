/*
 * Gson model for a flight booking reply: an outer envelope with a success flag and error text,
 * plus a nested record holding booking, fare, PNR, route and timing values.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults when Gson fills the object.
 */
data class TaOptedFlightInfo(var data: Data? = null,
                             var error: String? = "",
                             var success: Boolean? = false) {
    data class Data(
        @SerializedName("tm_booking_id")
        var tmBookingId: String? = "",
        @SerializedName("fare")
        var fare: String? = "",
        @SerializedName("pnr_number")
        var pnrNumber: String? = "",
        @SerializedName("ticket")
        var ticket: String? = "",
        @SerializedName("origin")
        var origin: String? = "",
        @SerializedName("dest")
        var destination: String? = "",
        @SerializedName("destination_arrival_time")
        var destinationArrivalTime: Date? = null,
        @SerializedName("departure_time")
        var departureTime: Date? = null
    )
}
