/*
 * Gives CapturePaymentCallback's failure callback a default that calls onPaymentPending. A failed
 * capture therefore reaches the page as a pending payment, and implementers need not override
 * onPaymentFailed.
 */
package paymentcallbacks

import app.payment.callbacks.CapturePaymentCallback
import `in`.braneren.trainmanandroidapp.payment.model.OrderData

/**
 * The PNR page's side of a trip-assurance payment: the gateway finished (so the payment is sent
 * for capture), the server still has to verify it, it is pending, or it was captured. A capture
 * that the server did not confirm in time is shown as pending, since the money may still arrive.
 */
interface PaymentResultListener : CapturePaymentCallback {
    fun onPaymentCompleted(orderData: OrderData)

    fun onPaymentVerificationRequested()

    fun onPaymentPending()

    override fun onPaymentFailed() = onPaymentPending()
}
