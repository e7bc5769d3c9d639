/*
 * Looks up the banner views once in the constructor and fills them in bind, which ends by calling
 * onLoaded. Visibility is left to show and hide, so bind alone does not reveal the banner.
 */
package app.referral

import android.content.Intent
import android.view.View
import android.widget.TextView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM

/**
 * Fills the referral banner of the wallet's about section (layout wallet_details_referral_banner,
 * included in the section's view): title, amount, subtitle and the user's code, with a button that
 * shares the referral text and link.
 */
class ReferralBinder(parentView: View, private val callbacks: Callbacks) {

    interface Callbacks {
        fun onLoaded()
    }

    /**
     * Each lookup may give null when the view is absent, and every use of that view below then
     * does nothing.
     */
    private val banner: View? = parentView.findViewById(R.id.walletDetailsReferralBanner)
    private val title: TextView? = parentView.findViewById(R.id.walletDetailsReferralTitle)
    private val amount: TextView? = parentView.findViewById(R.id.walletDetailsReferralAmount)
    private val subtitle: TextView? = parentView.findViewById(R.id.walletDetailsReferralSubtitle)
    private val code: TextView? = parentView.findViewById(R.id.walletDetailsReferralCode)
    private val share: View? = parentView.findViewById(R.id.walletDetailsReferralShare)

    fun bind(referral: ReferralAboutDM) {
        title?.text = referral.referralStringDM.referralTitle
        amount?.text = referral.referralStringDM.referralAmount
        subtitle?.text = referral.referralStringDM.referralSubtitle
        // A null code shows as empty text.
        code?.text = referral.referralCode ?: ""
        share?.setOnClickListener { view ->
            val text = listOfNotNull(referral.referralText, referral.referralLink).joinToString("\n")
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            view.context.startActivity(Intent.createChooser(intent, view.context.getString(R.string.refer_and_earn)))
        }
        // Called right after the views are filled, on the caller's thread, even when the views are
        // missing.
        callbacks.onLoaded()
    }

    fun show() {
        banner?.visibility = View.VISIBLE
    }

    fun hide() {
        banner?.visibility = View.GONE
    }
}
