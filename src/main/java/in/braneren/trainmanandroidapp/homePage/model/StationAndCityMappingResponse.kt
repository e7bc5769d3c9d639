package `in`.braneren.trainmanandroidapp.homePage.model

import `in`.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping

/**
 * The table of stations and the cities they serve, stored whole on the device.
 */
data class StationAndCityMappingResponse(
    val city_stations_mapping: List<StationAndCityMapping> = emptyList()
)
