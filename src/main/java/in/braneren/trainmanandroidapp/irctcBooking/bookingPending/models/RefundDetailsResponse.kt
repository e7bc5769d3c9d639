package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. refunds starts
 * as an empty list but is still nullable, so readers must handle both null and empty.
 */
data class RefundDetailsResponse(
    @field:upSjVUx8xoBZkN32Z002("refund_amount")
    var refundAmount: Double? = null,
    @field:upSjVUx8xoBZkN32Z002("refunds")
    var refunds: ArrayList<Refunds>? = arrayListOf(),
    @field:upSjVUx8xoBZkN32Z002("success")
    var success: Boolean? = null
) {
    /**
     * amountRefunded and amountToBeRefunded are Int while the outer refundAmount is Double, so
     * comparing or summing them needs a conversion. Every field is a nullable var, and equals and
     * hashCode follow later changes to it.
     */
    data class Refunds(
        @field:upSjVUx8xoBZkN32Z002("gateway_id")
        var gatewayId: Int? = null,
        @field:upSjVUx8xoBZkN32Z002("booking_id")
        var bookingId: Int? = null,
        @field:upSjVUx8xoBZkN32Z002("payment_id")
        var paymentId: String? = null,
        @field:upSjVUx8xoBZkN32Z002("cancellation_id")
        var cancellationId: String? = null,
        @field:upSjVUx8xoBZkN32Z002("gateway_refund_id")
        var gatewayRefundId: String? = null,
        @field:upSjVUx8xoBZkN32Z002("amount_refunded")
        var amountRefunded: Int? = null,
        @field:upSjVUx8xoBZkN32Z002("amount_to_be_refunded")
        var amountToBeRefunded: Int? = null,
        @field:upSjVUx8xoBZkN32Z002("status")
        var status: String? = null,
        @field:upSjVUx8xoBZkN32Z002("response_code")
        var responseCode: String? = null,
        @field:upSjVUx8xoBZkN32Z002("error")
        var error: String? = null,
        @field:upSjVUx8xoBZkN32Z002("arn")
        var arn: String? = null,
        @field:upSjVUx8xoBZkN32Z002("rrn")
        var rrn: String? = null,
        @field:upSjVUx8xoBZkN32Z002("speed_requested")
        var speedRequested: String? = null,
        @field:upSjVUx8xoBZkN32Z002("speed_processed")
        var speedProcessed: String? = null,
        @field:upSjVUx8xoBZkN32Z002("gateway_created_at")
        var gatewayCreatedAt: String? = null,
        @field:upSjVUx8xoBZkN32Z002("created_at")
        var createdAt: String? = null,
        @field:upSjVUx8xoBZkN32Z002("updated_at")
        var updatedAt: String? = null,
        @field:upSjVUx8xoBZkN32Z002("payment_mode")
        var paymentMode: String? = null,
        @field:upSjVUx8xoBZkN32Z002("estimated_refund_time")
        var estimatedRefundTime: String? = null,
    )
}
