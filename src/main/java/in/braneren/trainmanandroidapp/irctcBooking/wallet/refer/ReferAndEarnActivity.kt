/*
 * Runs the refer-and-earn screen: if the user is signed in, it wires up the views, loads a header
 * image whose URL comes from remote config, and asks ReferralAboutViewModel for referral details.
 * Those details come back through two LiveData streams. If the user is not signed in, a sign-in
 * bottom sheet is shown, and finishing it re-enters through onActivityResult, which either loads
 * the data or closes the screen. Load state 1 shows the loader, state 3 shows an error toast and
 * finishes, and a disabled referral program also finishes the screen. Share actions send plain
 * text plus, when it can be saved, an infographic image, and copy actions put the displayed code
 * on the clipboard.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.refer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import androidx.browser.customtabs.CustomTabsIntent

import app.referral.ReferralAboutViewModel
import app.signin.ui.SignUpSignInBottomSheet
import app.support.EventManager
import app.support.LoaderView
import app.support.RemoteConfigStore
import app.support.SessionManager
import app.support.ToastHelper
import app.wallet.ui.WalletDetailsFragmentV2.ShareVia

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM

import java.io.ByteArrayOutputStream
import java.util.Calendar

import customtab.CustomTabOpener

/**
 * Inflates its layout into the base activity's container and hides the default toolbar. Views are
 * bound and the view model observed only after the login check passes.
 */
class ReferAndEarnActivity : BaseActivityBraneren() {

    // UI References
    var appBar: View? = null
    /**
     * Set in onCreate, so it is null before that runs; every use goes through a safe call.
     */
    private var backButton: ImageView? = null
    var shimmerContainer: ShimmerFrameLayout? = null
    private var loader: LoaderView? = null

    // Login bottom sheet
    private val loginBottomSheet = SignUpSignInBottomSheet.newInstance()

