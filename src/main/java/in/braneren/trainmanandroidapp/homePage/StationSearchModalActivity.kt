/*
 * Runs a modal screen for choosing a From and a To station, where field index 0 means From and 1
 * means To throughout. The calling intent sets which field starts in edit mode and may pass the
 * other station, which is shown as a fixed label. Each edit of the active field becomes a query:
 * the station DAO runs it on DispatchQueue, and the results go back on the main thread to the
 * embedded StationSelectFragment. Picking a station turns that field into a label and moves
 * editing to the other field. Back returns the picked station together with the starting mode.
 */
package `in`.braneren.trainmanandroidapp.homePage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ads.StationSelectFragment

import app.booking6.DispatchQueue
import app.booking6.RecentSearchManager
import app.cyb.dao.StationDao
import app.dialog.NonCancelableDialog

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.locale.ActivityLocaleHelper

/**
 * Both EditTexts share this activity as their TextWatcher, but only the focused field has it
 * attached at any time, so afterTextChanged always reflects the field being edited.
 */
class StationSearchModalActivity : AppCompatActivity(), TextWatcher {
    /**
     * Field index taken from the intent (0 = From, 1 = To), defaulting to 0. It is sent back
     * unchanged in the result so the caller knows which field was edited.
     */
    var initialMode: Int = 0
    /**
     * Tracks which field is active. It is changed by focus changes, label taps and selections, and
     * onBackPressed compares it with initialMode.
     */
    var currentField: Int = 0
    var selectedStation: Station? = null
    /**
     * Stops the "No Station Found" dialog from stacking while one is open; the dialog's dismiss
     * callback resets it.
     */
    var noResultsShown = false
    private var stationPicked = false
    var queryText = ""
    private val toStationMicRequest = 33
    private val fromStationMicRequest = 32
    private val recentStations = ArrayList<Station>()
    /**
     * Created once per activity instance and added to the frame layout in setupSubviews; search
     * results and permission or request results are forwarded to it.
     */
    private val searchFragment: StationSelectFragment = StationSelectFragment.newInstance()

    private val db: BranerenDatabase by lazy {
        BranerenDatabase.instance(this)
    }
    private val dao: StationDao by lazy { db.stationDao() }

