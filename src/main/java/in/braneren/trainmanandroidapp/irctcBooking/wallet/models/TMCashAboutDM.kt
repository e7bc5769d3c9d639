package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * What the wallet screen says about the cash: its FAQs, whether to show the helpline and the terms.
 */
data class TMCashAboutDM(
    @JsonFieldName("faqs")
    val faqs: ArrayList<FaqItemDM>? = null,
    @JsonFieldName("show_helpline")
    val showHelpline: Boolean? = null,
    @JsonFieldName("tnc")
    val tnc: String? = null
)
