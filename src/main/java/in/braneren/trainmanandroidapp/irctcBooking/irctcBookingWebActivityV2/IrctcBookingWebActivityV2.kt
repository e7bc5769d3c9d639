/*
 * Runs the IRCTC login and payment page for one booking inside a WebView, then decides from server
 * polling whether the booking is done or should be cancelled. The page is opened by posting
 * postData (login id, booking id, return URL) to BranerenUtils.cdnHost, and CaptchaJsBridge
 * reports typing, submit, session expiry and load events back into the callbacks here. After
 * onSubmit, retryPoll asks IrctcBookingPendingViewModel for the booking every 3 s, and
 * observeBookingStatus either moves to STATE_BOOKED or keeps polling. A Compose help sheet drawn
 * over the page routes to password reset, ID change, signup, captcha reload, cancellation or
 * support. irctcUserId, tmBookingId and postData are shared state: onSuccess replaces all three
 * and re-posts the page, so they must change together.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.booking.pending.BookingDialogs
import app.booking.pending.BookingStatus2
import app.booking.pending.PendingDialogListener
import app.factory.IrctcBookingPendingViewModel
import app.booking6.BookingStatusStore
import app.model.ResultCallback2
import app.support.EventManager
import app.support.RemoteConfigStore
import app.support.Result
import app.irctc.storage.CredentialStore
import teldeza.viewmodel.CybExtendedViewModel
import dagger.android.AndroidInjection
import app.irctc.forgot.ForgotIrctcPasswordBottomSheet
import helpsupport.SupportBottomSheet
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.IrctcPasswordListenerReceiver
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.Booking
import `in`.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2
import io.AppTheme
import io.appFontFamily
import app.irctc.ChangeIrctcIdDialog
import app.irctc.IrctcBookingRepository
import irctcweb.BookingLoginHelper
import app.irctc.booking.BookingWebViewClient
import app.irctc.booking.CaptchaJsBridge
import app.irctc.booking.EmptyAction
import app.irctc.booking.IrctcCaptchaCallbacks
import app.irctc.booking.IrctcWebViewCallbacks
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.apache.http.util.EncodingUtils

/**
 * Several callback interfaces meet here, and some overrides are only routed to help-sheet actions
 * (see onNetworkError, setLoaderVisible and hideProgress near the end) rather than doing what
 * their names suggest.
 */
