/*
 * Drives the wallet about area by observing four view-model streams and toggling shimmer
 * placeholders, the FAQ list, the terms link and the referral banner. Status streams switch
 * between loading and failed layouts, while data streams fill in content. The FAQ and terms views
 * start hidden in init before the about observers attach, so they appear only once data arrives.
 * Retry taps reload the about data through the view model, and binder load events are passed on to
 * the screen callbacks.
 */
package app.wallet2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.faq.ui.FaqController
import app.referral.ReferralBinder
import app.ui3.RetryLayout
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM

// Status values observed from the view model: 1 = loading, 3 = failed.
class WalletAboutSection(
    parentView: View,
    val callbacks : WalletView,
    val viewModel : WalletViewModel,
) : RetryLayout.RetryListener, ReferralBinder.Callbacks {

    val rootView = parentView

    private val shimmerLayout: ShimmerFrameLayout by lazy {
        rootView.findViewById(R.id.walletDetailsAboutShimmer)
    }

    private val mockRows: View by lazy {
        rootView.findViewById(R.id.walletDetailsAboutMockRows)
    }

    private val faqRetry by lazy {
        RetryLayout(
            rootView.findViewById(R.id.walletDetailsFAQRetryLayout),
            this,
            "Unable to fetch FAQs"
        )
    }

    private val faqContainer by lazy {
        rootView.findViewById<View>(R.id.walletDetailsFAQContainer)
    }

    private val faqRecycler by lazy {
        rootView.findViewById<RecyclerView>(R.id.walletDetailsFAQRV)
    }

    private val faqAdapter by lazy {
        FaqController(
            rootView.context,
            faqRecycler
        )
    }

    private val tncView by lazy {
        rootView.findViewById<View>(R.id.walletDetailsTNCTV)
    }

    private val referralShimmer: ShimmerFrameLayout by lazy {
        rootView.findViewById(R.id.walletDetailsReferralBannerShimmer)
    }

    /**
     * Built eagerly, unlike the lazily found views, because it is also the receiver for its own
     * callbacks.
     */
    private val referralBinder = ReferralBinder(parentView, this)

    init {
        viewModel.referralStatus.observe(callbacks) { status ->
            when (status) {
                1 -> referralShimmer.showShimmer(true)
                else -> referralShimmer.hideShimmer()
            }
        }

        // The banner is bound and shown only when referralDisabled is exactly false; a null or
        // true value hides it.
        viewModel.referralLiveData.observe(callbacks) { referralDM: ReferralAboutDM ->
            if (referralDM.referralDisabled != false) referralBinder.hide()
            else {
                referralBinder.bind(referralDM)
                referralBinder.show()
            }
        }

        // Hidden before the first status emission so no empty FAQ or terms views show before
        // loading starts.
        faqRetry.hide()
        faqContainer.visibility = View.GONE
        tncView.visibility = View.GONE

        viewModel.aboutStatus.observe(callbacks) { status ->
            when (status) {
                1 -> {
                    faqRetry.hide()
                    faqContainer.visibility = View.GONE
                    tncView.visibility = View.GONE
                    mockRows.visibility = View.VISIBLE
                    shimmerLayout.showShimmer(true)
                }
                else -> {
                    // Any status other than 1 clears the placeholders; for example, status 2 does
                    // only that, leaving FAQ and terms visibility to the data observer.
                    mockRows.visibility = View.GONE
                    shimmerLayout.hideShimmer()
                    if (status == 3) faqRetry.show()
                }
            }
        }

        viewModel.aboutLiveData.observe(callbacks) { aboutDM: TMCashAboutDM? ->
            if (aboutDM == null) {
                // A null payload shows retry only when the transactions status, not the about
                // status, is 3.
                if (viewModel.transactionsStatus.value == 3)
                    faqRetry.show()
                return@observe
            }

            // A null or empty FAQ list leaves the container as it was.
            if (!aboutDM.faqs.isNullOrEmpty()) {
                faqAdapter.setItems(aboutDM.faqs)
                faqContainer.visibility = View.VISIBLE
            }

            // A missing showHelpline flag counts as true.
            callbacks.setRefreshing(aboutDM.showHelpline ?: true)

            val tnc = aboutDM.tnc
            if (!tnc.isNullOrEmpty()) {
                tncView.visibility = View.VISIBLE
                // The click handler uses the local non-null copy of the terms text.
                tncView.setOnClickListener { callbacks.showMessage(tnc) }
            }
        }
    }

    override fun onRetry() {
        viewModel.loadAbout()
    }

    override fun onLoaded() {
        callbacks.onLoaded()
    }
}
