/*
 * Pairs an optional orders payload with a nullable success flag and message.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

data class OrdersForRalvaZaTaResponse(
        val data: OrdersForRalvaZaTaData? = null,
        val success: Boolean?,
        val message: String?,
)
