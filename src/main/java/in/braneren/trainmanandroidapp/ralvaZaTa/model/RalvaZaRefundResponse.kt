/*
 * Pairs refund data with a success flag and a message.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model

data class RalvaZaRefundResponse(val data: RalvaZaRefundData? = null, val success: Boolean?, val message: String?)
