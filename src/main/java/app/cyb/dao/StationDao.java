/*
 * Declares the station and train data operations used in this package: bulk inserts, lookups by
 * code, name, city, station or train number, autocomplete by text, counts, full listing and
 * deletion.
 */
package app.cyb.dao;

import app.reminder.model.TrainInfo;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;

import java.util.List;

public interface StationDao {

    long[] insertStations(List<Station>  stationsList);

    Station getStationByCode(String code);

    Station findStation(String name, String code);

    List<Station> getAllStations();

    int countStations();

    void deleteAllStations();

    void insertTrains(List<TrainInfo> routesList);

    TrainInfo getTrainInfoByNumber(String trainNo);

    int countTrains();

    List<TrainInfo> getTrainRoutesByStation(String stationCode);

    List<Station> getStationsByCity(String cityName);

    List<Station> autocompleteStationCodeAndName(String text);

    List<TrainInfo> getTrainRoutesByNumber(String trainNumber);

    void deleteAllTrains();

}
