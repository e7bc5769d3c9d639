/*
 * Drives the continue-your-booking widget and its sheet from booking models delivered through the
 * inherited observer callbacks. A non-empty model list shows the main widget and an empty one
 * hides it. Each single-model update inflates the sheet from a ViewStub, shows it and binds the
 * model. For statuses above 5, the code refetches booking details through the view model every 30
 * seconds in the lifecycle owner's scope. That polling stops when the observer owner is neither
 * started nor resumed, when the status is 5 or lower, or when a null model arrives.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import booking.CityStationSearchPresenter
import sheet.CybSheet
import teldeza.viewmodel.TeldeZaViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.callback.AttachDBObserverCallback
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ContinueYourBookingParentViewContainer protected constructor() : AttachDBObserverCallback(null, null), CityStationSearchPresenter, LifecycleObserver {

    private var rootView: View? = null
    private var teldeZaViewModel: TeldeZaViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var sheet: CybSheet? = null
    private var mainWidgetView: View? = null
    private var sheetView: View? = null
    private var hasModel = false
    /**
     * Ids collected from delivered models; an empty delivery replaces the list with a new empty
     * one.
     */
    private var cybIds = ArrayList<Long>()
    /**
     * Kept so onStart can pass the same value back into setWidgetPosition.
     */
    internal var widgetPosition: Int = 0
        private set
    /**
     * The lazy delegate builds one requester, so every call shares a single instance and its
     * single job.
     */
    private val requesterLazy: Lazy<IntervalApiRequester?> = lazy {
        IntervalApiRequester(this)
    }

    private fun requester(): IntervalApiRequester? =
        requesterLazy.value


    inner class IntervalApiRequester(var container: ContinueYourBookingParentViewContainer) {

        fun requestApiCallWithFixedInterval(cybMainModel: CYBMainModel) {
            // Cancelling the previous job first means a repeated call leaves one polling coroutine
            // per requester.
            cancelRequest()
            // Launching in lifecycleScope ties the coroutine to the owner's lifecycle; with no
            // owner, job becomes null and nothing polls.
            job = container.lifecycleOwner?.lifecycleScope?.launch {
                // Keeps fetching the booking details while the owner is started or resumed.
                while (isActive) {
                    // The state check reads observerLifecycleOwner from the base class, not the
                    // lifecycleOwner whose scope runs the loop.
                    if (container.observerLifecycleOwner?.lifecycle?.currentState != Lifecycle.State.STARTED &&
                        container.observerLifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED
                    ) {
                        // If the cancelled job is this coroutine, the next isActive check fails
                        // and the loop ends; polling restarts only through a new
                        // requestApiCallWithFixedInterval call.
                        cancelRequest()
                        continue
                    }
                    container.teldeZaViewModel?.fetchBranerenBookingDetails(cybMainModel)
                    // cybId is 30000 ms, which gives 30 seconds between fetches.
                    delay(cybId)
                }
            }
        }

        fun cancelRequest() {
            // The lazy requester is this same instance, so this reads its own job.
            container.requester()?.job?.let {
                container.cancelJob(it)
            }
        }

        private var job: Job? = null
        private var cybId = 30000L

    }

    /**
     * Null or finished jobs are ignored.
     */
    fun cancelJob(job: Job?) {
        if (job != null && job.isActive) {
            job.cancel()
        }
    }

    /**
     * After dispose, clearing the reference turns later sheet?. calls into no-ops.
     */
    internal fun clearSheet() {
        sheet?.dispose()
        sheet = null
    }

    fun updateSheet(model: CYBMainModel?) {
        if (model != null) {
            hasModel = true
            when (model.bookingStatus) {
                8 -> {
                }
                else -> model.bookingStatus
            }
            // Inflation must come before show so that sheetView is non-null when it is passed in.
            inflateSheet()
            sheet?.show(sheetView)
            sheet?.bind(model)

            // For example, status 6 starts or restarts polling, while status 5 stops it.
            if (model.bookingStatus > 5) {
                requester()?.requestApiCallWithFixedInterval(model)
            } else {
                requester()?.cancelRequest()
            }
            // postValue queues the flag for the main thread, so this works from any caller thread.
            teldeZaViewModel?.deleteInProgress?.postValue(true)
        } else {
            hasModel = true
            hideSheet()
            teldeZaViewModel?.deleteInProgress?.postValue(false)
            requester()?.cancelRequest()
        }

    }

    fun inflateSheet() {
        // Inflation is attempted only while no sheet view is held.
        if (sheetView == null) {
            // A ViewStub replaces itself when inflated, so a later lookup by this id would find
            // nothing.
            sheetView = rootView?.findViewById<ViewStub>(R.id.cybSheetViewStub)?.inflate()
            sheetView?.visibility = View.VISIBLE
        }
    }

    fun setWidgetPosition(windowNo: Int) {
        widgetPosition = windowNo
        // Re-attaches the inherited main-widget observer for this position on every call.
        attachMainWidgetObserver(windowNo)
    }

    override fun onModelsDelivered(cybMainModelList: MutableList<CYBMainModel?>) {
        if (cybMainModelList.isNotEmpty()) {
            cybMainModelList.forEach {
                // Null entries are skipped, and ids are appended without clearing earlier ones.
                it?.let {
                    cybIds.add(it.id)
                }
            }
            showMainWidget()
        } else {
            cybIds = ArrayList()
            hideMainWidget()
        }
    }

    override fun onModelUpdated(cybModel: CYBMainModel?) {
        updateSheet(cybModel)
    }

    fun hideMainWidget() {
        mainWidgetView?.visibility = View.GONE
    }

    fun hideSheet() {
        sheet?.hide(sheetView)
    }

    fun registerObservers() {
        attachObservers()
    }

    fun showMainWidget() {
        mainWidgetView?.visibility = View.VISIBLE
    }
}
