/*
 * Lets the user pick one stopping station of a train, then offers to set a reminder or to book a
 * ticket. On creation it reads the train (and, when editing, an existing Reminder) from the intent
 * and fetches the route through TrainDetailFetcher. If that fails, it falls back to the nested
 * StationSearchTask subclass; both paths fill the shared stations list and refresh the adapter.
 * Typing narrows what the adapter shows without changing stations. Picking a row opens a dialog
 * leading to CalendarActivity or the train search screen, so trainDetail must already be loaded
 * when a row is tapped.
 */
package `in`.braneren.trainmanandroidapp.gardaNix

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.reminder.model.Reminder
import app.booking4.GardaNixStation
import app.booking4.StationCodeAdapter
import app.booking4.StationSelectionListener
import app.runningstatus.search.StationSearchTask
import app.booking.availability.TrainDetailFetcher

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject
import `in`.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements StationSelectionListener so the adapter can call onStationSelected when a row is
 * tapped.
 */
class EnterStationNameActivity : BaseActivityBraneren(), StationSelectionListener {
    var adapter: StationCodeAdapter? = null
    var trainName: String? = null
    var trainNumber: String? = null
    var selectedStation: String? = null
    var reminder: Reminder? = null
    /**
     * Only ever set to "EDIT"; stays null for a new reminder, which openCalendarScreen treats as
     * insert.
     */
    var mode: String? = null
    /**
     * Written by whichever fetch path succeeds; read by onStationSelected for arrival days and
     * passed on to CalendarActivity.
     */
    var trainDetail: TrainDetailObject? =null
    /**
     * Full route list; filtering never removes from it, so any search can be undone.
     */
    private val stations = ArrayList<GardaNixStation>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.activity_enter_station_name, null, false)
        // The inflated layout goes into the base activity's container instead of setContentView,
        // so the findViewById calls below find its views there.
        baseBranerenActivityMainLayoutContainer.addView(view)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Station Name/Code"
        val clearButton = findViewById<ImageView>(R.id.ivClearBoxFrom)
        clearButton.setOnClickListener { v -> clearSearchBox(v) }
        val mLayoutManager = LinearLayoutManager(this)
        val recyclerView_stationList = R.id.recentRecyclerView
        findViewById<RecyclerView>(recyclerView_stationList).layoutManager = mLayoutManager
        findViewById<androidx.recyclerview.widget.RecyclerView>(recyclerView_stationList).itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        // The activity is passed twice, as context and as the selection listener.
        adapter = StationCodeAdapter(this, stations, this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(recyclerView_stationList).adapter = adapter
        val atvStationName = findViewById<AutoCompleteTextView>(R.id.searchView)
        atvStationName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke re-filters from the full stations list.
                if (s != null) {
                    filterStations(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        val bundle = intent
        if (bundle != null) {
            val extras = bundle.getExtras()
            if (extras != null) {
                // MODE together with OBJ means editing a stored reminder; MODE without OBJ leaves
                // trainName and trainNumber null.
                if (extras.containsKey("MODE")) {
                    if (extras.containsKey("OBJ")) {
                        reminder = extras.getSerializable("OBJ") as Reminder
                        mode = "EDIT"
                        trainName = reminder!!.trainName
                        trainNumber = reminder!!.trainNo
                    }
                } else {
                    // Without MODE the train text comes from the route screen key, and trainNumber
                    // is derived from it by BranerenUtils.extractStationCode.
                    trainName = extras.getString("in.braneren.intent.key.routescreen.train", "")
                    trainNumber = BranerenUtils.extractStationCode(trainName)
                }
            }
            // The spinner stays visible until one of the two fetch paths hides it after filling
            // the list.
            val loadStationProgressBar = findViewById<ProgressBar>(R.id.loadStationProgress)
            loadStationProgressBar.visibility = View.VISIBLE
            val trainDetailFetcher = object : TrainDetailFetcher() {
                override fun didReceiveTrainDetailObject(myTrainDetail: TrainDetailObject) {
                    trainDetail = myTrainDetail
                    val list = myTrainDetail.routeListWithOnlyStopages
                    // The last stop is dropped before listing, so for a route A, B, C only A and B
                    // are offered.
                    list.removeAt(list.size-1)
                    for (station in trainDetail!!.routeListWithOnlyStopages) {
                        stations.add(GardaNixStation(station.stationCode, station.stationDisplayName, false))
                    }
                    for (station in stations) {
                        // Pre-checks the row whose "name - code" equals the reminder's
                        // stationName; in insert mode reminder is null, so nothing is checked.
                        station.isChecked = "" + station.name + " - " + station.code == reminder?.stationName
                    }
                    adapter?.notifyDataSetChanged()
                    findViewById<ProgressBar>(R.id.loadStationProgress).visibility = View.GONE
                }

                override fun errorGettingObject() {
                    // On failure the route is loaded instead through TrainDetailFetchTask.
                    loadTrainDetails(trainNumber!!)
                }

                override fun didReceiveTrainDetailFullObject(trainDetailFullObject: TrainFullDetailObject) {
                    // After the full object arrives, the route-level object is requested by
                    // number; stations are filled only in didReceiveTrainDetailObject.
                    getTrainDetailForTrainNumberAsync(trainNumber)
                }
            }
            trainDetailFetcher.getTrainDetailFullObjectForTrainNumberAsync(trainNumber)
        }
        BranerenUtils.logEventWithContext("BA_ENTER_STATION_NAME_SCREEN_VIEW", this)
    }

    override fun onStationSelected(station: GardaNixStation, position: Int) {
        station.isChecked = true
        for (s in stations) {
            // Leaves exactly the tapped station checked, clearing any preselected reminder row.
            s.isChecked = s == station
        }
        // Same "name - code" format used for preselection, so a reminder saved with this value
        // reopens with this row checked.
        selectedStation = "" + station.name + " - " + station.code
        adapter?.notifyDataSetChanged()
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.booking_alert_dialog)
        dialog.findViewById<Button>(R.id.set_reminder_button).setOnClickListener { v -> openCalendarScreen(v) }
        dialog.findViewById<Button>(R.id.book_ticket_now_button).setOnClickListener { v -> openTrainSearch(v) }

        // dayArrive is the route day on which the train reaches this station; day 1 gives daysLeft
        // 0 before the window is added.
        val arrivalDay = trainDetail!!.getStationFromCode(station.code)!!.dayArrive!!.toInt()
        var daysLeft = arrivalDay - 1
        val window_size = 120
        // Example: arrivalDay 3 gives 2 + 120 = 122, the calendar moves 122 days ahead, and day
        // becomes that date's short US weekday such as "Mon".
        daysLeft += window_size
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, daysLeft)
        val simpleDateFormat = SimpleDateFormat("EEE", Locale.US)
        val day = simpleDateFormat.format(calendar.time)
        // API 24 and above uses the mode flag; the older single-argument call also puts the day
        // count inside the bold text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<TextView>(R.id.book_ticket_message).text = Html.fromHtml("Today you can book ticket till <b>" + day + "," + BranerenUtils.formatDayMonthYearDash(calendar.time) + "</b>(" + daysLeft + " days from today)", Html.FROM_HTML_MODE_COMPACT)
            dialog.findViewById<TextView>(R.id.set_reminder_message).text = Html.fromHtml("If your journey date is beyond <b>" + day + "," + BranerenUtils.formatDayMonthYearDash(calendar.time) + "</b>,then set a reminder", Html.FROM_HTML_MODE_COMPACT)
        } else {
            dialog.findViewById<TextView>(R.id.book_ticket_message).text = Html.fromHtml("Today you can book ticket till <b>" + day + "," + BranerenUtils.formatDayMonthYearDash(calendar.time) + "(" + daysLeft + " days from today)</b>")
            dialog.findViewById<TextView>(R.id.set_reminder_message).text = Html.fromHtml("If your journey date is beyond <b>" + day + "," + BranerenUtils.formatDayMonthYearDash(calendar.time) + "</b>,then set a reminder")
        }
        val window = dialog.window
        // A transparent window background lets only the dialog layout's own drawing show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun openCalendarScreen(view: View?) {
        val intent = Intent(this, CalendarActivity::class.java)
        intent.putExtra("train_detail",trainDetail)
        // Kotlin's equals on a null mode returns false, so any launch that is not an edit takes
        // the insert branch.
        if (mode.equals("EDIT")) {
            // The edited reminder is updated in place with the new station and sent whole, rather
            // than as separate fields.
            reminder?.stationName = selectedStation.toString()
            intent.putExtra("OBJ", reminder)
            intent.putExtra("MODE", "EDIT")
        } else {
            // Drop the first 7 characters ("12951 -" of the suggestion's "12951 - Name"), leaving only the train's name
            val trainNameWithotNum = if (trainName?.substring(7) != null ) trainName?.substring(7)?.trim().toString() else null
            intent.putExtra("TRAINNAME", trainNameWithotNum)
            intent.putExtra("TRAINNUMBER", trainNumber)
            intent.putExtra("STATIONNAME", selectedStation)
            intent.putExtra("MODE", "INSERT")
        }
        startActivity(intent)
    }

    fun openTrainSearch(view: View?) {
        val myIntent = Intent(this, TrainSearchWithTabsActivity::class.java)
        // Opens the train search screen on tab index 1.
        myIntent.putExtra("INTENT_KEY_OPENING_TAB", 1)
        startActivity(myIntent)
    }

    /**
     * Setting empty text fires onTextChanged with "", which every station contains, so the full
     * list returns.
     */
    fun clearSearchBox(view: View?) {
        findViewById<AutoCompleteTextView>(R.id.searchView).setText("")
    }

    fun filterStations(text: String) {
        val temp = ArrayList<GardaNixStation>()
        for (station in stations) {
            // Case-insensitive substring match on name or code, so typing "ndl" matches code
            // "NDLS".
            if (station.name.lowercase().contains(text.lowercase()) || station.code.lowercase().contains(text.lowercase())) {
                temp.add(station)
            }
        }
        // Only a filtered copy goes to the adapter; stations itself is never changed here.
        adapter?.setStations(temp)
    }

    fun loadTrainDetails(trainNumber: String?) {
        val stationSearchTask = TrainDetailFetchTask(trainNumber, this)
        // The flag must be set before execute so the task runs with it.
        stationSearchTask.intermediateStationsRequired = true
        stationSearchTask.execute()
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly; as a member of the outer
     * class it can still reach the private stations list.
     */
    class TrainDetailFetchTask(text: String?, val activity: EnterStationNameActivity) : StationSearchTask(text) {
        override fun didFindStationsWithStationsArray(myTrainDetail: TrainDetailObject) {
            activity.trainDetail = myTrainDetail
            val trainDetailFetcher = TrainDetailFetcher()
            // Hands the freshly fetched route to a new TrainDetailFetcher through
            // saveNewFetchedTrainDetailWithObject.
            trainDetailFetcher.saveNewFetchedTrainDetailWithObject(myTrainDetail)
            val list = myTrainDetail.routeListWithOnlyStopages
            // Same processing as the primary path: the last stop is dropped, the rest are listed,
            // and the reminder's station is pre-checked.
            list.removeAt(list.size-1)
            for (station in myTrainDetail.routeListWithOnlyStopages) {
                activity.stations.add(GardaNixStation(station.stationCode, station.stationDisplayName, false))
            }
            for (station in activity.stations) {
                station.isChecked = "" + station.name + " - " + station.code == activity.reminder?.stationName
            }
            activity.adapter?.notifyDataSetChanged()
            activity.findViewById<ProgressBar>(R.id.loadStationProgress).visibility = View.GONE
        }

        /**
         * Only the route-level callback is used by this screen.
         */
        override fun didFindTrainDetailFullObject(trainFullDetailObject: TrainFullDetailObject?) {}
        override fun didGetErrorWithException(exception: Exception?) {
            var activity = this.activity
            // The toast text depends on connectivity, and the activity finishes in both cases
            // because no station list can be shown.
            if (!BranerenUtils.isNetworkConnected(activity.applicationContext)) {
                Toast.makeText(activity.applicationContext, activity.getString(R.string.please_check_your_internet_connection), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity.applicationContext, "" + "Unable to fetch Train Details. Please try again after sometime.", Toast.LENGTH_LONG).show()
            }
            activity.finish()
        }
    }
}
