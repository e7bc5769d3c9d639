/*
 * Shows and follows the status of one IRCTC booking identified by an intent extra. onCreate reads
 * the extras, binds the views, gets the view model and observes it before fetchBooking asks for
 * the booking. Each successful answer goes through render, which stores it in bookingData and
 * picks the booked, pending or cancelled view. A pending booking reposts pollRunnable on a
 * main-thread handler every ten seconds. This stops once the booking is booked or cancelled, the
 * activity is destroyed, or a fetch brings no usable answer. The single action button is rewired
 * for each view.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking6.BookingStatusStore
import app.booking6.RecentSearchManager
import app.factory.IrctcBookingPendingViewModel
import app.faq.ui.FaqController
import app.irctc.storage.CredentialStore
import app.support.DateTimeUtils
import app.support.RemoteConfigStore
import app.support.Result
import app.support.SearchIntentKeys
import booking.status.ui.FaqVisibilityListener
import booking.status.ui.RequestManagerModule
import dagger.android.AndroidInjection
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingPendingStatusRemoteConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatus
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusEnd
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusInfo
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingStatusTimer
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.RefundDetailsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenBookingFAQActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.FaqItemDM
import `in`.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Status of one IRCTC booking after payment, by its booking id. While the booking is pending
 * within the ten-minute window it counts down and offers to complete the booking by entering the
 * IRCTC password; after the window it offers a retry at no extra cost; a cancelled or failed
 * booking shows its refund. A booked ticket opens the PNR detail screen. The texts come from the
 * booking_pending_status remote config.
 */
class IrctcBookingPendingActivityV2 : AppCompatActivity(), FaqVisibilityListener {

    companion object {
        const val IS_NEED_HELP_CLICKED_KEY = "INTENT_KEY_IS_NEED_HELP_CLICKED"

        /** The same extra names the older pending screen reads for the typed IRCTC credentials. */
        const val IRCTC_USERNAME_KEY = "INTENT_KEY_IRCTC_USER_ID"
        const val PASSWORD_KEY = "INTENT_KEY_IRCTC_PASSWORD"

        /** A booking started this long ago is past its window for completing the booking. */
        const val RETRY_WINDOW_MILLIS = 600_000L
        /**
         * 10_000 ms: a status request goes out ten seconds after each pending render.
         */
        const val POLL_INTERVAL_MILLIS = 10_000L
    }

    /**
     * Injected in onCreate by AndroidInjection; used once to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: IrctcBookingPendingViewModel

    private lateinit var statusAdapter: RequestManagerModule
    private lateinit var faqController: FaqController
    private lateinit var faqContent: View
    private lateinit var headingText: TextView
    private lateinit var bookingIdText: TextView
    private lateinit var statusText: TextView
    private lateinit var noticeText: TextView
    private lateinit var refundBreakup: View
    private lateinit var refundAmountText: TextView
    private lateinit var refundReferenceText: TextView
    private lateinit var actionButton: Button
    private lateinit var refundLink: TextView

    /**
     * Set only by readIntent; an empty id closes the screen in onCreate.
     */
    var bookingId: String = ""
        private set
    /**
     * Typed IRCTC credentials from the intent, held in memory; onBooked is the only place that
     * stores them.
     */
    private var wsUserName: String? = null
    private var typedPassword: String? = null
    /**
     * sources and cybLinkingId are only passed on to the IRCTC page; -1 marks an absent linking
     * id.
     */
    private var sources: String? = null
    private var cybLinkingId: Long = -1L
    /**
     * Start time from the intent; when it is absent, remainingMillis falls back to the server's
     * createdAt.
     */
    private var bookingStartedAt: Date? = null
    /**
     * The last booking rendered, reused when refund details arrive and when help is opened.
     */
    private var bookingData: IrctcBookingPendingSummaryData? = null
    /**
     * Null until fetched; once it is set, showCancelled stops asking for it.
     */
    private var refundDetails: RefundDetailsResponse? = null

