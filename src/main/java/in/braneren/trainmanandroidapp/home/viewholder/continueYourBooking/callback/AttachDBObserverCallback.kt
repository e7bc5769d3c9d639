/*
 * Collects booking data from the repository in two coroutine jobs while the lifecycle owner is at
 * least STARTED, and hands it to subclass hooks on the main dispatcher. The main-widget job
 * delivers each list and then restarts the sheet job for the same type. Both jobs start only when
 * RemoteConfigStore.canEnableContinueYourBooking() is true. cancelObserverJobs stops both.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.support.RemoteConfigStore
import teldeza.viewmodel.TeldeZaViewModel
import teldeza.viewmodel.ServiceLocator
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * With a null repository a job is still launched, but its flow is null, so nothing is collected.
 */
abstract class AttachDBObserverCallback(open val repository :  TeldeZaViewModel?, open val lifecycleOwner: LifecycleOwner?) {

    /**
     * Each attach call replaces its job, and any active previous job is cancelled first, so at
     * most one collector of each kind runs at a time.
     */
    private var mainWidgetJob : Job? = null
    private var sheetJob : Job? = null

    fun attachObserverWithDatabaseForCYBMainWidget(type : Int) {
        if (lifecycleOwner != null && RemoteConfigStore.canEnableContinueYourBooking()) {
            if (mainWidgetJob?.isActive == true) {
                mainWidgetJob?.cancel()
            }

            // repeatOnLifecycle cancels the block when the owner drops below STARTED and runs it
            // again on return, so collection resumes after a stop and start.
            mainWidgetJob = lifecycleOwner?.lifecycleScope?.launch(ServiceLocator.getService())  {
                lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val bookings = repository?.getCybListFlow(type)?.
                    flowWithLifecycle(lifecycleOwner?.lifecycle!!, Lifecycle.State.STARTED)

                    // Each emitted list is handed to its own main-dispatcher coroutine, so the
                    // hooks run on Main.
                    bookings?.collectLatest {
                        launch(Dispatchers.Main) {
                            // Deliver only while the owner is at least started
                            val currentState = lifecycleOwner?.lifecycle?.currentState
                            // For example, if the owner has fallen to CREATED by the time this
                            // runs, the else branch drops the list without calling any hook.
                            when(currentState) {
                                Lifecycle.State.STARTED -> {
                                    onModelsDelivered(it)
                                    // Every delivered list restarts the sheet collector.
                                    attachObserverWithDatabaseForCYBSheet(type)
                                }
                                Lifecycle.State.RESUMED -> {
                                    onModelsDelivered(it)
                                    attachObserverWithDatabaseForCYBSheet(type)
                                }
                                else -> return@launch
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Jobs are only cancelled, not cleared, so calling this twice or before any attach does
     * nothing extra.
     */
    fun cancelObserverJobs()        {
        if (sheetJob?.isActive == true) {
            sheetJob?.cancel()
        }
        if (mainWidgetJob?.isActive == true) {
            mainWidgetJob?.cancel()
        }
    }

    fun attachObserverWithDatabaseForCYBSheet(type : Int) {
        if (RemoteConfigStore.canEnableContinueYourBooking()) {
            if (sheetJob?.isActive == true) {
                sheetJob?.cancel()
            }
            if (lifecycleOwner?.lifecycle != null) {
                sheetJob = lifecycleOwner?.lifecycleScope?.launch(ServiceLocator.getService())  {
                    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        val flowOfCybItem = repository?.getCybFlowById(type)
                                ?.flowWithLifecycle(lifecycleOwner?.lifecycle!!, Lifecycle.State.STARTED)
                        // Null items are dropped, so onModelUpdated only ever receives a non-null
                        // model.
                        flowOfCybItem?.filterNotNull()?.collectLatest {
                            launch(Dispatchers.Main) {
                                    onModelUpdated(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on the main dispatcher for each non-null item from getCybFlowById.
     */
    abstract fun onModelUpdated(model : CYBMainModel)

    /**
     * Called on the main dispatcher with each list from getCybListFlow, before the sheet collector
     * restarts.
     */
    abstract fun onModelsDelivered(models : List<CYBMainModel>)

}
