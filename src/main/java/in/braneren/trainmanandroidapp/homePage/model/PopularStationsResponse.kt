package `in`.braneren.trainmanandroidapp.homePage.model

import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularStation

/**
 * The stations most searched for, as the station picker offers them.
 */
data class PopularStationsResponse(
    val data: List<PopularStation> = emptyList()
)
