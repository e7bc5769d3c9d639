/*
 * Shows and drives the continue-your-booking sticky bottom sheet. updateSticky takes the latest
 * booking model: with no model or no host it hides the sheet and stops polling, otherwise it binds
 * the sheet, sets the host's progress and refresh flags from the booking status, and starts
 * periodic detail fetches. The sheet helper is created once and sends taps back through
 * onBookingAction, which either requests a summary, opens a pending booking or deletes the record.
 * Polling lives in a lazily built inner class whose single job is restarted on each update.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.btmSheet

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import booking.ContinueBookingNavigator
import booking.isBookingAllowed
import cyb.sheet.CybSource
import sheet.CYBStickySheetHelper
import app.ui2.setVisible
import teldeza.viewmodel.TeldeZaViewModel
import teldeza.viewmodel.ServiceLocator
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CYBStickyController(
    var rootView: View?,
    var activity: Activity,
    var lifecycleOwner: LifecycleOwner?,
    var sheetHost: TeldeZaViewModel?
) {
    /**
     * Created by attachHelper on first need; detachHelper does not set it back to null.
     */
    var stickyHelper: CYBStickySheetHelper? = null

    /** Poll engine */
    private val stateLazy =
        lazy { ContinuousApiRequestWithInterval() }

    private val continuousRequest: ContinuousApiRequestWithInterval
        get() = stateLazy.value

    init {
        registerLifecycleObserver()
    }

    /** Action handler */
    var onBookingAction: (CYBMainModel?, Int) -> Unit = { model, action ->
        when (action) {
            1 -> {
                // Status 5 asks the host for a booking summary, but only when no fetch is running;
                // fetchInProgress is set before the request, and updateSticky clears it again.
                if (model != null && model.bookingStatus == 5) {
                    if (isBookingAllowed() &&
                        sheetHost?.isFetchRunning() == false
                    ) {
                        sheetHost?.apply { fetchInProgress = true }
                        sheetHost
                            ?.getBookingSummaryInfo(
                                model,
                                CybSource.STICKY_BTM_SHEET
                            )
                    }
                } else if (model != null && model.bookingStatus == 8 ||
                    model != null && model.bookingStatus == 11
                ) {
                    // Statuses 8 and 11 skip the summary and open the pending booking directly;
                    // any other status does nothing.
                    ContinueBookingNavigator.INSTANCE.openPendingBooking(model, activity)
                }
            }

            2 -> {
                // Action 2 removes the stored record by id and stops status polling; a model
                // without an id is ignored.
                model?.id?.let {
                    sheetHost
                        ?.deleteFieldBasedOnPrimaryKey(it)
                    sheetHost
                        ?.cancelStatusPolling()
                }
            }
        }
    }

    var lifecycleObserver: DefaultLifecycleObserver? = DefaultLifecycleObserverStub()

    fun attachHelper() {
        rootView?.setVisible()
        // The helper captures onBookingAction when it is created, so reassigning that property
        // later does not reach an existing helper.
        if (stickyHelper == null) {
            stickyHelper =
                CYBStickySheetHelper(
                    sheetHost,
                    lifecycleOwner,
                    onBookingAction
                )
        }
    }

    fun updateSticky(model: CYBMainModel?) {

        // With no model or no host there is nothing to show, so the sheet is hidden, polling stops
        // and the host is left ready to refresh.
        if (model == null ||
            sheetHost == null
        ) {
            detachHelper()
            continuousRequest.cancelJob()
            sheetHost?.run {
                saveInProgress?.postValue(false)
                deleteInProgress?.postValue(false)
                shouldRefresh = true
            }
            return
        }

        // Clears the guard set by action 1 so the next tap can fetch again.
        sheetHost?.fetchInProgress = false

        if (stickyHelper == null) attachHelper()
        stickyHelper?.reset(rootView)

        val statusViewModel =
            sheetHost

        /* ---------- Refresh flags depend on the booking status ---------- */

        statusViewModel?.saveInProgress?.postValue(
            model.bookingStatus == 8 ||
                    model.bookingStatus == 11
        )

        // Example: status 8 posts saveInProgress true and sets shouldRefresh false, while status 5
        // posts false and sets it true.
        statusViewModel?.shouldRefresh =
            model.bookingStatus != 8 &&
                    model.bookingStatus != 11

        stickyHelper?.show(rootView)
        stickyHelper?.bind(model)

        /* ---------- Interval + initial call ---------- */

        if (model.bookingStatus >= 5) {
            // The poller needs a status above 5, so status 5 gets only this immediate fetch, while
            // status 6 and above also poll.
            continuousRequest.requestApiCallWithFixedInterval(model)
            sheetHost
                ?.fetchBranerenBookingDetails(model)
        } else {
            continuousRequest.cancelJob()
        }

        // Posted true on every non-empty update, unlike the empty branch above, which posts false.
        statusViewModel?.deleteInProgress?.postValue(true)
    }

    /* ---------------- INTERNAL ---------------- */

    /** Polls booking details at a fixed interval while the lifecycle is started or resumed */
    private inner class ContinuousApiRequestWithInterval {

        private var intervalMillis = 30000L
        private var job: Job? = null

        fun requestApiCallWithFixedInterval(cybMainModel: CYBMainModel) {
            // Only one poll job runs at a time, so a new model replaces the previous loop.
            cancelJob()

            if (cybMainModel.bookingStatus > 5) {
                job = lifecycleOwner?.lifecycleScope?.launch(ServiceLocator.getService()) {
                    while (isActive) {
                            // Leaving STARTED or RESUMED cancels this job, so the loop ends
                            // instead of waiting, and a later updateSticky must start it again.
                            if (lifecycleOwner?.lifecycle?.currentState
                                != Lifecycle.State.STARTED &&
                                lifecycleOwner?.lifecycle?.currentState
                                != Lifecycle.State.RESUMED
                            ) {
                                cancelJob()
                                continue
                            }

                            // Waits before each fetch, so the first polled fetch comes 30000 ms
                            // after the loop starts.
                            delay(intervalMillis)
                            sheetHost
                                ?.fetchBranerenBookingDetails(cybMainModel)

                    }
                }
            }
        }

        fun cancelJob() {
            // Goes through the lazy instance and the outer helper, which cancels the job only
            // while it is still active.
            continuousRequest.job?.let { this@CYBStickyController.cancelJob(it) }
        }
    }

    /* ---------------- LIFECYCLE ---------------- */

    private fun registerLifecycleObserver() {
        lifecycleObserver?.let {
            lifecycleOwner?.lifecycle?.addObserver(it)
        }
    }

    private fun cancelJob(job: Job?) {
        if (job?.isActive == true) {
            job.cancel()
        }
    }

    fun detachHelper() {
        stickyHelper?.detach(rootView)
    }
}
