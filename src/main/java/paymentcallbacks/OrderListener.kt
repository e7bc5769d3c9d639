/*
 * Routes OrderCallback's error callback to onOrderCreationFailed through a default method, so
 * implementers need not override onError.
 */
package paymentcallbacks

import app.payment.callbacks.OrderCallback

/**
 * The PNR page's side of a trip-assurance order: it could not be created, or it was paid or
 * cancelled. A failed order request counts as the order not being created.
 */
interface OrderListener : OrderCallback {
    fun onOrderCreationFailed()

    fun onOrderPaid(orderId: String)

    fun onOrderCancelled(orderId: String)

    override fun onError() = onOrderCreationFailed()
}
