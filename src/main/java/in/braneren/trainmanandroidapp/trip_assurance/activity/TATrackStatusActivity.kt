/*
 * Shows the trip assurance tracking status for one booking. The booking id, mode and pnr come from
 * the launch intent, and the intent is then handed to TrackingIntentParser with this activity as
 * its callback; onTrackingInput seeds the view model from that input. Every resume fetches the
 * full track, using the 3X variant in refund mode. trackingDetailsLiveData feeds the results into
 * ZenleVioAdapter and hides the progress bar. Each TripActions callback logs an event and
 * delegates to TripActionHelpers, and viewModelFactory must be set before the first read of
 * viewModel.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.zenlevio.ui.ZenleVioAdapter
import app.databinding.MainContentBinding
import teldeza.viewmodel.ServiceLocator
import app.ui2.setGone as hide
import app.ui2.setVisible as show
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.locale.ActivityLocaleHelper
import app.support.EventManager
import app.support.ToastHelper
import app.zenlevio.ReturnFlowListener
import app.zenlevio.TrackingIntentCallback
import app.zenlevio.TripActions
import zenlevio.viewmodel.TaTrackingViewModel

class TATrackStatusActivity :
    AppCompatActivity(),
    ReturnFlowListener,
    TrackingIntentCallback,
    TripActions {

    /**
     * Read only inside the lazy viewModel initializer, so it must hold a factory by the time
     * viewModel is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // region Properties

    private val viewModel: TaTrackingViewModel by lazy {
        // Lazy creation delays the factory read until first use, and ViewModelProvider hands back
        // the same instance for this activity across configuration changes.
        ViewModelProvider(this, viewModelFactory)[TaTrackingViewModel::class.java]
    }

    private val actionHelper: ZenleVioAdapter by lazy {
        ZenleVioAdapter(this)
    }

    private var progressBar: ProgressBar? = null
    private var binding: MainContentBinding? = null
    /**
     * Stays "" when the "tmBookingId" extra is absent, and is passed unchanged as tmBookingId to
     * both fetch calls.
     */
    private var bookingId: String = ""
    private var pnr: String = ""

    // endregion

    // region Lifecycle

    private val waitListKey = "wl"
    /**
     * Status sent to the fetch calls: "wl" when viewModel.shouldRefresh is true, "cnf" otherwise.
     */
    private val confirmedKey = "cnf"
    /**
     * A case-insensitive match on "refund" (for example "REFUND") routes updateTrackingState to
     * fetchTaFullTrack3X.
     */
    private var mode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the layout is inflated.
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_tatrack_status
        )
        intent.getStringExtra("tmBookingId")?.let { bookingId = it }
        intent.getStringExtra("mode")?.let { mode = it }
        intent.getStringExtra("pnr")?.let { pnr = it }
        // finish() does not stop this method, so the remaining steps still run and rely on the ?.
        // calls to tolerate a null binding.
        if (binding == null) {
            finish()
        }
        val bundle = Bundle()
        bundle.putString("ta_mode", mode)
        EventManager.logEvent("TA_track_status",bundle)
        trackEvent("TAOPTED_TRKSTS_BOOKCNF")
        TrackingIntentCallback.TrackingIntentParser.parseTrackingIntent(this, intent)

        progressBar = binding?.progressBar

        // Built on first use by bindRecyclerView, so the recycler is bound, then given its layout
        // manager, and only then given the adapter.
        val presenter by lazy {
            TrackStatusPresenter(binding, WeakReference(this@TATrackStatusActivity))
        }
        presenter.bindRecyclerView()
        presenter.attachLayoutManager()
        presenter.attachAdapter(actionHelper)
        bindClickListeners(binding)
        // Registered after the adapter is attached, so the first emission already has a list to
        // fill.
        observeTrackingList()
    }

    override fun onResume() {
        // Refetches on every resume, including the first one after onCreate, which picks up state
        // that onTrackingInput set.
        updateTrackingState()
        super.onResume()
    }
    // endregion

    // region State Handling

    private fun updateTrackingState() {
        val isDataAvailableForRefund = if (viewModel.shouldRefresh) {
            waitListKey
        } else {
            confirmedKey
        }
        val isChartPrepared = viewModel.isChartPrepared()
        if (mode.equals("refund", true)) {
            viewModel.fetchTaFullTrack3X(
                chartPrepared = isChartPrepared,
                status = isDataAvailableForRefund,
                pnrNumber = viewModel.pnrDetailed?.pnrNumber,
                tmBookingId = bookingId
            )
        } else {
            viewModel.fetchTaFullTrack(
                chartPrepared = isChartPrepared,
                status = isDataAvailableForRefund,
                pnrNumber = viewModel.pnrDetailed?.pnrNumber,
                tmBookingId = bookingId
            )
        }
    }

    // endregion

    // region Callbacks - TrackingIntentCallback

    override fun onTrackingInput(pnrDetailed: CL_PNRDetailed?, tmBookingId: String?) {
        if (pnrDetailed == null) finish()
        // viewModel.pnrNumber receives the activity's bookingId here, not the pnr extra; it falls
        // back to "" if the value is null.
        var pnr: String? = bookingId
        var detailed: CL_PNRDetailed? = pnrDetailed
        viewModel.apply {
            pnrNumber = pnr ?: ""
            this.pnrDetailed = detailed

            // The status label changes only when the chart is reported prepared; otherwise the
            // layout keeps its text.
            if(this.pnrDetailed?.checkDoesChartPrepared() == true)
            {
                binding?.includedLayout?.statusText?.text = "Trip Assurance Included"
            }
            // This decides which status updateTrackingState sends, for example true gives "wl".
            shouldRefresh = isRefundable(pnrDetailed)
        }
        // The bar stays visible until trackingDetailsLiveData emits.
        showProgress()
    }

    // endregion

    // region Callbacks - TripActions

    override fun onBookingResult(isWalletBooking: Boolean?) {
        // A null result does nothing and logs no event.
        when (isWalletBooking) {
            true -> {
                trackEvent("TAOPTED_TRKSTS_TKTCNF_BOOKTKT")
                TripActions.TripActionHelpers.openZalteBex(this, WeakReference<Context>(this), viewModel.pnrDetailed)
            }
            false -> {
                // ZenleVioAdapter.isWalletMode picks between the two waitlist event names.
                var event = if(ZenleVioAdapter.isWalletMode)  "TAOPTED_TRKSTS_TKTWL_TMWALLET_BOOKTKT" else "TAOPTED_TRKSTS_TKTWL_BOOKTKT";
                trackEvent(event)
                TripActions.TripActionHelpers.openDefaultApp(this, WeakReference<Context>(this), viewModel.pnrDetailed)
            }
            null -> {
            }
        }
    }

    override fun onNeedHelp() {
        trackEvent("TAOPTED_TRKSTS_NEEDHELP")
        TripActions.TripActionHelpers.openNeedHelp(this, WeakReference<Context>(this))
    }

    override fun onDownloadFlightTicket() {
        trackEvent("TAOPTED_TRKSTS_TKTWL_FLIGHTTKTDWNLD")
        val ticket = viewModel.getTicket()
        // A null or empty ticket shows a toast and returns before any PDF is opened.
        if (!(ticket!=null && ticket.length > 0)) {
            ToastHelper.showToastOnClick("Something went wrong", null)
            return
        }
        TripActions.TripActionHelpers.openPdfUrl(this, WeakReference<Activity>(this), ticket)
    }

    override fun onConfirmedTapped() {
        trackEvent("TAOPTED_TRKSTS_IFCNF")
        // Runs on the dispatcher from ServiceLocator inside lifecycleScope, so the fetch is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(ServiceLocator.getService()) {
            viewModel.fetchTrackingDetails(98)
        }
    }

    override fun onWaitListTapped() {
        trackEvent("TAOPTED_TRKSTS_IFWL")
        // This is the same fetch as onConfirmedTapped; only the argument differs.
        lifecycleScope.launch(ServiceLocator.getService()) {
            viewModel.fetchTrackingDetails(99)
        }
    }

    override fun onWalletBooking() {
        trackEvent("TAOPTED_TRKSTS_TKTWL_TMWALLET")
        TripActions.TripActionHelpers.openWallet(this, WeakReference<Activity>(this))
    }

    /**
     * Public and reached from the backIcon click; the number comes from the view model at tap
     * time.
     */
    fun callSupport() {
        trackEvent("TAOPTED_TRKSTS_CALL")
        val number = viewModel.getContactNo()
        TripActions.TripActionHelpers.callSupport(this, WeakReference<Context>(this), number)
    }


    override fun openRefund(status: String) {
        val tempIntent = Intent(this@TATrackStatusActivity, SubmitRefundDetailsActivity::class.java)
        // Forwards the values read from this activity's own launch extras.
        tempIntent.putExtra("bookingId", bookingId)
        tempIntent.putExtra("pnr", pnr)
        // The tapped link reads "submit details" or "review details": the first opens the form as "submit", the
        // other as "review".
        tempIntent.putExtra("status", if (status.startsWith("submit", true) ) "submit" else "review")
        startActivity(tempIntent)
    }
    // endregion

    // region View Binding / Observers

    private fun bindClickListeners(nd: MainContentBinding?) {
        // backIcon calls support and imageView closes the screen; neither is wired when binding is
        // null.
        nd?.backIcon?.setOnClickListener { callSupport() }
        nd?.imageView?.setOnClickListener { finish() }
    }

    private fun observeTrackingList() {
        // The observer is bound to this activity's lifecycle and hides progress on every emission;
        // a null list leaves the adapter unchanged.
        viewModel.trackingDetailsLiveData.observe(this) { list ->
            hideProgress()
            Log.d("Ta Track Status list", list.toString())
            list?.let {
                actionHelper.setItems(
                    it,
                    viewModel.pnrDetailed?.checkDoesChartPrepared() == true
                )
            }
        }
    }

    // endregion

    // region Helpers

    private fun hideProgress() {
        progressBar?.hide()
    }

    private fun trackEvent(eventName: String) {
        // Logs with this activity as the context.
        BranerenUtils.logEventWithContext(eventName, this)
    }

    private fun showProgress() {
        progressBar?.show()
    }


    // endregion

    companion object

}
