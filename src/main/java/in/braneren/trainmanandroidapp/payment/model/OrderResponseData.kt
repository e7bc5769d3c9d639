/*
 * Pairs the parsed order with its own success flag, nested under order_data and order_success.
 */
package `in`.braneren.trainmanandroidapp.payment.model

import com.google.gson.annotations.SerializedName

data class OrderResponseData(
    @SerializedName("order_data")
    val orderData: OrderData? = null,
    @SerializedName("order_success")
    val orderSuccess: Boolean? = null
)
