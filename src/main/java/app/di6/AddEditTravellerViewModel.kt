/*
 * Backs a form that adds or edits one traveller, keeping its flags as Compose state and LiveData,
 * deriving them from a train's booking config and the entered age, and saving through the injected
 * repository. The screen first passes mode and config through the setters, then resetForm clears
 * the form and rebuilds the option lists from that config. onAgeChanged moves the berth, bedroll
 * and senior-age flags as the age changes. submitTraveller checks age and quota, then goes to
 * saveInfant or saveTraveller; both call saveNewAdult, which hands travellers with a non-zero id
 * to updateExistingTraveller. The isSaving flag blocks a second save until the running request
 * returns, and each saved traveller is appended to allTravellers.
 */
package app.di6

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.TokenStore
import app.model.Result
import app.support.ToastHelper
import app.booking6.FoodCodeMapper
import app.travellers.factory.AddAndEditTravellerRepository
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.AddEditBookingTravellerFormActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.Gson
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * One instance holds the whole form state for its lifetime; the repository serves three calls
 * here: create, update and the country list.
 */
class AddEditTravellerViewModel @Inject constructor(
    val repository: AddAndEditTravellerRepository // Injected repository
) : ViewModel() {

    /**
     * Flipped on each resetForm call, so its value alternates rather than meaning on or off; only
     * this class can write it.
     */
    var isToggled = false
        private set

    // Fetch preferred gender choice label from resources
    fun gender(code: String): String =
        when {
            // Matching ignores case, so "m" and "M" both give the male label; any other code, such
            // as "X", comes back unchanged and then serves as its own label in genderOptionsList.
            code.equals("M", true) -> Braneren.getAppContext().getString(R.string.male)
            code.equals("F", true) -> Braneren.getAppContext().getString(R.string.female)
            code.equals("T", true) -> Braneren.getAppContext().getString(R.string.trangender)
            else -> code
        }

    // Reset all form-related fields to initial state
    fun resetForm() {
        // These use setValue, not postValue, so they change at once and must run on the main
        // thread; the save coroutines call resetForm from viewModelScope, whose default dispatcher
        // is the main one.
        _loading.value = false
        _showBerth.value = false
        _showFood.value = false
        _saveEnabled.value = false
        _bedRoll.value = false
        _addNextEnabled.value = false
        _addingTraveller.value = true
        _showFoodOptions.value = false
        _showSeniorForm.value = false
        _showInfant.value = false
        _showForm.value = true
        _showFoodLoading.value = true

        // Both the plain object and the Compose state get fresh instances, so fields that read
        // traveller.value redraw blank; the State holder itself is kept, so a reference from
        // getTraveller stays live.
        travellerObject = IrctcBookingTravellerDetailObject()
        traveller.value = IrctcBookingTravellerDetailObject()

        // These setters put the Compose flags back to the same values their fields start with,
        // undoing whatever onAgeChanged or applyConfigFlags left.
        setAgeEnabled(true)
        setBerthEnabled(false)
        setShowUpperBerth(false)
        setAllowBerthChoice(true)
        setShowBedroll(false)
        setShowFood(false)
        setShowSenior(false)
        setShowBedrollChoice(false)
        setLower(false)
        setError(false)

        // The plain flags are cleared too, so the next save is not treated as a child form unless
        // the screen calls setIsChildForm again.
        berthOpted = false
        isChildForm = false
        redirectPending = false
        berthRequired = false
        isToggled = !isToggled
        // The name and age fields clear their text when they see this, and give it back false.
        _resetFields.value = true
        // Both validity flags start false, so the form counts as invalid until the fields report
        // again.
        _nameValid.value = false
        _ageValid.value = false

        // Order matters: applyConfigFlags runs last, so its showFood value from foodChoiceEnabled
        // replaces any false that loadChoiceOptions set; with no booking config both do nothing
        // and the false set above stays.
        loadChoiceOptions()
        applyConfigFlags()
    }

    // Normalize multiple spaces in text input
    fun normalizeSpaces(str: String): String = TextUtils.join(" ", str.split(" ")
        .filter { it.trim { c -> c <= ' ' }.isNotEmpty() })

    /**
     * Build traveller object from the form and send save request to the server.
     * [addNext] will decide if we need to show a new form or not post saving.
     */
    fun saveTraveller(addNext: Boolean) {
        // A missing berth choice is sent as "NC".
        val berthPref = traveller.value?.berth_choice ?: "NC"
        val foodPref = traveller.value?.food_choice
        val supportsBedroll =
            bookingConfig?.bedRollFlagEnabled.equals("true", true)
        val bedrollPref = traveller.value.bedroll_choice

        // Only the fields set here go into the saved object; any other field of the form's
        // traveller is left at what a new IrctcBookingTravellerDetailObject holds.
        val newTraveller = IrctcBookingTravellerDetailObject().apply {
            name = traveller.value.name
            nationality = traveller.value.nationality
            age = traveller.value.age
            gender = traveller.value.gender
            berth_choice = berthPref
            food_choice = foodPref
            hasOptedForBedroll = bedrollPref
            bedroll_choice = bedrollPref
            // The id is copied so saveNewAdult can tell a new traveller (0) from one already
            // stored.
            id = traveller.value.id
            user_id = traveller.value.user_id
            opted_berth = traveller.value.opted_berth
            hasOptedForBerth = traveller.value.hasOptedForBerth
        }

        // While a request is running a second tap does nothing, not even the analytics event; the
        // flag is cleared inside the save coroutine once a result arrives.
        if (!isSaving) {
            // Each tag is trimmed and its single spaces turned into underscores, and the three are
            // joined with nothing between, so gender "F", berth "NC" and nationality "IN" give
            // "PROCEED_ADDTRAVELLER_FNCIN".
            val genderTag = newTraveller.gender.trim().split(" ").joinToString("_")
            val berthTag = newTraveller.berth_choice.trim().split(" ").joinToString("_")
            val natTag = newTraveller.nationality.trim().split(" ").joinToString("_")
            BranerenUtils.logEventWithContext(
                "PROCEED_ADDTRAVELLER_${genderTag}${berthTag}${natTag}",
                Braneren.getAppContext()
            )
            // Raised before the call, so both the create and the update path run with it set, and
            // both clear it after their result.
            isSaving = true
            saveNewAdult(newTraveller, addNext)
        }
    }

    /**
     * This is used to save new adult or an infant
     * on the server
     */
    fun saveNewAdult(
        adult: IrctcBookingTravellerDetailObject,
        addNext: Boolean
    ) {

        // A non-zero id means the traveller is already stored, so it is updated instead; addNext
        // is then not used, and the update path posts showInfant on success.
        if (adult.id != 0) {
            updateExistingTraveller(adult)
            return
        }
        // API call to save adult to the server


        val headers = HashMap<String, String>()
        // The bearer token is read once, when the save starts, and the same header map goes with
        // the request.
        val token = TokenStore.getToken()
        headers["Authorization"] = "Bearer ${token.access_token}"

        // loading goes true before the coroutine starts and back to false once the repository
        // returns, whatever the result.
        _loading.postValue(true)

        viewModelScope.launch {

            // Gson turns the whole object into a JsonObject, its field names becoming the JSON
            // keys, so every field goes out, set or not.
            val mapper = Gson().toJsonTree(adult).asJsonObject

            val result = repository.saveNewTraveller(
                "YOUR_API_KEY",
                headers,
                mapper
            )

            // isSaving is cleared before the result is examined, so a failed save can be tried
            // again.
            _loading.postValue(false)
            isSaving = false

            when (result) {
                is Result.Success -> {
                    // A success with null data does nothing more: no toast, no reset and no error
                    // flag, so the filled form stays on screen.
                    result.data?.let { response ->
                        if (response != null) {

                            BranerenUtils.logEventWithContext(
                                "NEW_TRAVELLER_CREATED",
                                Braneren.getAppContext()
                            )

                            if (isInfantForm()) {
                                BranerenUtils.logEventWithContext(
                                    "SENIORCONCES_AGE_ADDTRAVELLER",
                                    Braneren.getAppContext()
                                )
                            }

                            // The server's id is written into the same object, so a later save of
                            // it goes through updateExistingTraveller.
                            adult.id = response.id
                            // Appended with no duplicate check; an edited traveller is appended
                            // again by updateExistingTraveller.
                            allTravellers.add(adult)

                            // Both branches reset and toast when addNext is true; they differ only
                            // without it, multiple mode posting showSeniorForm and single mode
                            // posting showInfant.
                            if (isAddingMultiple()) {

                                if (addNext) {
                                    resetForm()
                                    ToastHelper.showToast("Traveller Added", false)
                                } else {
                                    _showSeniorForm.postValue(true)
                                }

                            } else {

                                if (addNext) {
                                    resetForm()
                                    ToastHelper.showToast("Traveller Added", false)
                                } else {
                                    _showInfant.postValue(true)
                                }
                            }
                        }
                    }

                }

                else -> {
                    // Any result other than Success lands here, raising the error state and
                    // showing a toast, while the form keeps its entries.
                    setError(true)
                    ToastHelper.showToastOnClick(
                        "Unable to save to server. Please check your connection and try again",
                        null
                    )
                }
            }
        }
    }

    /**
     * Prepare object for infant and send over to [saveNewAdult]
     */
    fun saveInfant(addNext: Boolean) {
        // Only name, age, gender and the two ids are copied, nationality is fixed to "IN", and no
        // berth, food or bedroll choice is sent.
        val infantObj = IrctcBookingTravellerDetailObject().apply {
            name = traveller.value?.name
            age = traveller.value.age
            gender = traveller.value.gender
            nationality = "IN"
            id = traveller.value.id
            user_id = traveller.value.user_id

        }
        // The same guard as saveTraveller, but no analytics event is logged on this path.
        if (!isSaving) {
            isSaving = true
            saveNewAdult(infantObj, addNext)
        }
    }


    /**
     * These plain fields are read back by the is... getters below; they are not observable, so the
     * screen sees a change only when it reads them again.
     */
    fun setRedirectPending(value: Boolean) {
        redirectPending = value
    }

    fun setBerthOpted(value: Boolean) {
        berthOpted = value
    }

    fun setBookingConfig(config: TrainListAvailabilityIrctcResponse.BookingConfig?) {
        bookingConfig = config
    }

    fun setIsSaving(value: Boolean) {
        isSaving = value
    }

    fun setError(value: Boolean) {
        _error.value = value
    }

    fun setEditMode(value: Boolean) {
        editMode = value
    }

    fun setAutoSelectEnabled(value: Boolean) {
        autoSelectEnabled = value
    }

    fun setAddingMultipleTravellers(value: Boolean) {
        addingMultiple = value
    }

    fun setQuota(value: String?) {
        quota = value
    }

    fun setIsChildForm(value: Boolean) {
        isChildForm = value
    }

    /**
     * These write Compose state, so any composable that reads the matching getter recomposes when
     * a value changes.
     */
    fun setAgeEnabled(value: Boolean) {
        _ageEnabled.value = value
    }

    fun setBerthEnabled(value: Boolean) {
        _berthEnabled.value = value
    }

    fun setShowUpperBerth(value: Boolean) {
        _showUpperBerth.value = value
    }

    fun setShowFood(value: Boolean) {
        _showFoodState.value = value
    }

    fun setErrorFlag(value: Boolean) {
        _errorFlag.value = value
    }

    fun setShowBedroll(value: Boolean) {
        _showBedroll.value = value
    }

    fun setShowBedrollChoice(value: Boolean) {
        _showBedrollChoice.value = value
    }

    fun setAllowBerthChoice(value: Boolean) {
        _allowBerthChoice.value = value
    }

    fun setShowSenior(value: Boolean) {
        _showSenior.value = value
    }

    fun setLower(value: Boolean) {
        _isLower.value = value
    }

    // Apply booking configuration flags
    fun applyConfigFlags() {
        // Bedroll matches "true" ignoring case but food needs exactly "true", so a config value of
        // "TRUE" shows bedroll and hides food; with no config nothing changes.
        bookingConfig?.let { cfg ->
            setShowBedroll(cfg.bedRollFlagEnabled.equals("true", true))
            setShowFood(cfg.foodChoiceEnabled == "true")
        } ?: return
    }

    // Load food, berth, and gender options into state
    fun loadChoiceOptions() {
        // With no config, all three option lists keep their previous contents.
        bookingConfig?.let { cfg ->
            if (!cfg.foodChoiceEnabled.equals("false", true) && cfg.foodDetails != null) {
                // Food options are built unless foodChoiceEnabled is "false" in any case or
                // foodDetails is null; a null or "yes" foodChoiceEnabled still builds them, in
                // foodDetails order, each with its label and icon.
                foodOptions.value = cfg.foodDetails.map { code ->
                    GenericData(
                        code,
                        FoodCodeMapper.getFoodLabel(code),
                        iconForCode(code)
                    )
                } as ArrayList<GenericData>
            } else {
                // Only the flag is cleared; foodOptions keeps whatever list it held before.
                setShowFood(false)
            }

            // Berth options come from the config's applicable berth types, in that order, with no
            // icon.
            berthOptions.value = cfg.getApplicableBerthTypes().map { code ->
                GenericData(
                    code,
                    FoodCodeMapper.getFoodLabel(code),
                    null
                )
            } as ArrayList<GenericData>

            // Gender options follow the order of genderOptions, with labels from gender and icons
            // from iconForCode.
            genderOptionsList.value = genderOptions.map { code ->
                GenericData(
                    code,
                    gender(code),
                    iconForCode(code)
                )
            } as ArrayList<GenericData>
        }
    }

    /**
     * Save modifications to traveller once user has
     * finished editing profile
     */
    fun updateExistingTraveller(adult: IrctcBookingTravellerDetailObject) {
        // The passenger is recorded in journey prefs before the request and whatever its outcome.
        IrctcJourneyPrefs.addPassenger(adult, null)
        val headers = HashMap<String, String>()
        val token = TokenStore.getToken()
        headers["Authorization"] = "Bearer ${token.access_token}"
        _loading.postValue(true)

        viewModelScope.launch {

            val jsonMapper = Gson().toJsonTree(adult).asJsonObject

            // The id goes into the path as a string, so 42 becomes "42".
            val result = repository.updateTraveller(
                "" + adult.id,
                "YOUR_API_KEY",
                headers, jsonMapper
            )

            _loading.postValue(false)
            // Cleared on every outcome, as in saveNewAdult.
            isSaving = false

            when (result) {
                is Result.Success -> {
                    result.data?.let { update ->
                        if (update != null) {
                            BranerenUtils.logEventWithContext(
                                "TRAVELLER_EDITED",
                                Braneren.getAppContext()
                            )
                            // On success the edited traveller is appended and showInfant posted,
                            // in both single and multiple mode; a failure only shows a toast, with
                            // no error state, unlike saveNewAdult.
                            allTravellers.add(adult)
                            _showInfant.postValue(true)
                        }
                    }
                }

                else -> {
                    ToastHelper.showToastOnClick(
                        "Unable to save to server. Please check your connection and try again",
                        null
                    )

                }
            }

        }
    }

    /**
     * This is the method called when user clicks
     * save or save and add next buttons on the form
     */
    fun submitTraveller(addNext: Boolean) {
        // Ages up to 4 take the infant path before the quota check, so an infant skips the ladies
        // quota rule.
        val age = traveller.value.age
            if (age <= 4) {
                saveInfant(addNext)
                return
            }
        // Ladies quota allows females and male children only
        if (quota.equals("LD", true)) {
            // With quota "LD" in any case: a female of any age passes, a male of 11 or under
            // passes, a male of 12 and any "T" traveller are stopped; a null quota skips the
            // check.
            val isChild = age <= 11
            val gender = traveller.value.gender
            val illegal = !(gender.equals("F", true) || (isChild && gender.equals("M", true)))
            if (illegal) {
                ToastHelper.showToastOnClick("Passenger not valid for ladies quota", null)
                return
            }
        }
            // The CTA event below is logged even when the isSaving guard inside saveTraveller
            // drops the save.
            saveTraveller(addNext)
        if (addNext) {
            BranerenUtils.logEventWithContext(
                "SAVE_AND_ADD_NEXT_CTA_ADDTRAVELLER",
                Braneren.getAppContext()
            )
        } else {
            BranerenUtils.logEventWithContext(
                "SAVE_CTA_ADDTRAVELLER",
                Braneren.getAppContext()
            )
        }
    }

    /**
     * Food codes (V, N, D) and gender codes (M, F, T) do not overlap, so one lookup serves both
     * option lists; any other code gets no icon.
     */
    fun iconForCode(code: String): Int? = when {
        code.equals("V", true) -> R.drawable.ic_veg_food
        code.equals("N", true) -> R.drawable.ic_non_veg_food
        code.equals("D", true) -> R.drawable.ic_no_pref_food
        code.equals("M", true) -> R.drawable.ic_male_new
        code.equals("F", true) -> R.drawable.ic_female_new
        code.equals("T", true) -> R.drawable.ic_transgender_new
        else -> null
    }

    // Update form flags for the entered age
    fun onAgeChanged(str:String){
        // Input that is not all digits changes no flags.
        if (!BranerenUtils.isDigitsOnly(str)) return
        val age = str.toInt()

        // Each limit keeps its default (11, 60, 58) unless the config value, trimmed, is all
        // digits.
        var maxChildAge = 11
        val mca = bookingConfig?.maxChildAge?.trim { it <= ' ' }
        if (BranerenUtils.isDigitsOnly(mca)) maxChildAge = mca!!.toInt()

        // senior min age male
        var seniorMaleMin = 60
        val smin = bookingConfig?.srctznAge?.trim { it <= ' ' }
        if (BranerenUtils.isDigitsOnly(smin)) seniorMaleMin = smin!!.toInt()

        // senior min age female
        var seniorFemaleMin = 58
        val fsmin = bookingConfig?.srctnwAge?.trim { it <= ' ' }
        if (BranerenUtils.isDigitsOnly(fsmin)) seniorFemaleMin = fsmin!!.toInt()

        // Age 0 is the empty-field case; ages 1 to 4 fall to the final else, which turns off the
        // age and berth fields.
        if (age == 0) {
            setAgeEnabled(true)
            setBerthEnabled(false)
            berthOpted = false
            setAllowBerthChoice(true)
        } else if (age > 4) {
            setAgeEnabled(true)
            setAllowBerthChoice(true)

            // For a child, berth choice follows hasOptedForBerth unless the config makes a child
            // berth mandatory: age 8 with childBerthMandatory "true" gives choice allowed, opted
            // and required.
            if (age <= maxChildAge) {
                setBerthEnabled(true)
                berthOpted = traveller.value.hasOptedForBerth
                setAllowBerthChoice(traveller.value.hasOptedForBerth)

                if (bookingConfig?.childBerthMandatory.equals("true",true)) {
                    setAllowBerthChoice(true)
                    berthOpted = true
                    berthRequired = true
                } else if (!berthOpted) {
                    setAllowBerthChoice(false)
                    berthRequired = false
                }

                setShowBedroll(bookingConfig?.bedRollFlagEnabled.equals("true",true))
            } else {
                // Above the child limit the berth field and upper berth are off, and bedroll
                // follows the config flag as for a child.
                berthOpted = false
                setShowUpperBerth(false)
                setBerthEnabled(false)
                setShowBedroll(bookingConfig?.bedRollFlagEnabled.equals("true",true))
            }

            // This only hides the senior option; nothing in this method shows it.
            if (!bookingConfig?.seniorCitizenApplicable.equals("true",true)) {
                traveller.value.hasOptedForSeniorCitizenConcession = false
                setShowSenior(false)
            }

            if (!countryCode.equals("in", true)) {
                traveller.value.hasOptedForSeniorCitizenConcession = false
                setShowSenior(false)
            }

            // Senior age: "m" or "t" at seniorMaleMin or more, "f" at seniorFemaleMin or more;
            // with defaults an F of 59 and a T of 60 are flagged, an M of 59 is not.
            var flagged = false
            if (age >= seniorMaleMin) {
                if (traveller.value.gender.lowercase(Locale.ROOT) == "m") {
                    flagged = true
                } else if (traveller.value.gender.lowercase(Locale.ROOT) == "t") {
                    flagged = true
                }
            }
            if (!flagged && age >= seniorFemaleMin) {
                if (traveller.value.gender.lowercase(Locale.ROOT) == "f") {
                    flagged = true
                }
            }
            setLower(flagged)
        } else {
            setAgeEnabled(false)
            setBerthEnabled(false)
            _addingTraveller.value = true
        }
    }

    /**
     * Load the country list from the server unless the form already has one,
     * moving India to the top of the list
     */
    fun getCountryListAndSelect() {
        // When the form's cache already holds a list, only save is enabled and no request is made.
        viewModelScope.launch(Dispatchers.IO) {
            if (AddEditBookingTravellerFormActivity.countryListCache != null) {
                _saveEnabled.postValue(true)
                return@launch
            }
            val token = TokenStore.getToken()
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Bearer ${token?.access_token}"
            _loading.postValue(true)

            // This inner coroutine uses viewModelScope's default main dispatcher, so the State
            // writes below happen on the main thread.
            viewModelScope.launch {
                val result = repository.getCountryList(
                    "YOUR_API_KEY",
                    headers
                )

                _loading.postValue(false)

                when (result) {
                    is Result.Success -> {
                        // A success with a null country list leaves save disabled.
                        result.data?.let { response ->
                            if (response.countryList != null) {
                                countryResponse.value = response
                                // The first entry whose trimmed code is "in" in any case moves to
                                // the front, and the loop stops right after changing the list: US,
                                // IN, FR becomes IN, US, FR.
                                for (country in countryResponse.value.countryList) {
                                    if (!country.countryCode.trim { it <= ' ' }.equals("in", true)) {
                                        continue
                                    }
                                    countryResponse.value.countryList?.remove(country)
                                    countryResponse.value.countryList?.add(0, country)
                                    break
                                }
                                _saveEnabled.postValue(true)
                            }
                        }
                    }

                    else -> {
                        // On failure the error flag is raised and saveEnabled keeps its value.
                        setErrorFlag(true)
                    }
                }
            }
        }
    }

    /**
     * Plain reads of the fields below; none of them is observable.
     */
    fun isPendingRedirect(): Boolean = redirectPending

    fun isEditMode(): Boolean = editMode

    fun isAutoSelectEnabled(): Boolean = autoSelectEnabled

    fun isAddingMultiple(): Boolean = addingMultiple

    fun isInfantForm(): Boolean = isChildForm

    fun isBerthOpted(): Boolean = berthOpted

    fun isBerthRequired(): Boolean = berthRequired

    fun getBookingConfig(): TrainListAvailabilityIrctcResponse.BookingConfig? = bookingConfig

    fun getTravellerObject(): IrctcBookingTravellerDetailObject? = travellerObject

    fun getTraveller(): MutableState<IrctcBookingTravellerDetailObject> = traveller

    fun isAgeEnabled(): Boolean = _ageEnabled.value

    fun isBerthEnabled(): Boolean = _berthEnabled.value

    fun isFoodShown(): Boolean = _showFoodState.value

    fun isErrorFlag(): Boolean = _errorFlag.value

    fun isBedrollChoiceShown(): Boolean = _showBedrollChoice.value

    fun isBedrollShown(): Boolean = _showBedroll.value

    fun isBerthChoiceAllowed(): Boolean = _allowBerthChoice.value

    fun isSeniorShown(): Boolean = _showSenior.value

    fun isLower(): Boolean = _isLower.value

    fun hasError(): Boolean = _error.value

    // Whether the "no concessions in this train" note shows: the train's booking config offers no
    // senior citizen concession.
    fun isBedrollPreferred(): Boolean =
        bookingConfig != null && !bookingConfig?.seniorCitizenApplicable.equals("true", true)

    // Whether the "no senior citizen concession for this selection" note shows: the traveller is of
    // senior age, but the senior option is not offered.
    fun isSeniorCitizenEnabled(): Boolean = _isLower.value && !_showSenior.value

    // Validity of the name and age fields, as the fields report it.
    fun getNameValid(): MutableLiveData<Boolean> = _nameValid

    /**
     * Same object the age field writes into; resetForm sets it back to false.
     */
    fun ageValid(): MutableLiveData<Boolean> = _ageValid

    // Raised by resetForm; each field clears its text and gives it back false.
    fun getResetFields(): MutableLiveData<Boolean> = _resetFields

    /**
     * Exposed directly by the getters above, so the fields write into these objects themselves.
     */
    private val _nameValid = MutableLiveData(false)
    private val _ageValid = MutableLiveData(false)
    private val _resetFields = MutableLiveData(false)

    // Raised when the form's back is pressed; the screen closes on it.
    val backClicked = MutableLiveData(false)

    /**
     * loading hands out this same mutable object, so outside code can set it too.
     */
    private val _loading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = _loading

    // Track if user has opted for berth & state for berth section
    private var berthOpted = false
    /**
     * In this class these two are written only by resetForm.
     */
    private val _showBerth = MutableLiveData(false)
    private val _showFood = MutableLiveData(false)

    // Track age field enable state and berth enable state
    private val _ageEnabled = mutableStateOf(true)
    private val _berthEnabled = mutableStateOf(false)

    // Track error and senior citizen options
    private val _errorFlag = mutableStateOf(false)
    private val _allowBerthChoice = mutableStateOf(true)
    private val _showSenior = mutableStateOf(false)

    // Track remaining UI flags for bedroll and error states
    private val _showBedroll = mutableStateOf(false)
    private val _error = mutableStateOf(false)

    private val _addingTraveller = MutableLiveData(true)
    private val _saveEnabled = MutableLiveData(false)
    /**
     * Grows with each successful create or update and is never cleared in this class.
     */
    val allTravellers = ArrayList<IrctcBookingTravellerDetailObject>()
    private val _bedRoll = MutableLiveData(false)
    private val _addNextEnabled = MutableLiveData(false)

    private val _showUpperBerth = mutableStateOf(false)
    private val _isLower = mutableStateOf(false)
    private val _showBedrollChoice = mutableStateOf(false)
    private val _showSeniorForm = MutableLiveData(false)
    private val _showInfant = MutableLiveData(false)
    private val _showFoodOptions = MutableLiveData(false)
    private val _showFoodLoading = MutableLiveData(false)
    private val _showForm = MutableLiveData(false)

    /**
     * Each getter returns the underlying mutable object, so callers can still set values on it.
     */
    val showBerth: MutableLiveData<Boolean> get() = _showBerth
    val showFood: MutableLiveData<Boolean> get() = _showFood
    val addingTraveller: MutableLiveData<Boolean> get() = _addingTraveller
    val saveEnabled: MutableLiveData<Boolean> get() = _saveEnabled
    val bedRoll: MutableLiveData<Boolean> get() = _bedRoll
    val addNextEnabled: MutableLiveData<Boolean> get() = _addNextEnabled
    val showSeniorForm: MutableLiveData<Boolean> get() = _showSeniorForm
    val showInfant: MutableLiveData<Boolean> get() = _showInfant
    val showFoodOptions: MutableLiveData<Boolean> get() = _showFoodOptions
    val showFoodLoading: MutableLiveData<Boolean> get() = _showFoodLoading
    val showForm: MutableLiveData<Boolean> get() = _showForm

    // Flags to indicate different modes or configurations
    private var editMode = false
    private var bookingConfig: TrainListAvailabilityIrctcResponse.BookingConfig? = null
    private var quota: String? = null
    private var isChildForm = false
    private var addingMultiple = false

    private val countryCode = "IN"
    private val _countryResponse: MutableState<IrctcCountryListResponse> =
        mutableStateOf(IrctcCountryListResponse())
    /**
     * Same State object as the private one; getCountryListAndSelect replaces its value and
     * reorders its list.
     */
    val countryResponse: MutableState<IrctcCountryListResponse> = _countryResponse

    // Berth and saving flags
    private var berthRequired = false
    /**
     * Set by saveTraveller, saveInfant and setIsSaving; cleared when a save coroutine gets its
     * result.
     */
    private var isSaving = false
    private val _showFoodState = mutableStateOf(false)
    /**
     * Only its value is replaced, never the State holder, so references handed out stay current.
     */
    private var traveller: MutableState<IrctcBookingTravellerDetailObject> =
        mutableStateOf(IrctcBookingTravellerDetailObject())

    /**
     * Null until the first resetForm.
     */
    private var travellerObject: IrctcBookingTravellerDetailObject? = null
    private var autoSelectEnabled = true


    // List for gender selection
    var genderOptions = arrayOf("M", "F", "T")

    /**
     * Empty until loadChoiceOptions runs with a non-null booking config.
     */
    val berthOptions: MutableState<ArrayList<GenericData>> = mutableStateOf(ArrayList())
    val genderOptionsList: MutableState<ArrayList<GenericData>> = mutableStateOf(ArrayList())
    val foodOptions: MutableState<ArrayList<GenericData>> = mutableStateOf(ArrayList())

    /**
     * Set by setRedirectPending and cleared by resetForm.
     */
    private var redirectPending = false

}
