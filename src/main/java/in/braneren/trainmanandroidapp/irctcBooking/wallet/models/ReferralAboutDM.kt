package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * The user's referral programme: the code to share, the share text and link, the texts of the
 * refer screen, the address of its terms and, when the server has switched referrals off, the
 * message that says so.
 */
data class ReferralAboutDM(
    @JsonFieldName("referral_code")
    val referralCode: String? = null,
    @JsonFieldName("referral_text")
    val referralText: String? = null,
    @JsonFieldName("referral_link")
    val referralLink: String? = null,
    @JsonFieldName("referral_tnc")
    val referralTnC: String? = null,
    @JsonFieldName("referral_disabled")
    val referralDisabled: Boolean = false,
    @JsonFieldName("referral_disabled_msg")
    val referralDisabledMsg: String? = null,
    @JsonFieldName("referral_about")
    val referralAbout: String = "",
    @JsonFieldName("referral_strings")
    val referralStringDM: ReferralStringDM = ReferralStringDM()
) {
    data class ReferralStringDM(
        @JsonFieldName("referral_title")
        val referralTitle: String = "",
        @JsonFieldName("referral_amount")
        val referralAmount: String = "",
        @JsonFieldName("referral_subtitle")
        val referralSubtitle: String = "",
        @JsonFieldName("invite_string")
        val inviteString: String = ""
    )
}
