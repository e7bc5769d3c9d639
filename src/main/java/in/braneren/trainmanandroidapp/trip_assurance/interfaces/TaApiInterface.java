package in.braneren.trainmanandroidapp.trip_assurance.interfaces;

import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsRequest;
import in.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse;
import in.braneren.trainmanandroidapp.trip_assurance.model.TAFullTrackBodyModel;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;

import java.util.HashMap;

import fare.ApiJsonResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import coroutines.Continuation;

/**
 * Trip-assurance endpoints in continuation style: each method hands its result to the continuation
 * instead of returning it directly.
 */
public interface TaApiInterface {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path. The other
     * paths start with "/" and resolve from the host root.
     */
    @POST("services/trip-assurance/ta_flight")
    Object getFlightInfoForTa(
            @HeaderMap HashMap<String, String> headers,
            @Body ApiJsonResponse request,
            Continuation<? super TaOptedFlightInfo> continuation);

    @POST("/services/trip-assurance/track_ta_status")
    Object getFullTrackStatusOfTa(
            @HeaderMap HashMap<String, String> headers,
            @Body TAFullTrackBodyModel request,
            Continuation<? super TaFullTrackApiResponse> continuation);

    @POST("/services/trip-assurance/track_ta_3x_status")
    Object getFullTrackStatus3XOfTa(
            @HeaderMap HashMap<String, String> headers,
            @Body TAFullTrackBodyModel request,
            Continuation<? super TaFullTrackApiResponse> continuation);

    /**
     * Same path as getRefundDetails: POST submits bank details and GET reads them back by booking
     * id and PNR.
     */
    @POST("/services/trip-assurance/ta_account_ops")
    Object submitRefundDetails(
            @Body RefundBankDetailsRequest request,
            Continuation<? super RefundBankDetailsResponse> continuation);

    @GET("/services/trip-assurance/ta_account_ops")
    Object getRefundDetails(
            @Query("tm_booking_id") String tmBookingId,
            @Query("pnr_number") String pnrNumber,
            Continuation<? super RefundBankDetailsResponse> continuation);
}
