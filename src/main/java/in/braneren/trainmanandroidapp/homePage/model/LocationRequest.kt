package `in`.braneren.trainmanandroidapp.homePage.model

import com.google.gson.annotations.SerializedName

/**
 * Where the user is, sent to find the stations nearest to that point.
 */
data class LocationRequest(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
