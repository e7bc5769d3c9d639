package app.cyb.dao;

import in.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping;

import java.util.List;

public interface StationCityDao {
    void insertStationCityMappings(List<StationAndCityMapping> mappings);

    void deleteAllMappings();

    /**
     * Returns null when no mapping exists for the station code.
     */
    String getCityByCode(String stationCode);

}
