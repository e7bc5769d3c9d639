/*
 * Lets the user pick a train by typing a number or name, choosing an autocomplete suggestion, or
 * tapping a recent search. onCreate inflates the layout into the base activity's container and
 * wires the clear button, the suggestion adapter and a text watcher. It then loads saved train
 * details into the recent-searches list, which onResume reloads. searchTrainNo validates typed
 * text and reports the result through the optional TrainSelectionListener. Suggestion and
 * recent-search taps start EnterStationNameActivity with the train string as an extra, and the
 * suppressSearch flag links the suggestion handler to the watcher.
 */
package `in`.braneren.trainmanandroidapp.gardaNix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.support.AdBannerLoader
import com.google.android.gms.ads.admanager.AdManagerAdView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject
import app.booking.availability.TrainDetailDataManager
import app.reminder.model.TrainInfo
import trainsearch.TrainSuggestionAdapter

class EnterTrainNoActivity : BaseActivityBraneren() {

    /**
     * Memo of views by id; only non-null lookups are stored, so an id missing from the layout is
     * searched again on every call.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Receives selected train strings and error messages; every use goes through a safe call, so
     * while it is null no callback is made.
     */
    private var listener: TrainSelectionListener? = null
    /**
     * Set true at the end of onTrainSuggestionClicked, after its setText has already run the
     * watcher; onTextChanged clears it on each later edit before afterTextChanged reads it.
     */
    var suppressSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so that addView below attaches it with the container's own
        // layout params.
        val layout = inflater.inflate(R.layout.activity_enter_train_no, null, false)
        baseBranerenActivityMainLayoutContainer.addView(layout)

        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Train No./Name"

        // Clear button
        (getCachedView(R.id.ivClearBoxFrom) as ImageView).setOnClickListener {
            (getCachedView(R.id.searchView) as AutoCompleteTextView).setText("")
        }

        // Android runs onResume right after onCreate, so on first launch the saved details are
        // fetched twice and the list is rebuilt each time.
        loadRecentSearches()
        val adView = findViewById<AdManagerAdView>(R.id.adManagerAdView_booking_alert)
        AdBannerLoader.INSTANCE.loadBannerAd(
            this@EnterTrainNoActivity,
            "BOOKING REMINDER",
            AdBannerLoader.fareCalculatorAdUnit2,
            adView
        )
        // Setup autocomplete for train names
        val adapter = TrainSuggestionAdapter(this, R.layout.spinner_item_layout)
        adapter.setDropDownViewResource(R.layout.spinner_item_layout)

        (getCachedView(R.id.searchView) as AutoCompleteTextView).setAdapter(adapter)
        (getCachedView(R.id.searchView) as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                onTrainSuggestionClicked(this@EnterTrainNoActivity, parent, view, position, id)
            }

        (getCachedView(R.id.searchView) as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged always runs before afterTextChanged for the same edit, so any
                // typed change clears the flag first.
                suppressSearch = false
            }

