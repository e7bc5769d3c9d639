package `in`.braneren.trainmanandroidapp.homePage.model

/**
 * A station near the user: its code, name and the city it serves.
 */
data class NearestStation(
    val code: String?,
    val name: String?,
    val city_name: String?
)
