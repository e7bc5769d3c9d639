/*
 * Retrofit declarations of the server calls around a pending IRCTC booking: reading it, its
 * refunds and FAQs, cancelling or retrying it, and asking IRCTC for fare and availability of a
 * train with passengers. Callers build the interface from ApiClients.getBranerenRetrofit() and
 * call it inside a coroutine. Depending on the endpoint, the booking id goes as a query parameter,
 * as a path segment or inside the posted ApiJsonResponse.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.api

import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.FaqResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.RefundDetailsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger

import fare.ApiJsonResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each call is a suspend function that delivers its response model.
 */
interface IrctcBookingPendingInterfaceV2 {
    /**
     * Reads one booking by its id. The PayPal return screen treats the booking as paid only when
     * the response is marked isSuccess and its data status is pending. With a null id Retrofit
     * leaves the query parameter out.
     */
    @GET("/services/irctc/get-booking")
    suspend fun getBookinsgfromServer(@Query("tm_booking_id") tm_booking_id: String?): IrctcBookingPendingSummaryDetailObject

    /**
     * The FAQ page is fixed in the path, so this call always asks for ABOUT_US_FAQ and takes no
     * page argument.
     */
    @GET("/services/faq?faq_page=ABOUT_US_FAQ")
    suspend fun getFAQs(): FaqResponse

    /**
     * The caller builds the whole request body, and the reply comes back as the same
     * ApiJsonResponse type.
     */
    @POST("/services/irctc/manually-cancel")
    suspend fun cancelBookingManually(@Body apiJsonResponsee: ApiJsonResponse?): ApiJsonResponse

    /**
     * The booking id is a path segment here, while get-booking sends it as the tm_booking_id query
     * parameter.
     */
    @GET("/services/irctc/refunds/{tm_booking_id}")
    suspend fun getRefundDetail(@Path("tm_booking_id") tm_booking_id: String?): RefundDetailsResponse

    /**
     * Posts the caller's body to cancel-retry-booking and returns the server's ApiJsonResponse as
     * it stands.
     */
    @POST("/services/irctc/cancel-retry-booking")
    suspend fun initiateRefund(@Body apiJsonResponse: ApiJsonResponse?): ApiJsonResponse

    /**
     * With encoded = true, every path value is inserted without URL-encoding, so callers must pass
     * path-safe strings. dateyyyymmdd is eight digits, year then month then day. The trailing Y is
     * always sent.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/Y")
    suspend fun getFareAvlForTrainFromIrctcWithPassengers(
        @Path(value = "tcode", encoded = true) tcode: String?,
        @Path(value = "dateyyyymmdd", encoded = true) dateyyyymmdd: String?,
        @Path(value = "ocode", encoded = true) ocode: String?,
        @Path(value = "dcode", encoded = true) dcode: String?,
        @Path(value = "classCode", encoded = true) classCode: String?,
        @Path(value = "quota", encoded = true) quota: String?,
        @Body apiJsonResponse: ApiJsonResponse?
    ): TrainListAvailabilityIrctcResponseWithPassenger
}
