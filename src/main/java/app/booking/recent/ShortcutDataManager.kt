/*
 * Keeps up to five booking shortcuts as Gson JSON strings in the app's private SharedPreferences,
 * under the keys booking_shortcut_item__1 to booking_shortcut_item__5. getAllBookingShortCuts
 * reads the filled slots into a list, which can be sorted by journey date and then by creation
 * date. Every save and delete path rereads that list before it writes. Saving uses compareEquality
 * to skip or replace a stored entry, evicts one entry when all five slots are full, and writes to
 * the next slot; deleteMatchingShortCut removes an entry and shifts the later slots down by one.
 * Writes run in coroutines launched from GlobalScope or a caller's scope, and fetchAllShortCuts
 * prunes expired entries once per process before it returns the list.
 */
package app.booking.recent

import android.content.Context
import app.support.DateTimeUtils
import app.support.RemoteConfigStore
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShortcutDataManager {

    /**
     * Set after the first fetchAllShortCuts run, so checkExpiredShortCuts runs at most once while
     * this object lives.
     */
    private var cacheLoaded = false

    /**
     * Every log call in this object ends here, so logging has no visible effect.
     */
    private fun log(message: String) {
        // Messages are discarded.
    }

    /**
     * Returns before the write happens, and the saved or skipped result is dropped because no
     * callback is passed.
     */
    fun saveShortCut(shortcut: BookingShortCutDM) {
        saveBookingShortCut(shortcut, null)
    }

    /**
     * Returns at once; the removal runs later in the background, and a null shortcut only logs.
     */
    fun removeShortCut(shortcut: BookingShortCutDM?) {
        deleteShortCutAsync(shortcut, null)
    }

    private fun saveBookingShortCut(
        t: BookingShortCutDM, saveResultCallback: SaveResultCallback?
    ) {
        log("saveBookingShortCut")
        val scope = GlobalScope
        // The outer coroutine runs on Main, so saveResultCallback is called on the main thread,
        // while the preference reads and writes run on Default.
        scope.launch(Dispatchers.Main) {
            val deferred = async(Dispatchers.Default) {
                var save = true
                val bookingShortCutDMList: List<BookingShortCutDM>? =
                    getAllBookingShortCuts()
                if (bookingShortCutDMList != null && bookingShortCutDMList.isNotEmpty()) {
                    for (bookingShortCutDM in bookingShortCutDMList) {
                        // Code 2 stops the save entirely; code 3 deletes the stored entry and lets
                        // the new one be written. The loop stops at the first 2 or 3.
                        val match = bookingShortCutDM.compareEquality(t)
                        if (match == 2) {
                            log("found an exactly equal")
                            save = false
                            break
                        }
                        if (match == 3) {
                            log("found an almost equal")
                            deleteMatchingShortCut(bookingShortCutDM)
                            break
                        }
                    }
                }
                if (save) {
                    log("save this")
                    // Stamps the creation date before serialization; it is later used as the sort
                    // tie-breaker and for the 48-hour expiry.
                    t.setCreatedDate()
                    // Reread after a possible deletion above, so the size reflects it.
                    val shortcuts: List<BookingShortCutDM>? =
                        getAllBookingShortCuts()
                    val converter = Gson()
                    val sharedPreferences =
                        Braneren.getAppContext().getSharedPreferences(
                            "com.braneren.sharedprefs",
                            Context.MODE_PRIVATE
                        )
                    // Slot choice: with nothing stored, the shortcut goes to slot 1; with 3
                    // stored, it goes to slot 4; with 5 stored, the last entry of the sorted list
                    // is deleted (later slots shift down) and the new one takes slot 5.
                    var lastAvailableIndex = 1
                    if (shortcuts != null && shortcuts.isNotEmpty()) {
                        var sizeShortcuts = shortcuts.size
                        if (sizeShortcuts < 5) {
                            lastAvailableIndex = sizeShortcuts + 1
                        } else {
                            deleteMatchingShortCut(shortcuts.last())
                            lastAvailableIndex = 5
                        }
                    }
                    log("saved at $lastAvailableIndex")
                    val key = "booking_shortcut_item__" + lastAvailableIndex
                    log(converter.toJson(t))
                    sharedPreferences.edit().putString(key, converter.toJson(t))
                        .apply()
                } else {
                    log("don't save this")
                }
                save
            }
            // Suspends until the background work finishes, then reports whether the shortcut was
            // written.
            saveResultCallback?.onResult(deferred.await())
        }
    }

    /**
     * Removes every entry matching with code 2 or 3 and shifts the remaining slots down. The
     * result is always false.
     */
    fun deleteShortCut(v: BookingShortCutDM?): Boolean {
        log("deleteShortCut")
        if (v != null) {
            log("shortcut: " + Gson().toJson(v))
            // Slot order, unsorted; this list is a snapshot, while each deleteMatchingShortCut
            // call rereads storage and matches against the current slots.
            val bookingShortCutDMList: List<BookingShortCutDM>? =
                getAllBookingShortCuts(false)
            if (bookingShortCutDMList != null && bookingShortCutDMList.isNotEmpty()) {
                val appContext = Braneren.getAppContext()
                val sharedPreferences =
                    appContext.getSharedPreferences(
                        "com.braneren.sharedprefs",
                        Context.MODE_PRIVATE
                    )
                // i is the 1-based position in the unsorted, slot-ordered list and is used
                // only for logging.
                var i = 0
                for (h in bookingShortCutDMList) {
                    i++
                    log("saved shortcut: " + Gson().toJson(h))
                    val match = h.compareEquality(v)
                    if (match == 2 || match == 3) {
                        log("found match, deleting: $i")
                        log("remove last item: $i")
                        deleteMatchingShortCut(h)
                    }
                }
            } else {
                log("no saved shortcuts found")
            }
        } else {
            log("shortcut to delete is null")
        }
        return false
    }

    /**
     * False when the key has never been written.
     */
    fun isHomePageShortcutsCollapsed(): Boolean {
        val sharedPreferences =
            Braneren.getAppContext().getSharedPreferences(
                "com.braneren.sharedprefs",
                Context.MODE_PRIVATE
            )
        return sharedPreferences.getBoolean(
            "home_page_shortcuts_collapsed",
            false
        )
    }

    interface SaveResultCallback {
        fun onResult(saved: Boolean)
    }

    /**
     * Receives the result of deleteMatchingShortCut, so saved is true when an entry was removed.
     */
    interface DeleteResultCallback {
        fun onResult(saved: Boolean)
    }

    /**
     * Receives the stored list, or null when the feature is off or nothing is stored.
     */
    interface ShortCutListCallback {
        fun onResult(result: ArrayList<BookingShortCutDM>?)
    }

    fun fetchAllShortCuts(scope: CoroutineScope, consumer: ShortCutListCallback) {
        // When the remote flag is off, the consumer is called synchronously with null and storage
        // is not read.
        if (RemoteConfigStore.areBookShortcutsEnabled()) {
            scope.launch {
                // async inherits the caller's scope context, so the reads run on whatever
                // dispatcher that scope uses.
                val result = async {
                    if (!cacheLoaded) {
                        checkExpiredShortCuts(getAllBookingShortCuts())
                        cacheLoaded = true
                    }
                    // Reread after pruning, so removed entries are not returned.
                    getAllBookingShortCuts()
                }
                consumer.onResult(result.await())
            }
        } else {
            consumer.onResult(null)
        }
    }

    fun getAllBookingShortCuts(forceSorted: Boolean = true): ArrayList<BookingShortCutDM>? {
        var bookingShortCutDMList: ArrayList<BookingShortCutDM>? = null
        log("getAllBookingShortCuts")
        val converter = Gson()
        val sharedPreferences =
            Braneren.getAppContext().getSharedPreferences(
                "com.braneren.sharedprefs",
                Context.MODE_PRIVATE
            )
        // 1 until 6 covers slots 1 to 5. Missing or empty slots are skipped, so a list position
        // matches its slot number only when the slots are filled from 1 without gaps.
        for (i in 1 until 6) {
            val key = "booking_shortcut_item__" + i
            sharedPreferences.getString(key, null)?.run {
                if (isNotEmpty()) {
                    // Created lazily so that the method can return null when no slot holds data.
                    if (bookingShortCutDMList == null) {
                        bookingShortCutDMList =
                            ArrayList<BookingShortCutDM>()
                    }
                    bookingShortCutDMList?.add(
                        converter.fromJson(
                            this, BookingShortCutDM::class.java
                        )
                    )
                }
            }
        }
        // An empty result comes back as null, not as an empty list.
        if (bookingShortCutDMList?.isNotEmpty() == true) {
            log("saved shortcuts found: ${bookingShortCutDMList?.size}")
            if (forceSorted) {
                log("sorting")
                // Collections.sort is stable, so entries that compare as 0 keep their slot order.
                Collections.sort(bookingShortCutDMList) { bookingShortCutDM, t1 ->
                    compareShortCutsByDate(
                        bookingShortCutDM, t1
                    )
                }
            }
            return bookingShortCutDMList
        } else {
            log("no saved shortcuts found")
        }
        return null
    }

    /**
     * Compares journey dates first. When they compare equal, or either is null, it falls back to
     * the creation dates. If either creation date is also null, the result is 0.
     */
    fun compareShortCutsByDate(o: BookingShortCutDM, t1: BookingShortCutDM): Int {
        var result = if (o.date != null && t1.date != null)
            o.date?.let { DateTimeUtils.compareDatesWithOrder(it, t1.date, 123332) }
                ?: 0 else 0
        if (result == 0) {
            result = if (o.createdDate != null && t1.createdDate != null) o.createdDate
                ?.let {
                    DateTimeUtils.compareDatesWithOrder(
                        it,
                        t1.createdDate, 123332
                    )
                } ?: 0 else 0
        }
        return result
    }

    private fun deleteMatchingShortCut(v: BookingShortCutDM?): Boolean {
        log("deleteShortCut")
        var deleted = false
        if (v != null) {
            log("shortcut: " + Gson().toJson(v))
            val bookingShortCutDMList: List<BookingShortCutDM>? =
                getAllBookingShortCuts(false)
            if (bookingShortCutDMList != null && bookingShortCutDMList.isNotEmpty()) {
                val sharedPreferences =
                    Braneren.getAppContext().getSharedPreferences(
                        "com.braneren.sharedprefs",
                        Context.MODE_PRIVATE
                    )
                // i is the 1-based list position and stands for the slot number; i equal to size
                // marks the final entry.
                var i = 0
                var matchFound = false
                // Example with [A,B,C,D] in slots 1 to 4 and v matching B: at i=2 the match is
                // flagged; C is copied to slot 2 and D to slot 3, and because D is last, slot 4 is
                // removed, leaving [A,C,D].
                for (h in bookingShortCutDMList) {
                    i++
                    log("saved shortcut: " + Gson().toJson(h))
                    val match = h.compareEquality(v)
                    if (match == 2) {
                        log("found match, deleting: $i")
                        // A match on the final entry has nothing after it to shift, so its own
                        // slot is removed directly.
                        if (i - 1 == bookingShortCutDMList.size - 1) {
                            log("remove last item: $i")
                            sharedPreferences.edit()
                                .remove("booking_shortcut_item__" + i)
                                .apply()
                        }
                        deleted = true
                        matchFound = true
                    } else if (matchFound) {
                        // Shift the following entries one slot down to close the gap.
                        log("copying $i to ${i - 1}")
                        sharedPreferences.edit().putString(
                            "booking_shortcut_item__" + (i - 1),
                            Gson().toJson(h)
                        ).apply()
                        // Once the final entry has moved down, its old slot would hold a
                        // duplicate, so it is cleared.
                        if (i - 1 == bookingShortCutDMList.size - 1) {
                            log("remove last item: $i")
                            sharedPreferences.edit()
                                .remove("booking_shortcut_item__" + i)
                                .apply()
                        }
                    }
                }
            } else {
                log("no saved shortcuts found")
            }
        } else {
            log("shortcut to delete is null")
        }
        // True only when some stored entry compared as code 2 with v.
        return deleted
    }

    private fun deleteShortCutAsync(
        v: BookingShortCutDM?, deleteResultCallback: DeleteResultCallback?
    ) {
        val scope = GlobalScope
        // Main for the callback, Default for the storage work, as in saveBookingShortCut.
        scope.launch(Dispatchers.Main) {
            val deferred = async(Dispatchers.Default) {
                deleteMatchingShortCut(v)
            }
            deleteResultCallback?.onResult(deferred.await())
        }
    }

    /**
     * Deletes entries one at a time on IO, then calls callback on the main thread, even when
     * nothing was stored.
     */
    fun deleteAllShortCuts(callback: () -> Unit) {
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            getAllBookingShortCuts()?.let {
                for (item in it) {
                    deleteMatchingShortCut(item)
                }
            }
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }


    /**
     * Called from fetchAllShortCuts with the sorted list; the loop walks this snapshot while each
     * deletion rereads storage.
     */
    private fun checkExpiredShortCuts(shortcuts: ArrayList<BookingShortCutDM>?) {
        log("runStartupCheck")
        shortcuts?.let {
            if (it.isNotEmpty()) {
                for (shortcut in it) {
                    if (DateTimeUtils.isAfterToday(shortcut.date)) {
                        log("delete shortcut as journey date passed")
                        deleteMatchingShortCut(shortcut)
                        // Both removal paths run: first deleteMatchingShortCut for code-2 matches,
                        // then deleteShortCut for any remaining code-2 or code-3 matches.
                        deleteShortCut(shortcut)
                    } else {
                        val createdDate = shortcut.createdDate
                        createdDate?.let {
                            val currentTimeMillis = System.currentTimeMillis()
                            // toHours truncates, so an entry created 48 hours 59 minutes ago gives
                            // 48 and is kept; it is removed only from 49 full hours on.
                            if (TimeUnit.MILLISECONDS.toHours(currentTimeMillis - createdDate.time) > 48) {
                                log("delete shortcut as expired")
                                deleteMatchingShortCut(shortcut)
                                deleteShortCut(shortcut)
                            }
                        }
                    }
                }
            } else {
                log("no shortcuts to check")
            }
        } ?: run {
            log("no shortcuts to check")
        }
    }

}
