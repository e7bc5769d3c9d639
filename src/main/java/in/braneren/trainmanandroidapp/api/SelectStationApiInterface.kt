/*
 * Two suspend calls for the station picker. Each returns its parsed answer directly and throws on
 * a non-2xx response, so callers run them in a coroutine and catch failures.
 */
package `in`.braneren.trainmanandroidapp.api

import `in`.braneren.trainmanandroidapp.homePage.model.LocationRequest
import `in`.braneren.trainmanandroidapp.homePage.model.NearestStationResponse
import `in`.braneren.trainmanandroidapp.homePage.model.PopularStationsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The station picker's lists: the popular stations and those nearest to the user.
 */
interface SelectStationApiInterface {

    @GET("/services/popular-stations")
    suspend fun fetchPopularStations(): PopularStationsResponse

    /**
     * The location goes as a JSON body, not in the URL.
     */
    @POST("/services/nearest-stations")
    suspend fun fetchNearestStation(@Body request: LocationRequest): NearestStationResponse
}