    /**
     * Read once on first use, with a default object when the store returns none. Sections may
     * still be null, which titleAt and the section?. calls allow for.
     */
    private val pendingConfig: BookingPendingStatusRemoteConfig by lazy {
        RemoteConfigStore.getBookingPendingStatusConfig() ?: BookingPendingStatusRemoteConfig()
    }

    /**
     * A single runnable instance on the main looper, so removeCallbacks can cancel the queued poll
     * and fetches run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val pollRunnable = Runnable { fetchBooking() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be injected before the view model is asked for.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_irctc_booking_pending_v2)
        // The back button acts as a system back.
        findViewById<View>(R.id.btn_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // readIntent comes first so bookingId is known for the check below; the view model must
        // exist before its LiveData is observed.
        readIntent(intent)
        bindViews()
        viewModel = ViewModelProvider(this, viewModelFactory).get(IrctcBookingPendingViewModel::class.java)
        observeViewModel()

        // Without an id nothing can be fetched, so the screen shows a toast and closes.
        if (bookingId.isEmpty()) {
            Toast.makeText(this, getString(R.string.booking_id_not_found), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        bookingIdText.text = getString(R.string.booking_id_title) + " " + bookingId
        headingText.text = getString(R.string.booking_detail)
        // The first fetch starts the render and poll cycle; the FAQ is loaded once.
        fetchBooking()
        viewModel.getFaq()
    }

    private fun readIntent(intent: Intent) {
        bookingId = intent.getStringExtra("INTENT_KEY_TM_BOOKING_ID") ?: ""
        // The IRCTC user name extra wins over INTENT_KEY_WS_USER_NAME when both are present.
        wsUserName = intent.getStringExtra(IRCTC_USERNAME_KEY) ?: intent.getStringExtra("INTENT_KEY_WS_USER_NAME")
        typedPassword = intent.getStringExtra(PASSWORD_KEY)
        sources = intent.getStringExtra("INTENT_KEY_SOURCES")
        cybLinkingId = intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
        // The extra must be a Date or absent; any other type fails this cast.
        bookingStartedAt = intent.getSerializableExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED") as Date?
    }

    private fun bindViews() {
        headingText = findViewById(R.id.tv_heading)
        bookingIdText = findViewById(R.id.tv_booking_id_header)
        statusText = findViewById(R.id.tv_booking_status)
        noticeText = findViewById(R.id.tv_notice)
        actionButton = findViewById(R.id.btn_submit)
        refundLink = findViewById(R.id.btn_cancel_get_refund)
        refundBreakup = findViewById(R.id.pendingRefundBreakup)
        refundAmountText = refundBreakup.findViewById(R.id.secondaryText)
        refundReferenceText = refundBreakup.findViewById(R.id.tertiaryText)
        // Refund details, action button and refund link stay hidden until render decides what the
        // state needs.
        refundBreakup.visibility = View.GONE
        actionButton.visibility = View.GONE
        refundLink.visibility = View.GONE

        val faq = findViewById<View>(R.id.pendingFaq)
        faqContent = faq.findViewById(R.id.faqContentLayout)
        faqContent.visibility = View.GONE
        // Tapping the header opens the FAQ body when it is closed and closes it when it is open,
        // through onVisibilityChanged.
        faq.findViewById<View>(R.id.faqHeaderLayout).setOnClickListener {
            onVisibilityChanged(faqContent.visibility != View.VISIBLE)
        }
        faqController = FaqController(this, faq.findViewById(R.id.faqItemsRecyclerView))

        val statusList = findViewById<RecyclerView>(R.id.rv_booking_status)
        statusList.layoutManager = LinearLayoutManager(this)
        statusAdapter = RequestManagerModule(this, 0L, this, false, false)
        statusList.adapter = statusAdapter

        // Asks for a refund; the mRetryBooking observer fetches the status again when the request
        // succeeds.
        refundLink.setOnClickListener {
            BranerenUtils.logEvent("GET_FULL_REFUND")
            viewModel.callRefundRequested(bookingId)
        }
        findViewById<View>(R.id.pendingNeedHelp).setOnClickListener { openHelp() }
    }

    /** Train, route, dates and fare of the booking. */
    private fun bindJourney(data: IrctcBookingPendingSummaryData) {
        val card = findViewById<View>(R.id.pendingTrainDetails)
        card.findViewById<TextView>(R.id.train_number).text = data.trainNumber
        card.findViewById<TextView>(R.id.train_name).text = data.train_name
        card.findViewById<TextView>(R.id.boarding_time).text = data.departure_time
        // The boarding name falls back to the origin name when the booking has none.
        card.findViewById<TextView>(R.id.boarding_name).text = data.boarding_name ?: data.origin_name
        card.findViewById<TextView>(R.id.tv_boarding_date).text = data.date
        card.findViewById<TextView>(R.id.destination_time).text = data.arrival_time
        card.findViewById<TextView>(R.id.destination_name).text = data.dest_name
        card.findViewById<TextView>(R.id.destination_date).text = data.arrival_date
        card.findViewById<TextView>(R.id.fair_price).text = paidLine(data)
    }

