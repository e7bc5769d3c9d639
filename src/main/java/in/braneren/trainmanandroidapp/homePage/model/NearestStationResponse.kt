package `in`.braneren.trainmanandroidapp.homePage.model

/**
 * The stations nearest to a location, closest first; data is null when none were found.
 */
data class NearestStationResponse(
    val data: List<NearestStation>? = null,
    val success: Boolean? = null
)
