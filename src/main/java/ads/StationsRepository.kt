/*
 * Supplies popular and nearest station data, keeping popular stations in a Room table. Popular
 * stations come from the table first; the API result then replaces the rows in one transaction,
 * and the table's flow is streamed so later changes keep arriving. Nearest-station lookups go
 * straight to the API.
 */
package ads

import androidx.room.withTransaction
import `in`.braneren.trainmanandroidapp.api.SelectStationApiInterface
import `in`.braneren.trainmanandroidapp.homePage.model.LocationRequest
import `in`.braneren.trainmanandroidapp.homePage.model.NearestStationResponse
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.Result
import app.support.Result as ApiResult
import app.support.safeApiCall
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StationsRepository @Inject constructor(
    val database: BranerenDatabase,
    val apiService: SelectStationApiInterface
) {
    private val popularStationDao = database.popularStationDao()

    // Emits the cached stations first, then refreshes them from the API and streams the stored rows;
    // if the refresh fails, the stored rows are streamed together with the error.
    fun fetchPopularStations(): Flow<Result<List<PopularStation>>> = flow {
        // first() takes one snapshot, so Loading carries what was cached before the network call.
        val cachedStations = popularStationDao.getPopularStations().first()
        emit(Result.Loading(cachedStations))
        var response: Flow<Result<List<PopularStation>>>
        try {
            val result = apiService.fetchPopularStations()
            // Delete and insert share one transaction, so readers never see the table emptied but
            // not yet refilled.
            database.withTransaction {
                popularStationDao.deleteAll()
                // An empty API list leaves the table empty after deleteAll.
                if (result.data.isNotEmpty()) {
                    when {
                        result.data.size >= 10 -> popularStationDao.insert(result.data.subList(0,9))
                        else                   -> popularStationDao.insert(result.data)
                    }
                }
            }
            response = popularStationDao.getPopularStations().map {
                Result.Success(it)
            }
        } catch (e: Throwable) {
            // Any throwable from the API call or the transaction lands here, and each later table
            // emission carries that error.
            response =  popularStationDao.getPopularStations().map {
                Result.Failure(
                    e,
                    it
                )
            }
        }
        emitAll(response)
    }

    /**
     * Nothing is stored locally; safeApiCall's result is returned unchanged.
     */
    suspend fun fetchNearestStation(request: LocationRequest): ApiResult<NearestStationResponse> = safeApiCall {
        apiService.fetchNearestStation(request)
    }
}
