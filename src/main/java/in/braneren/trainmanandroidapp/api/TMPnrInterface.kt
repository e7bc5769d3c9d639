/*
 * Every call is a suspend function that returns the parsed answer, or a raw ResponseBody for the
 * PDF calls, and throws on a non-2xx response. A booking is named three ways. The booking-detail,
 * TDR and refund calls use tm_booking_id, as a query value or a path segment. The is-booked check
 * and the boarding change use pnr. The file, FCS and cancel calls put a fare.ApiJsonResponse in
 * the body. Paths without a leading slash resolve against the base URL's path, the rest against
 * its root.
 */
package `in`.braneren.trainmanandroidapp.api

import app.booking5.TicketBookedResponse
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.BookingCancelApiResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingPointChangeResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TdrReasonsResponse
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The PNR detail page's calls for a booking made through the app: booking details, ticket and
 * invoice files, boarding point, cancellation, TDR, refunds, trends and ads.
 */
interface TMPnrInterface {

    /**
     * The booking id goes as an escaped query value here, unlike the TDR and refund calls, which
     * put it unescaped in the path.
     */
    @GET("/services/irctc/booking-details")
    suspend fun getBookingDetailForBookingId(@Query("tm_booking_id") bookingId: String): IrctcBookingDetailsObject

    /**
     * This call is keyed by PNR alone, with no booking id.
     */
    @GET("/services/irctc/is-booked")
    suspend fun isBookedByOurPlatform(@Query("pnr") pnrNumber: String): TicketBookedResponse

    @POST("services/irctc/ers_pdf")
    suspend fun getErsPdf(@Body body: ApiJsonResponse): ResponseBody

    @POST("services/irctc/invoice_pdf")
    suspend fun getInvoicePdf(@Body body: ApiJsonResponse): ResponseBody

    /**
     * Body and answer shape match getInvoicePdf, but the call goes to the post-booking path.
     */
    @POST("services/post-booking/invoice_pdf")
    suspend fun getInvoicePdfForNonBookedTa(@Body body: ApiJsonResponse): ResponseBody

    /**
     * The parameter named bookingId is sent whole as the JSON body.
     */
    @POST("services/fcs/fcs-opted")
    suspend fun getFcsOptedInfo(@Body bookingId: ApiJsonResponse): FcsOptedInfoResponse

    /**
     * The same path, as a POST, takes the multipart TDR submit below. The id goes in unescaped.
     */
    @GET("/services/irctc/tdr/{tm_booking_id}")
    suspend fun getTdrDetailsForBooking(@Path(value = "tm_booking_id", encoded = true) bookingId: String): IrctcBookingTDRFileObject

    /**
     * Key and booking id go as query values here, whereas the submit carries the key as a form
     * part.
     */
    @GET("/services/irctc/tdr/reasons")
    suspend fun getTdrReasons(@Query("key") authKey: String, @Query("tm_booking_id") bookingId: String): TdrReasonsResponse

    /**
     * Each part is a RequestBody the caller builds, so the caller sets each value's text and media
     * type. Only the time zone travels in the URL. All seven parts are non-null Kotlin types, so
     * none can be left out.
     */
    @Multipart
    @POST("/services/irctc/tdr/{tm_booking_id}")
    suspend fun submitTdrRequestWithData(
        @Path(value = "tm_booking_id", encoded = true) bookingId: String,
        @Part("tdr_reason") tdrReason: RequestBody,
        @Part("short_data") shortData: RequestBody,
        @Part("total_passengers") totalPassengers: RequestBody,
        @Part("refund_expected") refundExpected: RequestBody,
        @Part("key") authKey: RequestBody,
        @Part("os") os: RequestBody,
        @Part("app_version") appVersion: RequestBody,
        @Query("timezone") timeZone: String
    ): JsonObject

    /**
     * refundId fills the tm_booking_id path segment, unescaped.
     */
    @GET("/services/irctc/refunds/{tm_booking_id}")
    suspend fun getRefundDetail(@Path(value = "tm_booking_id", encoded = true) refundId: String): RefundDetailData

    /**
     * All five values are non-null strings, always sent as escaped query values.
     */
    @GET("/services/irctc/taenqservices/boardingStationEnq")
    suspend fun getIrctcBoardingStationsList(
        @Query("train_number") trainNumber: String,
        @Query("quota") trainQuota: String,
        @Query("boarding_station") boardingStn: String,
        @Query("boarding_date") boardingDate: String,
        @Query("journey_station") journeyStationCode: String
    ): IrctcBoardingStationListResponse

    /**
     * This POST has no body: both values ride in the query. A null bookingId leaves pnr out of the
     * URL.
     */
    @POST("/services/irctc/change-boarding-point")
    suspend fun changeBoardingPointForPnr(
        @Query("pnr") bookingId: String?,
        @Query("boarding_point") boardingPointCode: String
    ): IrctcBoardingPointChangeResponse

    /**
     * Unlike the calls that name the booking in the URL, cancellation carries its details only in
     * the body.
     */
    @POST("/services/irctc/cancel-booking")
    suspend fun cancelMyIrctcBooking(@Body body: ApiJsonResponse): BookingCancelApiResponse

    /**
     * All eight query values are non-null, so all are always sent. requestClassTrends hits the
     * same path with nullable values, and any left null drops out of the URL.
     */
    @GET("/services/trends")
    suspend fun requestTrends(
        @Query("trainNo") trainNumber: String,
        @Query("quota") trainQuota: String,
        @Query("date") boardingDate: String,
        @Query("journey_station") journeyStation: String,
        @Query("origin") boardingStation: String,
        @Query("dest") destinationStation: String,
        @Query("key") authKey: String,
        @Query("timezone") timezone: String
    ): JsonObject

    /** The trends of one class of a journey, with the parameters the train search's trends use. */
    @GET("/services/trends")
    suspend fun requestClassTrends(
        @Query("origin") origin: String?,
        @Query("dest") dest: String?,
        @Query("date") date: String?,
        @Query("class") travelClass: String?,
        @Query("quota") quota: String?,
        @Query("trainNo") trainNumber: String?,
        @Query("key") authKey: String,
        @Query("status") status: String?
    ): JsonObject

    /**
     * Path and answer type are the same as TeldeZaApiInterface.getAdData.
     */
    @GET("/services/ad-data")
    suspend fun getAdData(): ValtaVioResponse
}
