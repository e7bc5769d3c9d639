/*
 * Runs the train search form screen: the user picks origin and destination stations from an
 * autocomplete list, a date from a calendar dialog, and a class and quota from spinners. The
 * inputs are then trimmed, validated and handed to the train list screen as intent extras. Each
 * accepted search is saved locally, and the recent-searches panel is rebuilt from storage in
 * reverse of stored order; tapping a row refills the form and reruns the same search path. For a
 * logged-in user, server-side searches are fetched at creation and merged in, and clearing a row
 * also asks the server to delete it. onCreate must build the views before the recent list, and the
 * recent list before prefilling, since each later step reads fields the earlier one fills.
 */
package `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm

import ads2.SearchUrlLauncher
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import auth.TokenStore
import com.afollestad.materialdialogs.MaterialDialog
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.squareup.timessquare.CalendarPickerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.Theme
import fare.ApiJsonResponse
import fare.JsonArrayWrapper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenUserLoginInterface
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import `in`.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainSearchQuery
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import app.network.ApiClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.support.SessionManager
import app.support.ToastHelper

/**
 * The activity is its own click listener: onClick tells the search button, the date container and
 * the two clear icons apart by view id.
 */
class TrainSearchForm : BaseActivityBraneren(), DatePickerDialog.OnDateSetListener, View.OnClickListener {
    /**
     * Inflated on the first showDatePicker call and kept, so later calls reopen the same calendar
     * with its range already set.
     */
    private var calendarPickerView: CalendarPickerView? = null
    /**
     * Holds the calendar dialog that is showing, so a date selection can dismiss it.
     */
    private var dialog: MaterialDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var recentSearchesLayout: LinearLayout? = null
    /**
     * Opened in initRecentViews and used only to check whether any recent searches were ever
     * stored.
     */
    private var prefs: SharedPreferences? = null
    private var swapButton: ImageButton? = null
    private var stationFromView: AutoCompleteTextView? = null
    private var stationToView: AutoCompleteTextView? = null
    /**
     * Loaded once in initViews; it backs both autocomplete adapters and is the list isValidStation
     * matches against.
     */
    private var stationList: ArrayList<String>? = null
    private var dateView: TextView? = null
    private var recentSearchesCountView: TextView? = null
    private var executeButton: Button? = null
    private var classSpinner: Spinner? = null
    private var quotaSpinner: Spinner? = null
    private var dateContainer: LinearLayout? = null
    private var suggestions: ArrayList<String>? = null
    /**
     * Kept in display order, which is the reverse of stored order, so index 0 is the last stored
     * entry.
     */
    private var recentSearches: ArrayList<CL_TrainSearchRecent>? = null
    private var progressBar: ProgressBar? = null

    /**
     * Negative-button handler for the calendar dialog; it only closes the dialog and leaves the
     * date text unchanged.
     */
    private class DialogDismissListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

    /**
     * The picker view is passed with wrapInScrollView false, so the calendar handles its own
     * scrolling inside the dialog.
     */
    fun showCalendarDialog(view: CalendarPickerView) {
        dialog = MaterialDialog.Builder(this)
                .title("CHOOSE DATE")
                .theme(Theme.LIGHT)
                .customView(view, false)
                .negativeText("CANCEL")
                .onNegative(DialogDismissListener())
                .show()
    }

    /**
     * Writes the same "day monthName year" text that the calendar path writes, so both date
     * sources feed executeSearch one format.
     */
    override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dd = dayOfMonth.toString() + " " + BranerenUtils.monthNameFromIndex(monthOfYear) + " " + year.toString()
        dateView!!.text = dd
    }

    fun showDatePicker() {

        // Lazy setup runs only once; on later calls the existing view and its listener are reused
        // as is.
        if (calendarPickerView == null) {
            val inflater = LayoutInflater.from(this)
            calendarPickerView = inflater.inflate(R.layout.calendar_picker_view_times, null, false) as CalendarPickerView?

            if (calendarPickerView == null) {
                // If the inflated view is not a CalendarPickerView, the cast yields null and no
                // dialog is shown.
                return
            }
            // Selectable dates run from today up to one year ahead; past dates cannot be picked
            // here, though executeSearch still checks them because dates can also come from recent
            // searches.
            val nextYear = Calendar.getInstance()
            nextYear.add(Calendar.YEAR, 1)
            calendarPickerView!!.init(Date(), nextYear.time, Locale.US)
            calendarPickerView!!.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    val calendarSelected = Calendar.getInstance()
                    calendarSelected.time = date
                    // Calendar.MONTH is zero-based, so January reaches monthNameFromIndex as 0;
                    // the text is built as day, month name and four-digit year, separated by
                    // spaces.
                    val dd = calendarSelected.get(Calendar.DAY_OF_MONTH).toString() + " " + BranerenUtils.monthNameFromIndex(calendarSelected.get(Calendar.MONTH)) + " " + calendarSelected.get(Calendar.YEAR).toString()
                    dateView!!.text = dd
                    // The dialog can be null if a selection event fires before showCalendarDialog
                    // has run.
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }

                override fun onDateUnselected(date: Date) {

                }
            })

        }
        showCalendarDialog(calendarPickerView!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form layout is inflated without a parent and added to the container that the base
        // activity provides.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.train_search_form, null, false)
        this.baseBranerenActivityMainLayoutContainer.addView(rootView)

        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        initViews()
        // Must follow initViews, because refreshing the recent list and showing toasts both read
        // views found there.
        initRecentViews()
        // Must follow initRecentViews, which creates and fills recentSearches; prefill
        // dereferences it.
        prefillFromLastSearch()
        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false)
        try {
            // Uses the activity's label from the manifest as its title; if the component cannot be
            // found, the default title stays.
            val ai = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            setTitle(ai.labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Network fetch for logged-in users; it returns at once for guests, and the panel is
        // redrawn only when the server returns entries.
        fetchRecentSearches()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the first displayed recent search into the form; the class and quota spinners are
     * left at their defaults.
     */
    fun prefillFromLastSearch() {

        if (recentSearches!!.size == 0) return
        val currSelSearch = recentSearches!![0]

        this.dateView!!.text = currSelSearch.date
        this.stationToView!!.setText(currSelSearch.stationTo)
        this.stationFromView!!.setText(currSelSearch.stationFrom)

    }

    public override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so each visit to the screen is tracked, not just
        // the first.
        sendAnalyticsData()
    }


    override fun onClick(v: View) {
        val id = v.id

        when (id) {
            R.id.bExecuteTrainSearch -> {

                Log.wtf("com.braneren", "Executing train search")
                val stationFrom = stationFromView!!.text.toString()
                val stationTo = stationToView!!.text.toString()
                val date = dateView!!.text.toString()
                val quota = quotaSpinner!!.selectedItem.toString()
                val trainClass = classSpinner!!.selectedItem.toString()

                // Removes every case-sensitive occurrence of a space followed by the quota
                // resource string. If that string read "Quota", "Tatkal Quota" would become
                // "Tatkal", the bare name that is stored and sent on.
                val quotaNoSuffix = quota.replace(" " + getString(R.string.quota), "", ignoreCase = false)

                // The station texts are taken untrimmed here; executeSearch validates the trimmed
                // view text and trims again before building the intent.
                val recent = CL_TrainSearchRecent(stationFrom, stationTo, date, quotaNoSuffix, trainClass)

                executeSearch(recent)
            }
            R.id.etTrainSearchDateContainer -> showDatePicker()
            // Clearing a box only empties the text; recent searches and the date are untouched.
            R.id.ivClearBoxFrom -> stationFromView!!.setText("")
            R.id.ivClearBoxTo -> stationToView!!.setText("")
        }


    }

    private fun refreshRecentSearches() {
        Log.wtf("com.braneren", "Adding to layout the recent searches")
        // The panel and the list are both emptied first, so repeated calls rebuild from storage
        // instead of adding duplicate rows.
        recentSearchesLayout!!.removeAllViews()
        recentSearches!!.clear()
        // If the key was never written, recentSearches stays as the empty list cleared above, and
        // the count shows zero.
        if (prefs!!.contains("in.braneren.sharedprefs.key.recenttrainsearches")) {
            recentSearches = BranerenUtils.loadRecentTrainSearches(applicationContext)
        }

        // Reversing makes the last stored entry appear first; the clear handler below depends on
        // this order to map indexes back.
        Collections.reverse(recentSearches)

        for (recentSearch in recentSearches!!) {
            val sep = View(applicationContext)
            // Each row is preceded by a divider of RECENT_SEPARATOR_HEIGHT pixels, so the layout
            // holds two child views per search.
            sep.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RECENT_SEPARATOR_HEIGHT)
            sep.setBackgroundColor(-0xc0c0d)
            recentSearchesLayout!!.addView(sep)
            val inflater = LayoutInflater.from(this)
            val recentSearcheHolder = inflater.inflate(R.layout.recent_train_search_item, null, false)
            recentSearcheHolder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvDefaultTrainNameNum = recentSearcheHolder.findViewById<TextView>(R.id.tvDefaultTrainNameNum)
            val tvTitleTrainNameNum = recentSearcheHolder.findViewById<TextView>(R.id.tvTitleTrainNameNum)

            // A null trainFullName counts as empty, so both the train name title and its value are
            // hidden for searches made between stations.
            val emptyTrainFullName = recentSearch.trainFullName?.isEmpty() ?: true
            if (emptyTrainFullName == false) {
                tvDefaultTrainNameNum.text = recentSearch.trainFullName
            } else {
                tvDefaultTrainNameNum.visibility = View.GONE
                tvTitleTrainNameNum.visibility = View.GONE
            }


            (recentSearcheHolder.findViewById<View>(R.id.tvDefaultStationFrom) as TextView).text = recentSearch.stationFrom
            (recentSearcheHolder.findViewById<View>(R.id.tvDefaultStationTo) as TextView).text = recentSearch.stationTo
            (recentSearcheHolder.findViewById<View>(R.id.tvDefaultDate) as TextView).text = recentSearch.date
            (recentSearcheHolder.findViewById<View>(R.id.tvDefaultClass) as TextView).text = recentSearch.trainClass
            (recentSearcheHolder.findViewById<View>(R.id.tvDefaultQuota) as TextView).text = recentSearch.quota

            // The lambda captures this row's search object, so a tap reruns exactly the search
            // shown on the row.
            recentSearcheHolder.setOnClickListener { onRecentSearchClicked(recentSearch) }
            val ivClear = recentSearcheHolder.findViewById<ImageView>(R.id.ivClearRecentTrainSearch)
            ivClear.setOnClickListener(View.OnClickListener {
                // indexOf matches with equals on the search object; the result is the row's
                // position in display order.
                val idx = recentSearches!!.indexOf(recentSearch)
                // the shown list is reversed, so map the index back to the stored order
                var startIdx = recentSearches!!.size - (idx + 1)
                BranerenUtils.removeRecentTrainSearch(startIdx, applicationContext)
                recentSearchesLayout!!.removeViewAt(idx)
                // initRecentViews recreates the list and reloads it from storage, so the panel and
                // count reflect the removal.
                initRecentViews()
                // Both stations are trimmed with the same loop used elsewhere before being packed
                // into the query.
                var stationFr = recentSearch.stationFrom
                var stationF: String
                var s = 0
                var e = stationFr.length - 1
                var started = false
                // trim whitespace and control characters from both ends
                while (s <= e) {
                    val c = stationFr[if (started) e else s]
                    if (c <= ' ') {
                        if (started) {
                            --e
                        } else {
                            s++
                        }
                    } else {
                        if (started) break
                        started = true
                    }

                }
                stationF = stationFr.subSequence(s, e + 1).toString()
                var stationT = recentSearch.stationTo
                s = 0
                e = stationT.length - 1
                started = false
                while (s <= e) {
                    val c = stationT[if (started) e else s]
                    if (c <= ' ') {
                        if (started) {
                            --e
                        } else {
                            s++
                        }
                    } else {
                        if (started) break
                        started = true
                    }

                }
                stationT = stationT.subSequence(s, e + 1).toString()
                val classCode = BranerenUtils.quotaNameToCode(recentSearch.trainClass)
                val quotaCode = BranerenUtils.quotaNameToCode(recentSearch.quota)
                val date = Date(recentSearch.date)
                SearchUrlLauncher.launch(CL_TrainSearchQuery(stationF, stationT, classCode, quotaCode, date))
                // Also asks the server to delete the entry, but only when it carries a server id.
                deleteSearchOnServer(recentSearch)
            })
            recentSearchesLayout!!.addView(recentSearcheHolder)
        }

        if (recentSearchesCountView != null) {
            // The count shows the number of searches loaded from storage, so after a rebuild it
            // always matches the rows drawn.
            recentSearchesCountView!!.text = (getString(R.string.my_searches) + " (" + recentSearches!!.size + ")")
        }
    }

    /**
     * Validation reads the form views, while the intent is built from the passed search.
     * onRecentSearchClicked copies the search into the views first, so both paths check the values
     * they send.
     */
    fun executeSearch(recent: CL_TrainSearchRecent) {

        var stationF: String
        var stationFr = stationFromView!!.text.toString()
        var s = 0
        var e = stationFr.length - 1
        var started = false
        // Trims characters at or below space from both ends: the first phase moves s past leading
        // ones, the second moves e back past trailing ones. For "  Pune - PUNE " the result is
        // "Pune - PUNE". For an all-blank string s passes e, and subSequence(s, e + 1) yields "".
        while (s <= e) {
            val c = stationFr[if (started) e else s]
            if (c <= ' ') {
                if (started) {
                    --e
                } else {
                    s++
                }
            } else {
                if (started) break
                started = true
            }

        }
        stationF = stationFr.subSequence(s, e + 1).toString()
        var stationT = stationToView!!.text.toString()
        s = 0
        e = stationT.length - 1
        started = false
        while (s <= e) {
            val c = stationT[if (started) e else s]
            if (c <= ' ') {
                if (started) {
                    --e
                } else {
                    s++
                }
            } else {
                if (started) break
                started = true
            }

        }
        stationT = stationT.subSequence(s, e + 1).toString()
        // Emptiness is checked before station validity, so a blank field gets its own message
        // instead of the generic one.
        if (stationF.length == 0) {
            showToast("Please select from station")
            return
        }
        if (stationT.length == 0) {
            showToast("Please select to station")
            return
        }

        if (isStationsValid()) {

            // Order of checks: an empty date first, then a date that is past or beyond the allowed
            // window. Both show the same message, and nothing is saved in either case.
            if (recent.date == "") {
                val errorMsg = getString(R.string.please_enter_valid_date)
                showToast(errorMsg)
            } else if (BranerenUtils.isPastDate(recent.date) || !BranerenUtils.isDateWithinLimit(recent.date)) {
                val errorMsg = getString(R.string.please_enter_valid_date)
                showToast(errorMsg)
            } else {

                if (BranerenUtils.isValidJourneyInput(recent.stationFrom, recent.stationTo, recent.date, recent.trainClass, recent.quota)) {

                    // The search is saved and the panel rebuilt before the next screen starts, so
                    // it appears at the top when the user comes back.
                    BranerenUtils.saveRecentTrainSearch(applicationContext, recent)
                    refreshRecentSearches()
                    val in_train_list_activity = Intent(this, TrainListIrctcActivityV2::class.java)


                    // Stations are trimmed again because the intent is built from the search
                    // object, not the views, and the object holds untrimmed text from the form.
                    var from = recent.stationFrom
                    s = 0
                    e = from.length - 1
                    started = false
                    while (s <= e) {
                        val c = from[if (started) e else s]
                        if (c <= ' ') {
                            if (started) {
                                --e
                            } else {
                                s++
                            }
                        } else {
                            if (started) break
                            started = true
                        }

                    }
                    from = from.subSequence(s, e + 1).toString()
                    in_train_list_activity.putExtra("in.braneren.trainsearch.stationfrom", from)
                    var to = recent.stationTo
                    s = 0
                    e = to.length - 1
                    started = false
                    while (s <= e) {
                        val c = to[if (started) e else s]
                        if (c <= ' ') {
                            if (started) {
                                --e
                            } else {
                                s++
                            }
                        } else {
                            if (started) break
                            started = true
                        }

                    }
                    to = to.subSequence(s, e + 1).toString()

                    in_train_list_activity.putExtra("in.braneren.trainsearch.stationto", to)
                    in_train_list_activity.putExtra("in.braneren.trainsearch.class", recent.trainClass)
                    in_train_list_activity.putExtra("in.braneren.trainsearch.quota", recent.quota)
                    in_train_list_activity.putExtra("in.braneren.trainsearch.date", recent.date)
                    // trainFullName may be null, which puts a null extra for searches that have no
                    // train name.
                    in_train_list_activity.putExtra("in.braneren.trainsearch.trainfullname", recent.trainFullName)
                    startActivity(in_train_list_activity)

                } else {
                    val errorMsg = getString(R.string.enter_valid_details)
                    showToast(errorMsg)
                }
            }
        } else {
            val error = getString(R.string.make_sure_select_station)
            showToast(error)
        }

    }

    /**
     * Both fields must name a station from stationList; the text is trimmed before matching so
     * surrounding spaces do not cause a mismatch.
     */
    fun isStationsValid(): Boolean {

        var ssnFrom: String
        var str = stationFromView!!.text.toString()
        var s = 0
        var e = str.length - 1
        var started = false
        while (s <= e) {
            val c = str[if (started) e else s]
            if (c <= ' ') {
                if (started) {
                    --e
                } else {
                    s++
                }
            } else {
                if (started) break
                started = true
            }

        }
        ssnFrom = str.subSequence(s, e + 1).toString()
        var ssnTo = stationToView!!.text.toString()
        s = 0
        e = ssnTo.length - 1
        started = false
        while (s <= e) {
            val c = ssnTo[if (started) e else s]
            if (c <= ' ') {
                if (started) {
                    --e
                } else {
                    s++
                }
            } else {
                if (started) break
                started = true
            }

        }
        ssnTo = ssnTo.subSequence(s, e + 1).toString()

        return isValidStation(ssnFrom, stationList) && isValidStation(ssnTo, stationList)
    }

    // compares the part after "-" with the same part of each listed station, ignoring case
    fun isValidStation(station: String, list: ArrayList<String>?): Boolean {

        // Any exception, such as a null station list, ends up returning false, so an unloaded list
        // rejects every station.
        try {

            // Input without a dash has no code part to compare and is rejected at once.
            if (!station.contains("-")) return false
            var stationFullNameIREP: String
            // Only the segment between the first and second dash is used. "Pune - PUNE" yields "
            // PUNE", which trims to "PUNE".
            var str = station.split("-").toTypedArray()[1]
            var s = 0
            var e = str.length - 1
            var started = false
            while (s <= e) {
                val c = str[if (started) e else s]
                if (c <= ' ') {
                    if (started) {
                        --e
                    } else {
                        s++
                    }
                } else {
                    if (started) break
                    started = true
                }

            }
            stationFullNameIREP = str.subSequence(s, e + 1).toString()
            var found = false
            var stationFullNameList: String
            // This is a linear scan that stops at the first match; list entries without a dash are
            // skipped.
            for (stn in list!!) {

                if (!stn.contains("-")) continue
                str = stn.split("-").toTypedArray()[1]
                s = 0
                e = str.length - 1
                started = false
                while (s <= e) {
                    val c = str[if (started) e else s]
                    if (c <= ' ') {
                        if (started) {
                            --e
                        } else {
                            s++
                        }
                    } else {
                        if (started) break
                        started = true
                    }

                }
                stationFullNameList = str.subSequence(s, e + 1).toString()
                if (stationFullNameIREP.equals(stationFullNameList, ignoreCase = true)) {

                    found = true
                    break
                }
            }

            return found

        } catch (e: Exception) {
        }

        return false
    }

    fun initViews() {
        // progressBar must be set before unBlockUIWithLoader runs, because that method
        // dereferences it.
        progressBar = (findViewById<View>(R.id.progressBarTrainSearchForm) as ProgressBar)

        unBlockUIWithLoader()
        executeButton = findViewById(R.id.bExecuteTrainSearch)
        executeButton!!.setOnClickListener(this)

        stationFromView = findViewById(R.id.etTrainSearchFrom)
        stationToView = findViewById(R.id.etTrainSearchTo)

        dateView = findViewById(R.id.etTrainSearchDate)
        classSpinner = findViewById(R.id.etTrainSearchClass)
        quotaSpinner = findViewById(R.id.etTrainSearchQuota)
        swapButton = findViewById(R.id.swap_button_trainSearchPage) as ImageButton
        // The same station list instance is shared by both adapters and by isValidStation.
        stationList = BranerenUtils.loadStationNames(applicationContext)
        dateContainer = findViewById(R.id.etTrainSearchDateContainer)
        dateContainer!!.setOnClickListener(this)
        setupAutoComplete(stationList!!, stationFromView!!)
        setupAutoComplete(stationList!!, stationToView!!)

        swapButton!!.setOnClickListener { swapStations() }

        val classAdapter = ArrayAdapter(applicationContext, R.layout.spinner_item_layout, BranerenUtils.getClassDisplayNames())
        (classAdapter as ArrayAdapter<String>).setDropDownViewResource(R.layout.spinner_item_layout)
        classSpinner!!.adapter = classAdapter

        // The quota entries carry the display suffix that onClick strips before a search is built.
        val quotaAdapter = ArrayAdapter(applicationContext, R.layout.spinner_item_layout, BranerenUtils.getQuotaDisplayNamesWithSuffix())
        (quotaAdapter as ArrayAdapter<String>).setDropDownViewResource(R.layout.spinner_item_layout)
        quotaSpinner!!.adapter = quotaAdapter

        val ivClearBoxToView = findViewById<View>(R.id.ivClearBoxTo) as ImageView
        val ivClearBoxFromView = findViewById<View>(R.id.ivClearBoxFrom) as ImageView

        ivClearBoxToView.setOnClickListener(this)
        ivClearBoxFromView.setOnClickListener(this)

    }

    /**
     * Each call creates its own adapter, so filtering in one station box does not affect the
     * other.
     */
    fun setupAutoComplete(stationList: ArrayList<String>, autoCompleteTextView: AutoCompleteTextView) {

        val stationListAdapter = ArrayAdapter(applicationContext, R.layout.spinner_item_layout, stationList)
        (stationListAdapter as ArrayAdapter<String>).setDropDownViewResource(R.layout.spinner_item_layout)
        autoCompleteTextView.setAdapter(stationListAdapter)

    }

    /**
     * The views are filled first because executeSearch validates the view text, not the passed
     * object.
     */
    fun onRecentSearchClicked(recent: CL_TrainSearchRecent) {

        dateView!!.text = recent.date
        stationToView!!.setText(recent.stationTo)
        stationFromView!!.setText(recent.stationFrom)

        executeSearch(recent)
    }

    /**
     * Every call replaces suggestions, prefs and recentSearches with fresh objects before
     * rebuilding, which is why the clear handler can call it to reload state.
     */
    private fun initRecentViews() {
        suggestions = ArrayList<String>()
        prefs = this.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        recentSearches = ArrayList<CL_TrainSearchRecent>()

        recentSearchesLayout = findViewById(R.id.layoutShowRecentTrainSearches)
        recentSearchesCountView = findViewById(R.id.tvNumRecentSearches)
        refreshRecentSearches()
    }

    /**
     * setText with false skips autocomplete filtering, so swapping does not pop up the dropdown
     * for either box.
     */
    fun swapStations() {
        var temp = stationFromView!!.text.toString()
        val temp2 = stationToView!!.text.toString()
        stationFromView!!.setText(temp2, false)
        stationToView!!.setText(temp, false)
    }

    fun getRecentSearches(): ArrayList<CL_TrainSearchRecent>? {
        return recentSearches
    }

    fun getRecentSearchesLayout(): LinearLayout? {
        return recentSearchesLayout
    }

    fun getDateView(): TextView? {

        return dateView
    }

    /**
     * The recent-searches layout is passed as the anchor view, so toasts before initRecentViews
     * would pass null.
     */
    fun showToast(msg: String) {
        ToastHelper.showToastOnClick(msg, recentSearchesLayout)
    }

    fun fetchRecentSearches() {
        // Guests make no network call; the panel then shows only locally stored searches.
        val isLoggedIn = SessionManager.isLoggedIn()
        if (!isLoggedIn) return
        val cl_tman_token = TokenStore.getValidTokenForUser()
        val header = HashMap<String, String>()
        // A logged-in user is expected to have a valid token here; a null token throws on this
        // line.
        header["Authorization"] = "Bearer " + cl_tman_token!!.access_token
        val retrofit = ApiClients.getBranerenRetrofit()
        val trainmanuservice = retrofit.create(BranerenUserLoginInterface::class.java)

        val client_id = "YOUR_CLIENT_ID"


        val call_recentSyncServer = trainmanuservice.getUserSearchesForLoggedInUser(client_id, header)
        // The request is asynchronous, so the panel refreshes later, whenever the response
        // arrives.
        call_recentSyncServer.enqueue(object : Callback<ApiJsonResponse> {
            override fun onResponse(call: Call<ApiJsonResponse>, response: Response<ApiJsonResponse>) {
                if (response.body() == null) {
                    // A bodiless 401 response logs the user out; other failures without a body are
                    // ignored.
                    if (response.code() == 401) {
                        SessionManager.logout()
                    }
                    return
                }
                val result = response.body()!!
                if (!result.has("data")) {
                    return
                }
                val data = result.get("data").asObject()
                if (!data.has("train_between_stations")) {
                    return
                }
                val arr_trainBetweenStations = data.getArray("train_between_stations")
                var i = 0
                val n = arr_trainBetweenStations.size()
                while (i < n) {
                    try {
                        val train_between_station = arr_trainBetweenStations.get(i).asObject()
                        val origin_city = train_between_station.get("origin_city").asString()
                        val origin = train_between_station.get("origin").asString()
                        val dest_city = train_between_station.get("dest_city").asString()
                        val dest = train_between_station.get("dest").asString()

                        // Builds "city - code" strings in the same shape that isValidStation
                        // splits on the dash, so server searches pass station validation when
                        // rerun.
                        val stationFrom = "$origin_city - $origin"
                        val stationTo = "$dest_city - $dest"
                        // The server entries supply no date that is used, so each one is given
                        // today's date in the form's date format.
                        val selected = Calendar.getInstance()
                        val _date = selected.get(Calendar.DAY_OF_MONTH).toString() + " " + BranerenUtils.monthNameFromIndex(selected.get(Calendar.MONTH)) + " " + selected.get(Calendar.YEAR).toString()

                        val quota = BranerenUtils.quotaCodeToName(train_between_station.get("quota").asString())
                        val classes = BranerenUtils.quotaCodeToName(train_between_station.get("class").asString())
                        val search = CL_TrainSearchRecent(stationFrom, stationTo, _date, quota, classes)
                        // The server id is kept on the saved search so that clearing it later can
                        // send a delete request.
                        search.searchMongoId = train_between_station.get("id").asString()
                        // Each successfully parsed entry is saved locally; a malformed entry
                        // throws and is skipped without stopping the rest.
                        BranerenUtils.saveRecentTrainSearch(this@TrainSearchForm, search)
                    } catch (e: Exception) {
                    }

                    i++
                }

                // Redraws only when the server returned at least one entry.
                if (arr_trainBetweenStations.size() <= 0) return
                refreshRecentSearches()
            }

            // Network failures are ignored, leaving the locally stored list as shown.
            override fun onFailure(call: Call<ApiJsonResponse>, t: Throwable) {

            }
        })
    }

    private fun deleteSearchOnServer(recent: CL_TrainSearchRecent?) {
        // Searches made only on this device have no server id, so nothing is sent for them.
        if (recent!!.searchMongoId == null) return
        val isLoggedIn = SessionManager.isLoggedIn()
        if (isLoggedIn) {
            val cl_tman_token = TokenStore.getValidTokenForUser()
            val header = HashMap<String, String>()
            header["Authorization"] = "Bearer " + cl_tman_token!!.access_token
            val field = ApiJsonResponse()
            val trainSearchIds = JsonArrayWrapper()
            trainSearchIds.add(recent.searchMongoId)
            // The request body is an object whose train_between_stations array holds the single id
            // to delete.
            field.put("train_between_stations", trainSearchIds)
            val retrofit = ApiClients.getBranerenRetrofit()
            val trainmanuservice = retrofit.create(BranerenUserLoginInterface::class.java)
            val client_id = "YOUR_CLIENT_ID"
            val call_recentSyncServer = trainmanuservice.deleteUserSearchForLoggedInUser(client_id, header, field)
            call_recentSyncServer.enqueue(DeleteSearchCallback())
        }
    }

    /**
     * Results of the delete request are not inspected; the local removal has already happened
     * either way.
     */
    class DeleteSearchCallback : Callback<ApiJsonResponse> {

        override fun onResponse(call: Call<ApiJsonResponse>, response: Response<ApiJsonResponse>) {
        }

        override fun onFailure(call: Call<ApiJsonResponse>, t: Throwable) {
        }

    }

    fun sendAnalyticsData() {
        // The cast assumes the application class is Braneren; any other class throws
        // ClassCastException.
        val app = application as Braneren
        app.trackScreenView("Train Search Form Screen")

    }

    fun unBlockUIWithLoader() {
        // INVISIBLE hides the spinner but keeps its space in the layout.
        progressBar!!.visibility = View.INVISIBLE
    }

    companion object {

        /**
         * The divider height in pixels, passed straight to LayoutParams with no density scaling.
         */
        private val RECENT_SEPARATOR_HEIGHT = 8
        val DATE_PICKER_TAG = "datepicker"
    }
}
