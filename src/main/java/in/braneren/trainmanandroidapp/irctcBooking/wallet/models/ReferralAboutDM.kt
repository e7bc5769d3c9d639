/*
 * Gson fills this from the referral-info JSON. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Building through it leaves each default in
 * place for any key the JSON omits: referrals count as enabled and the about text as empty.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * The user's referral programme: the code to share, the share text and link, the texts of the
 * refer screen, the address of its terms and, when the server has switched referrals off, the
 * message that says so.
 */
data class ReferralAboutDM(
    @SerializedName("referral_code")
    val referralCode: String? = null,
    @SerializedName("referral_text")
    val referralText: String? = null,
    @SerializedName("referral_link")
    val referralLink: String? = null,
    @SerializedName("referral_tnc")
    val referralTnC: String? = null,
    @SerializedName("referral_disabled")
    val referralDisabled: Boolean = false,
    @SerializedName("referral_disabled_msg")
    val referralDisabledMsg: String? = null,
    @SerializedName("referral_about")
    val referralAbout: String = "",
    @SerializedName("referral_strings")
    val referralStringDM: ReferralStringDM = ReferralStringDM()
) {
    /**
     * Display strings of the refer screen, read from "referral_strings". Each defaults to "", so a
     * missing key shows as empty text rather than null.
     */
    data class ReferralStringDM(
        @SerializedName("referral_title")
        val referralTitle: String = "",
        @SerializedName("referral_amount")
        val referralAmount: String = "",
        @SerializedName("referral_subtitle")
        val referralSubtitle: String = "",
        @SerializedName("invite_string")
        val inviteString: String = ""
    )
}
