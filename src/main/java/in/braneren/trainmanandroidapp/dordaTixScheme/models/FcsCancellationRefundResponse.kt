/*
 * Wraps the refund data with a success flag and error text.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

data class FcsCancellationRefundResponse(
        val data: FcsCancellationRefundDataModel?,
        val success: Boolean?,
        val error: String?
)
