/*
 * Runs a search screen where the user types or speaks a train name or number, sees suggestions,
 * and opens the train detail screen for the chosen train. Every text change in the search field
 * goes to the view model's searchTrains. The view model's suggestion LiveData is passed, together
 * with the current field text, to an embedded search fragment. The fragment calls back through
 * onSearchRequested into onTrainSelected, which uses the launching intent's extras to pick the
 * detail tab and decide whether this screen finishes. Voice input returns through onActivityResult
 * by writing the top result into the field, which re-enters the same text-change path.
 */
package `in`.braneren.trainmanandroidapp.trainRunningStatus

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.SearchAnalytics
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.support.AdBannerLoader
import app.support.EventManager
import app.support.BannerAdHolder
import app.support.ToastHelper.showToastOnClick
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils.extractStationCode
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragment
import `in`.braneren.trainmanandroidapp.BranerenUtils.logFirebaseEvent
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import javax.inject.Inject
import mr.RunningStatusViewModel
import app.locale.ActivityLocaleHelper
import app.home.SearchViewHolder
import app.runningstatus.search.RunningStatusSearchFragment
import java.util.Locale

open class RunningStatusForm : AppCompatActivity(), RunningStatusSearchFragment.OnFragmentInteractionListener,
    TextWatcher {
    /**
     * Matched in onActivityResult so that results from any other request code are ignored.
     */
    private val speechRequestCode = 55

    private lateinit var statusFormViewModel: RunningStatusViewModel

    /**
     * Must be injected before onCreate reads it at the view model lookup, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in addSearchFragment; the suggestion observer uses a safe call on it, so
     * suggestions are dropped while it is null.
     */
    private var searchFragment: RunningStatusSearchFragment? = null

    private var bannerAdManager: BannerAdHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView, so the layout is inflated after the
        // locale change.
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.running_status_form)
        // Scoped to this activity through the provider, so the same view model instance survives
        // configuration changes.
        statusFormViewModel = ViewModelProvider(this, viewModelFactory)
            .get(RunningStatusViewModel::class.java)


        setupSearchEditText()
        setClickListeners()
        // Registered before the fragment is assigned, but LiveData delivers values only once the
        // activity is started, and by then addSearchFragment has run.
        observeTrains()

        addSearchFragment()
        SearchAnalytics.handleSourceIntent(this, intent)

        val window = window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, which
        // is why this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#33222222")
        val runningBanner = findViewById<AdManagerAdView>(R.id.adManagerAdView_running)
        AdBannerLoader.INSTANCE.loadBannerAd(
            this,
            "RUNNING_STATUS",
            AdBannerLoader.INSTANCE.getRunningStatusAdUnit1(),
            runningBanner
        )

        bannerAdManager = BannerAdHolder()
        val container = findViewById<LinearLayout>(R.id.adContainer)
        // This holder is kept in a field so onDestroy can release the ad it loads.
        bannerAdManager?.loadAd(this, container, getString(R.string.banner_ad_unit_trainSearch))
    }

    override fun onDestroy() {
        bannerAdManager?.destroy()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        sendAnalyticsData()
    }


    private fun setClickListeners() {
        val mic = findViewById<ImageView>(R.id.mic_btn)
        mic.setOnClickListener { onMicClick(it) }

        val back = findViewById<ImageView>(R.id.backImageView)
        back.setOnClickListener { onBackClick(it) }
    }

    private fun onMicClick(view: View) {
        // Free-form model with the device's default locale, so the recognizer is not limited to a
        // fixed grammar.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now!")

        try {
            // Throws ActivityNotFoundException when no app on the device handles speech
            // recognition, which the catch turns into a toast.
            startActivityForResult(intent, speechRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Your device does not support speech to text.", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun addSearchFragment() {
        // The fragment is created with CAN_SHOW_SEARCH_WIDGET set to false.
        val fragment = RunningStatusSearchFragment().apply {
            arguments = Bundle().apply {
                putBoolean("CAN_SHOW_SEARCH_WIDGET", false)
            }
        }
        searchFragment = fragment
        // replace swaps out any fragment already in the container, so after recreation the new
        // instance is the one searchFragment refers to.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerRunningStatusForm, searchFragment!!, "FRAG_TAG")
            .commit()
    }


    private fun observeTrains() {
        // Bound to this activity's lifecycle, so updates stop after destruction and no manual
        // removal is needed.
        statusFormViewModel.trainSuggestions().observe(this) { trains ->
            // Forward trains directly to the fragment
            searchFragment?.showSuggestions(
                trains,
                findViewById<EditText>(R.id.searchEditText).text.toString()
            )
        }
    }

    private fun setupSearchEditText() {
        findViewById<EditText>(R.id.searchEditText).apply {
            hint = "Enter Train Name/Number"
            addTextChangedListener(this@RunningStatusForm)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit, including the setText from speech input, so each change triggers a
        // new search; a null sequence is skipped.
        s?.let { statusFormViewModel.searchTrains(it.toString()) }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onSearchRequested(query: String) {
        onTrainSelected(query)
    }

    /**
     * Declared open so subclasses can change what happens on selection. When the intent carries
     * the home flag as true, the method goes to tab 3 and finishes. With no extras, or with the
     * flag false or missing, it opens tab 1 and keeps this form on the back stack. Both of those
     * paths use identical code.
     */
    open fun onTrainSelected(train: String) {
        if (intent.extras != null) {
            val extras = intent.extras!!
            if (extras.getBoolean(HomeFragment.fromHomeIntentKey)) {
                openTrainDetailAndFinish(train)
            } else {
                val navigateToTrainDetail =
                    Intent(this, TrainDetailMainActivity::class.java).apply {
                        putExtra(
                            "TRAINDETAIL_TAB_SELECTED_INTENT_KEY",
                            1
                        )
                        putExtra("SOURCE", "FORM_TO_RS")
                        putExtra(
                            "in.braneren.intent.key.routescreen.train",
                            train
                        )
                    }
                startActivity(navigateToTrainDetail)
                val firebaseEventBundle = Bundle()
                firebaseEventBundle.putString(
                    "train_number",
                    extractStationCode(train)
                )
                firebaseEventBundle.putString("train_name", train)
                EventManager.logAnalyticsEvent(
                    "search_train_tap",
                    firebaseEventBundle
                )
                // Logged after the detail activity is started, so startActivity runs before the
                // analytics calls.
                logFirebaseEvent("running_status_search", train, this)
            }
        } else {
            val navigateToTrainDetail = Intent(this, TrainDetailMainActivity::class.java).apply {
                putExtra(
                    "TRAINDETAIL_TAB_SELECTED_INTENT_KEY",
                    1
                )
                putExtra("SOURCE", "FORM_TO_RS")
                putExtra(
                    "in.braneren.intent.key.routescreen.train",
                    train
                )
            }
            startActivity(navigateToTrainDetail)
            val firebaseEventBundle = Bundle()
            firebaseEventBundle.putString(
                "train_number",
                extractStationCode(train)
            )
            firebaseEventBundle.putString("train_name", train)
            EventManager.logAnalyticsEvent(
                "search_train_tap",
                firebaseEventBundle
            )
            logFirebaseEvent("running_status_search", train, this)
        }
    }

    fun openTrainDetailAndFinish(trainNumber: String?) {
        // A null train number does nothing, so there is no analytics, no navigation and no finish.
        trainNumber?.let {
            val firebaseEventBundle = Bundle()
            firebaseEventBundle.putString(
                "train_number",
                extractStationCode(trainNumber)
            )
            firebaseEventBundle.putString("train_name", trainNumber)
            EventManager.logAnalyticsEvent(
                "search_train_tap",
                firebaseEventBundle
            )
            // Stored in a shared static only on this home-launched path, not by the other branches
            // of onTrainSelected.
            SearchViewHolder.savedSearchSource = trainNumber
            logFirebaseEvent("running_status_search", trainNumber, this)
            val intent = Intent(this, TrainDetailMainActivity::class.java).apply {
                putExtra(
                    "TRAINDETAIL_TAB_SELECTED_INTENT_KEY",
                    3
                )
                putExtra("SOURCE", "FORM_TO_RS")
                putExtra(
                    "in.braneren.intent.key.routescreen.train",
                    trainNumber
                )
            }
            startActivity(intent)
            // Finishing removes the form, so Back from the detail screen skips it and returns to
            // whatever launched it.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed recognition, or one with no data, leaves the field unchanged.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null) {
                val spokenText = results[0] // Use the first result with highest confidence
                val searchEditText = findViewById<EditText>(R.id.searchEditText)
                // setText fires onTextChanged, so the spoken text is searched just as typed text
                // is.
                searchEditText.setText(
                    spokenText
                )
            }
        }
    }

    override fun onErrorMessage(message: String) {
        // Messages reported by the search fragment are shown as a toast.
        showToastOnClick(message, null)
    }

    fun sendAnalyticsData() {
        (application as Braneren).trackScreenView("Train Name/No. Screen")
    }
}