    private fun observeViewModel() {
        // Failed results and unsuccessful or empty responses are ignored, so the last view stays.
        // Since only render queues a poll, polling also stops until fetchBooking is called again.
        viewModel.bookingDetail.observe(this) { result ->
            if (result is Result.Success) {
                val response = result.value
                if (response != null && response.isSuccess && response.data != null) {
                    render(response.data)
                }
            }
        }
        // The answer to retryBookingWhilePending arrives through this LiveData.
        viewModel.trainAvailability.observe(this) { result ->
            if (result is Result.Success) {
                onRetryResponse(result.value)
            }
        }
        viewModel.mRetryBooking.observe(this) { result ->
            if (result is Result.Success) {
                // The refund was registered; the fresh status shows the cancelled booking.
                fetchBooking()
            } else {
                }
        }
        viewModel.refundDetails.observe(this) { result ->
            if (result is Result.Success) {
                // Refunds are cached and the last booking is rendered again, so the cancelled rows
                // fill in without a second request.
                refundDetails = result.value
                bookingData?.let { render(it) }
            }
        }
        viewModel.faqLiveData.observe(this) { result ->
            if (result is Result.Success) {
                val items = ArrayList<FaqItemDM>()
                // Each server item becomes a question and answer pair for the FAQ list.
                result.value.results.forEach { items.add(FaqItemDM(it.question, it.answer)) }
                faqController.setItems(items)
            }
        }
    }

    private fun fetchBooking() {
        // Any queued poll is cancelled first, so a fetch started by the countdown or a refund does
        // not run alongside a timed one.
        handler.removeCallbacks(pollRunnable)
        viewModel.fetchBookingDetailFromServer(bookingId)
    }

    /**
     * Milliseconds left of the window for completing this booking, or 0 when it is over.
     */
    fun remainingMillis(data: IrctcBookingPendingSummaryData?): Long {
        // Worked example: a booking started four minutes ago gives 600000 - 240000 = 360000 ms.
        // With no intent time and no parsable createdAt, the window counts as over.
        val started = bookingStartedAt ?: data?.createdAt?.let { BranerenUtils.parseUtcDateTimeIst(it) } ?: return 0L
        val left = started.time + RETRY_WINDOW_MILLIS - System.currentTimeMillis()
        // Never negative: a start more than ten minutes back returns 0.
        return if (left > 0) left else 0L
    }

