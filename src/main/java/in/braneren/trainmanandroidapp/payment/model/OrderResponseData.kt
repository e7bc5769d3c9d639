package `in`.braneren.trainmanandroidapp.payment.model

import og.upSjVUx8xoBZkN32Z002

/**
 * Both fields default to null, so either can be left out when constructing.
 */
data class OrderResponseData(
    @upSjVUx8xoBZkN32Z002("order_data")
    val orderData: OrderData? = null,
    @upSjVUx8xoBZkN32Z002("order_success")
    val orderSuccess: Boolean? = null
)
