package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * One page of wallet transactions and the total number there are.
 */
data class TransactionDetailsDM(
    @JsonFieldName("count")
    val count: Int = 0,
    @JsonFieldName("results")
    val results: List<TransactionItemDM> = emptyList()
)
