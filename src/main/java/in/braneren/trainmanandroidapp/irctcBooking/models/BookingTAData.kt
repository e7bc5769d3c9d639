package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * The trip-assurance part of a booking ("ta_obj"); taOpted is null when the server leaves it out.
 */
data class BookingTAData(
    @JsonFieldName("ta_opted")
    var taOpted: Boolean? = null
)
