package `in`.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.network.ApiClients
import app.support.Result
import app.support.safeApiCall
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Waits for a PayPal payment of a booking. Opened from the booking summary, it sends the user to
 * the PayPal page; PayPal's return (or the PayPal web view) comes back here as
 * in.braneren.trainmanandroidapp:/success|cancel/paymentId/bookingId/userName. A return marked
 * success is not taken on trust: the booking is asked for on the server, and only a booking the
 * server holds as paid and pending goes on to the IRCTC login. Closing the screen tells the summary
 * to check the booking itself.
 */
class PayPalCallbackActivity : AppCompatActivity() {

    @BindView(R.id.paypalCBProgressBar)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.paypalCBActionButton)
    @JvmField
    var actionButton: Button? = null

    @BindView(R.id.paypalCBTitleTV)
    @JvmField
    var titleTV: TextView? = null

    @BindView(R.id.paypalCBSubTitleTV)
    @JvmField
    var subtitleTV: TextView? = null

    @BindView(R.id.paypalCBMetaInfoTV)
    @JvmField
    var metaInfoTV: TextView? = null

    @BindView(R.id.paypalCBDisclaimerInfoTV)
    @JvmField
    var disclaimerInfoTV: TextView? = null

    private var bookingId: String? = null
    private var userName: String? = null
    private var redirectUrl: String? = null

    /** What the action button does: open PayPal again, or ask the server again. */
    private var retryChecksStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_pal_callback)
        ButterKnife.bind(this)
        setTitle(R.string.paypal_payment_title)
        readIntent(intent, savedInstanceState == null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent(intent, false)
    }

    private fun readIntent(intent: Intent, firstStart: Boolean) {
        bookingId = intent.getStringExtra("INTENT_KEY_TM_BOOKING_ID") ?: bookingId
        userName = intent.getStringExtra("INTENT_KEY_WS_USER_NAME") ?: userName
        redirectUrl = intent.getStringExtra("INTENT_KEY_PAYPAL_REDIRECT_URL") ?: redirectUrl
        val data = intent.data
        if (data != null) {
            onPaypalReturn(data)
        } else if (redirectUrl != null) {
            showWaiting()
            if (firstStart) {
                openPaypal()
            }
        } else {
            showResult(getString(R.string.general_error), null, false)
        }
    }

    /**
     * The path is /success or /cancel, then the PayPal payment id, the booking id and the IRCTC user
     * name.
     */
    private fun onPaypalReturn(uri: Uri) {
        val segments = uri.pathSegments
        val outcome = segments.getOrNull(0)
        segments.getOrNull(2)?.takeIf { it != "null" }?.let { bookingId = it }
        segments.getOrNull(3)?.takeIf { it != "null" }?.let { userName = it }
        if (outcome == "success") {
            checkPayment()
        } else {
            showResult(getString(R.string.paypal_payment_cancelled), getString(R.string.paypal_payment_cancelled_info), redirectUrl != null)
            retryChecksStatus = false
        }
    }

    private fun openPaypal() {
        val url = redirectUrl ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            showResult(getString(R.string.general_error), null, true)
        }
    }

    private fun showWaiting() {
        progressBar?.visibility = View.VISIBLE
        titleTV?.text = getString(R.string.paypal_payment_waiting)
        subtitleTV?.text = getString(R.string.paypal_payment_waiting_info)
        metaInfoTV?.text = bookingId?.let { getString(R.string.booking_id_title) + " " + it } ?: ""
        disclaimerInfoTV?.text = getString(R.string.paypal_payment_disclaimer)
        actionButton?.text = getString(R.string.paypal_open_again)
        actionButton?.visibility = View.VISIBLE
        retryChecksStatus = false
    }

    private fun showResult(title: String, subtitle: String?, canRetry: Boolean) {
        progressBar?.visibility = View.GONE
        titleTV?.text = title
        subtitleTV?.text = subtitle ?: ""
        metaInfoTV?.text = bookingId?.let { getString(R.string.booking_id_title) + " " + it } ?: ""
        actionButton?.text = getString(R.string.retry)
        actionButton?.visibility = if (canRetry) View.VISIBLE else View.GONE
    }

    /**
     * Asks the server for the booking. Paid bookings wait for the IRCTC login as "pending"; only
     * then does the booking go on.
     */
    private fun checkPayment() {
        val id = bookingId
        if (id.isNullOrEmpty()) {
            showResult(getString(R.string.booking_id_not_found), null, false)
            return
        }
        progressBar?.visibility = View.VISIBLE
        titleTV?.text = getString(R.string.paypal_payment_checking)
        subtitleTV?.text = ""
        actionButton?.visibility = View.GONE
        retryChecksStatus = true
        val api = ApiClients.getBranerenRetrofit().create(IrctcBookingPendingInterfaceV2::class.java)
        lifecycleScope.launch {
            val result = safeApiCall { api.getBookinsgfromServer(id) }
            val data = (result as? Result.Success)?.value?.takeIf { it.isSuccess }?.data
            if (data != null && data.status.equals("pending", true)) {
                openIrctcLogin(id)
            } else {
                showResult(getString(R.string.paypal_payment_not_confirmed), getString(R.string.get_booking_detail_err), true)
            }
        }
    }

    private fun openIrctcLogin(id: String) {
        val intent = Intent(this, IrctcBookingFinalBookingWebActivity::class.java)
        intent.putExtra("INTENT_KEY_TM_BOOKING_ID", id)
        intent.putExtra("INTENT_KEY_WS_USER_NAME", userName)
        intent.putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", Calendar.getInstance().time)
        intent.putExtra("INTENT_KEY_IRCTC_PAYMENT_JUST_COMPLETE", true)
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    @OnClick(R.id.paypalCBActionButton)
    fun onRetryButtonClick() {
        if (retryChecksStatus) {
            checkPayment()
        } else {
            showWaiting()
            openPaypal()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The summary checks the booking itself when it learns the user closed this screen.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("INTENT_KEY_USER_CLOSED_MANUALLY", true))
        super.onBackPressed()
    }
}
