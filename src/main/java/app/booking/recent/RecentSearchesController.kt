/*
 * Shows a horizontally scrolling card of saved booking shortcuts and passes the user's pick to a
 * host callback. Construction wires up the RecyclerView, adapter, delete icon and title;
 * bindLifecycle must then run to store the owner and request the list from ShortcutDataManager.
 * The list arrives in onResult, which replaces the adapter's contents. The adapter reports taps
 * through onShortcutSelected, and the delete icon clears every shortcut and then fetches again
 * with the stored owner.
 */
package app.booking.recent

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.LanguageHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM

/**
 * Controller that manages the "Recent Searches" shortcut card.
 *
 * Clicking a shortcut calls the [ShortcutClickListener] callback.
 *
 * Usage:
 *   1. Construct: val controller = RecentSearchesController(view, listener)
 *   2. Call controller.bindLifecycle(lifecycleOwner, flag)
 *   3. Implement [ShortcutClickListener] to handle the user picking a shortcut.
 */
class RecentSearchesController(
    private val mainView: View,
    private val listener: ShortcutClickListener
) : ShortcutDataManager.ShortCutListCallback, SelectionListener {

    // ── Callback ──────────────────────────────────────────────────────────
    interface ShortcutClickListener {
        /**
         * Receives the shortcut the adapter reported as tapped, passed on unchanged by
         * onShortcutSelected.
         */
        fun onShortcutClicked(shortcut: BookingShortCutDM)
    }

    // ── Views ─────────────────────────────────────────────────────────────
    private val cardRoot by lazy { mainView.findViewById<CardView>(R.id.bookingShortCutCardRoot) }
    private val cardHeader by lazy { mainView.findViewById<View>(R.id.bookingShortCutCardHeader) }
    private val deleteIcon by lazy { mainView.findViewById<ImageView>(R.id.bookingShortCutCardDeleteIcon) }
    /**
     * Each lazy lookup resolves its view from mainView on first use, so mainView must already
     * contain these ids when the init block runs.
     */
    private val container by lazy { mainView.findViewById<LinearLayout>(R.id.bookingShortCutContainer) }

    // ── State ─────────────────────────────────────────────────────────────
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Holds the showAlways flag from bindLifecycle and stays false until that call.
     */
    private var isAttached: Boolean = false

    // ── Constants ─────────────────────────────────────────────────────────
    private val cardMargin: Float = BranerenUtils.dpFromFloat(3f).toFloat()
    /**
     * Declared above the init block so it is assigned before init uses it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val recyclerView: RecyclerView = mainView.findViewById(R.id.rv_recent_searches)
    private val itemSpacing: Int = BranerenUtils.dpFromFloat(10f)
    /**
     * Starts empty and takes this controller as its SelectionListener while construction is still
     * running.
     */
    private val adapter = RecentBookingAdapter(arrayListOf(), this)


    // ── Init ──────────────────────────────────────────────────────────────
    init {
        cardRoot.visibility = View.VISIBLE

        recyclerView.layoutManager =
            LinearLayoutManager(Braneren.getAppContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        deleteIcon.setOnClickListener {
            reloadShortcuts()
        }
        mainView.findViewById<TextView>(R.id.homeRecentSearchesTitleTV).text =
            LanguageHelper.getStringById(R.string.recent_searches)
    }

    override fun onResult(list: ArrayList<BookingShortCutDM>?) {
        // A null or empty result hides the whole card rather than showing an empty strip, and the
        // adapter keeps its previous items.
        if (list.isNullOrEmpty()) {
            showMessage("No shortcuts found")
            cardRoot.visibility = View.GONE
            return
        }
        cardRoot.visibility = View.VISIBLE
        // Clearing before addAll replaces the items instead of appending them, so repeated fetches
        // never duplicate entries.
        adapter.shortcuts.clear()
        adapter.shortcuts.addAll(list)
        adapter.notifyDataSetChanged()
    }

    // ── Public API ────────────────────────────────────────────────────────

    /**
     * Attach this controller to the host's lifecycle and load the shortcuts.
     *
     * @param scope       The hosting Activity or Fragment.
     * @param showAlways  Flag stored on this controller.
     */
    fun bindLifecycle(scope: LifecycleOwner, showAlways: Boolean) {
        this.isAttached = showAlways
        this.lifecycleOwner = scope
        loadShortcuts(scope)
    }

    private fun loadShortcuts(scope: LifecycleOwner) {
        // The fetch runs in the owner's lifecycle coroutine scope and answers through onResult.
        ShortcutDataManager.fetchAllShortCuts(scope.lifecycle.coroutineScope, this)
    }

    /** Deletes all shortcuts, then loads the list again. */
    fun reloadShortcuts() {
        ShortcutDataManager.deleteAllShortCuts {
            // Before bindLifecycle the owner is null, so the deletion still runs but no reload
            // follows.
            lifecycleOwner?.let { loadShortcuts(it) }
        }
    }

    private fun showMessage(msg: String) {
    }

    override fun onShortcutSelected(shortcut: BookingShortCutDM) {
        listener.onShortcutClicked(shortcut)
    }
}
