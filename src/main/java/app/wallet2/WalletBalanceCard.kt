/*
 * Drives the wallet screen's balance card from the view model's LiveData: the total, an expiry
 * note with a tappable link, shimmers while loading, and one action button. The views are looked
 * up lazily from parentView, and init clears them and subscribes to four streams, so the card is
 * filled only by later emissions. The button's meaning lives in actionState, which the referral
 * and status streams both write and the click handler reads. Both the button and the expiry link
 * end up in contextInterface, which also serves as the lifecycle owner of the observers.
 */
package app.wallet2

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM


/**
 * viewModel is a plain constructor parameter, not a property, so it is reachable only in init.
 */
class WalletBalanceCard(val parentView: View
                                  , val contextInterface: WalletView
                                  ,viewModel: WalletViewModel
) {

    /**
     * Each view is found on first access and cast; a missing id or a view of another type throws
     * at that point, and the shimmers are first touched only when a stream emits.
     */
    private val balanceCardShimmer by lazy {
        parentView.findViewById<View>(R.id.walletDetailsBalanceCardShimmerContainer) as ShimmerFrameLayout
    }

    private val balanceContainer by lazy {
        parentView.findViewById<View>(R.id.walletDetailsBalanceContainer) as View
    }

    private val totalBalanceText by lazy {
        parentView.findViewById<View>(R.id.walletDetailsTotalBalance) as TextView
    }

    private val actionBtnShimmer by lazy {
        parentView.findViewById<View>(R.id.walletDetailsBalanceCardActionBtnShimmer) as ShimmerFrameLayout
    }

    private val actionButton by lazy {
        parentView.findViewById<View>(R.id.walletDetailsBalanceCardActionBtn) as Button
    }

    private val footerNoteText by lazy {
        parentView.findViewById<View>(R.id.walletDetailsBalanceCardFooterNoteTV) as TextView
    }

    // 1 = book tickets, 2 = refer & earn, -1 = no action yet
    private var actionState: Int = -1

    init {
        // INVISIBLE keeps the layout space reserved until a balance arrives.
        balanceContainer.visibility = View.INVISIBLE
        // Text is cleared so nothing from the layout shows before the first balance and referral
        // arrive.
        totalBalanceText.text = ""
        actionButton.text = ""
        footerNoteText.text = ""
        footerNoteText.visibility = View.GONE

        actionButton.setOnClickListener { v -> onActionClick(v) }

        // Each observer is bound to contextInterface as the lifecycle owner, so updates stop when
        // it is destroyed.
        viewModel.referralStatus.observe(contextInterface) { integer -> onActionStateChanged(integer) }
        // The !! throws if the view model emits a null referral.
        viewModel.referralLiveData.observe(contextInterface) { dm -> onReferralChanged(dm!!) }
        viewModel.loadingFlag.observe(contextInterface) { b -> onShimmerChanged(b) }
        viewModel.balanceLiveData.observe(contextInterface) { dm -> showBalance(dm) }

    }



    /**
     * A null balance leaves the card exactly as it was.
     */
    private fun showBalance(dm: UserBalanceDM?) {
        // do show balance.
        dm?.let {
            // The total is the rupee string resource followed by the formatted amount.
            totalBalanceText.text =
                "${ Braneren.getAppContext().getString(R.string.rs) }${ BranerenUtils.formatFloatNoTrailingZero(it.total) }"
            balanceContainer.visibility = View.VISIBLE

            // If no balance is unexpired, the footer is left as it was: hidden on a first show, or
            // still holding the note from an earlier balance.
            if(!it.balances.isNullOrEmpty()) {
                // footer note for the first balance that has not expired yet
                for (balance in it.balances) {
                    if (!balance.isExpired) {
                        val expiryDate = BranerenUtils.formatDayMonthYear(balance.expiryDate())
                        var note = "Note: ${ Braneren.getAppContext().getString(R.string.rs) }${ BranerenUtils.formatFloatNoTrailingZero(balance.balance) } " +
                                "will expire on $expiryDate. "
                        val footerText = SpannableString("${note}Book ticket")
                        val clickSpan = ExpiryLinkSpan(this)
                        // The span covers the trailing "Book ticket", whose length is 11. For a
                        // note of length 40, it covers characters 40 to 51.
                        footerText.setSpan(
                            clickSpan, note.length, note.length + 11,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        footerText.setSpan(
                            ForegroundColorSpan(
                                Braneren.getAppContext().resources.getColor(R.color.blueTextColor)
                            ), note.length, note.length + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        footerNoteText.text = footerText
                        // A ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod.
                        footerNoteText.movementMethod = LinkMovementMethod.getInstance()
                        // A highlight color of 0 is transparent, so tapping the link shows no
                        // highlight.
                        footerNoteText.highlightColor = 0
                        footerNoteText.visibility = View.VISIBLE
                        // Stopping at the first match keeps a single note even when several
                        // balances will expire.
                        break
                    }
                }
            }
        }
    }

    /**
     * The span holds the listener so a tap can reach contextInterface.
     */
    class ExpiryLinkSpan(private val listener: WalletBalanceCard): ClickableSpan() {
        /**
         * Keeps the default link drawing from super and then forces the underline on.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }

        /**
         * Tapping the link calls showProgress, the same call the button makes in the book-tickets
         * state.
         */
        override fun onClick(textView: View) {
            listener.contextInterface.showProgress()
        }
    }

    /**
     * State 1 calls showProgress and state 2 calls showRetry.
     */
    private fun onActionClick(view: View) {
        // While actionState is still -1, a click does nothing.
        when(actionState) {
            1 -> contextInterface.showProgress()
            2 -> contextInterface.showRetry()
        }
    }

    /**
     * A null flag is ignored, leaving the shimmer as it was.
     */
    private fun onShimmerChanged(b: Boolean?) {
            b?.let {
                if (it) balanceCardShimmer.showShimmer(true)
                else balanceCardShimmer.hideShimmer()
            }
    }

    /**
     * Status 1 starts the button shimmer. Status 3 sets "Book Tickets". Any other value, including
     * null, only stops the shimmer and leaves actionState unchanged.
     */
    private fun onActionStateChanged(integer: Int?) {
        when (integer) {
            1 -> {
                actionBtnShimmer.showShimmer(true)
            }
            3 -> {
                actionButton.text = "Book Tickets"
                actionState = 1
                actionBtnShimmer.hideShimmer()
            }
            else -> {
                actionBtnShimmer.hideShimmer()
            }
        }
    }

    /**
     * This and status 3 both write the button text and actionState, so whichever arrives last
     * wins.
     */
    private fun onReferralChanged(dm: ReferralAboutDM) {
        // change text status
        if (!dm.referralDisabled) {
            // An enabled referral program turns the button into Refer & Earn, routing clicks to
            // showRetry; a disabled one falls back to Book Tickets and showProgress.
            actionButton.text = "Refer & Earn"
            actionState = 2
        } else {
            actionButton.text = "Book Tickets"
            actionState = 1
        }
    }

}
