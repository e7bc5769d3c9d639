package `in`.braneren.trainmanandroidapp.trip_assurance.model

import og.upSjVUx8xoBZkN32Z002
import java.util.Date

/**
 * Every property has a default, so Kotlin also gives this class a no-argument constructor.
 */
data class TaOptedFlightInfo(var data: Data? = null,
                             var error: String? = "",
                             var success: Boolean? = false) {
    data class Data(
        @upSjVUx8xoBZkN32Z002("tm_booking_id")
        var tmBookingId: String? = "",
        @upSjVUx8xoBZkN32Z002("fare")
        var fare: String? = "",
        @upSjVUx8xoBZkN32Z002("pnr_number")
        var pnrNumber: String? = "",
        @upSjVUx8xoBZkN32Z002("ticket")
        var ticket: String? = "",
        @upSjVUx8xoBZkN32Z002("origin")
        var origin: String? = "",
        @upSjVUx8xoBZkN32Z002("dest")
        var destination: String? = "",
        @upSjVUx8xoBZkN32Z002("destination_arrival_time")
        var destinationArrivalTime: Date? = null,
        @upSjVUx8xoBZkN32Z002("departure_time")
        var departureTime: Date? = null
    )
}