    private val focusedBackground:Drawable? by lazy { ContextCompat.getDrawable(this, R.drawable.edittext_border_round_orange) }
    private val unfocusedBackground:Drawable? by lazy { ContextCompat.getDrawable(this, R.drawable.edittext_border_round_grey) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate so that the layout inflated below uses it.
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_search_modal)
        // Must run before setupSubviews, which branches on initialMode and labels selectedStation.
        readIntentExtras()
        observeRecentQueries()
        setupSubviews()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#33222222")

    }

    private fun readIntentExtras() {
        intent?.let {
            if (it.extras != null) {
                // initialMode is read only when extras exist; otherwise it stays 0, so the From
                // field is edited.
                initialMode = it.getIntExtra(activityTagKey, 0)
                currentField = initialMode
            }
            // Read even without extras, so this may be null, and the show*Label calls then leave
            // the label hidden.
            selectedStation = it.getParcelableExtra<Station>(otherStationKey)
        }
    }

    private fun setupSubviews() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(findViewById<FrameLayout>(R.id.stationSearchModalFrameLayout).id, searchFragment).commit()
        // With mode 0, the passed station fills the To label and the From field gets the watcher
        // and the keyboard. Mode 1 does the reverse.
        if (initialMode == 0) {
            showToStationLabel(selectedStation)
            findViewById<EditText>(R.id.editText_from_station).addTextChangedListener(this)
            scheduleKeyboardShow(findViewById(R.id.editText_from_station))
        } else {
            showFromStationLabel(selectedStation)
            findViewById<EditText>(R.id.editText_to_station).addTextChangedListener(this)
            scheduleKeyboardShow(findViewById(R.id.editText_to_station))
        }
        findViewById<EditText>(R.id.editText_from_station).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<ConstraintLayout>(R.id.editText_fromStation_layout).background = focusedBackground
                findViewById<ConstraintLayout>(R.id.editText_toStation_layout).background = unfocusedBackground
                // Moves the watcher to this field so the other field's edits stop producing
                // queries.
                findViewById<EditText>(R.id.editText_to_station).removeTextChangedListener(this)
                findViewById<EditText>(R.id.editText_from_station).addTextChangedListener(this)
                // Setting the text to its own value fires afterTextChanged, which reruns the
                // search for this field's current text.
                findViewById<EditText>(R.id.editText_from_station).setText(findViewById<EditText>(R.id.editText_from_station).text)
                updateRadioChecked(0)
                currentField = 0
            }
        }
        findViewById<EditText>(R.id.editText_to_station).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<ConstraintLayout>(R.id.editText_toStation_layout).background = focusedBackground
                findViewById<ConstraintLayout>(R.id.editText_fromStation_layout).background = unfocusedBackground
                // Mirror of the From handler: the watcher moves to the To field, and resetting its
                // text refreshes the results.
                findViewById<EditText>(R.id.editText_from_station).removeTextChangedListener(this)
                findViewById<EditText>(R.id.editText_to_station).addTextChangedListener(this)
                findViewById<EditText>(R.id.editText_to_station).setText(findViewById<EditText>(R.id.editText_to_station).text)
                updateRadioChecked(1)
                currentField = 1
            }
        }
        setupClickListeners()
    }
    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.backImageView).setOnClickListener { onBackClick(it) }
        findViewById<RadioButton>(R.id.radioButton_from_station).setOnClickListener { onFromRadioClick(it) }
        findViewById<RadioButton>(R.id.radioButton_to_station).setOnClickListener { onToRadioClick(it) }
        findViewById<LinearLayout>(R.id.labelToStationLayout).setOnClickListener { activateToStation() }
        findViewById<LinearLayout>(R.id.labelFromStationLayout).setOnClickListener { activateFromStation() }
        findViewById<ImageView>(R.id.mic_btn).setOnClickListener {
            // The field is activated first so that currentField and focus match the field the
            // spoken text will be written into.
            activateFromStation()
            startSpeechRecognition(0)
        }
        findViewById<ImageView>(R.id.mic_btn_to_station).setOnClickListener {
            activateToStation()
            startSpeechRecognition(1)
        }
    }
    /**
     * Swaps the From label back to its EditText. requestFocus then triggers the focus listener,
     * which moves the watcher and updates the radios.
     */
    private fun activateFromStation() {
        currentField = 0
        findViewById<LinearLayout>(R.id.labelFromStationLayout).visibility = View.GONE
        findViewById<EditText>(R.id.editText_from_station).visibility = View.VISIBLE
        findViewById<EditText>(R.id.editText_from_station).requestFocus()
    }

    private fun activateToStation() {
        currentField = 1
        findViewById<LinearLayout>(R.id.labelToStationLayout).visibility = View.GONE
        findViewById<EditText>(R.id.editText_to_station).visibility = View.VISIBLE
        findViewById<EditText>(R.id.editText_to_station).requestFocus()
    }

    /**
     * A null station leaves the field editable, because the method returns before hiding it.
     */
    private fun showFromStationLabel(station: Station?) {
        if (station == null) return
        findViewById<EditText>(R.id.editText_from_station).visibility = View.GONE
        findViewById<LinearLayout>(R.id.labelFromStationLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvLabelFromStationCode).text = station.code
        findViewById<TextView>(R.id.tvLabelFromStationName).text = station.name
    }

    private fun showToStationLabel(station: Station?) {
        if (station == null) return
        findViewById<EditText>(R.id.editText_to_station).visibility = View.GONE
        findViewById<LinearLayout>(R.id.labelToStationLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvLabelToStationCode).text = station.code
        findViewById<TextView>(R.id.tvLabelToStationName).text = station.name
    }

    private fun showNoStationFound() {
        // On dismissal this clears the field whose text still equals the failed query. If the From
        // text differs, the To field is cleared instead.
        NonCancelableDialog.helper.show(this, "No Station Found", "Please Check the Text & Search Again", null) {
            noResultsShown = false
            if (findViewById<EditText>(R.id.editText_from_station).text.toString() == queryText) {
                findViewById<EditText>(R.id.editText_from_station).text.clear()
            } else {
                findViewById<EditText>(R.id.editText_to_station).text.clear()
            }
        }
    }

    private fun updateRadioChecked(index: Int) {
        // The radios only show the active field. Making them non-clickable keeps the user from
        // setting them apart from currentField.
        findViewById<RadioButton>(R.id.radioButton_from_station).isClickable = false
        findViewById<RadioButton>(R.id.radioButton_to_station).isClickable = false
        if (index == 0) {
            findViewById<RadioButton>(R.id.radioButton_from_station).isChecked = true
            findViewById<RadioButton>(R.id.radioButton_to_station).isChecked = false
        } else {
            findViewById<RadioButton>(R.id.radioButton_from_station).isChecked = false
            findViewById<RadioButton>(R.id.radioButton_to_station).isChecked = true
        }
    }

    /**
     * An empty query skips the database and sends an empty list, so clearing a field empties the
     * results without showing the no-result dialog.
     */
    private fun updateRecyclerWithQuery(query: String) {
        queryText = query
        if (query.isEmpty()) {
            updateSearchResults(ArrayList(), query)
            return
        }
        DispatchQueue.execute {
            fetchFromLocalAndUpdate(query)
        }
    }

    private fun addRecentStation(name: String, code: String) {
        // Deduplicates by station code, ignoring case, so "ndls" and "NDLS" count as one entry.
        if (recentStations.any { it.code.equals(code, true) }) return
        recentStations.add(Station(code, name, 0L))
    }

    private fun onFromRadioClick(view: View) {
        findViewById<EditText>(R.id.editText_from_station).isSelected = true
        findViewById<EditText>(R.id.editText_to_station).isSelected = false
    }

    private fun onToRadioClick(view: View) {
        findViewById<EditText>(R.id.editText_to_station).isSelected = true
        findViewById<EditText>(R.id.editText_from_station).isSelected = false
    }

    /**
     * Called with the chosen station. The field being edited becomes a label and currentField
     * flips to the other field. Example: initialMode 0 and a From pick set currentField to 1, so
     * Back will now return a result.
     */
    fun onStationSelected(stsn: Station) {
        selectedStation = stsn
        stationPicked = true
        if (currentField == 0) {
            showFromStationLabel(stsn)
            // The keyboard is scheduled for the other field, which is about to become the active
            // one.
            scheduleKeyboardShow(findViewById(R.id.editText_to_station))
            currentField = 1
        } else {
            showToStationLabel(stsn)
            scheduleKeyboardShow(findViewById(R.id.editText_from_station))
            currentField = 0
        }
        updateRadioChecked(currentField)
    }

    private fun startSpeechRecognition(fieldIndex: Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")
        try {
            // Separate request codes let onActivityResult know which field should receive the
            // recognized text.
            startActivityForResult(intent, if (fieldIndex == 0) fromStationMicRequest else toStationMicRequest)
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException means no app can handle the speech intent.
            Toast.makeText(this, "Your device does not support speech to text.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 is passed on to the fragment together with whether the result was
        // RESULT_OK.
        if (requestCode == 1000) {
            searchFragment.fetchNearestStations(resultCode == RESULT_OK, true)
        } else if (requestCode == toStationMicRequest) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { result ->
                    val speechSearch = result[0]
                    // Only the first recognition candidate is used. Setting the text fires the
                    // watcher, which searches for it.
                    findViewById<EditText>(R.id.editText_to_station).setText(speechSearch)
                }
            }
        } else if (requestCode == fromStationMicRequest) {
            if (resultCode == RESULT_OK && data != null) {
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let { result ->
                    val speechSearch = result[0]
                    findViewById<EditText>(R.id.editText_from_station).setText(speechSearch)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A result is returned only after a pick that left currentField different from
        // initialMode. Example: mode 0, pick From (currentField 1) and the result is sent; a
        // further To pick sets currentField back to 0, and no result is set. selectedStation holds
        // the last pick.
        if (stationPicked && selectedStation != null && initialMode != currentField) {
            val intent = Intent()
            intent.putExtra(selectedStationKey, selectedStation)
            // Echoes the starting mode so the caller can tell which side the returned station
            // fills.
            intent.putExtra(activityTagKey, initialMode)
            setResult(RESULT_OK, intent)
            finish()
        }
        super.onBackPressed()
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The window token is shared by every view in the window, so using the From field's token
        // hides the keyboard whichever field had focus.
        hideKeyboard(findViewById(R.id.editText_from_station))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // For request code 1001, the fragment is called only when the first permission was
        // granted.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                searchFragment.checkLocationSettings()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs off the main thread through DispatchQueue. The UI work is switched to Dispatchers.Main
     * because it touches views and the fragment.
     */
    private suspend fun fetchFromLocalAndUpdate(queryText: String) {
        val results = dao.autocompleteStationCodeAndName(queryText)
        withContext(Dispatchers.Main) {
            updateSearchResults(results as ArrayList<Station>, queryText)

            // An empty result shows the dialog only once until it is dismissed, even while the
            // user keeps typing.
            if (results.size == 0 && !noResultsShown) {
                noResultsShown = true
                showNoStationFound()
            }
        }
    }

    private fun hideKeyboard(et: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(et.windowToken, 0)
    }
    private fun scheduleKeyboardShow(editText: View) {
        // Handler() binds to the calling thread's looper, so showKeyboard runs on the main thread
        // 500 ms later.
        val handler = Handler()
        handler.postDelayed({ showKeyboard(editText) }, 500)
    }

    private fun showKeyboard(et: View) {
        BranerenUtils.toggleSoftKeyboard(this, et, true)
    }

    private fun updateSearchResults(items: ArrayList<Station>, query: String) {
        searchFragment.onSearchQueryChanged(items, query)
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The single entry point for searches: every edit of the watched field sends its full text
        // to updateRecyclerWithQuery.
        updateRecyclerWithQuery(s.toString());
    }

    private fun observeRecentQueries() {
        // Each saved search adds both its From and To stations to recentStations, and
        // addRecentStation skips codes already present.
        RecentSearchManager.getAllSavedRecentSearches { allQueries ->
            allQueries.forEach { queryCurrent ->
                addRecentStation(queryCurrent.fromStation, queryCurrent.fromCode)
                addRecentStation(queryCurrent.toStation, queryCurrent.toCode)
            }
        }
    }

    companion object {
        @JvmField
        var selectedStationKey = "INTENT_KEY_SELECTED_STATION"
        @JvmField
        var activityTagKey = "INTENT_KEY_ACTIVITY_TAG"
        @JvmField
        var otherStationKey = "INTENT_KEY_OTHER_STATION"
        private val TAG = "Station Search : "
    }
}
