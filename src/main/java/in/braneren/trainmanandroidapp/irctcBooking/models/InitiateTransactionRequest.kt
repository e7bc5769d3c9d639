package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * Asks the server to open a gateway transaction for an order, limited to the given payment modes.
 */
data class InitiateTransactionRequest(
    @JsonFieldName("order_id")
    val orderId: String?,
    @JsonFieldName("enable_payment_mode")
    val enablePaymentMode: List<EnablePaymentMode?>?
)
