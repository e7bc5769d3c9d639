/*
 * Holds a refund-details reply parsed by Gson: each field is filled from the JSON key named in its
 * SerializedName annotation. The top level carries a total, a success flag and a list of
 * per-refund records. Nothing here validates or converts values, and every field is nullable, so
 * callers must null-check each one.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use. An
 * absent refunds key leaves an empty list, while an explicit JSON null still sets it to null.
 */
data class RefundDetailsResponse(
    @field:SerializedName("refund_amount")
    var refundAmount: Double? = null,
    @field:SerializedName("refunds")
    var refunds: ArrayList<Refunds>? = arrayListOf(),
    @field:SerializedName("success")
    var success: Boolean? = null
) {
    /**
     * Per-refund amounts are Int while the top-level total is Double, and timestamps stay raw
     * strings, so any summing or date handling happens in the caller.
     */
    data class Refunds(
        @field:SerializedName("gateway_id")
        var gatewayId: Int? = null,
        @field:SerializedName("booking_id")
        var bookingId: Int? = null,
        @field:SerializedName("payment_id")
        var paymentId: String? = null,
        @field:SerializedName("cancellation_id")
        var cancellationId: String? = null,
        @field:SerializedName("gateway_refund_id")
        var gatewayRefundId: String? = null,
        @field:SerializedName("amount_refunded")
        var amountRefunded: Int? = null,
        @field:SerializedName("amount_to_be_refunded")
        var amountToBeRefunded: Int? = null,
        @field:SerializedName("status")
        var status: String? = null,
        @field:SerializedName("response_code")
        var responseCode: String? = null,
        @field:SerializedName("error")
        var error: String? = null,
        @field:SerializedName("arn")
        var arn: String? = null,
        @field:SerializedName("rrn")
        var rrn: String? = null,
        @field:SerializedName("speed_requested")
        var speedRequested: String? = null,
        @field:SerializedName("speed_processed")
        var speedProcessed: String? = null,
        @field:SerializedName("gateway_created_at")
        var gatewayCreatedAt: String? = null,
        @field:SerializedName("created_at")
        var createdAt: String? = null,
        @field:SerializedName("updated_at")
        var updatedAt: String? = null,
        @field:SerializedName("payment_mode")
        var paymentMode: String? = null,
        @field:SerializedName("estimated_refund_time")
        var estimatedRefundTime: String? = null,
    )
}
