/*
 * Declares the trip assurance calls for Retrofit: flight info, two tracking variants, and reading
 * and writing refund bank details. The calls with a @HeaderMap take every header from the caller,
 * so the caller adds any authorization, as TAProgressInfoContainer does with a bearer token; the
 * refund calls send no headers. A non-2xx reply throws HttpException in the calling coroutine.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.interfaces

import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsRequest
import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TAFullTrackBodyModel
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo
import fare.ApiJsonResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Trip-assurance endpoints as suspend calls: each returns its result to the calling coroutine.
 */
interface TaApiInterface {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path. The other
     * paths start with "/" and resolve from the host root.
     */
    @POST("services/trip-assurance/ta_flight")
    suspend fun getFlightInfoForTa(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: ApiJsonResponse
    ): TaOptedFlightInfo

    /**
     * Takes the same body and returns the same reply type as the 3x variant below; only the path
     * differs, so the caller picks the endpoint by choosing the method.
     */
    @POST("/services/trip-assurance/track_ta_status")
    suspend fun getFullTrackStatusOfTa(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: TAFullTrackBodyModel
    ): TaFullTrackApiResponse

    @POST("/services/trip-assurance/track_ta_3x_status")
    suspend fun getFullTrackStatus3XOfTa(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: TAFullTrackBodyModel
    ): TaFullTrackApiResponse

    /**
     * Same path as getRefundDetails: POST submits bank details and GET reads them back by booking
     * id and PNR.
     */
    @POST("/services/trip-assurance/ta_account_ops")
    suspend fun submitRefundDetails(@Body request: RefundBankDetailsRequest): RefundBankDetailsResponse

    /**
     * Retrofit appends both ids as URL-encoded query parameters; both are non-null in Kotlin, so
     * callers must pass text for each.
     */
    @GET("/services/trip-assurance/ta_account_ops")
    suspend fun getRefundDetails(
        @Query("tm_booking_id") tmBookingId: String,
        @Query("pnr_number") pnrNumber: String
    ): RefundBankDetailsResponse
}
