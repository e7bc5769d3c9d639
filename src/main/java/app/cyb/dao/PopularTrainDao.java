/*
 * Declares a bulk insert, a delete of every row, and an observable read of all stored popular
 * trains.
 */
package app.cyb.dao;

import in.braneren.trainmanandroidapp.sqlite.entities.PopularTrain;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Popular trains are replaced as a whole list; reads are observed as a Flow.
 */
public interface PopularTrainDao {
    void insert(List<PopularTrain> belteTo);

    void deleteAll();

    Flow<List<PopularTrain>> getAllBelteTo();
}
