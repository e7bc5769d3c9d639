/*
 * Shows the status page for one train booking: the journey, chart, platform, passenger, refund and
 * trip assurance sections are filled from the view model's scraped PNR data (bridaVio) or, for
 * tickets booked in the app or with loaded booking details, from bookingDetails(). Fresh PNR data
 * comes from a PnrScraper whose callbacks post it to bridaVio, and the bridaVio observer then
 * redraws every section and the trip assurance banner. Buying trip assurance runs as a chain:
 * onAssureTripClicked asks for login or checks data age, the PNR is registered and validated
 * through the two flows collected in setUpFlows, and PaymentManager creates, pays and recaptures
 * the order, ending in onPaymentCaptured. The taFlowStarted flag carries a started purchase across
 * a login or a scrape. The binding must exist (onCreateView) before onActivityCreated wires
 * observers, listeners and the helper views, and most lazy members read it on first use.
 */
package app.bridavio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.pnr.adapter.PassengerBookedAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import booking2.BookingSuccessfulViewHolder
import booking2.FareBreakupViewHolder
import booking2.RefundDetailsViewHolder
import dagger.android.support.AndroidSupportInjection
import app.databinding.FragmentTrainBridaVioV2Binding
import app.dialog.CustomTAGenericDialog
import app.dialog.PostBookingTABackPressDialog
import app.postbooking.ui.FcsBannerBinder as FcsBannerView
import fcs.FcsRefundDialog
import app.postbooking.ui.RefundStatusManager as FcsRefundInfoView
import fcs.TripAssuranceCardView
import helpsupport.SupportBottomSheet
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.SingleFragmentHelperActivity
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.payment.model.CapturePaymentData
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.payment.model.OrderResponseData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.PnrRefreshGate
import `in`.braneren.trainmanandroidapp.trip_assurance.holder.TAProgressInfoContainer
import `in`.braneren.trainmanandroidapp.userReview.FeedbackLocalModel
import `in`.braneren.trainmanandroidapp.userReview.OnFeedbackSubmitted
import `in`.braneren.trainmanandroidapp.userReview.UserReviewBottomSheetFragment
import `in`.braneren.trainmanandroidapp.webview.InAppWebPageActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.model.TmUtils
import app.signin.ui.SignUpSignInBottomSheet
import app.model.DeepLinkRouter
import paymentcallbacks.OrderListener
import paymentcallbacks.PaymentResultListener
import app.reminder.inject.PaymentManager
import pnractions.PnrPageActionListener
import pnrviews.BoardingStationViewController
import app.pnr3.PnrCancelPresenter
import app.pnr3.SpeedListener
import app.pnr3.TicketActionPresenter
import app.support.PdfDownloader
import pnrviews.TrainInfoViewController
import app.booking.ui.RefundCardView
import scraping.PnrScraper
import scraping.PnrScrapingListener
import valtavio.ValtaVioController
import app.support.AdBannerLoader
import app.support.RemoteConfigStore
import support.AppPreferences
import support.CancelledTrainTracker
import support.FloatingViewHelper
import app.support.SessionManager
import app.support.ToastHelper
import app.refund.ui.RefundStatusBottomSheet as PnrTaStatusBottomSheet
import app.booking.TdrDetailsBinder
import theme.AppTheme as BranerenAppTheme
import app.postbooking.zenlevio.PostBookingPnrTaDetailsBottomSheet as AssureTripBottomSheet
import app.postbooking.zenlevio.ZenleVioListener as AssureTripBottomSheetListener
import app.postbooking.zenlevio.PostBookingPnrTaRefundBottomSheet as RefundDetailsBottomSheet
import app.postbooking.zenlevio.BottomSheetHost as RefundDetailsBottomSheetListener
import app.pnr.viewmodel.BridaVioViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fragment is itself the listener for clicks, scraping, payment, order, card and bottom sheet
 * callbacks, so most overrides below route into a few shared paths: fetchPnrData,
 * onAssureTripClicked, openHelpSupport and openKnowMore.
 */
