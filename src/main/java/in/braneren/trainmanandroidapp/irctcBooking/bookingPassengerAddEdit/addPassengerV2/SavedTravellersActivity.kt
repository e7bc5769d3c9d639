/*
 * Lets the user pick saved travellers for a booking, drawing a Compose layout backed by a
 * SelectTravellerViewModel. onCreate copies the booking config, quota, existing selection and
 * train from the Intent into that view model. It then observes the view model's LiveData events to
 * finish with a result, open the add or edit screen, or leave. Each onResume reloads the
 * travellers from the server. The add and edit screens both go through one result launcher, and
 * the travellers they return are upserted into the view model.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2

import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.berth.PassengerSelectLayout
import app.di6.SelectTravellerViewModel
import teldeza.viewmodel.CybExtendedViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import theme.AppTheme as BranerenAppTheme
import app.locale.ActivityLocaleHelper
import javax.inject.Inject

class SavedTravellersActivity : AppCompatActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access with viewModelFactory, so the factory has to be set by then; every
     * later read returns the same instance.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this, viewModelFactory)[SelectTravellerViewModel::class.java] }
    lateinit var viewModel: CybExtendedViewModel
    var cybLinkingId:Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)

        val toastview: View = layoutInflater.inflate(R.layout.cutom_toast_layout, null)

        setContent {
            BranerenAppTheme {
                // A new Toast is built on each run of this lambda and stored on the view model,
                // using the custom view inflated once above.
                savedTravellersViewModel.toast = Toast(applicationContext)
                savedTravellersViewModel.toast!!.duration = Toast.LENGTH_SHORT
                savedTravellersViewModel.toast?.view = toastview
                PassengerSelectLayout().mainLayout(savedTravellersViewModel, applicationContext, currentComposer, 0)
            }
        }

        viewModel = ViewModelProvider(this,viewModelFactory)[CybExtendedViewModel::class.java]

        getDataFromIntent()
        observeViewModel()


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the add or edit screen.
        savedTravellersViewModel.getSavedTravellersFromServer()
    }

    fun onAddNewTravellerTap() {
        val intent = Intent(this, AddAndEditTravellertActivity::class.java)

        // Forwards the config and quota this screen received, so the add screen works with the
        // same booking values.
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", savedTravellersViewModel.bookingConfig)
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", savedTravellersViewModel.quota)
        addTravellerLauncher.launch(intent)
        BranerenUtils.logEventWithContext("ADD_TRAVELLER_CLICKED", this)

    }

    /**
     * Always ends with RESULT_CANCELED and echoes back the caller's INTENT_KEY_CHECK_ON_RESULT
     * flag. If allTravellers is null, proceedWithSelected runs. A list with one entry also runs
     * it. Only a loaded empty list adds ZERO_SAVED_TRAVELLER=true instead.
     */
    override fun onBackPressed() {
        savedTravellersViewModel.suppressEmptyError = true
        val intent = Intent()
        BranerenUtils.logEventWithContext("ADD_TRAVELLER_BACK_CLICKED", this)
        intent.putExtra("INTENT_KEY_CHECK_ON_RESULT", this.intent.getBooleanExtra("INTENT_KEY_CHECK_ON_RESULT", false))
        val t = savedTravellersViewModel.allTravellers
        if (t == null || t.isNotEmpty()) savedTravellersViewModel.proceedWithSelected()
        else intent.putExtra("ZERO_SAVED_TRAVELLER", true)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    fun openEditTraveller(traveller: IrctcBookingTravellerDetailObject) {
        val intent = Intent(this, AddAndEditTravellertActivity::class.java)
        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", traveller)
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", savedTravellersViewModel.bookingConfig)
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", savedTravellersViewModel.quota)
        addTravellerLauncher.launch(intent)
    }

    fun observeViewModel() {
        // A non-null Intent finishes the screen with RESULT_OK and a slide-left exit animation.
        savedTravellersViewModel.resultEvent.observe(this) { intent ->
            if (intent != null) {
                this.setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(0, R.anim.slide_left)
            }
        }

        // Resetting the flag to false stops the add screen from reopening if the same true value
        // is delivered again, as LiveData does for a new observer.
        savedTravellersViewModel.errorVisible.observe(this) { shouldScroll ->
            if (shouldScroll) {
                onAddNewTravellerTap()
                savedTravellersViewModel.errorVisible.value = false
            }
        }
        savedTravellersViewModel.editTravellerEvent.observe(this) { traveller ->
            if (traveller != null) {
                openEditTraveller(traveller)
            }
        }
        // Continuing goes through onBackPressed, so the result code is still RESULT_CANCELED.
        savedTravellersViewModel.continueEnabled.observe(this) { enableContinue ->
            if(enableContinue) onBackPressed()
        }
    }

    /**
     * Without extras the screen finishes with RESULT_CANCELED. pendingId is set only when
     * INTENT_KEY_CYB_LINKING is present.
     */
    fun getDataFromIntent() {
        if (intent != null && intent.extras != null) {
            if (intent.hasExtra("INTENT_KEY_CYB_LINKING"))
                savedTravellersViewModel.pendingId = intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
            savedTravellersViewModel.bookingConfig =
                intent.extras?.getParcelable("INTENT_KEY_SELECT_BOOKING_CONFIG")
            savedTravellersViewModel.quota = intent.extras?.getString("INTENT_KEY_SELECT_QUOTA")
            // INTENT_KEY_EXISTING_TRAVELLERS is required: the !! throws when it is absent.
            savedTravellersViewModel.selectedTravellers.value = intent.extras?.getParcelableArrayList("INTENT_KEY_EXISTING_TRAVELLERS")!!
            savedTravellersViewModel.train = intent.extras?.getParcelable("INTENT_KEY_TRAIN_OBJECT")
            if (intent.hasExtra("SELECT_BOOKING_SINGLE_TRAVELLER")) {
                savedTravellersViewModel.pendingTravellers =
                    intent.getParcelableExtra("SELECT_BOOKING_SINGLE_TRAVELLER")!!
            }
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK with data is handled. There,
     * SELECT_BOOKING_SINGLE_TRAVELLER holds a list, although openEditTraveller sends a single
     * traveller under the same key.
     */
    private val addTravellerLauncher:ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val t =
                    data.extras?.get("SELECT_BOOKING_SINGLE_TRAVELLER") as ArrayList<IrctcBookingTravellerDetailObject>
                // Each returned traveller is upserted, so an edited entry replaces its old copy
                // rather than being added twice.
                for (traveller in t)
                    savedTravellersViewModel.upsertTraveller(traveller)
            }
        }
    }

        val savedTravellersViewModel get() = viewModelLazy



}