            override fun afterTextChanged(s: Editable?) {
                // Branch order: a suppressed non-empty text goes to the listener without
                // validation; otherwise non-empty text is validated by searchTrainNo, and empty
                // text, for example after the clear button, reports an error.
                if (suppressSearch) {
                    if (s!!.isNotEmpty()) {
                        getListener(this@EnterTrainNoActivity)?.onTrainSelected(s.toString())
                    }
                } else if (s!!.isNotEmpty()) {
                    searchTrainNo(s.toString())
                } else {
                    showErrorFor(this@EnterTrainNoActivity, "Enter train name/code first")
                }
            }
        })
        BranerenUtils.logEventWithContext("BA_ENTER_TRAIN_NO_SCREEN_VIEW",this)

    }

    override fun onResume() {
        super.onResume()
        loadRecentSearches()
    }


    // =============================
    // View Caching
    // =============================

    fun getCachedView(id: Int): View? {
        // The first call for an id runs findViewById and keeps a non-null result; later calls
        // return the kept view. Callers cast the result to non-null view types, so those ids must
        // exist in this layout.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.let { viewCache[id] = it }
        }
        return view
    }

    // =============================
    // Recent Searches
    // =============================

    fun loadRecentSearches() {
        // The callback hands the result to the companion's showRecentSearchesFor, which rebuilds
        // the list from scratch.
        TrainDetailDataManager.fetchAllSavedTrainDetails { result ->
            showRecentSearchesFor(this@EnterTrainNoActivity, result)
        }
    }

    // =============================
    // Search Logic
    // =============================

    fun searchTrainNo(traindetails: String) {
        var details: String? = traindetails

        // Exactly five digits are accepted as they are. Anything else is retried with
        // extractCodeBeforeDash's result and rejected if that still isn't five digits. Example:
        // "12345" passes the first test unchanged; "123456" fails on length and is used only if
        // the extracted code passes.
        if (!BranerenUtils.isDigitsOnly(details) || details!!.length != 5) {
            details = BranerenUtils.extractCodeBeforeDash(details)
            if (!BranerenUtils.isDigitsOnly(details) || details!!.length != 5) {
                details = null
            }
        }

        // At this point details is either null or a five-digit string; the inner null check only
        // satisfies Kotlin's typing for the listener call.
        if (BranerenUtils.hasValue(details)) {
            if (details != null) {
                listener?.onTrainSelected(details)
            }
        } else {
            // The message text itself contains the surrounding quote characters.
            notifyError("\"Enter valid train name/code\"")
        }
    }

    private fun notifyError(message: String) {
        listener?.onError(message)
    }

    private fun showRecentSearches(result: ArrayList<SavedTrainDetailObject?>?) {
        // A missing container skips the rebuild. Old rows are removed first, so the repeated loads
        // from onCreate and onResume do not duplicate entries.
        val container = getCachedView(R.id.mRecentSearches) as LinearLayout?
        container?.removeAllViews()

        result?.forEach { item ->
            val divider = View(this).apply {
                // Each entry is preceded by a full-width divider whose height of 8 is in raw
                // pixels, not dp.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    8
                )
                setBackgroundColor(resources.getColor(R.color.dorado))
            }

            container?.addView(divider)

            val row = layoutInflater.inflate(R.layout.booking_alert_recent_train_layout, null, false)
            val trainName = row.findViewById<View>(R.id.tvRunningStatusTrainNameSearch) as TextView
            // A null entry still gets a row with the layout's default text, and tapping it still
            // opens the station screen.
            if (item != null) {
                trainName.text = item.trainFullName
            }

            row.setOnClickListener {
                onRecentSearchClicked(this, item, it)
            }

            container?.addView(row)
        }
    }

    // =============================
    // Listener Interface
    // =============================

    interface TrainSelectionListener {
        fun onTrainSelected(train: String)
        fun onError(message: String)
    }

    /**
     * Helpers take the activity explicitly; as companion members they can reach its private
     * listener, notifyError and showRecentSearches.
     */
    companion object {

        private fun onTrainSuggestionClicked(
            activity: EnterTrainNoActivity,
            adapterView: AdapterView<*>,
            view: View,
            i: Int,
            l: Long
        ) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the tapped view's window token before leaving the screen.
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            // Adapter items must be TrainInfo. Writing the display name into the field runs the
            // text watcher synchronously while suppressSearch is still false.
            val item = adapterView.getItemAtPosition(i) as TrainInfo
            (activity.getCachedView(R.id.searchView) as AutoCompleteTextView)
                .setText(item.displayName)

            val intent = Intent(activity, EnterStationNameActivity::class.java)
            // The extra is read back from the field and trimmed, so it carries the display name
            // just written without surrounding spaces.
            intent.putExtra(
                "in.braneren.intent.key.routescreen.train",
                (activity.getCachedView(R.id.searchView) as AutoCompleteTextView)
                    .text
                    .toString()
                    .trim()
            )

            activity.startActivity(intent)
            // Set only after startActivity, so it has no effect on the watcher run caused by
            // setText above.
            activity.suppressSearch = true
        }

        private fun onRecentSearchClicked(
            activity: EnterTrainNoActivity,
            it: SavedTrainDetailObject?,
            view: View
        ) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)

            // A recent tap both notifies the listener with the full name and opens the station
            // screen. A null entry skips the callback and the extra but still navigates.
            if (it != null) {
                activity.listener?.onTrainSelected(it.trainFullName)
            }

            val intent = Intent(activity, EnterStationNameActivity::class.java)
            if (it != null) {
                intent.putExtra(
                    "in.braneren.intent.key.routescreen.train",
                    it.trainFullName
                )
            }

            activity.startActivity(intent)
        }

        /**
         * Gives the anonymous TextWatcher in onCreate access to the private listener.
         */
        fun getListener(activity: EnterTrainNoActivity): TrainSelectionListener? =
            activity.listener

        fun showRecentSearchesFor(
            activity: EnterTrainNoActivity,
            result: ArrayList<SavedTrainDetailObject?>?
        ) {
            activity.showRecentSearches(result)
        }

        fun showErrorFor(activity: EnterTrainNoActivity, message: String) {
            activity.notifyError(message)
        }
    }

}
