/*
 * Declares blocking insert and delete-all operations for popular stations, plus a Flow that
 * streams the stored list.
 */
package app.cyb.dao;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularStation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PopularStationDao {
    void deleteAll();

    Flow<List<PopularStation>> getPopularStations();

    void insert(List<PopularStation> list);
}
