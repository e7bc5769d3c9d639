/*
 * Declares Retrofit suspend endpoints for a post-booking service. They validate and register a
 * PNR, fetch payment orders, and request and look up refunds. Each POST sends an ApiJsonResponse
 * as the JSON body, and each resumes the caller's coroutine with the parsed response type.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundResponse;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.OrdersForRalvaZaTaResponse;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse;
import in.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse;

import com.google.gson.JsonObject;

import fare.ApiJsonResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface RalvaZaInterface {
    /**
     * The body's contents are set by the caller. Retrofit only serializes the ApiJsonResponse as
     * given.
     */
    @POST("/services/post-booking/validate-service")
    Object validatePnrForTa(@Body ApiJsonResponse body, Continuation<? super ValidatePnrForTaResponse> cont);

    @POST("/services/post-booking/payment/details")
    Object getRalvaZaOrders(@Body ApiJsonResponse body, Continuation<? super OrdersForRalvaZaTaResponse> cont);

    @POST("/services/post-booking/register-pnr")
    Object registerPnrForTa(@Body ApiJsonResponse body, Continuation<? super RegisterPnrResponse> cont);

    @POST("/services/post-booking/payment/refund")
    Object requestRalvaZaRefund(@Body ApiJsonResponse body, Continuation<? super JsonObject> cont);

    /**
     * The only GET in this interface takes its input as the "gateway_order_id" query parameter
     * instead of a body.
     */
    @GET("/services/post-booking/payment/refund/details")
    Object getRalvaZaRefund(@Query("gateway_order_id") String gatewayOrderId,Continuation<? super RalvaZaRefundResponse> cont);

}