    private fun render(data: IrctcBookingPendingSummaryData) {
        bookingData = data
        bindJourney(data)
        // Statuses match ignoring case; a null status, or any status other than the three named,
        // falls through to the cancelled view.
        val status = data.status ?: ""
        when {
            status.equals("booked", true) || status.equals("success", true) -> onBooked(data)
            status.equals("pending", true) -> {
                val remaining = remainingMillis(data)
                // Both pending views keep polling, so a booking whose window ran out shows the
                // timeout view until the server reports another status.
                if (remaining > 0) showTimer(remaining) else showTimeout(data)
                // A pending booking is asked for again until it settles.
                handler.postDelayed(pollRunnable, POLL_INTERVAL_MILLIS)
            }
            else -> showCancelled(data)
        }
    }

    /**
     * Two decimals, so 1234.5 becomes 1234.50 after the rupee text; the decimal separator follows
     * the device's default locale.
     */
    private fun paidLine(data: IrctcBookingPendingSummaryData): String =
        getString(R.string.rs) + String.format("%.2f", data.totalAmount)

    private fun showRefundLink(data: IrctcBookingPendingSummaryData) {
        refundLink.text = getString(R.string.want_full_refund) + " " + paidLine(data)
        refundLink.visibility = View.VISIBLE
    }

    /**
     * An absent section, title list or index gives empty text, so a short config still builds
     * every row.
     */
    private fun titleAt(section: BookingPendingStatusRemoteConfig.BookingPendingStatus?, index: Int): String =
        section?.titles?.getOrNull(index) ?: ""

    private fun showTimer(remaining: Long) {
        val section = pendingConfig.bookingPendingTimer
        // render sets bookingData before calling this, so the early return only covers a direct
        // call.
        val data = bookingData ?: return
        val rows = arrayListOf<Any>(
            BookingStatus(titleAt(section, 0), paidLine(data), true),
            BookingStatusTimer(titleAt(section, 1), getString(R.string.minutes_from_now), false, null)
        )
        // The remaining milliseconds go to the adapter along with the timer row.
        statusAdapter.updateList(rows, remaining, false, false)
        statusText.text = getString(R.string.booking_pending)
        refundBreakup.visibility = View.GONE
        noticeText.text = section?.description
        noticeText.visibility = View.VISIBLE
        showRefundLink(data)
        // Continuing uses the booking's IRCTC user name when the server sends one, otherwise the
        // intent's, and keeps the original start time.
        showAction(section?.button) { continueBooking(bookingId, data.irctc_username ?: wsUserName, bookingStartedAt) }
    }

    private fun showTimeout(data: IrctcBookingPendingSummaryData) {
        val section = pendingConfig.bookingPendingTimeout
        val rows = arrayListOf<Any>(
            BookingStatus(titleAt(section, 0), paidLine(data), true),
            BookingStatusEnd(titleAt(section, 1), "", false)
        )
        statusAdapter.updateList(rows, 0L, false, true)
        statusText.text = getString(R.string.booking_pending)
        refundBreakup.visibility = View.GONE
        noticeText.text = section?.description
        noticeText.visibility = View.VISIBLE
        showRefundLink(data)
        val retryTill = data.retry_till?.let { BranerenUtils.parseUtcDateTimeIst(it) }
        // Retry is offered only while the server allows it and now is before retry_till. For
        // example, a retry_till ten minutes ahead shows the button, while a missing or unparsable
        // value hides it.
        if (data.isCan_retry && retryTill != null && System.currentTimeMillis() < retryTill.time) {
            showAction(section?.button) { retryBooking(data) }
        } else {
            actionButton.visibility = View.GONE
        }
    }

