/*
 * Retrofit builds each request from the annotations here and decodes the reply into the return
 * type. As suspend functions they run inside a coroutine and throw on a network failure or a
 * non-2xx reply instead of returning null. Null query values are left out of the URL, while a null
 * path value makes Retrofit throw, even though the Kotlin types allow null.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface

import com.google.gson.JsonObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CYBNetworkInterface {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL. With encoded = true the station codes go in unescaped, so a slash inside one adds a
     * path segment.
     */
    @GET("/services/trains/{from_station_code}/{to_station_code}")
    suspend fun getTrainListComplete(@Path(value = "from_station_code", encoded = true) fromStationCode: String?, @Path(value = "to_station_code", encoded = true) toStationCode: String?, @Query("key") key: String?, @Query("date") date: String?): TrainListBranerenResponse

    /**
     * There is no leading slash, so this path is appended to the base URL's own path instead of
     * replacing it.
     */
    @GET("services/trip-assurance/ta_banner_text")
    suspend fun getZenleVioBannerText(@Query("app_version") appVersion: String?, @Query("platform") platform: String?): JsonObject

    /**
     * The leading slash resolves this path from the host root. The headers map goes out with the
     * call, and the booking id is the only query value.
     */
    @GET("/services/irctc/get-booking")
    suspend fun getBranerenServerBookingDetails(@HeaderMap headers: Map<String, String>, @Query("tm_booking_id") tmBookingId: String?): IrctcBookingPendingSummaryDetailObject

    /**
     * Path values bind by name, so the parameter order need not follow the URL order. The last
     * segment is N here and Y in the variant below.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    suspend fun getFareAvlForTrainFromIrctc(@Path(value = "tcode", encoded = true) tcode: String?, @Path(value = "ocode", encoded = true) ocode: String?, @Path(value = "dcode", encoded = true) dcode: String?, @Path(value = "classCode", encoded = true) classCode: String?, @Path(value = "quota", encoded = true) quota: String?, @Path(value = "dateyyyymmdd", encoded = true) dateyyyymmdd: String?, @Body jsonResponse: JsonObject): TrainListAvailabilityIrctcResponse

    /**
     * The path is two literals joined with +, which Kotlin folds into the single constant an
     * annotation argument needs. Unlike the N variant, this one also takes headers, lists its path
     * parameters in URL order and decodes into the with-passenger response.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}" + "/Y")
    suspend fun getFareAvlForTrainFromIrctcWithPassengers(
        @Path(value = "tcode", encoded = true) tcode: String?,
        @Path(value = "dateyyyymmdd", encoded = true) dateyyyymmdd: String?,
        @Path(value = "ocode", encoded = true) ocode: String?,
        @Path(value = "dcode", encoded = true) dcode: String?,
        @Path(value = "classCode", encoded = true) classCode: String?,
        @Path(value = "quota", encoded = true) quota: String?,
        @Body jsonResponse: JsonObject,
        @HeaderMap headers: Map<String, String>
    ): TrainListAvailabilityIrctcResponseWithPassenger
}
