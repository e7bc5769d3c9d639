package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Both fields are nullable, so totalAmount can be null even when refundExist is true.
 */
data class FcsRefundDataModel(
    @upSjVUx8xoBZkN32Z002("total_amount") val totalAmount: Double?,
    @upSjVUx8xoBZkN32Z002("refund_exist") val refundExist: Boolean?,
)