    private fun showCancelled(data: IrctcBookingPendingSummaryData) {
        // Polling stops here; this view is not refreshed by the timer.
        handler.removeCallbacks(pollRunnable)
        val section = pendingConfig.bookingCancelled
        val refunds = refundDetails
        // The first pass asks for refunds once and draws the rows without refund data; the
        // refundDetails observer then renders again with them.
        if (refunds == null) {
            viewModel.getRefundDetails(bookingId)
        }
        // Only the first refund in the list is shown.
        val refund = refunds?.refunds?.firstOrNull()
        val refundStarted = refund != null
        // False when there is no refund or no status; only a processed refund marks the last row
        // done.
        val refundProcessed = refund?.status.equals("processed", true)
        val rows = arrayListOf<Any>(
            BookingStatus(titleAt(section, 0), paidLine(data), true),
            BookingStatus(titleAt(section, 1), data.updatedAt ?: "", true),
            BookingStatusInfo(titleAt(section, 2), refund?.createdAt ?: "", refundStarted),
            BookingStatusEnd(titleAt(section, 3), refund?.estimatedRefundTime ?: "", refundProcessed)
        )
        statusAdapter.updateList(rows, 0L, refundProcessed, true)
        statusText.text = getString(R.string.booking_failed)
        if (refunds != null) {
            // The refund amount falls back to the booking's total when the server gives none.
            refundAmountText.text = getString(R.string.refund_amount) + " " + getString(R.string.rs) + (refunds.refundAmount ?: data.totalAmount)
            // The reference line shows the ARN when present, otherwise the refund's status,
            // otherwise nothing.
            refundReferenceText.text = refund?.arn?.let { "ARN: $it" } ?: (refund?.status ?: "")
            refundBreakup.visibility = View.VISIBLE
        }
        // The notice stays hidden until onShow makes it visible.
        noticeText.visibility = View.GONE
        // REFUND_AMOUNT and ARN_NUMBER in the config text are replaced, with - when there is no
        // ARN.
        noticeText.text = (section?.description ?: "")
            .replace("REFUND_AMOUNT", (refunds?.refundAmount ?: data.totalAmount).toString())
            .replace("ARN_NUMBER", refund?.arn ?: "-")
        refundLink.visibility = View.GONE
        showAction(section?.button) { bookAgain(data) }
    }

    private fun showAction(label: String?, onClick: () -> Unit) {
        actionButton.text = label
        actionButton.visibility = View.VISIBLE
        // Each call replaces the previous listener, so the button runs the action of the latest
        // view.
        actionButton.setOnClickListener { onClick() }
    }

