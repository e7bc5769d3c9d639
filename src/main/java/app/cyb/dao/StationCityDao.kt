package app.cyb.dao

import `in`.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping

interface StationCityDao {
    fun insertAll(stations: List<@JvmSuppressWildcards StationAndCityMapping>)

    fun clearAll()

    /**
     * Returns null when no mapping exists for the station code.
     */
    fun getCityName(stationCode: String?): String?
}
