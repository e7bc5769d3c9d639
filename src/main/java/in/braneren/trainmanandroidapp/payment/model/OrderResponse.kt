/*
 * Wraps the order call's payload with a success flag and an error message.
 */
package `in`.braneren.trainmanandroidapp.payment.model

data class OrderResponse(
    val data: OrderResponseData?,
    val success: Boolean?,
    val error: String?,
) {}
