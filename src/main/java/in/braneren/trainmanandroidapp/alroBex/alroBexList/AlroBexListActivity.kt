/*
 * Shows the local trains between two stations chosen on another screen, which arrive as intent
 * extras in the form "name - code". onCreate puts the layout into the base activity's container
 * and fills the action bar with the station names. It then registers observers on the view model
 * and asks it to fetch trains by station code. The result observer keeps trains departing at or
 * after the chosen time, sorts them, saves a recent search and binds the list. The activity closes
 * when nothing is found or loading fails. The menu shares a screenshot, or plain text when capture
 * fails, and tapping a row opens the train's detail page.
 */
package `in`.braneren.trainmanandroidapp.alroBex.alroBexList

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alrobex.RecentSearchStore
import app.screenshot.ScreenshotManager
import app.support.DialogHelper
import app.support.RemoteConfigStore
import app.support.ToastHelper
import app.trains.TrainClickListener
import app.trains.TrainListAdapter
import app.trains.TrainListViewModel
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader
import `in`.braneren.trainmanandroidapp.custom_ui.RippleBackground
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.alroBex.models.LocalTrainRecentSearchQuery
import `in`.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import java.util.Calendar
import java.util.Collections

/**
 * The activity passes itself as the screenshot listener for capture results and as the click
 * listener for list rows.
 */
