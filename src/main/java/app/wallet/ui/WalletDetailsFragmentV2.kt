/*
 * Hosts the wallet details screen as a Compose view inside a fragment and answers the UI's
 * callbacks with navigation, referral sharing, clipboard copying and analytics events.
 * onCreateView injects dependencies, gets WalletDetailsV2VM from the injected factory, passes it
 * the SOURCE argument, and hands the view model and this fragment to WalletDetailsUi.
 * onViewCreated then applies the login promo and observes promoSuccess, which on true opens train
 * search as tab position 1 would. Because viewModel is lateinit and set in onCreateView, every
 * member that reads it must run after view creation.
 */
package app.wallet.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import app.support.ToastHelper
import app.support.TripKeys
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2.WalletTransactionListActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.HowItWorksReferAndEarn
import `in`.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity
import theme.AppTheme as BranerenAppTheme
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class WalletDetailsFragmentV2 : Fragment(), WalletDetailCallbacks {

    /**
     * Chosen by the UI to decide the target package and analytics event in shareReferral;
     * normal_share leaves the package unset so any app that handles the intent can receive it.
     */
    enum class ShareVia {
        via_whatsapp,
        via_facebook,
        normal_share
    }

    /**
     * Filled by AndroidSupportInjection.inject in onCreateView; reading it before then throws,
     * since it is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: WalletDetailsV2VM

    companion object {
        val SOURCE = "SOURCE"
        val topButtonTag = "WalletDetailsFragmentV2TopButton"
        val promoDialogTag = "WalletDetailsFragmentV2PromoSuccessDialog"
        /**
         * The source is stored under SOURCE for onCreateView to read; a fragment built without
         * this factory has no arguments, so null reaches setCouponSource.
         */
        fun newInstance(source: String) = WalletDetailsFragmentV2().apply {
            arguments = Bundle().apply { putString(SOURCE, source) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before the ViewModelProvider call, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment's viewModelStore, so the same instance is returned across view
        // recreation while the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            WalletDetailsV2VM::class.java
        )
        viewModel.setCouponSource(arguments?.getString(SOURCE))
        // The fragment is the callback target, so UI events land in the overrides below.
        val ui = WalletDetailsUi(viewModel, this, backCallback,context,this)
        return ComposeView(requireContext()).apply { setContent { BranerenAppTheme { ui.FragmentUi() } } }
    }

    fun walletViewModel(): WalletDetailsV2VM = viewModel

    override fun shareReferral(shareVia: ShareVia) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, viewModel.getShareText())
        intent.type = "text/plain"

        try {
            // The inner try keeps image failures from stopping the share; the outer try drops any
            // failure from the later steps, including startActivity when no app can handle the
            // intent.
            try {
            // Attach the referral infographic as an image next to the text
            val bitmap = BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_referral_infographic
            )
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bytes)
            // insertImage saves the bitmap to the shared media store and returns a URI string, or
            // null if saving fails; parsing null throws, which the inner catch absorbs and the
            // text goes out alone.
            val path = MediaStore.Images.Media.insertImage(
                context?.contentResolver,
                bitmap,
                "Refer Railmate",
                null
            )
            val imageUri = Uri.parse(path)
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            } catch (e: Exception) {
                // Without the image, the share goes ahead with the text alone.
            }

            // The package is pinned only when that app is installed, so otherwise the intent stays
            // open to any handler; the event is logged in both cases.
            when (shareVia) {
                ShareVia.via_whatsapp -> {
                    if (BranerenUtils.isAppInstalled(context, "com.whatsapp")) {
                        intent.setPackage("com.whatsapp")
                    }
                    BranerenUtils.logEventWithContext(
                        "wallet_whatsapp_clicked",
                        Braneren.getAppContext()
                    )
                }
                ShareVia.via_facebook -> {
                    if (BranerenUtils.isAppInstalled(context, "com.facebook.katana")) {
                        intent.setPackage("com.facebook.katana")
                    }
                    BranerenUtils.logEventWithContext(
                        "wallet_facebook_clicked",
                        Braneren.getAppContext()
                    )
                }
                else -> {
                    BranerenUtils.logEventWithContext(
                        "wallet_share_clicked",
                        Braneren.getAppContext()
                    )
                }
            }
            // With no attached context nothing is started.
            context?.startActivity(intent)

        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The promo is applied first, then the observer below reacts to its result.
        viewModel.applyLoginPromo()
        observeViewModel()
        BranerenUtils.logEventWithContext("WALLET_DETAILS_SCREEN_VIEW", requireContext())
        // The coupon source itself is logged as the event name.
        BranerenUtils.logEventWithContext(viewModel.getCouponSource(), requireContext())
    }

    override fun onRetry() {
        (activity as? TeldeZaMainActivityV2)?.refreshHomeFragment()
    }

    override fun onBackPressed() {
        BranerenUtils.logEventWithContext("wallet_view_all_clicked", requireContext())
        startActivity(Intent(requireContext(), WalletTransactionListActivityV2::class.java))
    }

    override fun onTabSelected(tabPosition: Int) {
        val intent = Intent(requireContext(), TrainSearchWithTabsActivity::class.java)
        // The opening tab is always 1; only the source tag depends on tabPosition: 0 gives
        // topButtonTag, any other value, such as the 1 sent after a promo success, gives
        // promoDialogTag.
        intent.putExtra("INTENT_KEY_OPENING_TAB", 1)
        intent.putExtra(
            TripKeys.intentKeyThisScreenSource,
            if (tabPosition == 0) topButtonTag else promoDialogTag
        )
        startActivity(intent)
    }

    override fun onRefresh() {
        BranerenUtils.logEventWithContext("wallet_copy_code_clicked", requireContext())
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // When the referral details or their code are null, the clip holds null text.
        val clip = ClipData.newPlainText("LABEL", viewModel.getReferralAbout()?.referralCode)
        clipboard.setPrimaryClip(clip);
        ToastHelper.showToastOnClick("Code copied to clipboard",null)
    }

    override fun onBookClicked() {
        BranerenUtils.logEventWithContext("WALLET_DETAILS_BUTTON_REFER", requireContext())
        startActivity(Intent(requireContext(), ReferAndEarnActivity::class.java))
    }

    override fun onReferClicked() {
        BranerenUtils.logEventWithContext("wallet_see_how_it_works", requireContext())
        startActivity(Intent(requireContext(), HowItWorksReferAndEarn::class.java))
    }

    /**
     * The Boolean is ignored; every call goes to the activity's back handling.
     */
    private val backCallback: (Boolean) -> Unit = { activity?.onBackPressed() }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on recreation; only a true value navigates.
        viewModel.promoSuccess.observe(viewLifecycleOwner) {
            if (it) {
                onTabSelected(1)
            }
        }
    }
}