class TrainBridaVioFragment : Fragment(), View.OnClickListener,
    PnrScrapingListener, PnrPageActionListener, SpeedListener, AssureTripBottomSheetListener,
    PassengerBookedAdapter.Callback, PaymentResultListener, OrderListener, TripAssuranceCardView.Listener,
    RefundDetailsBottomSheetListener, OnFeedbackSubmitted {

    /**
     * Root of the trip assurance progress layout; setUpTaProgressView hides it at once and hands
     * it to TAProgressInfoContainer, which decides later what it shows.
     */
    private var taProgressView: View? = null
    /**
     * Holds the last sheet shown by showLoginSheet; each call replaces it with a new instance.
     */
    private var signUpBottomSheet: SignUpSignInBottomSheet? = null
    /**
     * Reused while it is on screen: showAssureTripBottomSheet builds a new one only when this is
     * null or not visible, and ValidatePnrCollector and the payment callbacks release, update or
     * dismiss whichever instance is stored here.
     */
    private var assureTripBottomSheet: AssureTripBottomSheet? = null
    /**
     * Set by showNonBookedRefund; the show and dismiss overrides of the sheet host act on this
     * stored instance and do nothing while it is null.
     */
    private var refundDetailsBottomSheet: RefundDetailsBottomSheet? = null
    /**
     * Built once by onTaStatusClicked and shown again on later clicks whenever it is not added.
     */
    private var taStatusBottomSheet: PnrTaStatusBottomSheet? = null
    /**
     * Each fetch replaces this with a new scraper, so onDestroy cancels only the most recent one.
     */
    private var pnrScraper: PnrScraper? = null

    /**
     * Filled by AndroidSupportInjection in onCreate; the lazy viewModel reads it, so viewModel
     * must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every method that touches a view reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var fragmentTrainBridaVioV2Binding: FragmentTrainBridaVioV2Binding

    /**
     * The three controllers below are created in initViews and stay null before that, which is why
     * every call to them goes through ?.
     */
    private var trainInfoController: TrainInfoViewController? = null
    private var boardingStationController: BoardingStationViewController? = null
    private var cancellationController: PnrCancelPresenter? = null
    /**
     * Shown by showRefundAmount; while it is visible, handleBackPress closes it instead of letting
     * the screen exit.
     */
    private var fcsRefundDialog: FcsRefundDialog? = null
    /**
     * Null until setUpPassengerList runs; onBookingDetailsLoaded uses that to choose between
     * creating the list and only notifying it.
     */
    private var passengerAdapter: PassengerBookedAdapter? = null
    /**
     * This view and zenleVioCardView are both created at the end of initViews.
     */
    private var fcsRefundInfoView: FcsRefundInfoView? = null
    private var zenleVioCardView: TripAssuranceCardView? = null
    /**
     * Looked up in initViews and handed to FloatingViewHelper there.
     */
    private var floatingView: View? = null
    private var floatingViewHelper: FloatingViewHelper? = null

    // Set once the user starts the trip assurance flow, so a later login can continue it
    private var taFlowStarted: Boolean = false
    /**
     * Makes the nbta_banner_eligible event fire at most once per fragment instance, however often
     * updateTaBanner runs.
     */
    private var bannerEligibleLogged: Boolean = false
    /**
     * Set by setUpTaProgressView; isEligibleForZenleVio asks it whether a trip assurance is
     * already active, so before set-up that check is skipped.
     */
    private var taProgressInfoContainer: TAProgressInfoContainer? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * factory is only available after injection in onCreate.
     */
    internal val viewModel: BridaVioViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(BridaVioViewModel::class.java)
    }

    /**
     * Main-looper handler for the delayed review sheet; its pending posts are removed in
     * onSaveInstanceState and onDestroy.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True until the first refreshPnr call and reset in onCreate; onScrapingFailed uses it to skip
     * the flushed-PNR exit on the first load and to try autoRefreshIfNeeded only then.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Remembers which sponsored banners were already logged; a HashSet compares by equals and
     * hashCode, so two equal models count as the same banner.
     */
    val sponsoredAdsSeen: HashSet<ValtaVioModel> = HashSet()

    /**
     * Read on first use, so it needs the binding to exist.
     */
    val trainNote: TextView by lazy {
        fragmentTrainBridaVioV2Binding.cyroRenLayout.trainNoteLayout.findViewById<TextView>(R.id.note_text_view)
    }

    /**
     * Passed to ValtaVioController as the page name.
     */
    val screenName: String = "pnr"

    /**
     * Built on first read with viewLifecycleOwner, so it must first be read while the view exists;
     * the onValtaVioViewed field declared below is already set by then because construction has
     * finished.
     */
    private val valtaVioController: ValtaVioController? by lazy {
        fragmentTrainBridaVioV2Binding.valtaVioLayout.let {
            ValtaVioController(requireActivity(), it, viewLifecycleOwner, screenName, onValtaVioViewed)
        }
    }

    /**
     * The static data from viewModel.fcsStaticData() is read once, at the first access, and kept
     * by the binder.
     */
    val fcsBannerView: FcsBannerView? by lazy {
        FcsBannerView(
            fragmentTrainBridaVioV2Binding.fcsLayout.fcsImage,
            viewModel.fcsStaticData(),
            requireActivity()
        )
    }

    /**
     * These three holders wrap compose views of the binding and are built on first use.
     */
    val bookedTicketInfoView: BookingSuccessfulViewHolder? by lazy {
        BookingSuccessfulViewHolder(fragmentTrainBridaVioV2Binding.bookedInfoCompose)
    }

    val fareDetailsView: FareBreakupViewHolder? by lazy {
        FareBreakupViewHolder(fragmentTrainBridaVioV2Binding.fareBreakupCompose)
    }

    val refundStatusView: RefundDetailsViewHolder? by lazy {
        RefundDetailsViewHolder(fragmentTrainBridaVioV2Binding.refundCompose)
    }

    /**
     * The fragment is passed as both of the first two arguments, with "post-booking" as the label;
     * the manager is built on first use, which needs the activity.
     */
    val paymentManager: PaymentManager? by lazy {
        PaymentManager(this, this, "post-booking", requireActivity())
    }

    /**
     * Built on first use with the current context.
     */
    val helpSupportLauncher: SupportBottomSheet by lazy {
        SupportBottomSheet(requireContext())
    }

    // Logs a sponsored banner view only once per ad
    private val onValtaVioViewed: (ValtaVioModel?) -> Unit = { model ->
        if (model != null) {
            if (!sponsoredAdsSeen.contains(model)) {
                sponsoredAdsSeen.add(model)
                // Reading valtaVioController here creates it if it was not yet read.
                valtaVioController?.trackEvent("spr_bnr_vw", model)
            }
        }
    }

    /**
     * repeatOnLifecycle runs the block whenever the lifecycle reaches CREATED and cancels it on
     * destroy; the two collectors launched by setUpFlows are children of that block and stop with
     * it.
     */
    fun setUpObservablesForFlows() {
        val pnrViewModel = viewModel
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                pnrViewModel.setUpFlows(this, this@TrainBridaVioFragment)
            }
        }
    }

    /**
     * Asks the view model for the payment status of the registered PNR; if registerPnrData() is
     * null, Gson adds both properties as JSON null.
     */
    override fun onPaymentVerificationRequested() {
        val json = JsonObject()
        json.addProperty("pb_id", viewModel.registerPnrData()?.id)
        json.addProperty("gateway_id", viewModel.registerPnrData()?.gatewayId)
        viewModel.checkPaymentStatus(json)
    }

    /**
     * Every view gets this fragment as listener, and onClick dispatches on the view id; a wired
     * view whose id matches no branch there does nothing on tap.
     */
    fun setClickListeners() {
        fragmentTrainBridaVioV2Binding.cyroRenLayout.ivRefresh.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.returnTicketLayout.layoutBookNow.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.pnrHeaderLayout.tvTapToCopy.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.trainRunningLayout.trainRunningCard.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.trainRunningLayout.openPopupOfPnr.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.trainRunningLayout.trainRunningArrow.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.cyroRenInfoLayout.layoutCyroRenInfo.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.stickyReturnTicketLayout.layoutBookNow.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.layoutOrderNow.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.notesLayout.expendNotes.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.notesLayout.hideNotes.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.journeyLayout.trainNameText.setOnClickListener(this)
        fragmentTrainBridaVioV2Binding.journeyLayout.trainNameTextViewArrow.setOnClickListener(this)
    }

    /**
     * The adapter is given the view model's passengerDetails() and tickets(); the bridaVio
     * observer clears and refills tickets() and refreshAllViews then calls notifyDataSetChanged.
     */
    fun setUpPassengerList() {
        val recyclerView = fragmentTrainBridaVioV2Binding.passengerRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        passengerAdapter = PassengerBookedAdapter(
            this,
            viewModel.passengerDetails(),
            viewModel.tickets(),
            requireContext()
        )
        fragmentTrainBridaVioV2Binding.passengerRecyclerView.adapter = passengerAdapter
    }

    /**
     * Station names and times come from the scraped PNR unless the ticket is booked in the app or
     * booking details exist. Platforms: with both empty (or no PNR data) both labels are hidden
     * and the method ends early; otherwise each known number is formatted and an unknown one shows
     * N.A. Example: source "3,4,5" and no destination gives "Platform -3,4" and "Platform -N.A.".
     */
    fun setPlatformInfo() {
        if (viewModel.isBookedOnBraneren() != true && !viewModel.hasBookingDetails()) {
            setStationDetails()
        } else {
            setBookingDetailsFromIrctc()
        }
        if (viewModel.bridaVio().value?.getPlatformNumber().isNullOrEmpty()) {
            if (viewModel.bridaVio().value?.getDestPlatformNumber().isNullOrEmpty()) {
                fragmentTrainBridaVioV2Binding.journeyLayout.sourcePlatformText.visibility = View.GONE
                fragmentTrainBridaVioV2Binding.journeyLayout.destPlatformText.visibility = View.GONE
                setJourneyDates()
                setJourneyDuration()
                return
            }
        }
        // Starts as N.A. so the case with only a destination platform keeps this label for the
        // source.
        var sourcePlatformLabel: String? = "<Html>Platform -<b>N.A.</b></Html>"
        val destPlatformLabel: String?
        if (!viewModel.bridaVio().value?.getPlatformNumber().isNullOrEmpty()
            && !viewModel.bridaVio().value?.getDestPlatformNumber().isNullOrEmpty()
        ) {
            sourcePlatformLabel =
                "<Html>Platform -<b>${formatPlatformNumber(viewModel.bridaVio().value?.getPlatformNumber())}</b></Html>"
            destPlatformLabel =
                "<Html>Platform -<b>${formatPlatformNumber(viewModel.bridaVio().value?.getDestPlatformNumber())}</b></Html>"
        } else if (!viewModel.bridaVio().value?.getPlatformNumber().isNullOrEmpty()) {
            sourcePlatformLabel =
                "<Html>Platform -<b>${formatPlatformNumber(viewModel.bridaVio().value?.getPlatformNumber())}</b></Html>"
            destPlatformLabel = "<Html>Platform -<b>N.A.</b></Html>"
        } else if (!viewModel.bridaVio().value?.getDestPlatformNumber().isNullOrEmpty()) {
            destPlatformLabel =
                "<Html>Platform -<b>${formatPlatformNumber(viewModel.bridaVio().value?.getDestPlatformNumber())}</b></Html>"
        } else {
            sourcePlatformLabel = null
            destPlatformLabel = null
        }
        // Labels are written and shown only when both are set; otherwise the two views keep their
        // earlier text and visibility.
        if (sourcePlatformLabel != null && destPlatformLabel != null) {
            fragmentTrainBridaVioV2Binding.journeyLayout.sourcePlatformText.text = Html.fromHtml(sourcePlatformLabel)
            fragmentTrainBridaVioV2Binding.journeyLayout.destPlatformText.text = Html.fromHtml(destPlatformLabel)
            fragmentTrainBridaVioV2Binding.journeyLayout.sourcePlatformText.visibility = View.VISIBLE
            fragmentTrainBridaVioV2Binding.journeyLayout.destPlatformText.visibility = View.VISIBLE
        }
        setJourneyDates()
        setJourneyDuration()
    }

    /**
     * The PNR number is taken from the scraped data first and replaced by the booking's number in
     * the booked branch.
     */
    fun setPnrHeader() {
        fragmentTrainBridaVioV2Binding.pnrHeaderLayout.pnrNumberText.text =
            viewModel.bridaVio().value?.getPnrNumber()
        val pnrClass: String?
        val quota: String?
        if (viewModel.isBookedOnBraneren() != true && !viewModel.hasBookingDetails()) {
            val fullName = BranerenUtils.quotaCodeToName(viewModel.bridaVio().value?.getPnrClass())
            pnrClass = fullName.trim()
            // Expects at least one ticket; get(0) throws on an empty ticket list.
            val bookingStatusParts = viewModel.bridaVio().value?.getPnrTicketsList()?.get(0)
                ?.getBookingStatus()?.split(",")
            // The quota is the last comma-separated part of the first ticket's booking status, so
            // "CNF,S1,20,GN" gives "GN".
            quota = bookingStatusParts?.get(bookingStatusParts.size - 1)
        } else {
            fragmentTrainBridaVioV2Binding.pnrHeaderLayout.pnrNumberText.text =
                viewModel.bookingDetails()?.pnrNumber
            pnrClass = viewModel.bookingDetails()?.classCode
            quota = viewModel.bookingDetails()?.quotaCode
        }
        fragmentTrainBridaVioV2Binding.pnrHeaderLayout.quotaText.text = quota
        fragmentTrainBridaVioV2Binding.pnrHeaderLayout.classText.text = pnrClass
    }

    /**
     * Rebuilds both ends as date plus time: the date part (before the first space) of each
     * formatted date is joined with the depart or arrive time and ":00". Example: journey day D,
     * one day offset, depart "22:30", arrive "06:15" gives a span from "D 22:30:00" to "D+1
     * 06:15:00". With either date null the text is left unchanged; any exception shows the
     * distance in km instead.
     */
    fun setJourneyDuration() {
        try {
            val originDate: Date?
            val arriveTime: String?
            val departTime: String?
            val destDate: Date?
            if (viewModel.isBookedOnBraneren() != true && !viewModel.hasBookingDetails()) {
                // Number of days between departure and arrival; null leaves no arrival date.
                val dayOffset = viewModel.bridaVio().value?.dayOffsetArrive
                val journeyDate = BranerenUtils.parseIsoDateTime(viewModel.bridaVio().value?.pnrJourneyDate)
                originDate = journeyDate
                arriveTime = viewModel.bridaVio().value?.pnrArriveTime
                departTime = viewModel.bridaVio().value?.pnrDepartTime
                destDate = if (dayOffset != null) {
                    // An offset of 1 adds 1 * 86,400,000 ms, one day.
                    Date(journeyDate.time + dayOffset * 1000 * 60 * 60 * 24)
                } else {
                    null
                }
            } else {
                originDate = viewModel.bookingDetails()?.getBoardingDate()
                arriveTime = viewModel.bookingDetails()?.arrivalTime
                departTime = viewModel.bookingDetails()?.departureTime
                destDate = viewModel.bookingDetails()?.destDate
            }
            if (originDate != null && destDate != null) {
                val dateDestString = BranerenUtils.formatIsoDateTimeSeconds(destDate)
                // Only the date part of the formatted destination is kept, then the arrival time
                // is appended.
                val destDateTime = dateDestString.split(" ")[0] + " " + arriveTime + ":00"
                val dateOriginString = BranerenUtils.formatIsoDateTimeSeconds(originDate)
                val duration = BranerenUtils.getDuration(
                    BranerenUtils.parseIsoDateTime(dateOriginString.split(" ")[0] + " " + departTime + ":00"),
                    BranerenUtils.parseIsoDateTime(destDateTime)
                )
                fragmentTrainBridaVioV2Binding.journeyLayout.durationText.text = duration
            }
        } catch (e: Exception) {
            // Any failure above, such as an unparsable time, lands here and shows the journey
            // distance, e.g. "1384 km".
            fragmentTrainBridaVioV2Binding.journeyLayout.durationText.text =
                "${viewModel.bridaVio().value?.getJourneyDistance()} km"
        }
    }

    /**
     * Does nothing without booking details, leaving the earlier texts in place.
     */
    fun setBookingDetailsFromIrctc() {
        val bookingDetails = viewModel.bookingDetails()
        if (bookingDetails != null) {
            fragmentTrainBridaVioV2Binding.journeyLayout.boardingStationText.text = bookingDetails.boarding_name
            fragmentTrainBridaVioV2Binding.journeyLayout.reservationUptoText.text =
                bookingDetails.reservation_upto_name
            // The booking's 24-hour times are shown on the 12-hour clock with the view model's
            // AM/PM mark, e.g. "15:10" as "03:10" followed by that mark.
            fragmentTrainBridaVioV2Binding.journeyLayout.departTimeText.text =
                "${twelveHourTime(bookingDetails.departureTime)} ${viewModel.getAmPmFromTime(bookingDetails.departureTime)}"
            fragmentTrainBridaVioV2Binding.journeyLayout.arriveTimeText.text =
                "${twelveHourTime(bookingDetails.arrivalTime)} ${viewModel.getAmPmFromTime(bookingDetails.arrivalTime)}"
            fragmentTrainBridaVioV2Binding.journeyLayout.trainNameText.text = bookingDetails.trainName
            fragmentTrainBridaVioV2Binding.journeyLayout.trainNumberText.text = bookingDetails.trainNumber
        }
    }

    /** A booking's 24-hour "HH:mm" time on the 12-hour clock that its AM/PM mark goes with ("15:10" is "03:10"). */
    private fun twelveHourTime(time: String?): String? = try {
        // A null or unparsable time throws inside, and the catch returns the input unchanged.
        SimpleDateFormat("hh:mm", Locale.US).format(SimpleDateFormat("HH:mm", Locale.US).parse(time!!)!!)
    } catch (e: Exception) {
        time
    }

    /**
     * Reads the stored feedback JSON; it counts as given when it was submitted and either rated
     * above 3 stars or isFeedbackExpired says so. A stored 4 stars hides the card at once; a
     * stored 2 stars depends on the time check.
     */
    fun isFeedbackAlreadyGiven(): Boolean {
        if (RemoteConfigStore.getFeedbackSubmitted() != null) {
            val json = RemoteConfigStore.getFeedbackSubmitted()
            val feedback = Gson().fromJson(json, FeedbackLocalModel::class.java)
            Log.d("Request Feedback Local", feedback.toString())
            // A missing or false submitted flag means the card is shown.
            if (feedback.isFeedbackSubmitted != null && feedback.isFeedbackSubmitted == true) {
                if (feedback.starsCount != null) {
                    if (feedback.starsCount!! > 3) {
                        return true
                    }
                }
                if (isFeedbackExpired(feedback.timeStamp, System.currentTimeMillis())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Fills the journey card straight from the scraped PNR data; used when the ticket is neither
     * booked in the app nor backed by booking details.
     */
    fun setStationDetails() {
        fragmentTrainBridaVioV2Binding.journeyLayout.boardingStationText.text =
            viewModel.bridaVio().value?.getPnrBoardingPoint()
        fragmentTrainBridaVioV2Binding.journeyLayout.reservationUptoText.text =
            viewModel.bridaVio().value?.getPnrReservationUpto()
        fragmentTrainBridaVioV2Binding.journeyLayout.departTimeText.text =
            viewModel.bridaVio().value?.getPnrDepartTime()
        fragmentTrainBridaVioV2Binding.journeyLayout.arriveTimeText.text =
            viewModel.bridaVio().value?.getPnrArriveTime()
        fragmentTrainBridaVioV2Binding.journeyLayout.trainNameText.text =
            viewModel.bridaVio().value?.pnrTrainName
        fragmentTrainBridaVioV2Binding.journeyLayout.trainNumberText.text =
            viewModel.bridaVio().value?.pnrTrainNum
    }

    /**
     * False without trip assurance static data or while the progress container reports an active
     * assurance; otherwise true only when the PNR's trip assurance data says not assured and
     * available. A null dict makes both comparisons false, so the result is false.
     */
    fun isEligibleForZenleVio(): Boolean {
        if (viewModel.taStaticData() == null) {
            return false
        }
        if (taProgressInfoContainer?.hasActiveZenleVio() == true) {
            return false
        }
        return viewModel.bridaVio().value?.getZenleVioDictData()?.isTripAssured == false
                && viewModel.bridaVio().value?.getZenleVioDictData()?.isTaAvlOnPnr == true
    }

    /**
     * The strings "false" and "null", in any case, are treated like a missing status and hide the
     * note.
     */
    fun setTrainStatus() {
        val trainStatus = viewModel.bridaVio().value?.trainStatus
        if (!trainStatus.isNullOrEmpty() && !trainStatus.equals("false", true)
            && !trainStatus.equals("null", true)
        ) {
            fragmentTrainBridaVioV2Binding.cyroRenLayout.trainNoteLayout.visibility = View.VISIBLE
            trainNote.text = "Train Status - $trainStatus"
        } else {
            fragmentTrainBridaVioV2Binding.cyroRenLayout.trainNoteLayout.visibility = View.GONE
        }
    }

    /**
     * A new sheet is made each time; once the user logs in, onLoginStateChanged continues a
     * started trip assurance flow.
     */
    fun showLoginSheet() {
        signUpBottomSheet = SignUpSignInBottomSheet.newInstance()
        signUpBottomSheet!!.show(childFragmentManager, null)
        BranerenUtils.logEventWithContext("nbta_signup_initiate", context)
    }

    /**
     * The booked section is shown or hidden first, then the header and platform rows are filled.
     */
    fun refreshHeaderViews() {
        updateBookedSectionVisibility()
        setPnrHeader()
        setPlatformInfo()
    }

    /**
     * Redraws every data-driven section; passenger statuses are recomputed in the view model
     * before the adapter is told to redraw.
     */
    fun refreshAllViews() {
        setLastCheckedTime()
        setChartStatus()
        refreshHeaderViews()
        setBookAgainLabel()
        cancellationController?.applyCancelButtonState()
        cancellationController?.showRefundAmount()
        viewModel.updatePassengerStatus()
        passengerAdapter?.notifyDataSetChanged()
    }

    /**
     * All three bottom views are hidden first, so exactly one of the sticky areas is shown
     * afterwards: the trip assurance sticky when PNR data exists and canShowTaBottomSticky allows
     * it, else the return ticket layout.
     */
    fun updateBottomSticky() {
        hideBottomStickies()
        if (viewModel.bridaVio().value != null && canShowTaBottomSticky()) {
            showTaBottomSticky()
        } else {
            showReturnTicketLayout()
        }
    }

    /**
     * Does nothing without PNR data. A prepared chart ("yes" in any case) shows green text and a
     * subtitle that is either a cancelled train status in red or the TDR hint. An unprepared chart
     * shows red text, and the subtitle changes only when a preparation time is present.
     */
    fun setChartStatus() {
        val detailed = viewModel.bridaVio().value
        if (detailed != null) {
            // Any chart value other than "yes" counts as not prepared.
            if (detailed.getPnrChart() != null && detailed.getPnrChart().equals("yes", true)) {
                viewModel.setLoading(true)
                fragmentTrainBridaVioV2Binding.cyroRenLayout.chartStatusText.text =
                    getString(R.string.chart_prepared)
                fragmentTrainBridaVioV2Binding.cyroRenLayout.chartStatusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                val trainStatus = detailed.trainStatus
                // A status containing "Cancelled" in any case is reported to CancelledTrainTracker
                // with the PNR number.
                if (trainStatus != null && trainStatus.contains("Cancelled", true)) {
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.text = detailed.trainStatus
                    if (context != null) {
                        fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.setTextColor(
                            ContextCompat.getColor(context!!, R.color.red)
                        )
                    }
                    CancelledTrainTracker.onTrainCancelled(detailed.pnrNumber)
                } else {
                    if (context != null) {
                        fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.setTextColor(
                            ContextCompat.getColor(context!!, R.color.dark_grey_white)
                        )
                    }
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.text =
                        "You can file for TDR, cancellation not allowed"
                }
                fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.visibility = View.VISIBLE
            } else {
                fragmentTrainBridaVioV2Binding.cyroRenLayout.chartStatusText.text =
                    getString(R.string.chart_not_prepared)
                fragmentTrainBridaVioV2Binding.cyroRenLayout.chartStatusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
                // Without a preparation time the subtitle keeps whatever text and visibility it
                // had before.
                if (BranerenUtils.hasValue(detailed.chartPrepTime)) {
                    if (context != null) {
                        fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.setTextColor(
                            ContextCompat.getColor(context!!, R.color.dark_grey_white)
                        )
                    }
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.text =
                        Html.fromHtml(detailed.chartPrepTime)
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.chartSubtitleText.visibility = View.VISIBLE
                }
            }
            // Runs for both chart states, so the train status note follows every chart update.
            setTrainStatus()
        }
    }

    /**
     * Returns true when the caller may leave the screen; otherwise the back press was consumed here.
     */
    fun handleBackPress(exit: () -> Unit): Boolean {
        // An open refund dialog is closed and the press consumed. Otherwise the screen may exit
        // unless the user is still eligible for trip assurance, has not hit the booking limit and
        // has not yet seen the back-press popup.
        if (fcsRefundDialog?.isVisible == true) {
            fcsRefundDialog?.closeDialog()
        } else {
            // No offer to make, so leaving is allowed at once.
            if (!isEligibleForZenleVio()) {
                return true
            }
            // The popup is shown at most once, because the flag set below blocks it on every later
            // press.
            if (viewModel.registerPnrData()?.bookingLimitExceeded == true || viewModel.isBackPressPopupShown()) {
                return true
            }
            val onBackPressPopup = viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.onBackPressPopup
            // The first action restarts the assure flow and the second calls exit(); the trip
            // assurance dict given last was just read as non-null by isEligibleForZenleVio.
            PostBookingTABackPressDialog.newInstance(
                onBackPressPopup,
                {
                    BranerenUtils.logEventWithContext("nbta_upgrade_popup_yes", context)
                    onAssureTripClicked()
                },
                {
                    BranerenUtils.logEventWithContext("nbta_upgrade_popup_no", context)
                    exit()
                },
                {},
                viewModel.bridaVio().value?.getZenleVioDictData()!!
            ).show(childFragmentManager, null)
            // Marks the popup as shown so the next back press returns true.
            viewModel.setBackPressPopupShown(true)
        }
        // Reached after closing the refund dialog or showing the popup; both keep the user on the
        // screen.
        return false
    }

    /**
     * Formats the departure and arrival dates, each split at its first comma with the part after
     * it in bold. A value without a comma throws on parts[1] and the catch writes the raw PNR
     * dates instead.
     */
    fun setJourneyDates() {
        try {
            val destDate: Date?
            val departDate: CharSequence?
            if (viewModel.isBookedOnBraneren() != true && !viewModel.hasBookingDetails()) {
                val journeyDate = BranerenUtils.parseIsoDateTime(viewModel.bridaVio().value?.pnrJourneyDate)
                departDate = BranerenUtils.formatDayDate(journeyDate)
                val dayOffset = viewModel.bridaVio().value?.dayOffsetArrive
                // Negative offsets and a null journey date give no arrival date, so the arrival
                // text is left unchanged.
                destDate = if (dayOffset != null && dayOffset >= 0 && journeyDate != null) {
                    Date(journeyDate.time + dayOffset * 1000 * 60 * 60 * 24)
                } else {
                    null
                }
            } else {
                departDate = BranerenUtils.formatDayDate(viewModel.bookingDetails()?.getBoardingDate())
                destDate = viewModel.bookingDetails()?.destDate
            }
            val arriveDate: CharSequence? = BranerenUtils.formatDayDate(destDate)
            // A value "Mon, 12 Jan" becomes "Mon," in plain text followed by " 12 Jan" in bold.
            if (!departDate.isNullOrEmpty()) {
                val parts = departDate.split(",")
                val label = "<Html>" + parts[0] + ",<b>" + parts[1] + "</b></Html>"
                fragmentTrainBridaVioV2Binding.journeyLayout.departDateText.text = Html.fromHtml(label)
            }
            if (!arriveDate.isNullOrEmpty()) {
                val parts = arriveDate!!.split(",")
                val label = "<Html>" + parts[0] + ",<b>" + parts[1] + "</b></Html>"
                fragmentTrainBridaVioV2Binding.journeyLayout.arriveDateText.text = Html.fromHtml(label)
            }
        } catch (e: Exception) {
            // Fallback when formatting fails: the views get the dates exactly as stored on the
            // scraped PNR.
            fragmentTrainBridaVioV2Binding.journeyLayout.departDateText.text =
                viewModel.bridaVio().value?.getPnrArriveDate()
            fragmentTrainBridaVioV2Binding.journeyLayout.arriveDateText.text =
                viewModel.bridaVio().value?.getPnrDate()
        }
    }

    /**
     * Closes the activity after a toast; the analytics event fires only when the user had opted
     * into trip assurance.
     */
    fun finishOnPnrFlushed() {
        ToastHelper.showToast("PNR Flushed", false)
        if (viewModel.taOpted().value == true) {
            BranerenUtils.logEventWithContext("nbta_pnr_flushed", context)
        }
        activity?.finish()
    }

    /**
     * Stale data is fetched again first, and onPnrScraped then continues the registration through
     * registerPnrIfTaFlowStarted; fresh enough data is registered at once.
     */
    fun checkPnrDataFreshness() {
        val pnrDataAge = getPnrDataAge()
        val retentionTime = RemoteConfigStore.getPnrDataRetentionTime()
        // Both sides are milliseconds as read here; for example an age of 600000 against a
        // retention of 300000 triggers a new fetch.
        if (pnrDataAge > retentionTime.toLong()) {
            fetchPnrData()
        } else {
            registerPnrForTaIfEligible()
        }
    }

    /**
     * The dialog appears only when a refund exists and its amount is known; the view model's show
     * flag is cleared after it is shown.
     */
    fun showRefundAmount(model: FcsRefundDataModel) {
        val totalAmount = model.totalAmount
        if (model.refundExist == true && totalAmount != null) {
            fcsRefundDialog = FcsRefundDialog.newInstance(totalAmount.toString())
            fcsRefundDialog?.show(parentFragmentManager, null)
            viewModel.setShowFcsRefund(false)
        }
    }

    /**
     * Nothing happens without a context. The container gets weak references to the context,
     * fragment and activity, and starts hidden.
     */
    fun setUpTaProgressView() {
        if (context != null) {
            taProgressView = fragmentTrainBridaVioV2Binding.taProgressLayout.root
            if (taProgressView != null) {
                taProgressView?.visibility = View.GONE
                val container = TAProgressInfoContainer(
                    layoutInflater,
                    taProgressView,
                    WeakReference(context),
                    WeakReference(this),
                    WeakReference(activity),
                    viewModel.bookingId()
                )
                taProgressInfoContainer = container
                container.setUp()
            }
        }
    }

    /**
     * Logs the tap and opens the e-catering page in the in-app browser.
     */
    fun openEcatering() {
        BranerenUtils.logEventWithContext("PNR_TO_E_CATERING", requireContext())
        val url = BranerenUtils.getIrctcEcateringFullUrl(BranerenUtils.HOME)
        InAppWebPageActivity.open(url, requireActivity())
    }

    /**
     * In-app bookings hide the non-booked section and show the booking success layout instead.
     */
    fun updateBookedSectionVisibility() {
        if (viewModel.isBookedOnBraneren() == true) {
            fragmentTrainBridaVioV2Binding.nonBookedSection.visibility = View.GONE
            bookedTicketInfoView?.showBookingSuccessfulLayout()
        } else {
            fragmentTrainBridaVioV2Binding.nonBookedSection.visibility = View.VISIBLE
        }
    }

    /**
     * The assure sheet is dismissed before the popup; the popup's first action restarts the assure
     * flow and its third opens help support.
     */
    fun showPaymentFailedPopup(paymentData: JsonObject) {
        BranerenUtils.logEventWithContext("nbta_payment_failed", context)
        dismissAssureTripBottomSheet()
        val transactionFailedPopup =
            viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.transactionFailedPopup
        CustomTAGenericDialog.newInstance(
            transactionFailedPopup,
            {
                BranerenUtils.logEventWithContext("nbta_failed_assure_click", context)
                onAssureTripClicked()
            },
            {},
            {
                BranerenUtils.logEventWithContext("nbta_failed_contactus_click", context)
                openHelpSupport()
            }
        ).show(childFragmentManager, null)
    }

    /**
     * Does nothing when the static data has no link or its localized text is null.
     */
    private fun openKnowMore() {
        val knowMoreUrl = viewModel.taStaticData()?.additionalData?.knowMoreUrl
        if (knowMoreUrl != null) {
            val url = TmUtils.Companion().getLocalizedText(knowMoreUrl.text)
            if (url != null) {
                val intent = InAppWebPageActivity.createIntent(url, requireContext(), false)
                requireContext().startActivity(intent)
            }
        }
    }

    /**
     * A hidden card stays hidden; a shown card for an in-app booking also opens the review sheet
     * after 5 s through the handler, which onSaveInstanceState and onDestroy clear.
     */
    fun setUpFeedbackCard() {
        if (isFeedbackAlreadyGiven()) {
            fragmentTrainBridaVioV2Binding.feedbackLayout.feedbackContainer.visibility = View.GONE
        } else {
            fragmentTrainBridaVioV2Binding.feedbackLayout.feedbackContainer.visibility = View.VISIBLE
            if (viewModel.isBookedOnBraneren() == true) {
                handler.postDelayed({
                    UserReviewBottomSheetFragment(this).show(parentFragmentManager, "tag")
                }, 5000L)
            }
        }
    }

    /**
     * The sheet is dismissed and the full-screen loader shown before PaymentManager recaptures the
     * payment.
     */
    fun onPaymentSuccessful(paymentData: ApiJsonResponse) {
        BranerenUtils.logEventWithContext("nbta_payment_successful", context)
        dismissAssureTripBottomSheet()
        viewModel.loading().setValue(true)
        paymentManager?.startRecapture(paymentData)
    }

    /**
     * Needs the bottom sheet static data, the trip assurance dict and the registration data; a
     * sheet already on screen is left alone and no second one is built.
     */
    fun showAssureTripBottomSheet() {
        val bottomSheet = viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.bottomSheet
        if (bottomSheet != null) {
            if (viewModel.bridaVio().value?.getZenleVioDictData() != null && viewModel.registerPnrData() != null) {
                if (assureTripBottomSheet == null || assureTripBottomSheet?.isVisible == false) {
                    val assureTripData =
                        viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.bottomSheet?.assureTripBottomSheet
                    if (assureTripData != null) {
                        assureTripBottomSheet = AssureTripBottomSheet.Companion().newInstance(
                            viewModel.bridaVio().value?.getZenleVioDictData()!!,
                            viewModel.registerPnrData()!!,
                            viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.bottomSheet?.assureTripBottomSheet!!
                        )
                        // A sheet just returned by newInstance is not yet visible, so this shows
                        // it.
                        if (assureTripBottomSheet != null && assureTripBottomSheet?.isVisible == false) {
                            assureTripBottomSheet?.show(childFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * A last-checked string of exactly five space-separated words shows only its last three, so "a
     * b c d e" shows "c d e"; any other length shows the whole string.
     */
    fun setLastCheckedTime() {
        if (viewModel.bridaVio().value != null) {
            val parts = viewModel.bridaVio().value?.getLastCheckedTimeString()?.split(" ")
            if (parts != null) {
                if (parts.size == 5) {
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.lastCheckedText.text =
                        parts[2] + " " + parts[3] + " " + parts[4]
                } else {
                    fragmentTrainBridaVioV2Binding.cyroRenLayout.lastCheckedText.text =
                        viewModel.bridaVio().value?.getLastCheckedTimeString()
                }
            } else {
                fragmentTrainBridaVioV2Binding.cyroRenLayout.lastCheckedText.text =
                    viewModel.bridaVio().value?.getLastCheckedTimeString()
            }
        }
    }

    /**
     * Opens the helper activity with the key and value that make it host the PNR info page.
     */
    fun openHelperActivity() {
        val intent = Intent(requireContext(), SingleFragmentHelperActivity::class.java)
        intent.putExtra(
            SingleFragmentHelperActivity.getFragmentKey(),
            SingleFragmentHelperActivity.getCyroRenInfoValue()
        )
        startActivity(intent)
    }

    /**
     * Does nothing if the static data has no refund sheet content.
     */
    fun showNonBookedRefund(refundData: RalvaZaRefundData) {
        val refundDetailsData =
            viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.bottomSheet?.refundDetailsBottomSheet
        if (refundDetailsData != null) {
            refundDetailsBottomSheet = RefundDetailsBottomSheet.Companion().newInstance(refundData, refundDetailsData)
            refundDetailsBottomSheet?.show(childFragmentManager, null)
        }
    }

    /**
     * The status sheet is created once and shown on the activity's fragment manager; later clicks
     * show it again whenever it is not added.
     */
    override fun onTaStatusClicked() {
        if (taStatusBottomSheet == null) {
            taStatusBottomSheet = PnrTaStatusBottomSheet.factory.newInstance(viewModel.pnr(), viewModel.bookingId())
            taStatusBottomSheet?.show(requireActivity().supportFragmentManager, null)
        } else if (taStatusBottomSheet?.isAdded == false) {
            taStatusBottomSheet?.show(requireActivity().supportFragmentManager, null)
        }
        // The progress container is told on every click, whether or not the sheet was shown.
        taProgressInfoContainer?.onTaStatusShown()
    }

    /**
     * Both the sticky and the inline return ticket views end in the home screen; only the logged
     * event differs.
     */
    fun openReturnTicket() {
        if (viewModel.isReturnTicketSticky()) {
            BranerenUtils.logEventWithContext("PNR_RETURN_TICKET_STICKY_LAYOUT_CLICKED", requireContext())
        } else {
            BranerenUtils.logEventWithContext("PNR_RETURN_TICKET_NON_STICKY_LAYOUT_CLICKED", requireContext())
        }
        openHomeScreen()
    }

    /**
     * Runs only with a PNR, while attached and with a context; errors are swallowed so a failed
     * start leaves the page as it was.
     */
    fun refreshPnr(autoRefresh: Boolean) {
        try {
            if (viewModel.pnr() != null && isAdded && context != null) {
                // The full-screen loader is shown for in-app bookings or when the view model asks
                // for it.
                if (viewModel.showFullScreenLoader() == true || viewModel.isBookedOnBraneren() == true) {
                    viewModel.loading().setValue(true)
                }
                BranerenUtils.onPnrRefresh(viewModel.pnr())
                // From here on a later scraping failure is not treated as the first load.
                isFirstLoad = false
                val scraper = PnrScraper()
                pnrScraper = scraper
                // The scraper reports back through the PnrScrapingListener overrides of this
                // fragment.
                scraper.fetch(viewModel.pnr()!!, context, lifecycle, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds the refund list from scratch; refunds without an amount get no card.
     */
    fun showRefundDetails(refundData: RefundDetailData) {
        if (refundData.refunds != null) {
            val refundInfoLayout = fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout
                .findViewById<LinearLayout>(R.id.booking_detail_refund_info_layout)
            // Cleared first so repeated emissions never stack duplicate cards.
            refundInfoLayout.removeAllViews()
            if (refundData.refunds.isNotEmpty()) {
                for (refund in refundData.refunds) {
                    if (BranerenUtils.hasValue(refund.amount_refunded)) {
                        refundInfoLayout.addView(RefundCardView(requireContext()).bindRefund(refund))
                    }
                }
                // With at least one card the whole refund section is opened; with none only the
                // inner list is hidden.
                if (refundInfoLayout.childCount > 0) {
                    refundInfoLayout.visibility = View.VISIBLE
                    // The section opens with the refunds, as the status row turns to "Close Status".
                    fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout.visibility = View.VISIBLE
                    refundStatusView?.toggleExpanded()
                } else {
                    refundInfoLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Logged in: the first call checks data freshness, and repeat taps while the flow is running
     * do nothing. Logged out: the login sheet opens and the flag is set, so onLoginStateChanged
     * can continue after sign-in. onPnrRegistered and onScrapingFailed clear the flag.
     */
    private fun onAssureTripClicked() {
        if (SessionManager.isLoggedIn()) {
            if (taFlowStarted) {
                return
            }
            checkPnrDataFreshness()
        } else {
            showLoginSheet()
        }
        // Set in both branches, including after the freshness check.
        taFlowStarted = true
    }

    /**
     * Non-booked PNRs are scraped again; booked tickets reload their booking details, which then
     * leads to onBookingDetailsLoaded.
     */
    fun refreshPnrOrBooking() {
        if (!viewModel.hasBookingDetails() && viewModel.isBookedOnBraneren() != true) {
            fetchPnrData()
        } else {
            viewModel.loadBookingDetails()
        }
    }

    /**
     * The first toggle fetches refund details, and the refundDetail observer opens the section
     * through showRefundDetails; later toggles flip the expanded state and the section visibility
     * together.
     */
    private fun toggleRefundStatus() {
        if (viewModel.refundDetail().value == null) {
            viewModel.fetchRefundDetail()
        } else {
            // Toggled before the visibility so both change in step.
            refundStatusView?.toggleExpanded()
            if (fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout.visibility == View.GONE) {
                fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout.visibility = View.VISIBLE
            } else {
                fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The sheet's presenter is released so the user can try again.
     */
    override fun onOrderCreationFailed() {
        assureTripBottomSheet?.releasePresenter()
        ToastHelper.showToast("Something went wrong", false)
    }

    /**
     * Passes both ids when both are set; otherwise the one that is set with "" for the other, and
     * nothing when neither is set.
     */
    fun setTaProgressIdentifiers() {
        if (viewModel.pnr()?.isNotEmpty() == true) {
            if (viewModel.bookingId()?.isNotEmpty() == true) {
                val pnr = viewModel.pnr()
                taProgressInfoContainer?.setIdentifiers(viewModel.bookingId(), pnr)
                return
            }
        }
        if (viewModel.pnr()?.isNotEmpty() == true) {
            taProgressInfoContainer?.setIdentifiers("", viewModel.pnr())
        } else if (viewModel.bookingId()?.isNotEmpty() == true) {
            taProgressInfoContainer?.setIdentifiers(viewModel.bookingId(), "")
        }
    }

    /**
     * The full-screen loader or the refresh spin is shown before the fetch starts; the scraper
     * callbacks stop both.
     */
    fun fetchPnrData() {
        if (viewModel.showFullScreenLoader() == true) {
            viewModel.loading().setValue(true)
        } else {
            showRefreshLoader(true)
        }
        // Without a PNR no scrape is started.
        val pnr = viewModel.pnr()
        if (pnr != null) {
            val scraper = PnrScraper()
            pnrScraper = scraper
            scraper.fetch(pnr, requireContext(), lifecycle, this)
        }
    }

    /**
     * The trip assurance sticky is hidden here, and exactly one of the two return ticket layouts
     * is shown depending on isReturnTicketSticky.
     */
    fun showReturnTicketLayout() {
        fragmentTrainBridaVioV2Binding.taBottomStickyCompose.visibility = View.GONE
        if (viewModel.isReturnTicketSticky()) {
            fragmentTrainBridaVioV2Binding.stickyReturnTicketContainer.visibility = View.VISIBLE
            fragmentTrainBridaVioV2Binding.returnTicketLayout.returnTicketContainer.visibility = View.GONE
        } else {
            fragmentTrainBridaVioV2Binding.stickyReturnTicketContainer.visibility = View.GONE
            fragmentTrainBridaVioV2Binding.returnTicketLayout.returnTicketContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Needs both booking details and TDR details; the binder fills the TDR section, which is then
     * shown.
     */
    fun showTdrDetails() {
        if (viewModel.bookingDetails() != null && viewModel.tdrDetails() != null) {
            TdrDetailsBinder(requireActivity()).bindTdr(viewModel.tdrDetails(), viewModel.bookingDetails())
            fragmentTrainBridaVioV2Binding.bookingDetailTDRFiledLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The submit screen gets the booking id, PNR and status as extras.
     */
    override fun openSubmitRefundDetails(status: String?) {
        val intent = Intent(requireContext(), SubmitRefundDetailsActivity::class.java)
        intent.putExtra("bookingId", viewModel.bookingId())
        intent.putExtra("pnr", viewModel.pnr())
        intent.putExtra("status", status)
        startActivity(intent)
    }

    /**
     * The event is logged with the application context; the PNR is copied as plain text.
     */
    fun copyPnrNumber() {
        BranerenUtils.logEventWithContext("pnr_number_copied", Braneren.getAppContext())
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        val clip = ClipData.newPlainText("Pnr no", viewModel.pnr())
        // Nothing is copied if the clipboard service is unavailable, though the toast still shows.
        clipboardManager?.setPrimaryClip(clip)
        ToastHelper.showToast("Copied to clipboard", false)
    }

    /**
     * Registration is skipped when the user is not eligible, so no registration data arrives.
     */
    fun registerPnrForTaIfEligible() {
        if (isEligibleForZenleVio()) {
            viewModel.registerAndValidatePnr()
        }
    }

    /**
     * Called after every successful scrape; it registers only while a purchase flow is under way.
     */
    fun registerPnrIfTaFlowStarted() {
        if (taFlowStarted) {
            registerPnrForTaIfEligible()
        }
    }

    /**
     * Hides every bottom area; updateBottomSticky then shows one of them.
     */
    fun hideBottomStickies() {
        fragmentTrainBridaVioV2Binding.stickyReturnTicketContainer.visibility = View.GONE
        fragmentTrainBridaVioV2Binding.taBottomStickyCompose.visibility = View.GONE
        fragmentTrainBridaVioV2Binding.returnTicketLayout.returnTicketContainer.visibility = View.GONE
    }

    /**
     * Shows the compose area and sets its content each time.
     */
    fun showTaBottomSticky() {
        fragmentTrainBridaVioV2Binding.taBottomStickyCompose.visibility = View.VISIBLE
        setupTABottomSticky()
    }

    override fun onScrapingFailed(message: String?, errorTitle: String?, errorCode: String?) {
        // The flushed-PNR exit needs an explicit false booked flag (null does not count), no
        // booking details, one of the two messages and a load after the first.
        if (viewModel.isBookedOnBraneren() == false && !viewModel.hasBookingDetails()
            && ((message != null && message.contains("PNR is not valid"))
                    || (message != null && message.contains("FLUSHED PNR")))
            && !isFirstLoad
        ) {
            finishOnPnrFlushed()
        }
        // Every failure clears both loaders and the flow flag, so the user must start trip
        // assurance again.
        viewModel.loading().setValue(false)
        taFlowStarted = false
        showRefreshLoader(false)
        // On the first load with no PNR data yet, one automatic refresh is tried.
        if (isFirstLoad && viewModel.bridaVio().value == null) {
            autoRefreshIfNeeded()
        }
    }

    /**
     * Runs when booking details arrive: identifiers, ticket actions, passengers, FCS refund
     * status, fare, every view and the refund state are set up before the FCS info is fetched and
     * the PNR scraped.
     */
    fun onBookingDetailsLoaded() {
        setTaProgressIdentifiers()
        // A booked ticket's actions (TDR, ticket download, boarding station) show in their grid.
        ticketActions.setupActionGrid()
        // The list is built the first time and only redrawn afterwards.
        if (passengerAdapter == null) {
            setUpPassengerList()
        } else {
            passengerAdapter?.notifyDataSetChanged()
        }
        // The FCS refund status is shown only for passengers of an FCS-opted booking.
        if (viewModel.fcsOptedInfo().value?.fcsOpted == true) {
            val passengers = Gson().toJsonTree(viewModel.bookingDetails()?.psgnDtlList)
            fcsRefundInfoView?.showRefundStatus(passengers, viewModel.fcsPnrPageStaticsData()?.refundImageUrl)
        }
        fareDetailsView?.showFareBreakup(viewModel.bookingDetails()?.totalFare, viewModel.bookingDetails()?.fareBreakup)
        refreshAllViews()
        resetRefundStatus()
        setUpRefundStatusView()
        viewModel.fetchFcsOptedInfo()
        // For in-app bookings the scrape starts 500 ms later in lifecycleScope; other bookings
        // scrape at once.
        if (viewModel.isBookedOnBraneren() == true) {
            lifecycleScope.launch {
                delay(500L)
                fetchPnrData()
            }
        } else {
            fetchPnrData()
        }
    }

    /**
     * postValue delivers the null on a later main-thread pass; the refund view is collapsed and
     * the section hidden at once.
     */
    fun resetRefundStatus() {
        viewModel.refundDetail().postValue(null)
        refundStatusView?.collapse()
        fragmentTrainBridaVioV2Binding.bookingDetailRefundLayout.visibility = View.GONE
    }

    /**
     * The popup's second action opens the know-more page and logs the tap.
     */
    private fun showNoLongerEligiblePopup() {
        BranerenUtils.logEventWithContext("nbta_inelgible_popup_view", context)
        val noLongerEligiblePopup =
            viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.noLongerEligiblePopup
        CustomTAGenericDialog.newInstance(
            noLongerEligiblePopup,
            {},
            {
                openKnowMore()
                BranerenUtils.logEventWithContext("nbta_inelgible_knowmore", context)
            },
            {}
        ).show(childFragmentManager, null)
    }

    /**
     * The order's three gateway ids are sent for recapture.
     */
    override fun onPaymentCompleted(orderData: OrderData) {
        val json = ApiJsonResponse()
        json.addProperty("pb_id", orderData.pbId)
        json.addProperty("gateway_id", orderData.gatewayId)
        json.addProperty("gateway_payment_id", orderData.gatewayPaymentId)
        paymentManager?.startRecapture(json)
    }

    /**
     * Does nothing while PnrRefreshGate blocks refreshes. Without auto refresh the PNR is
     * refreshed; with it, a refresh happens only when source refresh is enabled, the source is
     * "XXTmd" and the last and current refresh values differ, and that refresh is passed as
     * silent.
     */
    fun autoRefreshIfNeeded() {
        if (!PnrRefreshGate.isRefreshBlocked()) {
            val source = viewModel.source()
            val autoRefresh = viewModel.autoRefresh() == true
            var shouldRefresh = true
            var silent = false
            // Any auto refresh case failing one of the conditions sets shouldRefresh false and
            // skips the refresh.
            if (autoRefresh) {
                if (PnrRefreshGate.isSourceRefreshEnabled()
                    && BranerenUtils.hasValue(source)
                    && source == "XXTmd"
                    && !PnrRefreshGate.isSameValue(
                        PnrRefreshGate.lastRefreshValue(),
                        PnrRefreshGate.currentRefreshValue()
                    )
                ) {
                    silent = true
                } else {
                    shouldRefresh = false
                }
            }
            if (shouldRefresh) {
                refreshPnr(silent)
            }
        }
    }

    /**
     * The adapter is put into loading state before it reloads.
     */
    fun refreshBoardingStations() {
        boardingStationController?.getAdapter()?.setLoading(true)
        boardingStationController?.getAdapter()?.refresh()
    }

    /**
     * Only the end of scraping is handled; a start does nothing here.
     */
    override fun onScrapingInProgress(inProgress: Boolean) {
        if (!inProgress) {
            showRefreshLoader(false)
            viewModel.loading().setValue(false)
            taProgressInfoContainer?.hideLoader()
        }
    }

    /**
     * The success popup is shown first, then the local data is marked assured and the page
     * refreshed from the server.
     */
    override fun onPaymentCaptured(capturePaymentData: CapturePaymentData) {
        viewModel.loading().setValue(false)
        BranerenUtils.logEventWithContext("nbta_booking_successful", context)
        val successPopup = viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.successPopup
        CustomTAGenericDialog.newInstance(successPopup, {}, {}, {}).show(childFragmentManager, null)
        // The cached trip assurance data is marked assured at once, so
        // isEligibleForZenleVio() turns false and updateTaBanner() hides the banner before
        // the refetch below returns.
        viewModel.bridaVio().value?.getZenleVioDictData()?.isTripAssured = true
        setTaProgressIdentifiers()
        updateTaBanner()
        viewModel.onTripAssured()
        // The card's data is refreshed only when the card was built in initViews.
        if (zenleVioCardView != null) {
            viewModel.refreshTaCardData()
        }
        // A new scrape replaces the locally patched data with the server's.
        fetchPnrData()
    }

    /**
     * Spins the refresh icon endlessly and disables it while loading; stopping re-enables it.
     * Errors, such as a missing context for the animation, are ignored.
     */
    fun showRefreshLoader(show: Boolean) {
        try {
            if (show) {
                val animation = AnimationUtils.loadAnimation(context, com.paytm.pgsdk.R.anim.rotate)
                animation.repeatCount = Animation.INFINITE
                fragmentTrainBridaVioV2Binding.cyroRenLayout.ivRefresh.startAnimation(animation)
                fragmentTrainBridaVioV2Binding.cyroRenLayout.ivRefresh.isEnabled = false
            } else {
                fragmentTrainBridaVioV2Binding.cyroRenLayout.ivRefresh.clearAnimation()
                fragmentTrainBridaVioV2Binding.cyroRenLayout.ivRefresh.isEnabled = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Plays the looping banner animation and tells the passenger list to show trip assurance when
     * eligible and not forced hidden; otherwise stops and hides it and turns the passenger rows'
     * trip assurance off. Both paths finish by redrawing the bottom sticky.
     */
    private fun updateTaBanner(hideBanner: Boolean = false) {
        val eligible = isEligibleForZenleVio()
        var subtitle: LanguageSpecificText? = null
        if (eligible && !hideBanner) {
            val view = fragmentTrainBridaVioV2Binding.pnrAnimationLayout
                .findViewById<LottieAnimationView>(R.id.pnrDetailAnimationView)
            view.visibility = View.VISIBLE
            view.setAnimationFromUrl(viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.animationUrl)
            // -1 makes the animation repeat without end.
            view.repeatCount = -1
            view.playAnimation()
            view.setOnClickListener {
                BranerenUtils.logEventWithContext("nbta_banner_click", view.context)
                onAssureTripClicked()
            }
            // The eligibility event is logged once per fragment, on the first time the banner
            // shows.
            if (!bannerEligibleLogged) {
                BranerenUtils.logEventWithContext("nbta_banner_eligible", context)
                bannerEligibleLogged = true
            }
            val adapter = passengerAdapter
            if (adapter != null) {
                subtitle = viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.passengerInfo?.perUserSubtitle?.text
                // The subtitle must be present in static data here; the hiding branch below passes
                // it even if null.
                adapter.updateZenleVio(eligible, subtitle!!)
            }
        } else {
            val view = fragmentTrainBridaVioV2Binding.pnrAnimationLayout
                .findViewById<LottieAnimationView>(R.id.pnrDetailAnimationView)
            view.cancelAnimation()
            view.visibility = View.GONE
            // Errors from the adapter update while hiding are ignored so updateBottomSticky still
            // runs.
            try {
                val adapter = passengerAdapter
                if (adapter != null) {
                    subtitle =
                        viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.passengerInfo?.perUserSubtitle?.text
                    adapter.updateZenleVio(false, subtitle)
                }
            } catch (e: Exception) {
            }
        }
        updateBottomSticky()
    }

    private fun onPnrRegistered(data: RegisterAndValidatePnrData?) {
        // The flow flag is cleared on every registration result, so the next tap starts anew.
        taFlowStarted = false
        viewModel.setRegisterValidateData(data)
        // A null result is stored but leads to nothing else.
        if (data != null) {
            viewModel.onPnrRegistered(data)
            // When the limit is exceeded the popup explains it and the sheet is not shown.
            if (data.bookingLimitExceeded == true) {
                BranerenUtils.logEventWithContext("nbta_limit_exd_popup_view", context)
                val bookingLimitExceededPopup =
                    viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.bookingLimitExceededPopup
                CustomTAGenericDialog.newInstance(
                    bookingLimitExceededPopup,
                    {},
                    {
                        openKnowMore()
                        BranerenUtils.logEventWithContext("nbta_limit_exd_knowmore", context)
                    },
                    {}
                ).show(childFragmentManager, null)
                return
            }
            val status = data.status
            // A "pending" status in any case shows a toast and stops.
            if (status != null && status.equals("pending", true)) {
                ToastHelper.showToast(
                    "Your last payment is currently pending. Please refresh the page to check the status.",
                    false
                )
                return
            }
            val latestStatus = data.status
            // A status of "booked" means trip assurance was already bought, so only a toast
            // follows.
            if (latestStatus != null && latestStatus.equals("booked", true)) {
                ToastHelper.showToast("PNR already booked", false)
                return
            }
            // Reached only for data without exceeded limit and with a status other than pending or
            // booked.
            showAssureTripBottomSheet()
        }
    }

    /**
     * Once the chart is prepared ("yes" in any case) the passenger list hides the confirmation
     * part.
     */
    fun updatePassengerChartStatus() {
        if (viewModel.bridaVio().value?.getPnrChart() != null) {
            if (viewModel.bridaVio().value?.getPnrChart().equals("yes", true)) {
                passengerAdapter?.markConfirmationHidden()
            }
        }
    }

    /**
     * The refund card appears only when the view model reports a refund status, and its tap runs
     * toggleRefundStatus.
     */
    fun setUpRefundStatusView() {
        if (viewModel.hasRefundStatus()) {
            refundStatusView?.showRefundDetailsView { toggleRefundStatus() }
        }
    }

    /**
     * Both the inline and sticky return ticket layouts get the same text.
     */
    fun setBookAgainLabel() {
        val label = if (viewModel.isJourneyCompleted()) "Book Ticket Again" else "Book a Return ticket"
        fragmentTrainBridaVioV2Binding.returnTicketLayout.returnTicketText.text = label
        fragmentTrainBridaVioV2Binding.stickyReturnTicketLayout.returnTicketText.text = label
    }

    /**
     * Swaps the expand and hide buttons and shows or hides the notes content; the state is read
     * from the expand button's visibility.
     */
    fun toggleNotes() {
        if (fragmentTrainBridaVioV2Binding.notesLayout.expendNotes.visibility == View.VISIBLE) {
            BranerenUtils.logEventWithContext("pnr_imp_notes_expand", Braneren.getAppContext())
            fragmentTrainBridaVioV2Binding.notesLayout.expendNotes.visibility = View.GONE
            fragmentTrainBridaVioV2Binding.notesLayout.hideNotes.visibility = View.VISIBLE
            fragmentTrainBridaVioV2Binding.notesContent.visibility = View.VISIBLE
            // Posted so the scroll runs after the new content is laid out.
            fragmentTrainBridaVioV2Binding.scrollView.post {
                fragmentTrainBridaVioV2Binding.scrollView.fullScroll(130)
            }
        } else {
            fragmentTrainBridaVioV2Binding.notesLayout.expendNotes.visibility = View.VISIBLE
            fragmentTrainBridaVioV2Binding.notesLayout.hideNotes.visibility = View.GONE
            fragmentTrainBridaVioV2Binding.notesContent.visibility = View.GONE
        }
    }

    fun initViews() {
        // The header is filled first, from whatever data the view model already holds.
        refreshHeaderViews()
        val activity = requireActivity()
        val trainRunningLayout = fragmentTrainBridaVioV2Binding.trainRunningLayout
        trainInfoController = TrainInfoViewController(activity, trainRunningLayout, viewModel)
        val context = requireContext()
        val cancellationLayout = fragmentTrainBridaVioV2Binding.cancellationLayout
        cancellationController = PnrCancelPresenter(context, cancellationLayout, viewModel, this)
        val stationActivity = requireActivity()
        val stationRecyclerView = fragmentTrainBridaVioV2Binding.boardingStationRecyclerView
        boardingStationController = BoardingStationViewController(stationActivity, stationRecyclerView, viewModel)
        // The view is looked up by a numeric id and handed to FloatingViewHelper.
        floatingView = fragmentTrainBridaVioV2Binding.root.findViewById<View>(2131363718)
        floatingViewHelper = FloatingViewHelper(floatingView)
        // The view model sets up the page after the controllers that depend on it exist.
        viewModel.initPage()
        updateBottomSticky()
        setUpTaProgressView()
        // Every scroll is forwarded to the sponsored banner controller, which builds that
        // controller on the first scroll if it was not read before.
        fragmentTrainBridaVioV2Binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                valtaVioController?.onScroll()
            }
        )
        val adContext = requireContext()
        val adUnitId = AdBannerLoader.INSTANCE.getPnrAdUnit1()
        AdBannerLoader.INSTANCE.loadBannerAd(
            adContext,
            "PNR_STATUS",
            adUnitId,
            fragmentTrainBridaVioV2Binding.adManagerAdView
        )
        // The FCS refund view and the trip assurance card are created last.
        fcsRefundInfoView = FcsRefundInfoView(fragmentTrainBridaVioV2Binding.fcsRefundCompose, requireContext())
        zenleVioCardView =
            TripAssuranceCardView(fragmentTrainBridaVioV2Binding.zenleVioCompose, requireContext(), this)
    }

    /**
     * On sign-in, a flow started before login continues with the freshness check.
     */
    fun onLoginStateChanged() {
        if (SessionManager.isLoggedIn()) {
            BranerenUtils.logEventWithContext("nbta_signup_successful", context)
            if (taFlowStarted) {
                checkPnrDataFreshness()
            }
        }
    }

    /**
     * Starts the flow collectors and then every LiveData observer, all tied to the view's
     * lifecycle.
     */
    fun observeViewModel() {
        setUpObservablesForFlows()
        // New PNR data refills the ticket list, redraws the page, the banner and the card data;
        // null values are ignored.
        viewModel.bridaVio().observe(viewLifecycleOwner) { detailed ->
            if (detailed != null) {
                taProgressInfoContainer?.onBridaVioLoaded(detailed)
                // The list is cleared and refilled in place, so the adapter holding it sees the
                // new tickets after notifyDataSetChanged.
                viewModel.tickets()?.clear()
                viewModel.tickets()?.addAll(detailed.getPnrTicketsList())
                viewModel.onTicketsUpdated()
                updatePassengerChartStatus()
                refreshAllViews()
                updateTaBanner()
                viewModel.refreshTaCardData()
            }
        }
        // Boarding stations only update the station controller.
        viewModel.boardingStations().observe(viewLifecycleOwner) {
            boardingStationController?.onStationsLoaded()
        }
        // The downloaded ticket (ERS) is saved and opened in a PDF viewer.
        viewModel.downloadResponseLiveData.observe(viewLifecycleOwner) { body ->
            PdfDownloader().downloadAndOpenPdf(requireActivity(), body, "ticket_${viewModel.pnr()}",
                { Unit })
        }
        // A filed TDR shows its details and reloads the page data.
        viewModel.tdrFiled().observe(viewLifecycleOwner) {
            if (viewModel.tdrFiled().value == true) {
                showTdrDetails()
                refreshPnrOrBooking()
            }
        }
        // Each true from refreshPage() reloads either the PNR or the booking.
        viewModel.refreshPage().observe(viewLifecycleOwner) {
            if (it) {
                refreshPnrOrBooking()
            }
        }
        // A true from refetchPnr() always scrapes, even for booked tickets.
        viewModel.refetchPnr().observe(viewLifecycleOwner) {
            if (it) {
                fetchPnrData()
            }
        }
        viewModel.showBoardingStations().observe(viewLifecycleOwner) {
            if (it) {
                boardingStationController?.showStations()
            }
        }
        // This is the path from a loaded booking to onBookingDetailsLoaded.
        viewModel.bookingDetailsLoaded().observe(viewLifecycleOwner) {
            if (it) {
                onBookingDetailsLoaded()
            }
        }
        viewModel.boardingStationChanged().observe(viewLifecycleOwner) {
            if (it) {
                refreshBoardingStations()
                // The booking now boards at the new station: it is loaded again for the page to show.
                refreshPnrOrBooking()
            }
        }
        // A station update refreshes the list without reloading the booking.
        viewModel.boardingStationUpdated().observe(viewLifecycleOwner) {
            if (it) {
                refreshBoardingStations()
            }
        }
        // Ads go to the sponsored banner controller, which is built here if not yet read.
        viewModel.sponsoredAds().observe(viewLifecycleOwner) { ads ->
            valtaVioController?.setAds(ads)
        }
        // The FCS banner image loads only for opted bookings.
        viewModel.fcsOptedInfo().observe(viewLifecycleOwner) { model ->
            if (model?.fcsOpted == true) {
                fcsBannerView?.loadPnrImage()
            }
        }
        viewModel.fcsRefundData().observe(viewLifecycleOwner) { model ->
            if (model != null) {
                showRefundAmount(model)
                // Cleared after showing so the same refund does not show again when the observer
                // fires again.
                viewModel.fcsRefundData().setValue(null)
            }
        }
        viewModel.refundDetail().observe(viewLifecycleOwner) { refundData ->
            if (refundData != null) {
                showRefundDetails(refundData)
            }
        }
        // The card gets its items and the current eligibility together.
        viewModel.taCardItems().observe(viewLifecycleOwner) { items ->
            zenleVioCardView?.setItems(items)
            zenleVioCardView?.setEligible(isEligibleForZenleVio())
        }
        // Refund data for non-booked PNRs opens the refund sheet.
        viewModel.nonBookedRefund().observe(viewLifecycleOwner) { refundData ->
            if (refundData != null) {
                showNonBookedRefund(refundData)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers come first, then listeners and views; the view must already be created because
        // observers use viewLifecycleOwner.
        observeViewModel()
        setClickListeners()
        initViews()
        // An initial scrape runs when the view model asks for it or trip assurance is opted.
        if (viewModel.refreshOnOpen() || viewModel.taOpted().value == true) {
            fetchPnrData()
        }
        // The passenger list is built now only for a booked flag that is explicitly false and no
        // booking details; booked tickets build it when their details load.
        if (!viewModel.hasBookingDetails() && viewModel.isBookedOnBraneren() == false) {
            setUpPassengerList()
            viewModel.updatePassengerStatus()
        }
        // Page data and FCS info are requested on every creation.
        viewModel.fetchPageData()
        viewModel.fetchFcsOptedInfo()
        // Errors while setting up the feedback card are ignored so the rating bar below is still
        // wired.
        try {
            setUpFeedbackCard()
        } catch (e: Exception) {
        }
        // Every rating change opens the review sheet with the stars cut to an int, so 4.5 becomes
        // 4.
        fragmentTrainBridaVioV2Binding.feedbackLayout.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            val stars = rating.toInt()
            // Errors while showing the sheet are ignored.
            try {
                val feedbackFragment = UserReviewBottomSheetFragment(this)
                val bundle = Bundle()
                bundle.putInt("rating", stars)
                feedbackFragment.arguments = bundle
                feedbackFragment.show(parentFragmentManager, "tag")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Dispatches by view id to the matching action; a null view or an unmatched id does nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.iv_refresh) {
            BranerenUtils.logEventWithContext("pnr_passengers_refreshed", Braneren.getAppContext())
            fetchPnrData()
        } else if (id == R.id.layout_Book_now) {
            openReturnTicket()
        } else if (id == R.id.tv_tap_to_copy) {
            copyPnrNumber()
        } else if (id == R.id.layout_order_now) {
            openEcatering()
        } else if (id == R.id.layout_pnr_status_info) {
            openHelperActivity()
        } else if (id == R.id.expend_notes) {
            toggleNotes()
        } else if (id == R.id.hide_notes) {
            toggleNotes()
        } else if (id == R.id.open_popup_of_pnr) {
            trainInfoController?.onTrainNameClicked()
        } else if (id == R.id.trainNameTextViewArrow) {
            trainInfoController?.onTrainNameClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory is ready for anything that
        // runs during creation.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A recreated fragment starts again as a first load.
        isFirstLoad = true
    }

    /**
     * The binding is inflated without attaching, and its root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentTrainBridaVioV2Binding = FragmentTrainBridaVioV2Binding.inflate(inflater, container, false)
        return fragmentTrainBridaVioV2Binding.root
    }

    /**
     * The last scrape is cancelled and all posted handler work dropped before destruction.
     */
    override fun onDestroy() {
        pnrScraper?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Pending handler posts, such as the delayed review sheet, are dropped before state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        handler.removeCallbacksAndMessages(null)
        super.onSaveInstanceState(outState)
    }

    /**
     * The loader stops either way; a payment started from the card is shown as pending on the
     * card, any other gets the pending popup.
     */
    override fun onPaymentPending() {
        viewModel.loading().setValue(false)
        // The popup's first action only logs, its third also opens help support.
        if (zenleVioCardView?.isPaymentInProgress() == true) {
            zenleVioCardView?.showPaymentPending()
        } else {
            BranerenUtils.logEventWithContext("nbta_payment_pending_view", context)
            val paymentPendingPopup =
                viewModel.taStaticData()?.pageWiseData?.bridaVioPage?.popup?.paymentPendingPopup
            CustomTAGenericDialog.newInstance(
                paymentPendingPopup,
                {
                    BranerenUtils.logEventWithContext("nbta_pending_okay", context)
                },
                {},
                {
                    BranerenUtils.logEventWithContext("nbta_pending_contactus", context)
                    openHelpSupport()
                }
            ).show(childFragmentManager, null)
        }
    }

    /**
     * A null option is ignored; otherwise the banner is redrawn before the view model stores the
     * new option and mode.
     */
    override fun onTaOptionChanged(opted: Boolean?, mode: String) {
        if (opted != null) {
            updateTaBanner()
            viewModel.taOpted().setValue(opted)
            viewModel.setTaMode(mode)
        }
    }

    /**
     * Needs data, its order data and a gateway id; anything missing does nothing.
     */
    override fun onOrderResponse(data: OrderResponseData?) {
        if (data != null) {
            val orderData = data.orderData
            if (orderData != null) {
                val gatewayId = orderData.gatewayId
                if (gatewayId != null) {
                    val gateway = gatewayId
                    viewModel.setOrderData(data.orderData)
                    BranerenUtils.logEventWithContext("nbta_payment_initialized", context)
                    paymentManager?.createOrder(viewModel.registerPnrData()?.id, data.orderData, gateway)
                    // The sheet stops loading once the order is handed to PaymentManager.
                    assureTripBottomSheet?.stopLoading()
                }
            }
        }
    }

    override fun onPnrScraped(clPnrdetailed: CL_PNRDetailed, pnrFlushed: Boolean?) {
        // The page closes on a flushed PNR only when the booked flag is explicitly false and no
        // booking details exist.
        if (viewModel.isBookedOnBraneren() == false && !viewModel.hasBookingDetails() && pnrFlushed == true) {
            finishOnPnrFlushed()
        }
        viewModel.loading().setValue(false)
        // The fresh result is saved before the page updates.
        AppPreferences.saveLastBridaVio(clPnrdetailed)
        showRefreshLoader(false)
        // This check must run before bridaVio is updated below, because
        // isEligibleForZenleVio() still reads the previous PNR data. The popup appears only
        // when the user was eligible before this scrape and the fresh data says trip assurance is
        // no longer available and not yet assured.
        if (isEligibleForZenleVio()
            && clPnrdetailed.getZenleVioDictData().isTaAvlOnPnr == false
            && clPnrdetailed.getZenleVioDictData().isTripAssured == false
        ) {
            showNoLongerEligiblePopup()
        }
        // postValue hands the data over on a later main-thread pass, so the eligibility check in
        // registerPnrIfTaFlowStarted just below still sees the previous value.
        viewModel.bridaVio().postValue(clPnrdetailed)
        AppPreferences.setPnrChecked(true)
        // A purchase started before this scrape continues with registration.
        registerPnrIfTaFlowStarted()
    }

    /**
     * Keeps at most the first two comma separated platform numbers.
     */
    fun formatPlatformNumber(platformNumber: String?): String? {
        // Null or empty input is returned unchanged; otherwise parts are joined with commas until
        // a third is reached, so "1,2,3" gives "1,2" and "5" stays "5".
        var count = 0
        if (platformNumber.isNullOrEmpty()) {
            return platformNumber
        }
        var result = ""
        for (part in platformNumber.split(',')) {
            // Counting before the check stops the loop on the third part.
            if (++count > 2) {
                break
            }
            if (count == 1) {
                result = part
                continue
            }
            result = "$result,$part"
        }
        return result
    }

    fun getPnrDataAge(): Long {
        val fetchTime = viewModel.bridaVio().value?.getPnrFetchTime()
        // Milliseconds between now and the PNR's fetch time, as computed by millisBetween.
        return BranerenUtils.millisBetween(Calendar.getInstance().time, fetchTime)
    }

    /**
     * Progress updates change nothing on this page.
     */
    override fun onScrapingProgress(progress: Int) {
    }

    /**
     * A null timestamp counts as not expired.
     */
    fun isFeedbackExpired(timeStamp: Long?, now: Long): Boolean {
        if (timeStamp == null) {
            return false
        }
        // The bound is negative, so any timestamp at or before now already passes.
        return now - timeStamp >= -813934592L
    }

    override fun onBookReturnTicketClicked() {
        openReturnTicket()
    }

    override fun onContactUsClicked() {
        openHelpSupport()
    }

    fun bookReturnTicket() {
        openReturnTicket()
    }

    /**
     * The sticky content is drawn inside the app theme and gets this fragment for its actions.
     */
    fun setupTABottomSticky() {
        fragmentTrainBridaVioV2Binding.taBottomStickyCompose.setContent {
            BranerenAppTheme {
                BottomStickyContent(this@TrainBridaVioFragment)
            }
        }
    }

    /**
     * Errors while opening the support sheet are ignored.
     */
    private fun openHelpSupport() {
        try {
            helpSupportLauncher.showSheet("PNR_PAGE", true, false)
        } catch (e: Exception) {
        }
    }

    /**
     * The start of scraping changes nothing; the loaders are shown by the caller.
     */
    override fun onScrapingStarted() {
    }

    /**
     * A paid order and a cancelled one are each passed to the view model with their id.
     */
    override fun onOrderPaid(orderId: String) {
        viewModel.onOrderSucceeded(orderId)
    }

    /**
     * Builds the home screen intent with the current context and starts it.
     */
    fun openHomeScreen() {
        startActivity(DeepLinkRouter.buildHomeIntent(context))
    }

    override fun onRefreshClicked() {
        fetchPnrData()
    }

    override fun onAssureTripRequested() {
        onAssureTripClicked()
    }

    /**
     * Dismisses the stored sheet if there is one.
     */
    fun dismissAssureTripBottomSheet() {
        assureTripBottomSheet?.dismiss()
    }

    /**
     * Asks the progress container to refresh itself.
     */
    fun refreshTaProgress() {
        taProgressInfoContainer?.refresh()
    }

    override fun onKnowMoreClicked() {
        openKnowMore()
    }

    override fun onHelpClicked() {
        openHelpSupport()
    }

    override fun onAssureNowClicked() {
        onAssureTripClicked()
    }

    /**
     * Assured trips may always show the sticky; unassured ones need trip assurance available on
     * the PNR. Either way the static data must be loaded.
     */
    fun canShowTaBottomSticky(): Boolean {
        val tripAssured = viewModel.bridaVio().value?.getZenleVioDictData()?.isTripAssured == true
        if (!tripAssured) {
            val taAvailable = viewModel.bridaVio().value?.getZenleVioDictData()?.isTaAvlOnPnr == true
            if (!taAvailable) {
                return false
            }
        }
        return viewModel.taStaticData() != null
    }

    override fun onUpgradeTripClicked() {
        onAssureTripClicked()
    }

    /**
     * Hides the feedback card once feedback is saved.
     */
    override fun onFeedbackSaved() {
        fragmentTrainBridaVioV2Binding.feedbackLayout.feedbackContainer.visibility = View.GONE
    }

    override fun onOrderCancelled(orderId: String) {
        viewModel.onOrderFailed(orderId)
    }

    /**
     * The view model stores the chosen station code.
     */
    override fun onBoardingStationSelected(stationCode: String?) {
        viewModel.setBoardingStation(stationCode)
    }

    /**
     * The station controller handles the change request.
     */
    override fun onChangeBoardingStationClicked() {
        boardingStationController?.onChangeStationRequested()
    }

    /**
     * The ticket actions' TDR filing; its form opens once the TDR reasons have arrived (the view
     * model's adLoading turns true).
     */
    private val ticketActions: TicketActionPresenter by lazy {
        // Built on first use, which also registers the adLoading observer, so first use must
        // happen while the view exists.
        TicketActionPresenter(requireActivity(), fragmentTrainBridaVioV2Binding.root.findViewById(R.id.ticketActionsRecyclerView), viewModel).also { presenter ->
            viewModel.adLoading.observe(viewLifecycleOwner) { loaded ->
                if (loaded == true) {
                    // Reset before the dialog so a later true opens it again.
                    viewModel.adLoading.value = false
                    presenter.showTdrDialog()
                }
            }
        }
    }

    /** "File TDR" from the cancel card's cancellation-not-allowed dialog. */
    override fun onEvent() {
        // The first tap may create the presenter and its observer here.
        ticketActions.onFileTdrClick()
    }

    /** "How it works" in the trip-assurance sheet. */
    override fun onNavigateBack() {
        // Opens the know-more page, the same as onKnowMoreClicked.
        openKnowMore()
    }

    /**
     * "Assure my trip" in the trip-assurance sheet: the registered PNR is validated, and
     * ValidatePnrCollector then asks for the order.
     */
    override fun onDetailsClosed() {
        // The payload also carries the registration id as pb_id; the result comes back through
        // ValidatePnrCollector.
        val payload = viewModel.buildPnrPayload()
        payload.put("pb_id", viewModel.getRegisterValidateData()?.id)
        viewModel.validatePnr(payload)
    }

    // The refund sheet's host: how the sheet comes and goes, and its two calls to action.

    override fun show() {
        // Shows the stored refund sheet; nothing happens before showNonBookedRefund has built one.
        refundDetailsBottomSheet?.show(childFragmentManager, null)
    }

    override fun dismiss() {
        refundDetailsBottomSheet?.dismiss()
    }

    /**
     * The refund sheet is dismissed before the assure flow starts.
     */
    override fun onAssureCtaClicked() {
        dismiss()
        onAssureTripClicked()
    }

    override fun onContactSupportClicked() {
        openHelpSupport()
    }


    /**
     * Each of these objects is a () -> Unit whose invoke does nothing.
     */
    object NoOpActionE : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionD : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionC : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionB : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionA : () -> Unit {
        override fun invoke() {

        }
    }



    object NoOpActionG : () -> Unit {
        override fun invoke() {

        }
    }

    /**
     * A member extension, so it can call the view model's flow getters with this fragment at hand;
     * both collectors run as separate coroutines in the given scope and stop when it is cancelled.
     */
    fun BridaVioViewModel.setUpFlows(scope: CoroutineScope, fragment: TrainBridaVioFragment) {
        // Collects the register and validate PNR flows in the given scope
        scope.launch {
            getRegisterPnrFlow().collect(RegisterPnrCollector(fragment))
        }
        scope.launch {
            getValidatePnrFlow().collect(ValidatePnrCollector(fragment))
        }

    }
    /**
     * Logs the book-now tap with the fragment's context and opens the home screen.
     */
    class BookNowClickAction(private val fragment: TrainBridaVioFragment) : () -> Unit {
        override fun invoke() {
            onBookNowClick()
        }

        private fun onBookNowClick() {
            BranerenUtils.logEventWithContext("nbta_booknow_click", fragment.context)
            fragment.openHomeScreen()

        }
    }

    /**
     * Logs the sticky tap and starts the assure flow on the fragment.
     */
    class StickyClickAction(private val fragment: TrainBridaVioFragment) : () -> Unit {
        override fun invoke() {
            onStickyClick()
        }

        private fun onStickyClick() {
            BranerenUtils.logEventWithContext("nbta_sticky_click", fragment.context)
            fragment.onAssureTripClicked()
        }
    }

    /**
     * A null response passes null data, which onPnrRegistered stores and then ignores.
     */
    class RegisterPnrCollector(private val fragment: TrainBridaVioFragment) : FlowCollector<RegisterPnrResponse?> {
        override suspend fun emit(response: RegisterPnrResponse?) {
            fragment.onPnrRegistered(response?.data)
        }
    }

    class ValidatePnrCollector(private val fragment: TrainBridaVioFragment) : FlowCollector<ValidatePnrForTaResponse?> {
        override suspend fun emit(response: ValidatePnrForTaResponse?) {
            // A null response only releases the assure sheet's presenter and skips every later step.
            if (response == null) {
                fragment.assureTripBottomSheet?.releasePresenter()
                return
            }
            // Unavailable trip assurance shows the popup, dismisses the sheet and hides the banner
            // even while cached data still reads eligible.
            if (response.data?.isTaAvlOnPnr == false) {
                fragment.showNoLongerEligiblePopup()
                fragment.assureTripBottomSheet?.dismiss()
                fragment.updateTaBanner(true)
            }
            // The sheet gets the new data in every non-null case, after any dismiss above.
            fragment.assureTripBottomSheet?.updateRegisterData(response.data)
            // Only available trip assurance with an unchanged fee goes on to fetch an order id; a
            // changed fee releases the presenter so the user can confirm the new amount, and other
            // cases stop here.
            if (response.data?.isTaAvlOnPnr == true && response.data?.taFeeChanged == false) {
                val amountObject = ApiJsonResponse()
                amountObject.put("pb_id", fragment.viewModel.getRegisterValidateData()?.id)
                amountObject.put("gateway_id", fragment.viewModel.getRegisterValidateData()?.gatewayId)
                fragment.paymentManager?.fetchOrderId(amountObject)
            } else if (response.data?.taFeeChanged == true) {
                fragment.assureTripBottomSheet?.releasePresenter()
                BranerenUtils.logEventWithContext("nbta_amount_revised", fragment.context)
            }
        }
    }
}