    // ViewModel instance
    val viewModel: ReferralAboutViewModel by lazy {
        // Built lazily, so the view model is first created when loadReferralData, a handler or the
        // observers first touch it. ViewModelProvider scopes it to this activity, so it outlives
        // configuration changes.
        ViewModelProvider(this)[ReferralAboutViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate main view
        val layoutInflater =
            this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the layout's root layout params are not applied until the
        // view is added to the base container below.
        val view =
            layoutInflater.inflate(R.layout.activity_refer_and_earn, null, false
            )

        baseBranerenActivityMainLayoutContainer.addView(view)

        // Hide default toolbar
        toolbarDefault.visibility = View.GONE

        // Find views
        appBar = findViewById(R.id.universal_new_appbar_container)
        backButton = findViewById(R.id.toolbar_back_button_new)
        // LoaderView wraps the loader_layout view, and showLoader and hideLoader go through it.
        loader = LoaderView(findViewById(R.id.loader_layout), false)

        dissableToggleLetfHomeButtonToWorkLikeBackButton()

        // Toolbar title
        title = "Refer And Earn"

        // Logged on every onCreate, before the login check, so it also counts visits by signed-out
        // users.
        BranerenUtils.logEventWithContext("REFERRAL_SCREEN_VIEW", this)

        // check login
        ensureLoggedIn()

        // Back button
        backButton?.setOnClickListener { v ->
            onBackClick(v)
        }
    }

    /**
     * This is the entry point for loading. Signed-in users get data right away. Otherwise loading
     * waits until the bottom sheet calls finishSigninSignupBottomSheet.
     */
    fun ensureLoggedIn() {

        if (SessionManager.isLoggedIn()) {
            loadReferralData()

        } else {
            ToastHelper.showToastOnClick(
                "Please login to continue",
                null
            )

            // Passes the sheet's default login state as its argument before showing it.
            val bundle = Bundle().apply {
                putInt(
                    SignUpSignInBottomSheet.argUserLoginState,
                    SignUpSignInBottomSheet.defaultUserLoginState
                )
            }

            loginBottomSheet.arguments = bundle
            loginBottomSheet.show(supportFragmentManager, null)

            overridePendingTransition(
                R.anim.model_view_activity_transition,
                R.anim.no_change_transition
            )
        }
    }

    /**
     * The order matters: click handlers and images are bound first, then observers are registered,
     * and only then is the fetch started, so its results land on views that are already set up.
     */
    fun loadReferralData() {

        setupViews()
        observeViewModel()

        viewModel.fetchAboutReferral()
    }

    fun setupViews() {

        val referEarnImg =
            findViewById<AppCompatImageView>(R.id.refer_earn_img)
        val homePageAdShimmerContainer =
            findViewById<ShimmerFrameLayout>(R.id.homePageAdShimmerContainer)

        shimmerContainer = homePageAdShimmerContainer

        // An empty config string means there is no remote image. The fallback drawable is used and
        // the shimmer is never started.
        if (RemoteConfigStore.getReferEarnConfig() != "") {

            shimmerContainer?.startShimmer()

            // Picasso loads the image asynchronously. Both callbacks stop and hide the shimmer, so
            // the placeholder never keeps running after the request ends.
            Picasso.get()
                .load(RemoteConfigStore.getReferEarnConfig())
                .into(referEarnImg, object : Callback {

                    override fun onSuccess() {
                        shimmerContainer?.stopShimmer()
                        shimmerContainer?.visibility = View.GONE
                    }

                    override fun onError(e: java.lang.Exception?) {

                        // If the load fails, the fallback is set as the background instead of the
                        // image content, the same as the no-config branch.
                        referEarnImg.background =
                            ContextCompat.getDrawable(
                                this@ReferAndEarnActivity,
                                R.drawable.ic_friends
                            )

                        shimmerContainer?.stopShimmer()
                        shimmerContainer?.visibility = View.GONE
                    }
                })

        } else {

            referEarnImg.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_friends
                )
        }

        // Html.fromHtml turns the <u> tags into underline spans, so the link-style labels need no
        // styling in the layout.
        findViewById<TextView>(R.id.t_and_c_text_view)
            .text = Html.fromHtml("<u>Terms & Conditions</u>")

        findViewById<TextView>(R.id.t_and_c_text_view)
            .setOnClickListener { onTermsClick(it) }

        findViewById<TextView>(R.id.see_referral_status_text_view)
            .text = Html.fromHtml("<u>My Referrals</u>")

        findViewById<AppCompatImageView>(R.id.share_image_view)
            .setOnClickListener { onOtherShareClick(it) }

        findViewById<AppCompatImageView>(R.id.copy_image_view)
            .setOnClickListener { onCopyImageClick(it) }

        findViewById<TextView>(R.id.referAndEarnCopyCodeTV)
            .setOnClickListener { onCopyCodeTextClick(it) }

        findViewById<TextView>(R.id.invite_your_contacts_button)
            .setOnClickListener { onInviteContactsClick(it) }

        findViewById<TextView>(R.id.see_referral_status_text_view)
            .setOnClickListener { onReferralStatusClick(it) }

        findViewById<LinearLayout>(R.id.share_row_item_whatsapp)
            .setOnClickListener { onWhatsappShareClick(it) }

        findViewById<LinearLayout>(R.id.share_row_item_facebook)
            .setOnClickListener { onFacebookShareClick(it) }

        findViewById<LinearLayout>(R.id.share_row_item_normal)
            .setOnClickListener { onNormalShareClick(it) }
    }

    fun observeViewModel() {

        // The load state drives the loader and the error exit, while aboutData fills in the
        // referral texts. Both are tied to this activity's lifecycle.
        viewModel.loadState.observe(this) { state ->
            onLoadingStateChanged(state)
        }

        viewModel.aboutData.observe(this) { data ->
            onReferralInfoLoaded(data)
        }
    }

