/*
 * Holds one payment gateway order as parsed by Gson, including amounts, attempts, fees and failure
 * details. Every property is nullable, so any key missing from the JSON stays null.
 */
package `in`.braneren.trainmanandroidapp.payment.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class OrderData(
    @SerializedName("id")
    val Id: Int?,
    @SerializedName("gateway_id")
    val gatewayId: Int?,
    @SerializedName("pb_id")
    val pbId: String?,
    @SerializedName("gateway_order_id")
    val gatewayOrderId: String?,
    @SerializedName("gateway_payment_id")
    val gatewayPaymentId: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amount_paid")
    val amountPaid: Double?,
    @SerializedName("amount_due")
    val amount_due: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("receipt")
    val receipt: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("attempts")
    val attempts: Int?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("pg_charge")
    val pgCharge: String?,
    @SerializedName("pg_amount")
    val pgAmount: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_description")
    val errorDescription: String?,
    @SerializedName("error_source")
    val errorSource: String?,
    @SerializedName("error_step")
    val errorStep: String?,
    @SerializedName("error_reason")
    val errorReason: String?,
    @SerializedName("error_field")
    val errorField: String?,
    val paymentCode: String?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString leave it out. It is mutable so
     * it can be set after parsing.
     */
    var razorpayConfig: JsonObject? = null


}
