/*
 * Counts the user's saved reminder items by reading the app database on a throwaway worker thread
 * while the caller blocks.
 */
package app.booking4

import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Reads the booking reminders the user has saved. */
class BookingReminderStore {

    /**
     * Its caller (the home's more-services tap) runs on the main thread, where Room refuses to read, so the
     * reminders are read on a worker thread and waited for.
     */
    fun getReminderCount(): Int? {
        // Each call makes a fresh single-thread executor, and finally shuts it down even when the
        // read fails. get rethrows a failed read wrapped in ExecutionException, and a null list
        // from getAll gives null.
        val worker = Executors.newSingleThreadExecutor()
        try {
            return worker.submit(Callable {
                BranerenDatabase.instance(Braneren.getAppContext()).savedItemDao().getAll()?.size
            }).get()
        } finally {
            worker.shutdown()
        }
    }
}
