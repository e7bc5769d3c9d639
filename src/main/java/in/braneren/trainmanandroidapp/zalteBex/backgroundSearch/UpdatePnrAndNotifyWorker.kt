/*
 * Runs on WorkManager's background thread and turns two callback APIs into blocking calls with
 * latches: it waits for the saved PNR list, then for each scraper lookup, which it starts on the
 * main thread. Every non-null saved PNR goes back into the list, holding the fresh answer if one
 * came and the old copy otherwise. The list is saved once, at the end. Status comparison and the
 * notification text both come from parsing the stored responses with CL_PNRDetailed.
 */
package `in`.braneren.trainmanandroidapp.zalteBex.backgroundSearch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.support.PnrSaveUtils
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.ZalteBexManager
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One run of a window's background check: each saved PNR the user wants updates for whose journey
 * lies in the window is looked up again and saved with the new answer; when a passenger's current
 * status differs from the saved copy's, the new status is shown in a notification.
 */
class UpdatePnrAndNotifyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val start = inputData.getInt(KEY_RANGE_START, 0)
        val end = inputData.getInt(KEY_RANGE_END, 0)
        // The wait lasts at most 60 seconds for getAllSavedPNR's callback; without it, the loop
        // would see the empty starting list and save that.
        val loaded = CountDownLatch(1)
        var saved: ArrayList<SavedPNRObject?> = ArrayList()
        PnrSaveUtils.getAllSavedPNR {
            saved = it
            loaded.countDown()
        }
        if (!loaded.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            // Nothing has been saved at this point, so WorkManager can run the whole job again
            // later.
            return Result.retry()
        }
        val refreshed = ArrayList<SavedPNRObject?>()
        for (pnr in saved) {
            if (pnr == null) continue
            val journeyDate = BranerenUtils.parseIsoDateTime(
                CL_PNRDetailed.getPNRDetailedObjectFromJson(pnr.pnrResponse).pnrJourneyDate
            )
            // Only PNRs with notifications on and a journey date inside the window are looked up;
            // a null date never matches.
            if (pnr.isNotifyme && ifDateIsInRange(journeyDate, start, end)) {
                val answer = search(pnr.pnrNumber)
                if (answer != null) {
                    val updated = SavedPNRObject.getSavedPnrObjectNew(answer, pnr.pnrNumber)
                    refreshed.add(updated)
                    // The lists are compared element by element, so a change in any passenger's
                    // status, or in the number of passengers, notifies; two null lists count as
                    // equal.
                    if (statuses(updated) != statuses(pnr)) notifyStatus(updated)
                    continue
                }
            }
            // Reached when the PNR is skipped, or when its lookup failed or timed out, so the
            // saved copy is kept.
            refreshed.add(pnr)
        }
        // Null entries are left out; every other PNR goes back in its original order.
        PnrSaveUtils.savePNRList(refreshed)
        return Result.success()
    }

    // The scraper answers on the main thread; this worker's thread waits for it.
    private fun search(pnrNumber: String): JSONObject? {
        val done = CountDownLatch(1)
        var result: JSONObject? = null
        // The manager and its scraper are built and started on the main looper; only
        // done.countDown crosses back to this thread.
        Handler(Looper.getMainLooper()).post {
            ZalteBexManager(object : ZalteBexManager.PnrResultListener {
                override fun onSuccess2(jsonObject: JSONObject?, pnrNumber: String?, source: String?) {
                    result = jsonObject
                    done.countDown()
                }

                override fun onFailure2(pnrNumber: String?, error: String?, source: String?) {
                    done.countDown()
                }
            }).searchPnr(pnrNumber)
        }
        // Returns after the first answer or after 60 seconds. On a failure or a timeout, result
        // stays null, and doWork then keeps the old copy.
        done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return result
    }

    /** The passengers' current statuses, in order. */
    private fun statuses(pnr: SavedPNRObject): List<String?>? =
        CL_PNRDetailed.getPNRDetailedObjectFromJson(pnr.pnrResponse).pnrTicketsList?.map { it.currentStatus }

    private fun notifyStatus(pnr: SavedPNRObject) {
        val detailed = CL_PNRDetailed.getPNRDetailedObjectFromJson(pnr.pnrResponse)
        // Only the first passenger's status is shown, and a PNR without tickets gets no
        // notification.
        val ticket = detailed.pnrTicketsList?.firstOrNull() ?: return
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and creating one that already exists with this id just
        // updates it, so each call keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Railmate", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val text = "Current status is " + ticket.currentStatusToDisplay + " for PNR " + pnr.pnrNumber
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_launcher_notification)
            .setContentTitle("PNR status update")
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // The PNR number is the tag and 0 the id, so a newer status for the same PNR replaces its
        // earlier notification, while different PNRs show side by side.
        manager.notify(pnr.pnrNumber, 0, notification)
    }

    companion object {
        const val KEY_RANGE_START = "range_start_limit"
        const val KEY_RANGE_END = "range_end_limit"
        private const val CHANNEL_ID = "TM_NOTIFICATION_CHANNEL_ID"
        private const val TIMEOUT_SECONDS = 60L

        /** Whether the date falls between startDays and endDays days from today, both included. */
        fun ifDateIsInRange(date: Date?, startDays: Int, endDays: Int): Boolean {
            if (date == null) return false
            // from is today's midnight in the device time zone, moved startDays ahead; to lies
            // endDays - startDays + 1 days later, at the midnight after the last included day.
            val from = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_MONTH, startDays)
            }
            val to = (from.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, endDays - startDays + 1) }
            // The range is half open. With start 0 and end 2, a journey at 23:59 on day 2 counts
            // and one at 00:00 on day 3 does not; an end below the start leaves no date in range.
            return !date.before(from.time) && date.before(to.time)
        }
    }
}
