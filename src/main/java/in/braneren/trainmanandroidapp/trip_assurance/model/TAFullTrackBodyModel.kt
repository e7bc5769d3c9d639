/*
 * Four nullable fields, all null until set. Gson writes them under the snake_case keys, and
 * TAProgressInfoContainer puts "wl" or "cnf" in status.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

import com.google.gson.annotations.SerializedName

/** The body of a trip assurance tracking request: the PNR or booking and its ticket's state. */
class TAFullTrackBodyModel {
    @SerializedName("chart_prepared")
    var chartPrepared: Boolean? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("pnr_number")
    var pnrNumber: String? = null

    @SerializedName("tm_booking_id")
    var tmBookingId: String? = null
}
