/*
 * Gson model for an EventMedia start and end date pair.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.models

import com.google.gson.annotations.SerializedName

/**
 * Dates stay unparsed strings.
 */
data class Timings (
    @SerializedName("start_date")
    var startDate: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null
)
