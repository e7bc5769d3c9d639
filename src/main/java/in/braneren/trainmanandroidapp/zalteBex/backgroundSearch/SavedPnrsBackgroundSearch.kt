/*
 * Turns one window from the server config into a periodic WorkManager job that runs
 * UpdatePnrAndNotifyWorker, with the window's day range as its input data. The window name is also
 * the unique work name, so building the same window again swaps its schedule and input instead of
 * adding a second job.
 */
package `in`.braneren.trainmanandroidapp.zalteBex.backgroundSearch

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules the periodic check of one window (PnrWorkerScheduler): unique work named after the
 * window, tagged with the shared update tag and the window's name.
 */
class SavedPnrsBackgroundSearch(private val context: Context, private val window: UpdatePnrWindowModel) {

    fun build() {
        // WorkManager runs periodic work at most every 15 minutes.
        val minutes = maxOf(window.windowSyncTime, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS / 60000L)
        val request = PeriodicWorkRequest.Builder(UpdatePnrAndNotifyWorker::class.java, minutes, TimeUnit.MINUTES)
            .addTag(TAG_PNR_UPDATE_WORKER)
            .addTag(window.windowName)
            .setInputData(
                Data.Builder()
                    .putInt(UpdatePnrAndNotifyWorker.KEY_RANGE_START, window.rangeStartLimit)
                    .putInt(UpdatePnrAndNotifyWorker.KEY_RANGE_END, window.rangeEndLimit)
                    .build()
            )
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(window.windowName, ExistingPeriodicWorkPolicy.REPLACE, request)
    }

    companion object {
        val TAG_PNR_UPDATE_WORKER = "pnr_update_worker"
    }
}
