/*
 * Wraps the two payment endpoints of TmPaymentInterface in safeApiCall, so each suspend call
 * returns a Result rather than throwing. fetchOrder gets the gateway order before the user pays.
 * capturePayment then reports the payment so the server can capture it. Both calls are keyed by
 * the same feature string.
 */
package repository

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.payment.api.TmPaymentInterface
import `in`.braneren.trainmanandroidapp.payment.model.CapturePaymentResponse
import `in`.braneren.trainmanandroidapp.payment.model.OrderResponse
import javax.inject.Inject

/**
 * The payment calls of one feature ("irctc", "post-booking", ...): create the gateway order, and
 * tell the server a payment was made so it captures it. Every failure comes back as a Result.
 */
class PaymentRepository @Inject constructor(private val api: TmPaymentInterface) {

    /**
     * Feature and payload may be null here, unlike in fetchOrder, and both go to the API as they
     * are.
     */
    suspend fun capturePayment(feature: String?, payload: ApiJsonResponse?): Result<CapturePaymentResponse> =
        safeApiCall { api.savePaymentIdForCapturingPaymentAtServer(feature, payload) }

    suspend fun fetchOrder(feature: String, payload: ApiJsonResponse): Result<OrderResponse> =
        safeApiCall { api.getOrderId(feature, payload) }
}