    /**
     * Only request code 211 is handled. Here resultCode is ignored, and the choice rests entirely
     * on SessionManager.isLoggedIn at the moment of the call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // returning from login
        if (requestCode == 211) {

            if (SessionManager.isLoggedIn()) {

                // The view model is told to add its auth header before loadReferralData starts the
                // fetch.
                viewModel.addAuthHeader()
                loadReferralData()

            } else {

                ToastHelper.showToastOnClick(
                    "You need to be logged in to continue",
                    null
                )

                // If the user still isn't signed in after the sheet closes, the screen is closed
                // rather than left empty.
                finish()
            }
        }
    }

    /**
     * This is called when the sign-in sheet completes. It dismisses the sheet and calls
     * onActivityResult directly with the sheet's sign-in request code, an OK result and an empty
     * intent, so login handling stays in one place.
     */
    override fun finishSigninSignupBottomSheet(reload: Boolean) {
        loginBottomSheet.dismiss()
        onActivityResult(
            SignUpSignInBottomSheet.signInRequestCode,
            Activity.RESULT_OK,
            Intent()
        )
    }

    // ---------------- Handlers ----------------

    private fun onBackClick(view: View) = onBackPressed()

    private fun onInviteContactsClick(view: View) {
        // no action
    }

    private fun onReferralStatusClick(view: View) {
        startActivity(Intent(this, ReferralsStatusActivity::class.java))
    }

    private fun onTermsClick(view: View) {

        val customTabsClient = CustomTabsIntent.Builder().build()
        // Returns without opening anything if the referral data has not loaded yet or has no terms
        // URL.
        val url = viewModel.aboutData.value?.referralTnC ?: return

        // The lambda passed to CustomTabOpener opens the same URL through openTermsInBrowser.
        CustomTabOpener.open(this, customTabsClient, Uri.parse(url)) { activity, uri ->
            openTermsInBrowser(url, activity, uri)
        }
    }

    private fun openTermsInBrowser(url: String?, activity: Activity?, uri: Uri?) {
        try {
            // This opens the url string and does not use the activity or uri arguments. If no app
            // can handle ACTION_VIEW, a toast is shown instead of a crash.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToastOnClick("Sorry, no browser found on the device", null)
        }
    }

    // ---------------- Share Handlers ----------------

    fun shareReferral(shareType: ShareVia) {

        try {

            val normalShareIntent = buildShareIntent()

            // WhatsApp and Facebook pin the intent to their package only when that package is
            // installed. Otherwise, and for normal_share, the intent stays unrestricted and the
            // system decides which app handles it.
            when (shareType) {

                ShareVia.via_whatsapp -> {
                    val isWhatsappInstalled =
                        BranerenUtils.isAppInstalled(this, "com.whatsapp")
                    if (isWhatsappInstalled)
                        normalShareIntent.setPackage("com.whatsapp")
                }

                ShareVia.via_facebook -> {
                    val isFacebookInstalled =
                        BranerenUtils.isAppInstalled(this, "com.facebook")
                    if (isFacebookInstalled)
                        normalShareIntent.setPackage("com.facebook")
                }
                else -> {}
            }

            // If no app can take the intent, the ActivityNotFoundException is swallowed and the
            // user gets no feedback.
            startActivity(normalShareIntent)

        } catch (e: ActivityNotFoundException) {
            // ignore
        }
    }

    /**
     * Builds the ACTION_SEND intent that every share path starts from. The text always comes from
     * the view model, and the image is attached only when it can be saved.
     */
    fun buildShareIntent(): Intent {

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.getReferralShareText())
        shareIntent.type = "text/plain"

        try {

            val bitmap =
                BitmapFactory.decodeResource(this.resources, R.drawable.ic_referral_infographic)

            val baos = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos)

            // insertImage writes the bitmap into the shared image store and returns a content URI
            // string. If decoding, saving or parsing fails, the catch below leaves the intent with
            // text only.
            val path =
                MediaStore.Images.Media.insertImage(
                    this.contentResolver,
                    bitmap,
                    "Refer ExampleApp",
                    null
                )

