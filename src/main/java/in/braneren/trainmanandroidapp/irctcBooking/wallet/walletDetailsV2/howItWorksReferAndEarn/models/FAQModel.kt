package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.models

import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM
import com.google.gson.annotations.SerializedName

/**
 * The entries of one FAQ page.
 */
data class FAQModel(
    @SerializedName("results")
    val results: List<FaqItemDM> = emptyList()
)
