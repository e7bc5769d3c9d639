/*
 * Maps a JSON payment record onto Kotlin properties for Gson, binding each snake_case key to a
 * camelCase name through @SerializedName.
 */
package `in`.braneren.trainmanandroidapp.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor on the
 * JVM, which Gson can call before it fills in fields; any key absent from the JSON, or sent as
 * null, stays null. Callers therefore must null-check each value, including the Boolean flags and
 * Int amounts. Because this is a data class, equals, hashCode and copy cover every property, and
 * the var properties can still be changed after parsing.
 */
data class CapturePaymentData(
		@SerializedName("id") var id: Int? = null,
		@SerializedName("gateway_id") var gatewayId: Int? = null,
		@SerializedName("gateway_payment_id") var gatewayPaymentId: String? = null,
		@SerializedName("amount") var amount: Int? = null,
		@SerializedName("amount_refunded") var amountRefunded: Int? = null,
		@SerializedName("pg_charge") var pgCharge: Int? = null,
		@SerializedName("bank") var bank: String? = null,
		@SerializedName("captured") var captured: Boolean? = null,
		@SerializedName("card_id") var cardId: String? = null,
		@SerializedName("contact") var contact: String? = null,
		@SerializedName("gateway_created_at") var gatewayCreatedAt: String? = null,
		@SerializedName("description") var description: String? = null,
		@SerializedName("email") var email: String? = null,
		@SerializedName("error_code") var errorCode: String? = null,
		@SerializedName("error_description") var errorDescription: String? = null,
		@SerializedName("method") var method: String? = null,
		@SerializedName("refund_status") var refundStatus: String? = null,
		@SerializedName("status") var status: String? = null,
		@SerializedName("tax") var tax: Int? = null,
		@SerializedName("wallet") var wallet: String? = null,
		@SerializedName("upi") var upi: String? = null,
		@SerializedName("notes") var notes: String? = null,
		@SerializedName("created_at") var createdAt: String? = null,
		@SerializedName("updated_at") var updatedAt: String? = null,
		@SerializedName("post_booking_service") var postBookingService: Int? = null,
		@SerializedName("payment_captured") var paymentCaptured: Boolean? = null,
		@SerializedName("payment_verified") var paymentVerified: Boolean? = null
)
