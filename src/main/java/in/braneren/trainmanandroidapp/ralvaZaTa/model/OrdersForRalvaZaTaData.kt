/*
 * Wraps the OrderData list that Gson fills from the JSON key orders; it has no parcel support.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class OrdersForRalvaZaTaData(
    @SerializedName(value = "orders")
    val orderList: ArrayList<OrderData>? = null
)
