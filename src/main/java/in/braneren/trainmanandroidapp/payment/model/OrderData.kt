package `in`.braneren.trainmanandroidapp.payment.model

import com.google.gson.JsonObject
import og.upSjVUx8xoBZkN32Z002

/**
 * Every property is nullable, so callers must null-check each one. paymentCode is the only
 * property without the annotation the others carry.
 */
data class OrderData(
    @upSjVUx8xoBZkN32Z002("id")
    val Id: Int?,
    @upSjVUx8xoBZkN32Z002("gateway_id")
    val gatewayId: Int?,
    @upSjVUx8xoBZkN32Z002("pb_id")
    val pbId: String?,
    @upSjVUx8xoBZkN32Z002("gateway_order_id")
    val gatewayOrderId: String?,
    @upSjVUx8xoBZkN32Z002("gateway_payment_id")
    val gatewayPaymentId: String?,
    @upSjVUx8xoBZkN32Z002("amount")
    val amount: Double?,
    @upSjVUx8xoBZkN32Z002("amount_paid")
    val amountPaid: Double?,
    @upSjVUx8xoBZkN32Z002("amount_due")
    val amount_due: Double?,
    @upSjVUx8xoBZkN32Z002("currency")
    val currency: String?,
    @upSjVUx8xoBZkN32Z002("receipt")
    val receipt: String?,
    @upSjVUx8xoBZkN32Z002("status")
    val status: String?,
    @upSjVUx8xoBZkN32Z002("attempts")
    val attempts: Int?,
    @upSjVUx8xoBZkN32Z002("notes")
    val notes: String?,
    @upSjVUx8xoBZkN32Z002("pg_charge")
    val pgCharge: String?,
    @upSjVUx8xoBZkN32Z002("pg_amount")
    val pgAmount: String?,
    @upSjVUx8xoBZkN32Z002("error_code")
    val errorCode: String?,
    @upSjVUx8xoBZkN32Z002("error_description")
    val errorDescription: String?,
    @upSjVUx8xoBZkN32Z002("error_source")
    val errorSource: String?,
    @upSjVUx8xoBZkN32Z002("error_step")
    val errorStep: String?,
    @upSjVUx8xoBZkN32Z002("error_reason")
    val errorReason: String?,
    @upSjVUx8xoBZkN32Z002("error_field")
    val errorField: String?,
    val paymentCode: String?
) {
    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode, toString
     * and copy. A copy starts with null here.
     */
    var razorpayConfig: JsonObject? = null


}
