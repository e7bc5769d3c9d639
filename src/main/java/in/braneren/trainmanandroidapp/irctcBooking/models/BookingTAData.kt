package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * The trip-assurance part of a booking ("ta_obj"); taOpted is null when the server leaves it out.
 */
data class BookingTAData(
    @SerializedName("ta_opted")
    var taOpted: Boolean? = null
)