    private fun onBooked(data: IrctcBookingPendingSummaryData) {
        handler.removeCallbacks(pollRunnable)
        // The credentials typed on the IRCTC page are kept only once the booking is confirmed.
        val user = wsUserName
        val password = typedPassword
        if (!user.isNullOrEmpty() && !password.isNullOrEmpty()) {
            CredentialStore().saveCredentials(user, password)
        }
        // The booking is dropped from the stored statuses before the PNR screen opens.
        BookingStatusStore.removeBooking(bookingId)
        // The server's booking id is preferred over the one this screen opened with. CLEAR_TOP
        // removes the activities above an existing PNR screen in the task, so that screen comes to
        // the top.
        val intent = Intent(this, TrainPnrDetailActivityV2::class.java)
            .putExtra("INTENT_KEY_IRCTC_TM_BOOKING_ID", data.tmBookingId ?: bookingId)
            .putExtra("INTENT_KEY_IRCTC_TM_JUST_BOOKED", true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun continueBooking(tmBookingId: String, userName: String?, startedAt: Date?) {
        BranerenUtils.logEvent("PENDING_COMPLETE_BOOKING")
        // A null start time becomes now, so a retried booking opens with a fresh window.
        val intent = Intent(this, IrctcBookingWebActivityV2::class.java)
            .putExtra(IrctcBookingWebActivityV2.TM_BOOKING_ID_KEY, tmBookingId)
            .putExtra(IrctcBookingWebActivityV2.WS_USER_NAME_KEY, userName ?: "")
            .putExtra("INTENT_KEY_TIME_STAMP_BOOKING_STARTED", startedAt ?: Calendar.getInstance().time)
        // The source and linking extras are forwarded only when this screen received them.
        if (!sources.isNullOrEmpty()) {
            intent.putExtra(IrctcBookingWebActivityV2.SOURCES_KEY, sources)
        }
        if (cybLinkingId != -1L) {
            intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId)
        }
        startActivity(intent)
        finish()
    }

    private fun retryBooking(data: IrctcBookingPendingSummaryData) {
        BranerenUtils.logEvent("PENDING_RETRY_BOOKING")
        // Dashes are stripped so a yyyy-mm-dd journey date becomes yyyymmdd. The answer arrives
        // through the trainAvailability observer and onRetryResponse.
        viewModel.retryBookingWhilePending(
            data.trainNumber ?: "",
            (data.date ?: "").replace("-", ""),
            data.origin ?: "",
            data.dest ?: "",
            data.travelClass ?: "",
            data.quota ?: "",
            data.tmBookingId ?: bookingId
        )
    }

    /**
     * A retry that the server accepted gives a new booking id, whose booking is completed on the
     * IRCTC page like a fresh one.
     */
    private fun onRetryResponse(response: TrainListAvailabilityIrctcResponseWithPassenger?) {
        if (response == null) return
        // A server message is always shown, even when the retry then goes ahead.
        if (!response.errorMessage.isNullOrEmpty()) {
            Toast.makeText(this, response.errorMessage, Toast.LENGTH_SHORT).show()
        }
        // All three are needed: the server accepted the request, the retry succeeded, and a new id
        // came back.
        if (response.tm_success == true && response.retry_success == true && !response.tm_booking_id.isNullOrEmpty()) {
            // The old booking id leaves the stored statuses before the new booking continues with
            // a fresh start time.
            BookingStatusStore.removeBooking(bookingId)
            continueBooking(response.tm_booking_id, bookingData?.irctc_username ?: wsUserName, null)
        } else if (response.errorMessage.isNullOrEmpty()) {
            // Only a failure with no server message reaches here; it shows the fail reason or a
            // default text.
            Toast.makeText(this, response.retry_fail_reason ?: getString(R.string.unable_initate_booking), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Searches the same route again, on the journey date or on today when that date has passed.
     */
    private fun bookAgain(data: IrctcBookingPendingSummaryData) {
        val query = TrainRecentSearchIrctcQuery()
        query.fromCode = data.origin
        query.fromStation = data.origin_name
        query.toCode = data.dest
        query.toStation = data.dest_name
        // A missing or unparsable date gives null here, and today's date is used instead.
        val journeyDate = data.date?.let { BranerenUtils.parseIsoDate(it) }
        query.journeyDate = BranerenUtils.formatDayMonthYearDash(
            if (journeyDate != null && !DateTimeUtils.isAfterToday(journeyDate)) journeyDate else Calendar.getInstance().time
        )
        // The search is saved to recent searches before the train list opens on it.
        RecentSearchManager.saveRecentSearchWithObject(query, this)
        val intent = Intent(this, TrainListIrctcActivityV2::class.java)
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query)
        startActivity(intent)
        finish()
    }

    private fun openHelp() {
        val intent = Intent(this, BranerenBookingFAQActivity::class.java)
        intent.putExtra("INTENT_KEY_BOOKING_ID", bookingId)
        // The support context text carries the booking id.
        intent.putExtra("INTENT_KEY_CONTEXT_INFO_MESSAGE_SUPPORT", "Booking Id : $bookingId")
        // A pending booking opens help with Q under U; any other status, or no data yet, passes R.
        val pending = bookingData?.status.equals("pending", true)
        intent.putExtra(BranerenBookingFAQActivity.U, if (pending) BranerenBookingFAQActivity.Q else BranerenBookingFAQActivity.R)
        startActivity(intent)
    }

    /** The drop-down of the last status row opens and closes the questions below it. */
    override fun onVisibilityChanged(isVisible: Boolean) {
        faqContent.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The info button of the refund row shows the refund explanation. */
    override fun onShow() {
        noticeText.visibility = View.VISIBLE
    }

    /** The countdown ran out: the status is asked for again and shows the timed-out state. */
    override fun onHide() {
        fetchBooking()
    }

    override fun onDestroy() {
        // A queued poll is removed so that fetchBooking does not run after the activity is gone.
        handler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }
}
