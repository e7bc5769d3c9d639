/*
 * Wraps three payment-page network calls in cold flows that each emit a loading state and then
 * whatever safeApiCall returns for that call. The repository keeps no state beyond the injected
 * PaymentPageInterface, so every collection of a returned flow repeats its request.
 */
package app.payment2

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentPageInterface
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.CapturePaymentResponse2

class PaymentV2Repository @Inject constructor(private val paymentPage: PaymentPageInterface) {


    /**
     * Request, id and both flags pass unchanged to the interface, and nothing is sent until a
     * collector starts the flow.
     */
    suspend fun getPaymentOptions(
        request: HashMap<String, String>,
        id: String,
        exclude_irctc_pricing: Boolean,
        payConvenienceFee: String
    ): Flow<Result<TrainListAvailabilityIrctcResponseWithPassenger>> =
        flow {
            // Emitted first so collectors can show progress before the request suspends.
            emit(Result.Loading())
            val responseData = safeApiCall { paymentPage.getPaymentOptions(request, id, exclude_irctc_pricing, payConvenienceFee) }
            emit(responseData)

        }

    suspend fun setTmCashUsed(
        tmCashDetails: ApiJsonResponse
    ): Flow<Result<ApiJsonResponse>> =
        flow {
            emit(Result.Loading())
            val responseData =
                safeApiCall { paymentPage.setTmCashUsed(tmCashDetails) }
            emit(responseData)
        }

    /**
     * Same Loading-then-result sequence as the other two methods, typed to
     * CapturePaymentResponse2.
     */
    suspend fun capturePayment(capturePaymentRequest: ApiJsonResponse): Flow<Result<CapturePaymentResponse2>> =
        flow {
            emit(Result.Loading())
            val responseData = safeApiCall { paymentPage.capturePayment(capturePaymentRequest) }
            emit(responseData)

        }
}
