/*
 * Logs a cancelled-train event at most once per PNR number for the life of the process.
 */
package support

import app.support.EventManager
import android.os.Bundle

/**
 * Reports a PNR whose train the railway has cancelled, once per PNR while the app runs, however
 * often its screen refreshes.
 */
object CancelledTrainTracker {

    /**
     * Kept only in memory, so the same PNR is reported again after the process restarts.
     */
    private val reported = HashSet<String>()

    @Synchronized
    fun onTrainCancelled(pnrNumber: String?) {
        // add returns false for a PNR already seen. @Synchronized makes the check and the insert
        // one step across threads.
        if (pnrNumber == null || !reported.add(pnrNumber)) return
        EventManager.logEvent("pnr_train_cancelled", Bundle().apply { putString("pnr", pnrNumber) })
    }
}
