package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * The server's answer to InitiateTransactionRequest: the transaction token and order id sit in
 * data.body.
 */
data class InitiateTransactionResponse(
    @JsonFieldName("success")
    val success: Boolean? = null,
    @JsonFieldName("data")
    val data: Data? = null
) {
    data class Data(
        @JsonFieldName("body")
        val body: Body? = null
    )

    data class Body(
        @JsonFieldName("txnToken")
        val txnToken: String? = null,
        @JsonFieldName("orderId")
        val orderId: String? = null
    )
}
