package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * One page of wallet transactions and the total number there are.
 */
data class TransactionDetailsDM(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("results")
    val results: List<TransactionItemDM> = emptyList()
)
