/*
 * Suspend calls for the home screen, each returning its parsed answer and throwing on a non-2xx
 * response. The balance and ad calls repeat ones in TMCashApiInterface and TMPnrInterface.
 * getUserSearches reads the same details path as the profile calls in BranerenUserLoginInterface.
 */
package `in`.braneren.trainmanandroidapp.api

import com.google.gson.JsonObject
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import `in`.braneren.trainmanandroidapp.homePage.model.StationAndCityMappingResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The home screen's calls: offers, wallet balance, ads, the user's bookings and profile, the
 * station-to-city table, and the user's location.
 */
interface TeldeZaApiInterface {

    /**
     * Latitude and longitude go as strings, so the caller sets their format and precision.
     */
    @GET("/services/offers")
    suspend fun getHomePageOffers(
        @Query("city") city: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String
    ): HomePageOfferModel

    @GET("services/tm-cash/balance-breakup")
    suspend fun getUserBalance(@HeaderMap headers: Map<String, String>): UserBalanceDM

    @GET("/services/ad-data")
    suspend fun getAdData(): ValtaVioResponse

    /**
     * key has a Kotlin default, so a caller may omit it and the default string is sent. Only the
     * location body must be given.
     */
    @POST("/services/user/location")
    suspend fun sendUserLocationDataToServer(
        @Query("key") key: String = "YOUR_API_KEY",
        @Body jsonObject: JsonObject
    ): JsonObject

    @GET("/services/irctc/my-bookings")
    suspend fun getMyIrctcBookings(@HeaderMap headers: Map<String, String>): MyBookingsResponse

    /**
     * Reads the profile path /services/user/details into BranerenUserSavedSearchesObject; key
     * defaults as in the location call.
     */
    @GET("/services/user/details")
    suspend fun getUserSearches(
        @Query("key") key: String = "YOUR_API_KEY",
        @HeaderMap headers: Map<String, String>
    ): BranerenUserSavedSearchesObject

    /**
     * Takes no parameters: the whole station-to-city table comes back in one answer.
     */
    @GET("/services/station-city-mapping")
    suspend fun getStationAndCityMapping(): StationAndCityMappingResponse
}
