/*
 * Turns each PaymentRequest into a repository flow and mirrors that flow's emissions into the
 * matching LiveData that the UI observes. A capture that fails posts a delayed call to
 * retryCapturePayment, which re-enters handlePaymentState until the shared retry counter passes a
 * remote-configured limit. retryCount only grows, so retries are counted across every capture
 * request this ViewModel handles.
 */
package app.payment2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking2.PaymentRequest
import app.support.Result
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lg.RemoteConfig
import payment.CapturePaymentResponse2
import javax.inject.Inject

class PaymentViewModel @Inject internal constructor(
    val repository: PaymentV2Repository
) : ViewModel() {
    private val trainList = MutableLiveData<Result<TrainListAvailabilityIrctcResponseWithPassenger>>()
    private val paymentResult = MutableLiveData<Result<ApiJsonResponse>>()
    private val paymentStatus = MutableLiveData<Result<CapturePaymentResponse2>>()
    /**
     * Number of capture retries already started; each one increments it before handlePaymentState
     * runs again.
     */
    private var retryCount = 0
    /**
     * retryCapturePayment goes ahead only when this is exactly false, so a true or null value
     * stops any further retries.
     */
    val captureInProgress: MutableLiveData<Boolean> =
            MutableLiveData(false)
    fun getTrainListLiveData(): LiveData<Result<TrainListAvailabilityIrctcResponseWithPassenger>> = trainList
    fun getPaymentResultLiveData(): LiveData<Result<ApiJsonResponse>> = paymentResult
    fun getPaymentStatusLiveData(): LiveData<Result<CapturePaymentResponse2>> = paymentStatus

    fun handlePaymentState(paymentState: PaymentRequest) {
        viewModelScope.launch {
            when (paymentState) {
                is PaymentRequest.VersionedBookingRequest -> {
                    // Each call starts a new collector on viewModelScope, so repeated requests add
                    // collectors rather than replacing earlier ones.
                    repository.getPaymentOptions(paymentState.header, paymentState.bookingID, paymentState.enabled, paymentState.version)
                            .onEach {
                                // LiveData.value must be set on the main thread; viewModelScope
                                // dispatches to the main dispatcher, which allows this direct
                                // assignment.
                                trainList.value = it
                            }.launchIn(viewModelScope)
                }
                is PaymentRequest.JsonRequest ->
                    repository.setTmCashUsed(paymentState.json).onEach {
                        paymentResult.value = it
                    }.launchIn(viewModelScope)
                is PaymentRequest.CapturePaymentRequest ->
                    repository.capturePayment(paymentState.capturePaymentJson).onEach { v ->
                        paymentStatus.value = v
                        // retry capture after 3 seconds, up to the remote-configured limit

                        // Only a failed capture (an error, or a reply whose payment is not
                        // captured) schedules a retry; Loading and a captured payment do not.
                        if (v is Result.GenericError || (v is Result.Success && v.value?.paymentStatus?.payment?.captured != true)) {
                            // The delay runs on the main looper's Handler rather than in
                            // viewModelScope.
                            Handler(Looper.getMainLooper()).postDelayed({
                                retryCapturePayment(paymentState)
                            }, 3000)
                        }

                        System.out.print(v)
                    }.launchIn(viewModelScope)

                else -> {

                }
            }
        }
    }

    private fun retryCapturePayment(paymentState: PaymentRequest.CapturePaymentRequest) {
        // The check is inclusive: with a limit of 2, retries start while the count is 0, 1 and 2,
        // giving three retries in all.
        if (captureInProgress.value == false && retryCount <= RemoteConfig.instance.getInt("retry_capture_payment_max_count")) {
            retryCount++
            handlePaymentState(paymentState)
        }
    }
}
