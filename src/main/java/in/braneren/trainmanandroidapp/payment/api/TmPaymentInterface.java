/*
 * Declares the Retrofit payment endpoints as suspending calls: create an order, capture a payment,
 * mark an order failed, and check whether a booking payment is valid. Most paths take a feature
 * segment, so one interface serves several product areas. The results are typed OrderResponse,
 * CapturePaymentResponse, ErrorResponse or raw ApiJsonResponse.
 */
package in.braneren.trainmanandroidapp.payment.api;

import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.PaymentValidationRequest;
import in.braneren.trainmanandroidapp.payment.model.CapturePaymentResponse;
import in.braneren.trainmanandroidapp.payment.model.OrderResponse;

import java.util.Map;

import fare.ApiJsonResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TmPaymentInterface {

    /**
     * The feature value is substituted into the path, so "irctc" would post to
     * /services/irctc/payment/create-order/.
     */
    @POST("/services/{feature}/payment/create-order/")
    Object getOrderId(@Path("feature") String feature, @Body ApiJsonResponse jsonObject,
                      Continuation<? super OrderResponse>continuation);

    /**
     * Feature-scoped capture that sends the payment details as a JSON body and resumes with a
     * typed capture response.
     */
    @POST("/services/{feature}/payment/capture-payment")
    Object savePaymentIdForCapturingPaymentAtServer(
            @Path("feature") String feature,
            @Body ApiJsonResponse jsonObject,
            Continuation<? super CapturePaymentResponse>continuation);

    /**
     * Overload with the same name, but it is a GET to a path with no feature segment; it passes
     * the ids as query parameters and returns raw JSON.
     */
    @GET("/services/payment/capture-payment")
    Object savePaymentIdForCapturingPaymentAtServer(@Query("key") String key,
                                                    @Query("gateway_payment_id") String paymentId,
                                                    @Query("tm_booking_id") String bookingId,
                                                    @Query("gateway_id") String gatewayId,
                                                    @HeaderMap Map<String, String> headerMap,
                                                    Continuation<? super ApiJsonResponse>continuation);

    /**
     * Posts the order details to the feature's failed-order path and resumes with an
     * OrderResponse.
     */
    @POST("/services/{feature}/payment/failed-order")
    Object setOrderStatusFailed(@Path("feature") String feature,
                                       @Body ApiJsonResponse jsonObject,
                                       Continuation<? super OrderResponse>continuation);

    /**
     * The caller supplies the headers, the request body and the key query parameter; the server's
     * answer is parsed as an ErrorResponse.
     */
    @POST("/services/irctc/check-booking-payment-validity")
    Object validateBookingPayment(@HeaderMap Map<String, String> headerMap, @Body PaymentValidationRequest requestBody, @Query("key") String key, Continuation<? super ErrorResponse> continuation);
}
