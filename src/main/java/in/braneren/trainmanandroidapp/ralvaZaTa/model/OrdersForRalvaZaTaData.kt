package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import og.upSjVUx8xoBZkN32Z002
import java.util.ArrayList

/**
 * With no argument, orderList is null, not an empty list.
 */
data class OrdersForRalvaZaTaData(
    @upSjVUx8xoBZkN32Z002(value = "orders")
    val orderList: ArrayList<OrderData>? = null
)
