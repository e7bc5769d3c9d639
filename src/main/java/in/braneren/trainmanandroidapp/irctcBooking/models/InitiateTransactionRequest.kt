package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to open a gateway transaction for an order, limited to the given payment modes.
 */
data class InitiateTransactionRequest(
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("enable_payment_mode")
    val enablePaymentMode: List<EnablePaymentMode?>?
)
