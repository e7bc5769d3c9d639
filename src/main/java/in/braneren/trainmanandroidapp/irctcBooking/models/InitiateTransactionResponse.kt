/*
 * Mirrors the nested JSON of the answer that starts a transaction. Every level is nullable and
 * defaults to null, so a caller walks from success to data to body, checking for null at each
 * step, before it reads the token.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to InitiateTransactionRequest: the transaction token and order id sit in
 * data.body.
 */
data class InitiateTransactionResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("body")
        val body: Body? = null
    )

    data class Body(
        @SerializedName("txnToken")
        val txnToken: String? = null,
        @SerializedName("orderId")
        val orderId: String? = null
    )
}