class AlroBexListActivity : BaseActivityBraneren(), ScreenshotManager.ScreenshotListener,
    TrainClickListener {

    /**
     * Station extras are split on " - ": the part before is the display name and the part after is
     * the code sent to the fetch. For example, "Dadar - DR" shows "Dadar" and fetches with "DR".
     */
    private var from_station: String? = null
    private var to_station: String? = null
    /**
     * Expected as "HH:mm" and split on ":" in the result observer; a null or malformed value
     * throws there through the !! and parseInt.
     */
    private var selectedTime: String? = null
    /**
     * whichCity and city both go into the stored recent search, and city is also required by the
     * fetch; either being null throws at its !!.
     */
    private var whichCity: String? = null
    private var city: String? = null
    private var trainListAdapter: TrainListAdapter? = null

    /**
     * Filled lazily by getCachedView so that each view id is looked up with findViewById at most
     * once after it is found.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance is returned while the activity's ViewModel store lives.
     */
    val viewModel: TrainListViewModel by lazy {
        ViewModelProvider(this).get(TrainListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =
            getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and then added into the container that the base activity
        // provides.
        inflater.inflate(R.layout.activity_local_trains_list, null, false).apply {
            baseBranerenActivityMainLayoutContainer.addView(this)
        }
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        val i = intent
        if (i != null) {
            from_station = i.getStringExtra("from_station")
            to_station = i.getStringExtra("to_station")
            selectedTime = i.getStringExtra("selected_time")
            whichCity = i.getStringExtra("whichCityLocal")
            city = i.getStringExtra("city")
        }
        // A null extra makes ?.get(0) null, and toString() then turns it into the text "null". A
        // value without " - " makes get(1) throw IndexOutOfBoundsException.
        setupActionBarHeader(
            from_station?.split(" - ")?.get(0).toString(),
            to_station?.split(" - ")?.get(0).toString()
        )

        // The observers are attached before the fetch so that the loader and result handling react
        // to the states the fetch produces.
        observeViewModel()
        viewModel.fetchTrainList(
            from_station?.split(" - ")?.get(1).toString().trim(),
            to_station?.split(" - ")?.get(1).toString().trim(),
            "YOUR_API_KEY",
            city!!
        )
    }

    private fun setupActionBarHeader(from: String, to: String) {
        title = ""
        // Passing the flag set replaces all display options. Only the custom view and the up arrow
        // stay enabled, and the title is blanked as well.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM or ActionBar.DISPLAY_HOME_AS_UP)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setCustomView(R.layout.train_list_irctc_activity_header)

        val layout = supportActionBar!!.customView
        val fromStsnCodeTrainListHeader =
            layout.findViewById<View>(R.id.fromStsnCodeTrainListHeader) as TextView
        val toStsnCodeTrainListHeader =
            layout.findViewById<View>(R.id.toStsnCodeTrainListHeader) as TextView
        fromStsnCodeTrainListHeader.text = from
        toStsnCodeTrainListHeader.text = to

        val dateTvTrainListHeader =
            layout.findViewById<View>(R.id.dateTvTrainListHeader) as TextView
        val prevDateImageButton =
            layout.findViewById<View>(R.id.prevDateImageButton) as ImageView
        val nextDateImageButton =
            layout.findViewById<View>(R.id.nextDateImageButton) as ImageView
        // The header layout has date navigation controls; this screen queries by time of day only,
        // so they are hidden.
        nextDateImageButton.visibility = View.GONE
        prevDateImageButton.visibility = View.GONE
        dateTvTrainListHeader.visibility = View.GONE
    }

    private fun observeViewModel() {
        viewModel.trainListResult.observe(this) { result ->
            if (result != null && result.trains != null && result.trains!!.size != 0) {
                // timeStart is today's date at the selected hour and minute. For example, "07:30"
                // gives today 07:30:00.000.
                val cal = Calendar.getInstance()
                cal[Calendar.HOUR_OF_DAY] =
                    Integer.parseInt(selectedTime?.split(":")?.get(0)?.trim()!!)
                cal[Calendar.MINUTE] =
                    Integer.parseInt(selectedTime?.split(":")?.get(1)?.trim()!!)
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                val timeStart = cal.time

                val arrayList2 =
                    ArrayList<TrainListBranerenResponse.Train>()
                arrayList2.addAll(result.trains)

                // Only trains departing at or after the selected time today are shown
                val tobeShown =
                    ArrayList<TrainListBranerenResponse.Train>()
                val listIterator = arrayList2.listIterator()
                while (listIterator.hasNext()) {
                    val train = listIterator.next()
                    // Each departure is also placed on today's date, so the check compares times
                    // within one day only. With "07:30" selected, a 07:30 train is kept because of
                    // >=, while 07:29 and 00:15 are dropped.
                    val cal2 = Calendar.getInstance()
                    cal2[Calendar.HOUR_OF_DAY] = Integer.parseInt(
                        train.depart?.split(":")?.get(0)?.trim()!!)
                    cal2[Calendar.MINUTE] = Integer.parseInt(
                        train.depart?.split(":")?.get(1)?.trim()!!)
                    cal2[Calendar.SECOND] = 0
                    cal2[Calendar.MILLISECOND] = 0
                    if (cal2.time.compareTo(timeStart) >= 0) {
                        tobeShown.add(train)
                    }
                }
                // The recent search is stored only when at least one train passes the filter;
                // otherwise a toast is shown and the activity is finished.
                if (tobeShown.size == 0) {
                    ToastHelper.showToastOnClick("Sorry, No Trains Found.", null)
                    finish()
                } else {
                    RecentSearchStore.Companion().addRecentSearch(
                        LocalTrainRecentSearchQuery(
                            from_station?.split(" - ")?.get(0)!!,
                            to_station?.split(" - ")?.get(0)!!,
                            from_station?.split(" - ")?.get(1)!!,
                            to_station?.split(" - ")?.get(1)!!,
                            whichCity!!,
                            city!!
                        ),
                        this
                    )
                }

                // depart values are compared as strings, which gives time order only for
                // zero-padded "HH:mm". For example, "09:05" sorts before "10:00", but "9:05" would
                // sort after it.
                Collections.sort(
                    tobeShown
                ) { train1, train2 -> train1.depart.compareTo(train2.depart) }
                (getCachedView(R.id.localTrainListRecyclerView) as RecyclerView).setLayoutManager(
                    LinearLayoutManager(
                        this
                    )
                )
                (getCachedView(R.id.localTrainListRecyclerView) as RecyclerView).setHasFixedSize(
                    true
                )
                // The adapter gets this activity as context and as click listener, so row taps
                // come back through onTrainSelected.
                trainListAdapter =
                    TrainListAdapter(this, tobeShown, this)
                (getCachedView(R.id.localTrainListRecyclerView) as RecyclerView).setAdapter(
                    trainListAdapter
                )
            } else {
                ToastHelper.showToastOnClick("Sorry, No Trains Found.", null)
                finish()
            }
        }

        // 1 shows the loader; any other state hides it, and 3 also reports an error
        viewModel.loadState.observe(this) { state: Int? ->
            if (state != 1) {
                (getCachedView(R.id.loaderTrainListIrctcActivity) as BranerenMaterialLoader).visibility =
                    View.GONE
                // Any state other than 1, including null, hides the loader. State 3 additionally
                // closes the screen after the error toast.
                if (state == 3) {
                    ToastHelper.showToastOnClick(getString(R.string.general_error), null)
                    finish()
                }
            } else {
                (getCachedView(R.id.loaderTrainListIrctcActivity) as BranerenMaterialLoader).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The share item uses a custom action view whose own click listener handles taps. The ripple
     * highlight runs only while the remote config flag for "train_list" allows it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_list_irctc_screen, menu)
        val menuItem = menu.findItem(R.id.action_sharePNRResult)
        val actionView = menuItem.actionView as RelativeLayout
        val ripple = actionView.findViewById<RippleBackground>(R.id.ripple)
        if (RemoteConfigStore.canShowHighlight("train_list")) {
            ripple.visibility = View.VISIBLE
            ripple.startRippleAnimation()
        } else {
            ripple.visibility = View.GONE
        }
        actionView.setOnClickListener {
            // Clearing the flag on the first tap keeps the highlight from being shown on later
            // visits.
            RemoteConfigStore.setCanShowHighlight("train_list", false)
            ripple.stopRippleAnimation()
            ripple.visibility = View.GONE
            // Capture starts only when checkStoragePermission reports permission; otherwise this
            // tap does nothing further here.
            if (ScreenshotManager.checkStoragePermission(this)) {
                takeScreenshot()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_infoDisclaimerQuaroVex) {
            showDisclaimerIrctc()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun takeScreenshot() {
        // This splits on "-" rather than " - " and trims, so "Dadar - DR" to "Bandra - BA" gives
        // "(Screenshot) DR-BA". A station name that itself contains "-" would put part of the name
        // here.
        val train = ("(Screenshot) " + from_station?.split("-")
            ?.get(1).toString()
            .trim()
            + "-"
            + to_station?.split("-")
            ?.get(1).toString().trim())
        ScreenshotManager.getInstance().startCapture(this, train, this)
    }

    /**
     * A successful capture goes to the preview activity; a failed one falls back to sharing plain
     * text with the same message.
     */
    override fun onScreenshotSaved(capturedFileUri: Uri) {
        shareScreenshot(capturedFileUri)
    }

    override fun onScreenshotFailed() {
        BranerenUtils.shareText(
            "Check local trains from " + from_station?.split(" - ")
                ?.get(0) + " to " + to_station?.split(
                " - "
            )?.get(0)
                    + " on RailMate app.\nhttps://app.example/app_install",
            this
        )
    }

    private fun shareScreenshot(uri: Uri?) {
        val i = Intent(this, ViewScreenShotActivity::class.java)
        // ViewScreenShotActivity receives the image Uri under "data" and the share message under
        // "text".
        i.putExtra("data", uri)
        i.putExtra(
            "text", "Check local trains from " + from_station?.split(" - ")
                ?.get(0) + " to " + to_station?.split(
                " - "
            )?.get(0)
                    + " on RailMate app.\nhttps://app.example/app_install"
        )
        startActivity(i)
    }

    /**
     * Reached from the disclaimer menu item through onOptionsItemSelected; the dialog is created
     * with the flag set to true.
     */
    fun showDisclaimerIrctc() {
        DialogHelper.showDismissDialog(
            this,
            getString(R.string.disclaimer),
            "RailMate does not hold any responsibility if the local train details mentioned comes out to be incorrect. Please verify the facts and details at your end.",
            true
        )
    }

    override fun onTrainSelected(trainName: String) {
        val intent1 = Intent(this, TrainDetailMainActivity::class.java)
        // The train name goes under the route-screen key, and LOCAL_TRAIN marks the detail screen
        // as opened for a local train.
        intent1.putExtra("in.braneren.intent.key.routescreen.train", trainName)
        intent1.putExtra("LOCAL_TRAIN", true)
        startActivity(intent1)
    }

    /**
     * A missing id is not cached, so later calls retry findViewById. Callers cast the result with
     * as, which throws if the view is absent.
     */
    private fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