            val imageUri = Uri.parse(path)

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        } catch (e: Exception) {
        }

        return shareIntent
    }

    /**
     * Logs both the local event and a refer_and_earn_initiated event with the code and the current
     * time, then starts the built intent without pinning a package.
     */
    private fun onOtherShareClick(view: View) {

        BranerenUtils.logEventWithContext("REFERRAL_OTHERS", this)

        val bundle = Bundle()

        // referralCode is null until aboutData has a value, and a null string is stored in the
        // bundle as it is.
        bundle.putString("referal_id", viewModel.aboutData.value?.referralCode)
        bundle.putString(
            "timestamp",
            EventManager.formatServerDate(Calendar.getInstance().time)
        )

        EventManager.logEvent("refer_and_earn_initiated", bundle)

        val shareIntent = buildShareIntent()

        startActivity(shareIntent)
    }

    /**
     * Unlike the normal and other share events, this event and the Facebook one carry no
     * timestamp.
     */
    private fun onWhatsappShareClick(view: View) {

        val bundle = Bundle()
        bundle.putString("referal_id", viewModel.aboutData.value?.referralCode)

        EventManager.logEvent("refer_&_earn_initiated_whatsapp", bundle)

        shareReferral(ShareVia.via_whatsapp)
    }

    private fun onFacebookShareClick(view: View) {

        val bundle = Bundle()
        bundle.putString("referal_id", viewModel.aboutData.value?.referralCode)

        EventManager.logEvent("refer_&_earn_initiated_facebook", bundle)

        shareReferral(ShareVia.via_facebook)
    }

    private fun onNormalShareClick(view: View) {

        val bundle = Bundle()

        bundle.putString("referal_id", viewModel.aboutData.value?.referralCode)
        bundle.putString(
            "timestamp",
            EventManager.formatServerDate(Calendar.getInstance().time)
        )

        EventManager.logEvent("refer_and_earn_initiated", bundle)

        shareReferral(ShareVia.normal_share)
    }

    private fun onCopyImageClick(view: View) {

        BranerenUtils.logEventWithContext("REFERRAL_CODE_COPIED", this)

        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Copies from the text view, not from the view model, so before the data loads it copies
        // whatever text the layout shows.
        val clip =
            ClipData.newPlainText(
                "LABEL",
                findViewById<TextView>(R.id.referral_code_text_view).text
            )

        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            this,
            "Code copied to clipboard",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Does the same as onCopyImageClick, so the code text and the copy icon behave alike.
     */
    private fun onCopyCodeTextClick(view: View) {

        BranerenUtils.logEventWithContext("REFERRAL_CODE_COPIED", this)

        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        val clip =
            ClipData.newPlainText(
                "LABEL",
                findViewById<TextView>(R.id.referral_code_text_view).text
            )

        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            this,
            "Code copied to clipboard",
            Toast.LENGTH_LONG
        ).show()
    }

    // ---------------- UI Updates ----------------

    private fun onReferralInfoLoaded(referralAboutDM: ReferralAboutDM) {

        // When referrals are disabled, the server's message is shown and the screen closes without
        // filling any text.
        if (referralAboutDM.referralDisabled) {

            ToastHelper.showToastOnClick(
                referralAboutDM.referralDisabledMsg,
                null
            )

            finish()

        } else {

            // Title and amount are joined before HTML parsing. For example, "Earn " plus
            // "<b>100</b>" shows "Earn 100" with the number in bold.
            findViewById<TextView>(R.id.refer_trainamn)
                .text =
                Html.fromHtml(
                    referralAboutDM.referralStringDM.referralTitle +
                            referralAboutDM.referralStringDM.referralAmount
                )

            findViewById<TextView>(R.id.refer_trainamn_cash)
                .text =
                Html.fromHtml(referralAboutDM.referralStringDM.referralSubtitle)

            findViewById<TextView>(R.id.referral_code_text_view)
                .text = referralAboutDM.referralCode
        }
    }

    /**
     * For example, state 2 only hides the loader, a null state hides it too, and state 3 hides it,
     * shows the general error string and closes the screen.
     */
    private fun onLoadingStateChanged(state: Int?) {

        // 1 shows the loader; any other state hides it, and 3 also reports an error and closes
        if (state == null || state != 1) {

            hideLoader()

            if (state == 3) {

                ToastHelper.showToastOnClick(
                    getString(R.string.general_error),
                    null
                )

                finish()
            }
        } else {
            showLoader()
        }
    }

    /**
     * Safe calls make both loader methods do nothing while the loader is still null.
     */
    fun showLoader() {
        loader?.showLoader()
    }

    fun hideLoader() {
        loader?.hideLoader()
    }
}
