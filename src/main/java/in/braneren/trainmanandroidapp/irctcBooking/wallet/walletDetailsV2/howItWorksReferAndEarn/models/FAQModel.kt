package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.models

import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM
import og.JsonFieldName

/**
 * The entries of one FAQ page.
 */
data class FAQModel(
    @JsonFieldName("results")
    val results: List<FaqItemDM> = emptyList()
)
