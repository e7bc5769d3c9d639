/*
 * Serves the train search form from the local Room database: synchronous route lookups, and a flow
 * of popular trains that first shows cached rows, then replaces them with a network list and keeps
 * streaming the table.
 */
package mr

import app.model.Result
import androidx.room.withTransaction
import app.cyb.dao.PopularTrainDao
import app.cyb.dao.StationDao
import app.reminder.model.TrainInfo
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularTrain
import `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.api.TrainSearchFormApiInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class TrainSearchFormRepository @Inject constructor(
    val db: BranerenDatabase, val apiService: TrainSearchFormApiInterface
) {

    private val popularTrainDao: PopularTrainDao = db.popularTrainDao()
    private val localSource: StationDao = db.stationDao()

    fun searchTrains(query: String): List<TrainInfo> {
        // Check if the query contains only digits
        return if (BranerenUtils.isDigitsOnly(query)) {
            // A query made only of digits is looked up as a train number.
            localSource.getTrainRoutesByNumber(query)
        } else {
            localSource.getTrainRoutesByStation(query)
        }
    }

    // Emits the cached trains first, then refreshes them from the network and streams the database
    fun fetchBelteTo(): Flow<Result<List<PopularTrain>>> {
        return flow {
            // Takes one snapshot, so the cached rows reach the screen before the network call.
            val local = popularTrainDao.getAllBelteTo().first()
            emit(Result.Loading(local))

            val source =  try {
                val response = apiService.fetchBelteTo()

                // The delete and insert run in one transaction, so observers never see the table
                // emptied between them.
                db.withTransaction {
                    popularTrainDao.deleteAll()
                    if (response.data.isNotEmpty()) {
                        if (response.data.size>=10){
                            // A list of 15 keeps indices 0 to 8, which is nine rows.
                            popularTrainDao.insert(response.data.subList(0, 9))
                        }
                        else popularTrainDao.insert(response.data)
                    }
                }
                popularTrainDao.getAllBelteTo().map {
                    Result.Success(it)
                }
            }
            catch (e:Throwable){
                // If the call or the transaction fails, the existing rows are still streamed, each
                // one paired with the error.
                popularTrainDao.getAllBelteTo().map {
                    Result.Failure(e,it)
                }
            }

            // Keeps collecting the DAO flow, so later table changes emit further results.
            emitAll(source)
        }
    }
}
