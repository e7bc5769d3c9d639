/*
 * Refund summary parsed by Gson: a nullable total amount and a nullable refund-exists flag.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsRefundDataModel(
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("refund_exist") val refundExist: Boolean?,
)
