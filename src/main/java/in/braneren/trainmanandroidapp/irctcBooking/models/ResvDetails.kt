/*
 * Holds one reservation's ticket count, total amount, payment type, status and refund status as
 * immutable values.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

data class ResvDetails(
    val agentUserId: Int,
    val mobileNumber: Long,
    val noOfTicket: Int,
    val paymentType: String,
    val refundStatusRes: String,
    val reservationId: Int,
    val reservationMode: String,
    val reservationStatus: String,
    val totalAmntRes: Double,
    val transactionDate: String,
    val userId: String
)
