package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * What the wallet screen says about the cash: its FAQs, whether to show the helpline and the terms.
 */
data class TMCashAboutDM(
    @SerializedName("faqs")
    val faqs: ArrayList<FaqItemDM>? = null,
    @SerializedName("show_helpline")
    val showHelpline: Boolean? = null,
    @SerializedName("tnc")
    val tnc: String? = null
)
