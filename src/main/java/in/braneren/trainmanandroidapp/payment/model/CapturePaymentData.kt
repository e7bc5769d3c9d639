package `in`.braneren.trainmanandroidapp.payment.model

import og.upSjVUx8xoBZkN32Z002

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor and any absent value stays null rather than zero or false. Callers must null-check
 * amounts and flags before use. Since all properties are mutable vars inside equals and hashCode,
 * changing one alters the hash of an instance already stored in a hashed collection.
 */
data class CapturePaymentData(
		@upSjVUx8xoBZkN32Z002("id") var id: Int? = null,
		@upSjVUx8xoBZkN32Z002("gateway_id") var gatewayId: Int? = null,
		@upSjVUx8xoBZkN32Z002("gateway_payment_id") var gatewayPaymentId: String? = null,
		@upSjVUx8xoBZkN32Z002("amount") var amount: Int? = null,
		@upSjVUx8xoBZkN32Z002("amount_refunded") var amountRefunded: Int? = null,
		@upSjVUx8xoBZkN32Z002("pg_charge") var pgCharge: Int? = null,
		@upSjVUx8xoBZkN32Z002("bank") var bank: String? = null,
		@upSjVUx8xoBZkN32Z002("captured") var captured: Boolean? = null,
		@upSjVUx8xoBZkN32Z002("card_id") var cardId: String? = null,
		@upSjVUx8xoBZkN32Z002("contact") var contact: String? = null,
		@upSjVUx8xoBZkN32Z002("gateway_created_at") var gatewayCreatedAt: String? = null,
		@upSjVUx8xoBZkN32Z002("description") var description: String? = null,
		@upSjVUx8xoBZkN32Z002("email") var email: String? = null,
		@upSjVUx8xoBZkN32Z002("error_code") var errorCode: String? = null,
		@upSjVUx8xoBZkN32Z002("error_description") var errorDescription: String? = null,
		@upSjVUx8xoBZkN32Z002("method") var method: String? = null,
		@upSjVUx8xoBZkN32Z002("refund_status") var refundStatus: String? = null,
		@upSjVUx8xoBZkN32Z002("status") var status: String? = null,
		@upSjVUx8xoBZkN32Z002("tax") var tax: Int? = null,
		@upSjVUx8xoBZkN32Z002("wallet") var wallet: String? = null,
		@upSjVUx8xoBZkN32Z002("upi") var upi: String? = null,
		@upSjVUx8xoBZkN32Z002("notes") var notes: String? = null,
		@upSjVUx8xoBZkN32Z002("created_at") var createdAt: String? = null,
		@upSjVUx8xoBZkN32Z002("updated_at") var updatedAt: String? = null,
		@upSjVUx8xoBZkN32Z002("post_booking_service") var postBookingService: Int? = null,
		@upSjVUx8xoBZkN32Z002("payment_captured") var paymentCaptured: Boolean? = null,
		@upSjVUx8xoBZkN32Z002("payment_verified") var paymentVerified: Boolean? = null
)
