package app.reminder.inject

import android.app.Activity
import app.payment.callbacks.CapturePaymentCallback
import app.payment.callbacks.OrderCallback
import com.razorpay.PaymentResultListener
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.payment.model.CapturePaymentResponse
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.payment.model.OrderResponse
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import teldeza.viewmodel.ServiceLocator
import app.payment.RazorpayPayment
import repository.PaymentRepository
import app.support.RemoteConfigStore
import app.support.Result

/**
 * Makes the booking's order with the server and pays it (from TM Cash, or through the gateway
 * checkout); polls the capture endpoint until the payment is registered or the capture window
 * closes, and reports the result through the callbacks on the main thread.
 */
class PaymentManager(
    private val paymentCallbacks: CapturePaymentCallback,
    private val orderRequestCallback: OrderCallback,
    val orderId: String?,
    val activity: Activity
) {

    /**
     * Filled by the injection in init, so it is ready once the constructor returns.
     */
    @Inject
    lateinit var paymentRepository: PaymentRepository

    var isCaptureAllowed = true
    /**
     * Stays null until startRecapture runs; while null the window counts as closed, so any retry
     * reports failure.
     */
    private var capturedTime: Long? = null
    private val retryDuration = 5000L
    /**
     * Lazy so the checkout object is only built the first time an order is submitted.
     */
    private val orderServiceLazy = lazy { RazorpayPayment(activity) }

    init {
        Braneren.getInstance().appComponent.inject(this)
    }

    private val razorpayPayment: RazorpayPayment
        get() = orderServiceLazy.value

    fun startRecapture(requestPayload: ApiJsonResponse?) {
        // The capture window is measured from this call, and each call restarts it.
        capturedTime = Calendar.getInstance().timeInMillis
        recapturePaymentUntilRegistered(requestPayload)
    }

    private fun recapturePaymentUntilRegistered(requestPayload: ApiJsonResponse?) {
        try {
            CoroutineScope(ServiceLocator.getService()).launch {
                when (val result = paymentRepository.capturePayment(orderId, requestPayload)) {
                    is Result.Success -> {
                        // Null data does nothing: no callback and no retry. Only an explicit false
                        // retries; a null flag with data counts as captured.
                        val responseData = (result.value as CapturePaymentResponse?)?.data

                        // The payment has not been captured yet
                        if (responseData?.paymentCaptured == false) {
                            // Check if we should keep trying or show payment failed
                            retryPaymentCapture(requestPayload)
                        } else {
                            responseData?.let {
                                // Closes the capture window, so a later retry reports failure
                                // instead of polling again.
                                isCaptureAllowed = false
                                withContext(Dispatchers.Main) {
                                    paymentCallbacks.onPaymentCaptured(it)
                                }
                            }
                        }
                    }
                    else -> {
                        retryPaymentCapture(requestPayload)
                    }
                }
            }
        } catch (e: Throwable) {
            retryPaymentCapture(requestPayload)
        }
    }

    // True while capturing is allowed and the configured duration since the first attempt has not passed
    private fun isCaptureWindowOpen() =
        isCaptureAllowed && capturedTime?.let { capturedTime ->
            Calendar.getInstance().timeInMillis - capturedTime <= RemoteConfigStore.getNbpCaptureBookingDuration()
        } ?: false

    fun fetchOrderId(requestPayload: ApiJsonResponse) {
        try {
            // With a null orderId nothing is fetched and no callback fires.
            orderId?.let {
                CoroutineScope(ServiceLocator.getService()).launch {
                    when (val result = paymentRepository.fetchOrder(orderId, requestPayload)) {
                        is Result.Success -> {
                            withContext(Dispatchers.Main) {
                                orderRequestCallback.onOrderResponse((result.value as OrderResponse?)?.data)
                            }
                        }
                        else -> {
                            withContext(Dispatchers.Main) {
                                orderRequestCallback.onError()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Runs on the calling thread, not on Main.
            orderRequestCallback.onError()
        }
    }

    // Retries after a delay while the capture window is open, otherwise reports the failure
    private fun retryPaymentCapture(requestPayload: ApiJsonResponse?) {
        // Each retry waits 5000 ms plus the request time, so a 30000 ms window allows at most
        // about six retries.
        if (isCaptureWindowOpen()) {
            CoroutineScope(ServiceLocator.getService()).launch {
                delay(retryDuration)
                recapturePaymentUntilRegistered(requestPayload)
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                paymentCallbacks.onPaymentFailed()
            }
        }
    }

    fun onOrderEvent(pairOrderId: String?, eventPayload: OrderData?, eventType: Int) {
        // Other event types are ignored.
        when (eventType) {
            1 -> onOrderIgnored()
            2 -> submitOrder(pairOrderId, eventPayload)
        }
    }

    fun onOrderIgnored() {

    }

    /**
     * Asks the server (create-order) for the booking's order. An order the user's TM Cash has paid
     * needs no gateway: its payment id goes to the activity as a finished payment, which it has the
     * server capture. Any other order opens the gateway checkout with the server's order id; the
     * checkout's result comes back to the activity. An order the server made already (the PNR page's
     * trip assurance asks for it first, and its answer brings it here) is paid as it stands: from TM
     * Cash by the server's capture, which the page asks for, else through the checkout.
     */
    fun createOrder(bookingId: String?, orderData: OrderData?, gatewayId: Int) {
        if (orderData?.gatewayOrderId != null) {
            val page = paymentCallbacks as? paymentcallbacks.PaymentResultListener
            if (gatewayId == 0 && page != null) page.onPaymentCompleted(orderData) else submitOrder(bookingId, orderData)
            return
        }
        val feature = orderId ?: return
        val payload = ApiJsonResponse()
        payload.addProperty("tm_booking_id", bookingId)
        payload.addProperty("gateway_id", gatewayId)
        payload.addProperty("amount", orderData?.amount)
        payload.addProperty("payment_option", orderData?.paymentCode)
        CoroutineScope(ServiceLocator.getService()).launch {
            val order = ((paymentRepository.fetchOrder(feature, payload) as? Result.Success<*>)?.value as OrderResponse?)?.data
            withContext(Dispatchers.Main) {
                val data = order?.orderData
                if (order?.orderSuccess != true || data == null) {
                    orderRequestCallback.onError()
                } else {
                    orderRequestCallback.onOrderResponse(order)
                    if (data.status == "paid") {
                        (activity as? PaymentResultListener)?.onPaymentSuccess(data.gatewayPaymentId)
                    } else {
                        val checkout = data.copy(paymentCode = orderData?.paymentCode)
                        checkout.razorpayConfig = orderData?.razorpayConfig
                        submitOrder(bookingId, checkout)
                    }
                }
            }
        }
    }

    private fun submitOrder(pairOrderId: String?, eventPayload: OrderData?) {
        razorpayPayment.openCheckout(pairOrderId, eventPayload)
    }


}
