/*
 * Shows live train status for a station through a form with a from station and an optional to
 * station, with suggestions taken from the view model's station names. When those names arrive,
 * the suggestions are wired up and the last saved from station is restored, which starts a search
 * at once if one was saved. A search checks both fields, saves the from station, logs analytics,
 * then picks one of three fetchers by a remote config source value. Each fetcher ends on a results
 * path that fills the header text and the station list, or on an error path that hides the loader
 * and clears the list.
 */
package `in`.braneren.trainmanandroidapp.stationStatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.SearchAnalytics
import app.webengage.WebEngageUtils as EventTracker
import app.quarovex.QuaroVexFetcher
import app.quarovex.QuaroVexScraper
import app.quarovex.QuaroVexStatusViewModel
import app.quarovex.createStationView
import app.support.AdBannerLoader
import app.support.DialogHelper
import app.support.LoaderView
import app.support.ProgressView
import app.support.RemoteConfigStore
import com.google.android.gms.ads.admanager.AdManagerAdView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.NtesQuaroVexWebviewScrapperManager
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuaroVexStatusForm : BaseActivityBraneren(), NtesQuaroVexWebviewScrapperManager.QuaroVexListener {
    private var txtFrom: AutoCompleteTextView? = null
    private var txtTo: AutoCompleteTextView? = null
    private var img1: ImageView? = null
    private var img2: ImageView? = null
    var txtStationsSearched: TextView? = null
    var layoutStations: LinearLayout? = null
    var loaderView: View? = null
    private var webView: WebView? = null

    /**
     * Created on the first search that uses the "NTES" source and reused after that, so it is
     * added as a lifecycle observer only once even though later searches pass other stations.
     */
    var ntesScraper: NtesQuaroVexWebviewScrapperManager? = null
    /**
     * Replaced by a new instance on each search that falls through to the default source.
     */
    var scraper: QuaroVexFetcher? = null
    var progressView: ProgressView? = null
    private var loaderManager: LoaderView? = null

    /**
     * Filled by the injection call in onCreate, which must run before the view model is built from
     * this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: QuaroVexStatusViewModel

    /**
     * The steps run in a set order: the layout is added, injection runs, the view model is built,
     * views are looked up, the observer is attached, and only then are stations loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val activityView = inflater.inflate(R.layout.activity_live_station_status_form, null, false)
        baseBranerenActivityMainLayoutContainer.addView(activityView)
        dagger.android.AndroidInjection.inject(this)
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(QuaroVexStatusViewModel::class.java)
        this.dissableToggleLetfHomeButtonToWorkLikeBackButton()
        progressView = ProgressView(activityView, false)
        // Views are looked up before the observer is attached, because the observer's callback
        // uses txtFrom, txtTo and the clear icons without null checks.
        this.setupSubviews()
        this.observeStations()
        // Loading runs after observing, so the resulting list reaches an observer that is already
        // attached.
        this.loadStations()
        SearchAnalytics.handleSourceIntent(this, this.intent)
        val adView: AdManagerAdView? = findViewById(R.id.adManagerAdView_live_station)
        val adUnitId = AdBannerLoader.INSTANCE.getQuaroVexStatusAdUnit()
        AdBannerLoader.INSTANCE.loadBannerAd(this, "LIVE_STATION", adUnitId, adView!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_train_running_status, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.action_infoDisclaimerQuaroVex) {
            showDisclaimerIrctc()
            true
        } else if (id == R.id.action_refereshRunningStatus) {
            performSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        this.sendAnalyticsData()
    }

    /**
     * Runs on every emission. A null list skips the adapter setup but still restores the last
     * search.
     */
    private fun observeStations() {
        this.viewModel.stationNamesLiveData.observe(this) { names ->
            names?.let {
                this.setupStationSuggestions(names)
            }
            restoreLastSearch()
        }
    }

    private fun loadStations() {
        this.viewModel.updateStationsList()
    }

    private fun setupStationSuggestions(strings: List<String>) {
        // Both fields share one adapter, so they suggest the same names.
        val adapter = ArrayAdapter(this.applicationContext, R.layout.spinner_item_layout, strings)
        adapter.setDropDownViewResource(R.layout.spinner_item_layout)
        this.txtFrom!!.setAdapter(adapter)
        this.txtTo!!.setAdapter(adapter)
        // Picking a suggestion in either field starts a search at once.
        this.txtFrom!!.setOnItemClickListener { _, _, _, _ -> performSearch() }
        this.img1!!.setOnClickListener { this.txtFrom!!.setText("") }
        this.txtTo!!.setOnItemClickListener { _, _, _, _ -> performSearch() }

        // Clearing the to field searches again with only the from station, while clearing the from
        // field does not search.
        this.img2!!.setOnClickListener {
            this.txtTo!!.setText("")
            this.performSearch()
        }
    }

    private fun setupSubviews() {
        this.txtFrom = this.findViewById(R.id.editTextQuaroVexSelectFrom)
        this.txtTo = this.findViewById(R.id.editTextQuaroVexSelectTo)
        this.img1 = this.findViewById(R.id.ivClearBoxQuaroVexSelectFrom)
        this.img2 = this.findViewById(R.id.ivClearBoxQuaroVexSelectTo)
        this.txtStationsSearched = this.findViewById(R.id.quaroVexStationSearched)
        this.layoutStations = this.findViewById(R.id.layoutQuaroVexSearches)
        this.webView = this.findViewById(R.id.ntesDummyScrapperWebview)
        this.loaderView = this.findViewById<View>(R.id.stationLoaderView) as View
        // The loader helper wraps this view; showLoader and hideLoader go through it.
        this.loaderManager = LoaderView(this.loaderView, false)
    }

    private fun showLoader() {
        this.loaderManager?.showLoader()
    }

    private fun hideLoader() {
        this.loaderManager?.hideLoader()
    }

    private fun showToast(msg: String) {
        Toast.makeText(this.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onProgress(progress: Int) {
        progressView?.setProgress(progress)
    }

    /**
     * Entry point for the menu refresh, suggestion picks, the to-clear icon and the restored
     * search.
     */
    private fun performSearch() {
        // The old header and list are cleared before validation, so a rejected search leaves them
        // empty.
        txtStationsSearched!!.text = ""
        layoutStations!!.removeAllViewsInLayout()
        // The trim lambda drops spaces and control characters at both ends.
        val rawFrom = this.txtFrom!!.text.toString().trim { it <= ' ' }
        val rawTo = this.txtTo!!.text.toString().trim { it <= ' ' }
        val validFr = this.viewModel.isStationMatch(rawFrom)
        if (!validFr) {
            val error = getString(R.string.check_from_station_error)
            showToast(error)
            return
        }
        // The to station is optional: when it is empty, its check is skipped and the search uses
        // the from station alone.
        if (rawTo.isNotEmpty()) {
            val validTo = this.viewModel.isStationMatch(rawTo)
            if (!validTo) {
                val errorTo = getString(R.string.check_to_station_error)
                showToast(errorTo)
                return
            }
        }
        //storing last station searches.
        RemoteConfigStore.saveLastStationSearchedLive(rawFrom)
        // The soft keyboard is hidden only when some view has focus and so a window token exists.
        val currentFocus = this.currentFocus
        if (currentFocus != null) {
            val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        val source = RemoteConfigStore.getQuaroVexScrapperSource()
        showLoader()

        //Logging LIVE_STATION_SEARCH event.
        val dataMap = Bundle()
        // Only non-empty values go into the event payload, so a search with no to station logs
        // just "from".
        if (BranerenUtils.hasValue(rawFrom)) {
            dataMap.putString("from", rawFrom)
        }
        if (BranerenUtils.hasValue(rawTo)) {
            dataMap.putString("to", rawTo)
        }
        EventTracker.trackEventWithPayload("LIVE_STATION_SEARCH", dataMap)

        // The remote source is matched by prefix, ignoring case. "MNTES" does not start with
        // "NTES", so the two branches cannot overlap. Any other value uses QuaroVexFetcher.
        if (source.startsWith("MNTES", true)) {
            // This path starts the progress at 20 and the default path at 0; the "NTES" path sets
            // no progress here.
            onProgress(20)
            // This path passes the full field texts, while the other two paths pass only the part
            // after the hyphen.
            object: QuaroVexScraper(rawFrom, rawTo) {

                override fun handleError(ex: Exception) {
                    if (!BranerenUtils.isNetworkConnected(applicationContext)) {
                        showToast("Internet connection not available, please try again.")
                    } else {
                        val err = getString(R.string.error_fetching_live_station)
                        showToast(err)
                    }
                    hideLoader()
                    layoutStations!!.removeAllViewsInLayout()
                }

                // Handled the same way as handleError, with a network-or-generic toast; errorMsg
                // is not shown.
                override fun showMessage(errorMsg: String) {
                    if (!BranerenUtils.isNetworkConnected(applicationContext)) {
                        showToast("Internet connection not available, please try again.")
                    } else {
                        val err = getString(R.string.error_fetching_live_station)
                        showToast(err)
                    }
                    hideLoader()
                    layoutStations!!.removeAllViewsInLayout()
                }

                override fun showResults(trainsArray: ArrayList<QuaroVexModel>) {
                    if ( rawTo.isEmpty()) {
                        // With 12 trains and an empty to field, this reads "12 Trains departing
                        // from/arriving at" followed by the from text.
                        txtStationsSearched!!.text = "${trainsArray.size} Trains departing from/arriving at $rawFrom in next 8 Hrs."
                    }
                    else {
                        txtStationsSearched!!.text = "${trainsArray.size} Trains departing from $rawFrom for $rawTo in next 8 Hrs."
                    }
                    hideLoader()
                    populateListWithResponse(trainsArray)
                }

            }.fetchLiveStatus()
        }
        else if (source.startsWith("NTES", true)) {
        		// Takes the piece after the first hyphen: for "Abc - XYZ", index 1 is " XYZ",
        		// which is trimmed to "XYZ".
        		var fromStn = rawFrom.split("-".toRegex()).toTypedArray()[1]
        		fromStn = fromStn.trim { it <= ' ' }
        		var toStn: String? = null
        		if (rawTo != "") {
        			toStn = rawTo.split("-".toRegex()).toTypedArray()[1]
        			toStn = toStn.trim { it <= ' ' }
        		}
            // The manager receives the stations both in its constructor and through start4, so
            // each search starts with the current codes.
            if (ntesScraper == null) {
                val manager =
                    NtesQuaroVexWebviewScrapperManager(webView, this, fromStn, toStn)
                ntesScraper = manager
                this.lifecycle.addObserver(manager)
            }
            ntesScraper?.start4(fromStn, toStn)
        }
        else {
            var fromStn = rawFrom.split("-".toRegex()).toTypedArray()[1]
		        fromStn = fromStn.trim { it <= ' ' }
            var toStn: String? = null
            if (rawTo != "") {
                toStn = rawTo.split("-".toRegex()).toTypedArray()[1]
                toStn = toStn.trim { it <= ' ' }
            }
            onProgress(0)
            scraper = QuaroVexFetcher(this)
            // The to code stays null when the to field is empty.
            this.scraper!!.requestTrains(fromStn, toStn)
        }

        // Logged for every path once the fetch has started, not when it finishes.
        BranerenUtils.logFirebaseEvent("live_station_search", rawFrom, this@QuaroVexStatusForm)
    }

    /**
     * Opens the route screen for a tapped train row.
     */
    private fun openTrainRoute(train: QuaroVexModel) {
        var trainNum = train.trainNum
        // Strip non-breaking spaces so the train number length check works
        trainNum = trainNum.replace("\u00A0".toRegex(), "")
        // Numbers that are not exactly five characters long after stripping are ignored silently.
        if (trainNum.length != 5) {
            return
        }
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra("SOURCE", "LIVE_STATION_TO_ROUTE")
        // The route screen receives the number and the name joined by " - ".
        intent.putExtra("in.braneren.intent.key.routescreen.train", trainNum + " - " + train.trainName)
        this.startActivity(intent)
    }

    /**
     * Result callback for the listener paths. The header re-reads both fields when this runs, so
     * it reflects their text at that moment.
     */
    override fun onTrainsLoaded(trainsArray: ArrayList<QuaroVexModel>) {
        hideLoader()
         val rawFrom = this.txtFrom!!.text.toString().trim { it <= ' ' }
         val rawTo = this.txtTo!!.text.toString().trim { it <= ' ' }
        if ( rawTo.isEmpty()) {
           txtStationsSearched!!.text = "${trainsArray.size} Trains departing from/arriving at $rawFrom in next 8 Hrs."
        }
        else {
            txtStationsSearched!!.text = "${trainsArray.size} Trains departing from $rawFrom for $rawTo in next 8 Hrs."
        }
        this.populateListWithResponse(trainsArray)
    }

    /**
     * Toast priority: no network comes first, then a non-empty message from the caller, then the
     * generic fetch error.
     */
    override fun onFailure(s: String?) {
        hideLoader()
        if (!BranerenUtils.isNetworkConnected(this.applicationContext)) {
            showToast("Internet connection not available, please try again.")
        } else if (BranerenUtils.hasValue(s)) {
            showToast(s!!)
        } else {
            val err = getString(R.string.error_fetching_live_station)
            showToast(err)
        }
        layoutStations!!.removeAllViewsInLayout()
    }

    /**
     * Rendering waits one second on the main thread inside lifecycleScope, so it is dropped if the
     * activity is destroyed during the pause.
     */
    private fun populateListWithResponse(stations: ArrayList<QuaroVexModel>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Short pause before the results are rendered
            delay(1000)
            // The list is cleared again after the pause, so rows from an earlier render that
            // finished in the meantime do not stack with these.
            layoutStations!!.removeAllViewsInLayout()
            for (s in stations) {
                val v = createStationView(this@QuaroVexStatusForm, s)
                // Stations for which no view is built are skipped, so the header count can exceed
                // the rows shown.
                if (v != null) {
                    layoutStations!!.addView(v)
                    v.setOnClickListener { openTrainRoute(s) }
                }
            }
        }
    }

    private fun sendAnalyticsData() {
        val app = this.application as Braneren
        app.trackScreenView("Live Station Status Screen")
    }

    /**
     * Runs on every station list emission. A saved from station refills the field and searches; an
     * empty one just sets empty text.
     */
    private fun restoreLastSearch() {
        val lastSearched = RemoteConfigStore.getLastStationSearchedLive()
        txtFrom!!.setText(lastSearched)
        if (lastSearched.isNotEmpty()) {
            performSearch()
        }
    }

    private fun showDisclaimerIrctc() {
        DialogHelper.showDismissDialog(
            this,
            "Disclaimer",
            "This feature has no affiliation with IRCTC. IRCTC and RailBuddy does not hold any responsibility if you find discrepancy from actual status.",
            true
        )
    }
}