class IrctcBookingWebActivityV2 : AppCompatActivity(),
    IrctcCaptchaCallbacks,
    IrctcWebViewCallbacks,
    ChangeIrctcIdDialog.ChangeIrctcIdListener,
    ResultCallback2,
    ForgotPasswordDialog.DismissListener,
    ForgotPasswordDialog.ForgotPasswordCallback,
    PendingDialogListener,
    IrctcPasswordListenerReceiver.PasswordListener {

    /**
     * Extra keys shared with other booking screens; WS_USER_NAME_KEY and TM_BOOKING_ID_KEY are
     * also the keys onSuccess reads from the repository's result Bundle.
     */
    companion object IntentKeys {
        val CANCELLED_BOOKING_KEY = "INTENT_KEY_IS_CANCELLED_BOOKING"
        val FORGOT_PASSWORD_KEY = "INTENT_KEY_IS_FORGOT_PASSWORD"
        val WS_USER_NAME_KEY = "INTENT_KEY_WS_USER_NAME"
        val TM_BOOKING_ID_KEY = "INTENT_KEY_TM_BOOKING_ID"
        private val EVENT_PAYLOAD_KEY = "INTENT_KEY_EVENT_PAYLOAD"
        val SOURCES_KEY = "INTENT_KEY_SOURCES"
        private val CYB_PENDING = "CYB_PENDING"
    }

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before super.onCreate, so it is
     * set before either view model is built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: IrctcBookingPendingViewModel

    /**
     * Nullable, so setState and onSuccess reach it only through null-safe calls.
     */
    private var cybViewModel: CybExtendedViewModel? = null

    /**
     * Read from the intent, reset to the current time when onSuccess starts a new booking, and
     * handed to the pending screen on cancellation.
     */
    private var bookingStartedAt: Date? = null
    var webView: WebView? = null
    /**
     * Becomes true after the first back press and never goes back to false, which is what lets a
     * later back press with the sheet closed cancel the booking.
     */
    private var isNeedHelpShown = false
    private var eventPayload: Bundle? = null
    /**
     * Set by onSubmit and cleared only by the login-error override; while true, openUrl stops
     * re-posting the page and onSessionExpired shows no dialog.
     */
    private var isSubmitted = false
    /**
     * Counts page re-posts scheduled by openUrl; onWebLoaded sets it back to 0.
     */
    private var pageRetryCount = 0

    /**
     * Held as one lambda instance because Handler.removeCallbacks matches by identity;
     * showLoginError removes this same object after observeBookingStatus has posted it. The
     * counter is raised before each fetch, so the first poll runs with bookingPollCount = 1.
     */
    val retryPoll: () -> Unit = {
        bookingPollCount++
        viewModel.fetchBookingDetailFromServer(tmBookingId)
    }
    /**
     * Reset to 0 only by the login-error override, so a fresh submit after a wrong password gets a
     * full set of polls again.
     */
    var bookingPollCount = 0

    /**
     * Carries page refreshes and booking polls on the main thread so they can be cancelled here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One shared Runnable so onWebLoaded can drop every queued refresh with a single
     * removeCallbacks call.
     */
    private val refreshRunnable = Runnable {
        println("refreshRunnable run")
        reloadWebViewPage()
    }
    /**
     * Delay between a failed page load reported to openUrl and the re-post of postData.
     */
    private val retryDelayMs = 5_000L

    /**
     * With 5, openUrl queues at most five re-posts; a sixth report is ignored until onWebLoaded
     * resets the counter.
     */
    private val maxPageRetries = 5
    val maxBookingPollRetries = 5

    /**
     * Written from the intent, then replaced by onSuccess when the booking is restarted under a
     * new or signed-up ID.
     */
    var irctcUserId: String = ""
        private set
    var tmBookingId: String = ""
        private set
    /**
     * Observed as Compose state in setContent, so writing it shows or hides BackPressBottomsheet.
     * It starts as false, toggles on back press, becomes true in onPageLoaded, and each sheet
     * action sets it to false before running.
     */
    private val needHelpVisible = MutableLiveData(false)
    /**
     * Mirrors what the user types into the page, via onPasswordFilled and onCaptchaFilled. It is
     * cleared on a login error, saved with the ID once booked, and passed to the pending screen on
     * cancellation.
     */
    private var irctcPassword: MutableState<String> = mutableStateOf("")
    private var captchaInput: MutableState<String> = mutableStateOf("")
    /**
     * Set by onSubmit and onUserIdConfirmed; cleared by setState, the login-error override and
     * onCaptchaRequested.
     */
    private var isLoading: MutableState<Boolean> = mutableStateOf(false)
    private var isBooked: MutableState<Boolean> = mutableStateOf(false)
    private var isPasswordFocused: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Built lazily on first use, which is the first onResume; the same instance is later
     * unregistered in onPause.
     */
    val smsReceiver: IrctcPasswordListenerReceiver by lazy {
        IrctcPasswordListenerReceiver(this)
    }

    /**
     * Stays empty unless the intent carries SOURCES_KEY, and while empty logWebPageEvent sends
     * nothing.
     */
    private var sources = ""

    /**
     * Form body for the page. For example, id "abc" and booking "T1" give
     * "wsloginId=abc&wsTxnId=T1&wsReturnUrl=<apiHost>/T1". It is built in onCreate and rebuilt in
     * onSuccess.
     */
    var postData = ""
        private set

    /**
     * Run when each page finishes: hands the page to showHTML for its login message, then ties the
     * IRCTC login form's password, captcha and sign-in button to the page bridge.
     */
    private val loginPageScript =
        "window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');" +
            "document.getElementsByClassName('loginPassword')[0].addEventListener('input', function(){window.HtmlViewer.getPasswordFilled(this.value);});" +
            "document.getElementsByClassName('loginCaptcha')[0].addEventListener('input', function(){window.HtmlViewer.getCaptchaFilled(this.value);});" +
            "document.getElementById('loginbuttonw').addEventListener('click', function(){window.HtmlViewer.onSubmitButtonClicked();});"

    /**
     * Result of the page flow: STATE_BOOKED leads to the PNR detail screen, STATE_CANCELLED to the
     * pending-booking screen.
     */
    enum class State { STATE_BOOKED, STATE_CANCELLED }

    /**
     * Result launchers have to be registered before the activity is started, which is why this is
     * a property initializer and not created on click.
     */
    private val signupLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSignupResult
    )

    /**
     * Only a RESULT_OK return restarts the booking. If the signup screen gives no user id extra,
     * null is passed on to postBookingFor.
     */
    private fun onSignupResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            postBookingFor(result.data?.getStringExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID"))
        }
    }

    /**
     * The order matters here: injection before super, intent data before the view models and the
     * store lookup that use tmBookingId, and postData built before setContent, whose WebView
     * factory posts it at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        getDataFromIntent()
        cybViewModel = ViewModelProvider(this, viewModelFactory).get(CybExtendedViewModel::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory).get(IrctcBookingPendingViewModel::class.java)
        observeBookingStatus()
        // A booking with no stored entry is stored with status 1. onSubmit later writes 2, and a
        // login error or onSuccess writes 1 again.
        if (BookingStatusStore.findBooking(tmBookingId) == null) {
            BookingStatusStore.saveBookingStatus(Booking(tmBookingId, 1))
        }
        // Trace: the first press opens the sheet and sets isNeedHelpShown. A second press while
        // the sheet is open toggles it shut. A third press, with the flag set and the sheet
        // closed, moves to STATE_CANCELLED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BranerenUtils.logEvent("irctc_back_clicked")
                // A second back press while the help sheet is closed cancels the booking
                if (isNeedHelpShown && needHelpVisible.value != true) {
                    setState(State.STATE_CANCELLED)
                } else {
                    BranerenUtils.logEvent("irctc_needhelp_viewed")
                    // needHelpVisible starts as false, so its value is not null here.
                    needHelpVisible.value = !needHelpVisible.value!!
                    isNeedHelpShown = true
                }
            }
        })
        // Uses the ids read by getDataFromIntent above; if they were absent, both are still empty
        // strings.
        postData = "wsloginId=$irctcUserId" + "&" + "wsTxnId=$tmBookingId" + "&" + "wsReturnUrl=${BranerenUtils.apiHost}" + "/" + tmBookingId
        setContent {
            AppTheme {
                val isNeedHelpVisible by needHelpVisible.observeAsState(false)
                Box(modifier = Modifier.fillMaxSize()) {
                    // The factory runs once, when the view first enters composition. It stores the
                    // WebView in webView and posts the page straight away.
                    AndroidView(
                        factory = { context ->
                            WebView(context).also {
                                it.settings.javaScriptEnabled = true
                                // One bridge object serves both as the page client's script target
                                // and as the "HtmlViewer" JavaScript interface that
                                // loginPageScript calls. JavaScript is switched on above so that
                                // script and bridge can run.
                                val jsBridge = CaptchaJsBridge(this@IrctcBookingWebActivityV2)
                                it.webViewClient = BookingWebViewClient(jsBridge, context, EmptyAction, BranerenUtils.cdnHost, EmptyAction, loginPageScript)
                                it.addJavascriptInterface(jsBridge, "HtmlViewer")
                                webView = it
                                reloadWebViewPage()
                            }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                    // Declared after the AndroidView inside the Box, so the sheet is drawn on top
                    // of the page.
                    if (isNeedHelpVisible) {
                        BackPressBottomsheet(this@IrctcBookingWebActivityV2)
                    }
                }
            }
        }
    }

    /**
     * The SMS receiver is registered only while the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        setSmsReceiverEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        setSmsReceiverEnabled(true)
    }

    /**
     * Precondition: when WS_USER_NAME_KEY is present, TM_BOOKING_ID_KEY must be too, because both
     * are read with !!. Without the user name key, both ids stay empty.
     */
    fun getDataFromIntent() {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey(WS_USER_NAME_KEY)) {
                if (intent.extras!!.containsKey(WS_USER_NAME_KEY)) {
                    irctcUserId = intent.extras!!.getString(WS_USER_NAME_KEY)!!
                    tmBookingId = intent.extras!!.getString(TM_BOOKING_ID_KEY)!!
                }
            }
        }
        // The start time travels as a Serializable Date and is cast back here.
        if (intent.extras?.containsKey("INTENT_KEY_TIME_STAMP_BOOKING_STARTED") == true) {
            bookingStartedAt = intent.extras!!.get("INTENT_KEY_TIME_STAMP_BOOKING_STARTED") as Date?
        }
        eventPayload = intent.getBundleExtra("INTENT_KEY_EVENT_PAYLOAD")
        if (intent.hasExtra(SOURCES_KEY)) {
            sources = intent.getStringExtra(SOURCES_KEY)!!
        }
    }

    /**
     * The session-expired dialog: Yes lands in onYesClicked and re-requests the booking for the
     * current ID; No does nothing for this status.
     */
    private fun showPendingSessionDialog() {

        val msg = "Complete booking by entering IRCTC Password  at no additional cost or opt for full refund"

        BookingDialogs().showPendingDialog(
            this,
            "Session Expired",
            msg,
            BookingStatus2.SESSION_EXPIRED,
            "",
            "",
            this
        )
    }

    /**
     * Saves the ID with the password typed on the page, opens PNR detail with CLEAR_TOP, drops the
     * stored booking status and closes this screen.
     */
    private fun navigateToPnrDetail() {

        CredentialStore().saveCredentials(irctcUserId, irctcPassword.value)

        val intent =
            Intent(this, TrainPnrDetailActivityV2::class.java)
                .putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", tmBookingId)
                .putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        RemoteConfigStore.setShowReview(true)

        startActivity(intent)
        // Removed only after the next screen is started, so the stored status lasts until the
        // booked flow has been handed over.
        BookingStatusStore.removeBooking(tmBookingId)
        finish()

    }

    /**
     * Only focus gained is logged; the state is updated either way.
     */
    override fun setPasswordFocused(focused: Boolean) {
        if (focused) {
            BranerenUtils.logEvent("irctc_enter_password_clicked")
        }
        isPasswordFocused.value = focused
    }

    /**
     * Logs the cancellation analytics events; setState calls it for STATE_CANCELLED.
     */
    fun onPasswordHelpClicked() {
        BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "CANCELLED", this)
        logWebPageEvent("_CANCELLED")
        val params = Bundle().apply {
            putString("source", "app")
            putString("irctc_id", irctcUserId)
            // putAll runs after the fixed keys, so a "source" or "irctc_id" inside eventPayload
            // overwrites the value set above.
            eventPayload?.let { putAll(it) }
        }
        EventManager.logEvent("booking_cancel_tap", params)
    }

    /**
     * Logs the booked analytics events; setState calls it for STATE_BOOKED.
     */
    fun onForgotIdClicked() {
        BranerenUtils.logFirebaseEvent("CLOSING_IRCTC_PASSWORD_PAGE", "BOOKED", this)
        logWebPageEvent("_BOOKED")
    }

    /**
     * Fired from onTimeout, the help sheet's change-ID choice. irctc_id is written after the
     * payload, so it wins over any payload key of the same name.
     */
    fun onResetPasswordClicked() {
        var params: Bundle = Bundle().apply {
            putString("source", "irctc")
            eventPayload?.let { putAll(it) }
            putString("irctc_id", irctcUserId)
        }
        EventManager.logEvent("booking_forgot_irctc_id", params)
    }

    /**
     * Fired from onIdResetClicked before the signup screen opens.
     */
    fun onCreateIdClicked() {
        var params: Bundle = Bundle().apply {
            putString("source", "irctc")
            eventPayload?.let { putAll(it) }
        }
        EventManager.logEvent("irctc_id_create_request", params)
    }

    /**
     * Resets the page retry counter and cancels any pending page refresh.
     */
    override fun onWebLoaded() {
        pageRetryCount = 0
        mainHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * Opened by the sheet's cancellation row. Yes goes to onYesClicked, which cancels; No goes to
     * onNotNowClicked, which only logs.
     */
    fun onNeedHelpClicked() {
        BranerenUtils.logEvent("irctc_wv_cancel_popup_view")
        BookingDialogs().showPendingDialog(
            this,
            "Cancel Booking",
            "Your Booking is still not Complete. Do you still wish to cancel your booking?",
            BookingStatus2.CANCEL_BOOKING_WEBVIEW,
            "",
            "",
            this
        )
    }

    /**
     * Reached through the private showLoginError with the loading flag. For example, the sheet's
     * reset row calls setLoading(false), which ends up logging source "app".
     */
    fun onPasswordResetTapped(app: Boolean) {
        val params = Bundle()
        //checking activity is from main activity (irctc) or bottom sheet (app)
        if (app) {
            params.putString("source", "irctc")
        } else {
            params.putString("source", "app")
        }
        params.putString("irctc_id", irctcUserId)
        params.putString("booking_id", tmBookingId)
        eventPayload?.let { params.putAll(it) }
        EventManager.logEvent("booking_forgot_password_tap", params)
        BranerenUtils.logEvent("irctc_reset_password_clicked")
    }

    /**
     * For example, sources "train" with suffix "_BOOKED" logs "WEB_PAGE_TRAIN_BOOKED"; Locale.ROOT
     * keeps the upper-casing independent of the device language.
     */
    fun logWebPageEvent(suffix: String) {
        if (sources != "") {
            BranerenUtils.logEventWithContext("WEB_PAGE_" + sources.uppercase(Locale.ROOT) + suffix, this)
        }
    }

    /**
     * Of the two dialog kinds used here, only the webview cancel popup logs its No answer.
     */
    override fun onNotNowClicked(status: BookingStatus2) {
        if (status == BookingStatus2.CANCEL_BOOKING_WEBVIEW) {
            BranerenUtils.logEvent("irctc_wv_cancel_popup_no")
        }
    }

    /**
     * Sets the sheet to visible outright rather than toggling it, so a repeated call leaves it
     * open.
     */
    override fun onPageLoaded() {
        BranerenUtils.logEvent("irctc_needhelp_clicked")
        needHelpVisible.value = true
    }

    /**
     * Other URLs, or any call after a submit, are ignored. Each accepted call queues one more
     * refreshRunnable, and a later onWebLoaded removes every queued copy at once.
     */
    override fun openUrl(url: String, targetUrl: String?) {
        if (url != targetUrl || isSubmitted) return
        // Re-post the booking page a limited number of times
        if (pageRetryCount < maxPageRetries) {
            pageRetryCount++
            mainHandler.postDelayed(refreshRunnable, retryDelayMs)
        }
    }

    /**
     * Listens for the SMS_RETRIEVED broadcast so that onPasswordReceived can fill the page.
     * Exceptions are swallowed, for example the IllegalArgumentException unregisterReceiver throws
     * when the receiver is not registered.
     */
    fun setSmsReceiverEnabled(enabled: Boolean) {
        try {
            if (enabled) {
                val filter = IntentFilter()
                filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                registerReceiver(smsReceiver, filter)
            } else {
                unregisterReceiver(smsReceiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both branches leave this screen: BOOKED after a delay, CANCELLED at once.
     */
    override fun setState(state: State) {
        when (state) {
            State.STATE_BOOKED -> {
                isLoading.value = false
                isBooked.value = true
                onForgotIdClicked()
                // Uses a new Handler, not mainHandler, so the 2000 ms hand-off to PNR detail is
                // not removed by any removeCallbacks call here.
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateToPnrDetail()
                }, 2000)
            }

            State.STATE_CANCELLED -> {
                onPasswordHelpClicked()
                // Marks the stored booking for this ID and booking id with the value 8 before
                // handing over to the pending screen.
                cybViewModel?.updateFieldByTmBookingId(irctcUserId, tmBookingId, 8)

                val intent = Intent(this, IrctcBookingPendingActivityV2::class.java).apply {
                    putExtra("INTENT_KEY_TM_BOOKING_ID", tmBookingId)
                    putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true)
                    putExtra(CANCELLED_BOOKING_KEY, true)
                    putExtra(WS_USER_NAME_KEY, irctcUserId)
                    putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", bookingStartedAt)
                    putExtra(IrctcBookingPendingActivityV2.IS_NEED_HELP_CLICKED_KEY, true)
                    putExtra(IrctcBookingPendingActivityV2.IRCTC_USERNAME_KEY, irctcUserId)
                    putExtra(IrctcBookingPendingActivityV2.PASSWORD_KEY, irctcPassword.value)
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Each row hides the sheet first and then calls one method of the listener, so the sheet is
     * already gone by the time the next dialog, sheet or screen opens.
     */
    @Composable
    fun BackPressBottomsheet(mListner: IrctcBookingWebActivityV2) {
        // Remembered across recompositions and paired with indication = null, so the Contact Us
        // link gets no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(modifier = Modifier.background(colorResource(R.color.white))) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Need Help?",
                    style = TextStyle(
                        color = colorResource(R.color.text_dark_grey),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily()
                    )
                )
                Image(
                    painter = painterResource(R.drawable.ic_close_need_help),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        needHelpVisible.value = false
                        BranerenUtils.logEvent("irctc_needhelp_cancel")
                    }
                )
            }
            Text(
                text = "Your booking is still not completed. Select your issue and continue the booking",
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 4.dp),
                style = TextStyle(
                    color = colorResource(R.color.dark_grey6),
                    fontSize = 12.sp,
                    fontFamily = appFontFamily()
                )
            )
            // setLoading(false) opens the forgot-password sheet with source "app".
            BottomSheetItemRow(
                iconRes = R.drawable.ic_reset_passowrd,
                title = "Reset IRCTC Password",
                subtitle = "IRCTC \u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0930\u0940\u0938\u0947\u091f \u0915\u0930\u0947\u0902",
                onClick = {
                    needHelpVisible.value = false
                    mListner.setLoading(false)
                }
            )
            Divider()
            // onTimeout logs the event and opens ChangeIrctcIdDialog; a chosen ID returns through
            // onIdSelected.
            BottomSheetItemRow(
                iconRes = R.drawable.ic_change_irctc_id,
                title = "Change IRCTC ID",
                subtitle = "IRCTC ID \u092c\u0926\u0932\u0947\u0902",
                onClick = {
                    needHelpVisible.value = false
                    mListner.onTimeout()
                }
            )
            Divider()
            // onIdResetClicked launches signup, and its result restarts the booking in
            // onSignupResult.
            BottomSheetItemRow(
                iconRes = R.drawable.ic_admin,
                title = "Create a New IRCTC ID",
                subtitle = "\u0928\u0908 IRCTC ID \u092c\u0928\u093e\u090f\u0902",
                onClick = {
                    needHelpVisible.value = false
                    mListner.onIdResetClicked()
                }
            )
            Divider()
            // onDismissedAction clicks the page element with id 'refresh'.
            BottomSheetItemRow(
                iconRes = R.drawable.ic_reload_captcha_web,
                title = "Reload Captcha",
                subtitle = "\u0915\u0948\u092a\u094d\u091a\u093e \u0930\u0940\u0932\u094b\u0921 \u0915\u0930\u0947\u0902",
                onClick = {
                    needHelpVisible.value = false
                    mListner.onDismissedAction()
                }
            )
            Divider()
            // onNeedHelpClicked asks for confirmation before anything is cancelled.
            BottomSheetItemRow(
                iconRes = R.drawable.ic_cancelllation,
                title = "Proceed with Cancellation",
                subtitle = "\u0930\u0926\u094d\u0926 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u0917\u0947 \u092c\u0922\u093c\u0947\u0902",
                onClick = {
                    needHelpVisible.value = false
                    mListner.onNeedHelpClicked()
                }
            )
            // Only the clickable modifier covers the whole line, so a tap anywhere on it opens
            // support, not just on the underlined span.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.dark_grey6),
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily()
                        )
                    ) {
                        append("Still facing any issue? ")
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.dark_blue),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily(),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("Contact Us")
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            needHelpVisible.value = false
                            mListner.onContactUs()
                        }
                    ),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = appFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * Shared layout for the five sheet rows: a 32 dp icon, a title over a subtitle, and a tinted
     * chevron.
     */
    @Composable
    fun BottomSheetItemRow(
        iconRes: Int,
        title: String,
        subtitle: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(end = 8.dp)
            )
            // weight(1f) lets the text column take the space left over, which keeps the chevron
            // pinned to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(R.color.text_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = appFontFamily()
                    )
                )
                Text(
                    text = subtitle,
                    style = TextStyle(
                        color = colorResource(R.color.dark_grey6),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily()
                    )
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_forward_small),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .padding(end = 8.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.light_grey))
            )
        }
    }

    /**
     * Undoes a submit so the user can try again: polling stops, typed values and the loader are
     * cleared, and the stored status goes back to 1.
     */
    override fun showLoginError(isWrongPassword: Boolean, isCaptchaError: Boolean) {
        if (isWrongPassword) {
            BranerenUtils.logEvent("irctc_wrong_password_error")
        }
        bookingPollCount = 0
        // Only the retryPoll instance itself is matched here, not a different lambda that calls
        // it.
        mainHandler.removeCallbacks(retryPoll)
        captchaInput.value = ""
        irctcPassword.value = ""
        isLoading.value = false
        isSubmitted = false
        BookingStatusStore.saveBookingStatus(Booking(tmBookingId, 1))
    }

    fun onContactUs() {
        BranerenUtils.logEventWithContext("BOOKING_BOTTOMSHEET_SUPPORT", this)
        SupportBottomSheet(this).showSheet("IRCTC_PW", true, false)
    }

    override fun setCaptchaFocused(focused: Boolean) {
        if (focused) {
            BranerenUtils.logEvent("irctc_enter_captcha_clicked")
        }
    }

    override fun onReloadCaptcha() {
        BranerenUtils.logEvent("irctc_captcha_refreshed")
    }

    /**
     * The observer is tied to this activity's lifecycle. Failed results, unsuccessful responses
     * and statuses other than success, booked or pending end the polling chain without changing
     * the screen.
     */
    fun observeBookingStatus() {
        viewModel.bookingDetail.observe(this) { resource ->
            if (resource is Result.Success) {
                val response = resource.value
                if (response != null) {
                    if (response.isSuccess) {
                        if (response.data.status.equals("Success", true)
                            || response.data.status.equals("BOOKED", true)
                        ) {
                            setState(State.STATE_BOOKED)
                        }
                        // Keep polling while the booking is still pending
                        if (response.data.status.equals("PENDING", true) && bookingPollCount < maxBookingPollRetries) {
                            // Trace: onSubmit's first poll makes the count 1, and each pending
                            // reply queues another poll while the count is below 5, so one submit
                            // makes at most five fetches.
                            mainHandler.postDelayed(retryPoll, 3000L)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the WebView factory has set webView. The body is encoded as UTF-8 bytes.
     */
    fun reloadWebViewPage() {
        webView?.postUrl(BranerenUtils.cdnHost, postData.encodeToByteArray())
    }

    override fun onCaptchaFilled(captcha: String) {
        captchaInput.value = captcha
    }

    override fun onPasswordFilled(password: String) {
        irctcPassword.value = password
    }

    override fun onRetry() {
    }

    /**
     * Posting with no delay makes the sheet open on a later turn of the main loop, after the
     * current callback returns, even when the call comes off the main thread.
     */
    override fun setLoading(loading: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            showLoginError(loading)
        }, 0)
    }

    /**
     * A true flag also hides the page's cancel button before the forgot-password sheet opens for
     * the current ID.
     */
    private fun showLoginError(loading: Boolean) {
        if (loading) {
            webView?.let { BookingLoginHelper.hideCancelButton(it) }
        }
        onPasswordResetTapped(loading)
        ForgotIrctcPasswordBottomSheet.companion.newInstance(irctcUserId).show(supportFragmentManager, null)
    }

    /**
     * Bridge callbacks may arrive off the main thread, hence runOnUiThread. The dialog is skipped
     * once a submit is in flight or the screen is closing.
     */
    override fun onSessionExpired() {
        if (!isFinishing && !isSubmitted) {
            runOnUiThread {
                showPendingSessionDialog()
            }
        }
    }

    /**
     * Hands the password from the SMS receiver to the page's password field.
     */
    override fun onPasswordReceived(password: String) {
        webView?.let { BookingLoginHelper.fillPasswordField(it, password) }
    }

    /**
     * Runs a script in the page that clicks its element with id 'refresh'.
     */
    fun onDismissedAction() {
        webView?.loadUrl("javascript:document.getElementById('refresh').click();")
    }

    override fun onDismissed() {
    }

    /**
     * Clears the loader that onSubmit or onUserIdConfirmed set.
     */
    override fun onCaptchaRequested() {
        isLoading.value = false
    }

    /**
     * Loader and status 2 depend on both fields being filled and a network connection, but
     * isSubmitted and the first poll 3 s later happen in every case. For example, an empty captcha
     * still starts polling.
     */
    override fun onSubmit() {
        if (captchaInput.value.isNotEmpty() && irctcPassword.value.isNotEmpty() && BranerenUtils.isNetworkConnected(this)) {
            isLoading.value = true
            BookingStatusStore.saveBookingStatus(Booking(tmBookingId, 2))
        }
        isSubmitted = true
        mainHandler.postDelayed({
            retryPoll()
        }, 3000)

    }

    override fun onUserIdConfirmed(userId: String) {
        isLoading.value = true
        postBookingFor(userId)
    }

    /**
     * Results come back through ResultCallback2: onSuccess restarts the page, onError shows a
     * toast.
     */
    fun postBookingFor(userId: String?) {
        IrctcBookingRepository.Companion().fetchAndRetryBooking(userId, tmBookingId, this)
    }

    /**
     * Toast.makeText accepts a null CharSequence, so a null message still shows a toast.
     */
    override fun onError(
        exception: Exception?,
        message: String?
    ) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String?) {
    }

    fun onPageFinished(url: String?) {
    }

    override fun onPageReady() {
    }

    /**
     * Session-expired Yes requests the booking again under the same ID; webview-cancel Yes
     * cancels.
     */
    override fun onYesClicked(status: BookingStatus2) {
        if (status == BookingStatus2.SESSION_EXPIRED) {
            postBookingFor(irctcUserId)
        }
        if (status == BookingStatus2.CANCEL_BOOKING_WEBVIEW) {
            BranerenUtils.logEvent("irctc_wv_cancel_popup_yes")
            setState(State.STATE_CANCELLED)
        }
    }

    /** The "create a new IRCTC ID" choice of the help sheet. */
    override fun onNetworkError() = onIdResetClicked()

    /** The "reset IRCTC password" choice of the help sheet. */
    override fun setLoaderVisible(visible: Boolean) = setLoading(visible)

    /** The "contact us" link of the help sheet. */
    override fun hideProgress() = onContactUs()

    override fun onDismiss2() {
    }

    /** A new IRCTC id picked in the change-id dialog restarts the booking with it. */
    override fun onIdSelected(idStr: String) = onUserIdConfirmed(idStr)

    override fun onDismissRequested() {
    }

    override fun onProceed() {
    }

    /**
     * Choosing a refund goes straight to the cancelled flow.
     */
    override fun onRefundClicked() {
        setState(State.STATE_CANCELLED)
    }

    /**
     * The launcher was registered at construction, so launching from a click is allowed here.
     */
    fun onIdResetClicked() {
        onCreateIdClicked()
        val signupIntent = Intent(this, IrctcSignupActivity::class.java)
        signupLauncher.launch(signupIntent)
    }

    /**
     * Logs the event and opens the dialog; a confirmed ID comes back through onIdSelected and then
     * onUserIdConfirmed.
     */
    override fun onTimeout() {
        onResetPasswordClicked()
        ChangeIrctcIdDialog.newInstance(this).show(supportFragmentManager, "Dialog")
    }

    /**
     * Expects a Bundle with WS_USER_NAME_KEY and TM_BOOKING_ID_KEY; an empty Bundle changes
     * nothing. After the ids are swapped, the status, start time and postData are all reset for
     * the new booking.
     */
    override fun onSuccess(t: Any?) {
        val repsonse = t as Bundle
        if (!repsonse.isEmpty) {
            irctcUserId = repsonse.getString(WS_USER_NAME_KEY)!!
            if (cybViewModel != null) {
                val bookingId = repsonse.getString(TM_BOOKING_ID_KEY)
                if (bookingId != null) {
                    // Runs before tmBookingId is overwritten below, so the view model receives the
                    // old booking id followed by the new one.
                    cybViewModel?.updateTmBookingIdAndWsLoginId(
                        tmBookingId, bookingId, irctcUserId
                    )
                }
            }
            tmBookingId = repsonse.getString(TM_BOOKING_ID_KEY)!!
            BookingStatusStore.saveBookingStatus(Booking(tmBookingId, 1))
            bookingStartedAt = Calendar.getInstance().time
            postData = "wsloginId=$irctcUserId" + "&" + "wsTxnId=$tmBookingId" + "&" + "wsReturnUrl=${BranerenUtils.apiHost}" + "/" + tmBookingId
            // Re-posts the rebuilt body to the same host, starting the page again for the new
            // booking.
            webView?.postUrl(BranerenUtils.cdnHost, EncodingUtils.getBytes(postData, "BASE64"))
        }
    }
}
