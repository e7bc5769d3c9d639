/*
 * Drives one trip assurance card from outside its layout. It holds the card's root view, finds the
 * children lazily, and keeps the context, fragment and activity only as weak references, dropping
 * the work when they are gone. Callers run setUp first, then give it ids through the constructor,
 * setIdentifiers or onBridaVioLoaded; onBridaVioLoaded ends in refresh. refresh posts the ticket
 * state with a bearer token through TaNetworkRepository in the fragment's lifecycle scope. A
 * success is stored in response, and show then draws either the waitlist steps or the confirmed
 * steps. The loading flag, cleared by hideLoader, keeps one request in flight at a time.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.holder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.journey.factory.TaNetworkRepository
import app.network.ApiClients
import app.support.Result
import auth.TokenStore
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.trip_assurance.activity.TATrackStatusActivity
import `in`.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TAFullTrackBodyModel
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The trip assurance card on the PNR page (the ta status layout): the assurance's steps for this
 * booking or PNR, read from the trip assurance tracking API, with a refresh button and a link to
 * the full tracking screen. The card shows only once a booking has an active assurance.
 */
class TAProgressInfoContainer(
    private val inflater: LayoutInflater,
    private val rootView: View?,
    private val contextRef: WeakReference<Context?>,
    private val fragmentRef: WeakReference<Fragment?>,
    private val activityRef: WeakReference<FragmentActivity?>,
    private var bookingId: String?
) {
    /**
     * Starts null and is filled by setIdentifiers or, while still empty, from the PNR details;
     * refresh needs either this or bookingId.
     */
    private var pnr: String? = null
    private var detailed: CL_PNRDetailed? = null
    /**
     * Replaced only on a Success result, so a failed refresh keeps the previous steps on screen.
     */
    private var response: TaFullTrackApiResponse? = null
    /**
     * True from the start of refresh until hideLoader runs; a second refresh in between returns at
     * once.
     */
    private var loading = false

    /**
     * Each view is looked up on first use; with a null rootView every one is null, and the calls
     * on them do nothing.
     */
    private val refreshButton: ImageView? by lazy { rootView?.findViewById(R.id.refresh_button) }
    private val statusList: RecyclerView? by lazy { rootView?.findViewById(R.id.rv_ta_status) }
    private val ticketStatusText: TextView? by lazy { rootView?.findViewById(R.id.ticket_status) }
    private val subText: TextView? by lazy { rootView?.findViewById(R.id.subText) }
    private val trackStatusText: TextView? by lazy { rootView?.findViewById(R.id.track_status) }
    private val trackStatusArrow: ImageView? by lazy { rootView?.findViewById(R.id.track_status_arrow) }

    /**
     * Built on the first refresh from the shared Retrofit client's TaApiInterface.
     */
    private val repository: TaNetworkRepository by lazy {
        TaNetworkRepository(ApiClients.getBranerenRetrofit().create(TaApiInterface::class.java))
    }

    fun setUp() {
        refreshButton?.setOnClickListener { refresh() }
        trackStatusText?.setOnClickListener { openTracking() }
        trackStatusArrow?.setOnClickListener { openTracking() }
        // The adapter that show sets draws no rows until the RecyclerView has a layout manager, so
        // setUp must run first.
        statusList?.layoutManager = LinearLayoutManager(contextRef.get())
    }

    fun setIdentifiers(bookingId: String?, pnr: String?) {
        // Only stores the ids; the card changes after the next refresh.
        this.bookingId = bookingId
        this.pnr = pnr
    }

    /** True once the tracking API has answered with this booking's assurance. */
    fun hasActiveZenleVio(): Boolean = response?.success == true && response?.data != null

    fun onTaStatusShown() {
        if (hasActiveZenleVio()) {
            // Only reveals the card; with no successful answer yet, the visibility is left as it
            // is.
            rootView?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after every finished request, successful or not, so the button can start the next one.
     */
    fun hideLoader() {
        loading = false
        refreshButton?.isEnabled = true
        refreshButton?.alpha = 1f
    }

    fun onBridaVioLoaded(detailed: CL_PNRDetailed?) {
        this.detailed = detailed
        // An id already given wins; the PNR from the details fills only an empty one.
        if (pnr.isNullOrEmpty()) {
            pnr = detailed?.pnrNumber
        }
        refresh()
    }

    /** Reads the assurance's steps again; nothing is sent without a signed-in user or an id. */
    fun refresh() {
        // When the fragment is gone, nothing is sent and loading stays false.
        val fragment = fragmentRef.get() ?: return
        val token = TokenStore.getTokenObject()?.access_token
        // Example: with a token, a null bookingId and a pnr of "1234567890", the request goes
        // ahead. With no token, or with both ids empty, it returns before the button is dimmed.
        if (loading || token.isNullOrEmpty() || (bookingId.isNullOrEmpty() && pnr.isNullOrEmpty())) return
        loading = true
        refreshButton?.isEnabled = false
        // The button is dimmed and disabled while the request runs; hideLoader restores both.
        refreshButton?.alpha = 0.4f
        val body = TAFullTrackBodyModel().apply {
            // With no details yet, chartPrepared is null and status falls back to CONFIRMED,
            // because the waitlist test passes only on a real true.
            chartPrepared = detailed?.checkDoesChartPrepared()
            status = if (detailed?.isAnyWaitListedOrCancelled() == true) WAIT_LIST else CONFIRMED
            pnrNumber = pnr
            tmBookingId = bookingId
        }
        val headers = HashMap<String, String>()
        // The access token goes under the authorization header as "Bearer <token>".
        headers["authorization"] = "Bearer $token"
        // The coroutine belongs to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed, and the lines after the call then do not run.
        fragment.lifecycleScope.launch {
            val result = repository.getTaFullTrackResponse(headers, body)
            // hideLoader runs before the result check, so the button comes back after a failure
            // too; any result other than Success leaves the card unchanged.
            hideLoader()
            if (result is Result.Success) {
                response = result.value
                show()
            }
        }
    }

    private fun show() {
        val data = response?.data ?: return
        // Needs both data and success, the same test that hasActiveZenleVio makes.
        if (response?.success != true) return
        val waitListed = detailed?.isAnyWaitListedOrCancelled() == true
        // The same waitlisted-or-cancelled test chose the status that was sent, so the steps shown
        // match the request; for example, one waitlisted passenger picks data.wait.
        val steps = if (waitListed) data.wait else data.cnf
        // The last step becomes the headline; an empty list or a null title leaves the text blank.
        ticketStatusText?.text = steps.lastOrNull()?.title ?: ""
        subText?.text = steps.lastOrNull()?.subTitle ?: ""
        // A new adapter is set each time; null titles and details become "", so the rows never
        // show "null".
        statusList?.adapter = StepAdapter(steps.map { (it.title ?: "") to (it.subTitle ?: "") })
        rootView?.visibility = View.VISIBLE
    }

    private fun openTracking() {
        // When the activity is gone, the tap does nothing.
        val activity = activityRef.get() ?: return
        // bookingId goes under both tmBookingId and TRACK_TA_KEY_TM_BOoKING_ID, so either key
        // finds it; a null id is still put.
        val intent = Intent(activity, TATrackStatusActivity::class.java)
            .putExtra("tmBookingId", bookingId)
            .putExtra("pnr", pnr)
            .putExtra("TRACK_TA_KEY_TM_BOoKING_ID", bookingId)
        // The PNR details are added only once they have loaded.
        detailed?.let { intent.putExtra("TRACK_TA_PNR_INFO", it) }
        activity.startActivity(intent)
    }

    /** One row per step: its title and, under it, its detail. */
    private inner class StepAdapter(private val steps: List<Pair<String, String>>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Rows are built in code, with the title view at index 0 and the detail view at index
            // 1, the order onBindViewHolder reads.
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(TextView(parent.context))
                addView(TextView(parent.context))
            }
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only makes LinearLayout rows.
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = steps[position].first
            (row.getChildAt(1) as TextView).text = steps[position].second
        }

        override fun getItemCount(): Int = steps.size
    }

    private companion object {
        /**
         * The two status values that refresh sends in the request body.
         */
        const val WAIT_LIST = "wl"
        const val CONFIRMED = "cnf"
    }
}
