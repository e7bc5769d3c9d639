/*
 * Declares the Retrofit calls a payment page makes as suspending calls: load the payment options
 * for a booking, capture the payment, and record whether wallet cash is used. Each call resumes
 * its Continuation with either a typed response or raw ApiJsonResponse.
 */
package in.braneren.trainmanandroidapp.paymentRefactor;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import payment.CapturePaymentResponse2;

import java.util.HashMap;

import fare.ApiJsonResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentPageInterface {
    /**
     * The boolean query flag and the version are sent along with the booking id, so the server can
     * return options priced with or without wallet cash applied.
     */
    @GET("/services/irctc/payment-options")
    Object getPaymentOptions(
            @HeaderMap HashMap<String, String> headerMap,
            @Query("tm_booking_id") String bookingId,
            @Query("use_tm_cash") boolean isTmCashUsed,
            @Query("version") String version,
            Continuation<? super TrainListAvailabilityIrctcResponseWithPassenger> continuation
    );

    /**
     * Posts a JSON capture request to the IRCTC capture path and resumes with a
     * CapturePaymentResponse2.
     */
    @POST("/services/irctc/payment/capture-payment")
    Object capturePayment(
            @Body ApiJsonResponse jsonObject,
            Continuation<? super CapturePaymentResponse2> continuation);

    /**
     * Posts a JSON body to the set-tm-cash-used path and resumes with the raw response.
     */
    @POST("/services/irctc/set-tm-cash-used")
    Object setTmCashUsed(
            @Body ApiJsonResponse jsonObject,
            Continuation<? super ApiJsonResponse> continuation);
}
