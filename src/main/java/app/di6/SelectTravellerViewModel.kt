/*
 * Manages which saved travellers are picked for a train booking and checks that pick before
 * handing it back in an Intent. getSavedTravellersFromServer loads the saved list,
 * applyBookingRules fits each traveller to bookingConfig, and filterSelectedTravellers swaps stale
 * selected entries for the fresh objects. updateSelection, upsertTraveller and
 * deleteExistingTraveller change the selection through Compose state, always assigning a new list
 * rather than changing the held one. proceedWithSelected checks berth, ladies quota and passenger
 * limits, links the selection to pendingId when it is set, logs analytics and publishes the result
 * through resultEvent. bookingConfig, train, quota and pendingId are expected to be set by the
 * caller before these run.
 */
package app.di6

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.TokenStore
import app.cyb.repo.CYBRepository
import app.home.repo.TeldeZaApiRepository
import app.support.EventManager
import app.support.Result
import app.support.ToastHelper
import app.travellers.factory.SelectTravellerRepository
import app.webengage.WebEngageUtils
import teldeza.viewmodel.CybExtendedViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Builds on CybExtendedViewModel, whose inherited methods (deletePassengersMapped,
 * saveAllPassengersIntoDB, saveKeyIntoIntermediateTable, updateBookingStatusBasedOnCybId,
 * updatePassengerCount) are called here with pendingId as the key.
 */
class SelectTravellerViewModel @Inject constructor(
    override val teldeZaApiRepository: TeldeZaApiRepository,
    override val cybRepository: CYBRepository,
    val selectTravellerRepository: SelectTravellerRepository
) : CybExtendedViewModel(teldeZaApiRepository, cybRepository) {

    // ------------------------------------------------------------------
    // Input fields
    // ------------------------------------------------------------------
    var toast: Toast? = null
    /**
     * -1L means no pending booking; every step that writes passengers against a booking is skipped
     * while it holds this value.
     */
    var pendingId: Long = -1L
    /**
     * Read by applyBookingRules and proceedWithSelected; if it is null, proceedWithSelected does
     * nothing at all for a non-empty selection.
     */
    var bookingConfig: TrainListAvailabilityIrctcResponse.BookingConfig? = null
    /**
     * Only used in applyBookingRules to decide which fetched traveller is passed to
     * upsertTraveller.
     */
    var selectedTraveller: IrctcBookingTravellerDetailObject? = null
    var pendingTravellers: ArrayList<IrctcBookingTravellerDetailObject> = arrayListOf()
    /**
     * After a fetch this is the same list object as allTravellers and the first value of
     * allTravellersLive, so changing one in place changes the others.
     */
    var fetchedTravellers: ArrayList<IrctcBookingTravellerDetailObject>? = null
    var allTravellers: ArrayList<IrctcBookingTravellerDetailObject>? = null
    var train: TrainListBranerenResponse.Train? = null
    /**
     * Compared case-insensitively with "ld" to switch on the ladies-quota checks in
     * proceedWithSelected.
     */
    var quota: String? = null
    /**
     * When true, only the "add at least one passenger" toast is skipped; the empty selection is
     * still not sent on.
     */
    var suppressEmptyError: Boolean = false

    // ------------------------------------------------------------------
    // Compose-observable state
    // ------------------------------------------------------------------
    val selectedTravellers = mutableStateOf(arrayListOf<IrctcBookingTravellerDetailObject>())
    /**
     * Reassigned with a copy on every change, so the UI reads a list that the code here does not
     * change in place afterwards.
     */
    val allTravellersLive = mutableStateOf<List<IrctcBookingTravellerDetailObject>>(emptyList())
    val travellerObjectLive = mutableStateOf(IrctcBookingTravellerDetailObject())
    /**
     * Set to true after the first successful fetch that returns a list; no shown code sets it back
     * to false.
     */
    val loadingState = mutableStateOf(false)

    // ------------------------------------------------------------------
    // LiveData for observation
    // ------------------------------------------------------------------
    val loadingFlag = MutableLiveData<Boolean>(false)
    val errorVisible = MutableLiveData<Boolean>(false)
    val continueEnabled = MutableLiveData<Boolean>(false)
    /**
     * Set once the selection passes every check in proceedWithSelected; it carries the selected
     * list under SELECT_BOOKING_SELECTED_TRAVELLERS.
     */
    val resultEvent = MutableLiveData<Intent?>()
    /**
     * No shown code sets this; it is left for the screen to post edit requests through.
     */
    val editTravellerEvent = MutableLiveData<IrctcBookingTravellerDetailObject?>()

    // ------------------------------------------------------------------
    // deleteExistingTraveller
    // ------------------------------------------------------------------
    fun deleteExistingTraveller(travellerObject: IrctcBookingTravellerDetailObject) {
        loadingFlag.value = false
        // The delete call runs on viewModelScope, so it is cancelled if the ViewModel is cleared
        // before the server answers.
        viewModelScope.launch {
            val headerMap = HashMap<String, String>()
            val tokenObj = TokenStore.getToken()
            headerMap["Authorization"] = "Bearer ${tokenObj.access_token}"

            // The traveller id is sent as a string path value, built from its numeric id.
            val apiResult = selectTravellerRepository.deleteTraveller(
                travellerObject.id.toString().plus(""),
                "YOUR_API_KEY",
                headerMap
            )

            loadingFlag.value = false
            // Any result other than Result.Success, including a failed call, only shows the "not
            // deleted" toast and leaves the selection untouched.
            when (apiResult) {
                is Result.Success -> {
                    ToastHelper.showToastOnClick("Traveller Deleted", null)
                    BranerenUtils.logEventWithContext(
                        "TRAVELLER_DELETED",
                        Braneren.getAppContext()
                    )
                    // Deselects before the refetch so a deleted traveller cannot remain selected,
                    // then getSavedTravellersFromServer reloads the list and filters the selection
                    // again.
                    updateSelection(false, travellerObject)
                    getSavedTravellersFromServer()
                }
                else -> {
                    ToastHelper.showToastOnClick("Traveller not deleted ,please try later", null)
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // updateSelection
    // ------------------------------------------------------------------
    fun updateSelection(isSelected: Boolean, traveller: IrctcBookingTravellerDetailObject) {
        // Both branches copy the list and assign the copy, so the state object receives a new
        // value instead of a changed one.
        val current = selectedTravellers.value
        if (!isSelected) {
            // Deselection matches on id and removes only the first match; an id that is not
            // selected is ignored.
            val idx = current.indexOfFirst { it.id == traveller.id }
            if (idx != -1) {
                val newList = ArrayList(current)
                newList.removeAt(idx)
                selectedTravellers.value = newList
            }
        } else {
            // Ages above 4 count as adults and ages up to 4 as infants, the same split the two
            // limit helpers use. For example, with 6 adults already selected, a seventh adult is
            // refused with a toast and not added.
            if ((traveller.age > 4) && exceedsAdultLimit(current)) {
                ToastHelper.showToastOnClick(" You can only add 6 adult passengers ", null)
            } else if ((traveller.age <= 4) && exceedsInfantLimit(current)) {
                ToastHelper.showToastOnClick(" You can only add 2 infant passengers ", null)
            } else {
                val newList = ArrayList(current)
                newList.add(traveller)
                selectedTravellers.value = newList
            }
        }
    }

    // ------------------------------------------------------------------
    // getSavedTravellersFromServer
    // ------------------------------------------------------------------
    fun getSavedTravellersFromServer() {
        // The header is built before the coroutine starts, so the token is read once at call time.
        val headerMap = HashMap<String, String>()
        val tokenObj = TokenStore.getToken()
        headerMap["Authorization"] = "Bearer ${tokenObj?.access_token}"

        loadingFlag.value = true
        viewModelScope.launch {
            val apiResult = selectTravellerRepository.fetchSavedTravellers(
                "YOUR_API_KEY",
                headerMap
            )

            // The spinner is cleared whatever the outcome; a failed call or a null list leaves
            // every other field as it was.
            loadingFlag.value = false
            if (apiResult is Result.Success) {
                val list = apiResult.value
                if (list != null) {
                    fetchedTravellers = list
                    // Must run before filterSelectedTravellers: it fills allTravellers and may
                    // auto-select the only traveller, which the filter then keeps because its id
                    // matches.
                    applyBookingRules()
                    // Replaces selected entries with the freshly fetched objects of the same id
                    // and drops any selected traveller that is no longer on the server.
                    filterSelectedTravellers(fetchedTravellers)
                    loadingState.value = true

                    // Re-map the fetched travellers to the pending booking
                    val cached = fetchedTravellers
                    // With a pending booking, deletePassengersMapped runs before
                    // saveAllPassengersIntoDB, so the stored passengers for pendingId are cleared
                    // first and then written again from this fetch.
                    if (pendingId != -1L && cached != null) {
                        deletePassengersMapped(pendingId)
                        saveAllPassengersIntoDB(cached)
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // buildAnalyticsBundle
    // ------------------------------------------------------------------
    fun buildAnalyticsBundle(): Bundle {
        // Without a train, an empty Bundle is returned and the analytics event is logged with no
        // fields.
        val bundle = Bundle()
        val trainObj = train

        if (trainObj != null) {
            val webEngage = WebEngageUtils
            // -1.0f marks "no probability found"; confirmation_chances is added only when a basis
            // was found.
            var probability = -1.0f
            // Starts as an empty string, so without a basis is_waiting is written as false; it is
            // left out only when the basis reports a null status.
            var availabilityStatus: String? = ""

            val basis = webEngage.findAvailabilityBasis(
                trainObj.fetchedResponse.availabilityDayList,
                trainObj.currentSelectedDate
            )
            if (basis != null) {
                availabilityStatus = basis.availablityStatus
                // The probability is scaled to a percentage and later truncated by toInt, for
                // example 0.5 gives 50.0 and is sent as 50.
                probability = (basis.tm_probabilty * 100).toString().toFloat()
            }

            var date = Calendar.getInstance().getTime()

            // A Bundle keeps the last value for a key, so the later "class" entry (selected class
            // code) replaces preSelectedClass written here.
            bundle.putString("train_number", trainObj.tcode)
            bundle.putString("train_name", trainObj.tname)
            bundle.putString("train_type", trainObj.ttype)
            bundle.putString("arr_time", trainObj.arrive)
            bundle.putString("dep_time", trainObj.depart)
            bundle.putString("duration", trainObj.duration)
            bundle.putString("class", trainObj.preSelectedClass)
            bundle.putString("from_code", trainObj.fetchedResponse.from)
            bundle.putString("to_code", trainObj.fetchedResponse.to)
            bundle.putString("from", trainObj.ostation)
            bundle.putString("to", trainObj.dstation)
            bundle.putString("arr_time", trainObj.arrive)
            bundle.putString("dep_time", trainObj.depart)
            bundle.putString("duration", trainObj.duration)
            bundle.putString("from_city", trainObj.ocity)
            bundle.putString("to_city", trainObj.dcity)
            if (trainObj.currentSelectedDate != null) {
                bundle.putString(
                    "date",
                    EventManager.formatServerDate(
                        BranerenUtils.parseDayMonthYearDashed(trainObj.currentSelectedDate!!)
                    )
                )
            }
            bundle.putString("quota", trainObj.selectedQuotaCode)
            bundle.putString("class", trainObj.getSelectedClassCode())
            bundle.putString("source", "booking_form")
            var availabimp: Int? = null
            // Whatever parseTrailingInt returns is stored as "availability" only when it is
            // non-null.
            availabimp = webEngage.parseTrailingInt(availabilityStatus)
            if (availabimp != null) {
                bundle.putInt(
                    "availability",
                    availabimp
                )
            }
            if (probability != -1.0f) {
                bundle.putInt("confirmation_chances", probability.toInt())
            }

            trainObj.fetchedResponse.totalCollectibleAmount?.let {
                bundle.putDouble(
                    "fare",
                    it.toDouble()
                )
            }

            // Matches "wl" or "w/l" in any letter case, for example "WL12" or "w/l 3" give true.
            if (availabilityStatus != null) {
                bundle.putBoolean(
                    "is_waiting",
                    availabilityStatus.lowercase().contains("wl") || availabilityStatus.lowercase()
                        .contains("w/l")
                )
            }
            bundle.putSerializable(
                "travel_date",
                webEngage.parseIsoDate(webEngage.formatDob(trainObj.currentSelectedDate))
            )
            if (trainObj.currentSelectedDate != null) {
                bundle.putString(
                    "travel_date_string", EventManager.formatServerDate(
                        BranerenUtils.parseDayMonthYearDashed(trainObj.currentSelectedDate!!)
                    )
                )
            }
            bundle.putSerializable("searched_date", date)
            // The count is read from the current selection when the bundle is built, so it
            // includes any infants.
            bundle.putInt("passenger_count", selectedTravellers.value.size)
        }
        return bundle
    }

    // ------------------------------------------------------------------
    // proceedWithSelected
    // ------------------------------------------------------------------
    fun proceedWithSelected() {
        // An empty selection skips every check and only shows the toast, unless suppressEmptyError
        // is set.
        val current = selectedTravellers.value
        if (current.isNotEmpty()) {
            val config = bookingConfig
            if (config != null) {
                // 11 is used when maxChildAge in the config is not a parseable number.
                var maxChildAge = 11
                if (BranerenUtils.isLongParseable(config.maxChildAge.trim())) {
                    maxChildAge = config.maxChildAge.trim().toInt()
                }

                var wantBerth = false
                var hasFemaleWithBerth = false
                var numberOfPassengers = 0
                var numOfInfants = 0

                // One pass both checks berth needs and counts passengers. A traveller aged 5 to
                // maxChildAge satisfies the berth need only if they opted for a berth, anyone
                // older always does, and under-5s never do. For example, a 3-year-old plus an
                // 8-year-old without a berth leaves wantBerth false and stops with a toast.
                for (rt in current) {
                    if (rt.age >= 5 && rt.age <= maxChildAge) {
                        if (rt.hasOptedForBerth) {
                            wantBerth = true
                            if ("F".equals(rt.gender, ignoreCase = true)) {
                                hasFemaleWithBerth = true
                            }
                        }
                    } else if (rt.age > maxChildAge) {
                        wantBerth = true
                        if ("F".equals(rt.gender, ignoreCase = true)) {
                            hasFemaleWithBerth = true
                        }
                    }
                    // Under 5 counts as an infant and everyone else as a passenger. The
                    // config-driven resets below are applied to the shared traveller objects right
                    // away, so they remain even if a later check returns early.
                    if (rt.age < 5) {
                        numOfInfants++
                    } else {
                        numberOfPassengers++
                        if (!"true".equals(config.seniorCitizenApplicable, ignoreCase = true)) {
                            rt.hasOptedForSeniorCitizenConcession = false
                        }
                        if (!"true".equals(config.bedRollFlagEnabled, ignoreCase = true)) {
                            rt.hasOptedForBedroll = false
                        }
                        if (!"true".equals(config.foodChoiceEnabled, ignoreCase = true)) {
                            rt.food_choice = null
                        }
                        // When child berths are mandatory, every non-infant up to maxChildAge is
                        // given a berth, setting both berth flags so they stay in step.
                        if ("true".equals(config.childBerthMandatory, ignoreCase = true)) {
                            if (BranerenUtils.isLongParseable(config.maxChildAge.trim())) {
                                maxChildAge = config.maxChildAge.trim().toInt()
                            }
                            if (rt.age <= maxChildAge) {
                                rt.hasOptedForBerth = true
                                rt.opted_berth = true
                            }
                        }
                    }
                }

                if (!wantBerth) {
                    ToastHelper.showToastOnClick(
                        Braneren.getAppContext().getString(R.string.atleast_one_pass_with_berth),
                        null
                    )
                    return
                }
                // In ladies quota, any male aged 12 or more, or any traveller with gender "T",
                // stops the booking; younger boys are allowed.
                if ("ld".equals(quota, ignoreCase = true)) {
                    for (b in current) {
                        if (("M".equals(b.gender, ignoreCase = true)) && b.age >= 12) {
                            ToastHelper.showToastOnClick(
                                "Only Lady passenger allowed to add in ladies quota",
                                null
                            )
                            return
                        } else if ("T".equals(b.gender, ignoreCase = true)) {
                            ToastHelper.showToastOnClick(
                                "Only Lady passenger allowed to add in ladies quota",
                                null
                            )
                            return
                        }
                    }
                }
                // Ladies quota also needs at least one female who counts toward a berth under the
                // rules in the loop above.
                if ("ld".equals(quota, ignoreCase = true) && !hasFemaleWithBerth) {
                    ToastHelper.showToastOnClick(
                        Braneren.getAppContext().getString(R.string.atleast_one_lad_pass_with_berth),
                        null
                    )
                    return
                }

                // A missing or non-numeric maxInfants leaves the limit at 2, and a bad
                // maxPassengers leaves it at 6, because the exceptions are swallowed.
                var maxInfants = 2
                try {
                    maxInfants = config.maxInfants.trim().toInt()
                } catch (_: Exception) {
                }

                var maxAdults = 6
                try {
                    maxAdults = config.maxPassengers.toInt()
                } catch (_: Exception) {
                }

                // These limits use the config values, which can differ from the fixed 6 and 2 that
                // updateSelection enforces while picking.
                if (numOfInfants > maxInfants) {
                    ToastHelper.showToastOnClick(
                        "Not more than $maxInfants infants (0-4 yrs) could be added",
                        null
                    )
                    return
                }
                if (numberOfPassengers > maxAdults) {
                    ToastHelper.showToastOnClick(
                        "Not more than $maxAdults adults could be added",
                        null
                    )
                    return
                }

                // Each selected id is linked to the pending booking before the status call with 3
                // and the passenger count update, all keyed by pendingId.
                if (pendingId != -1L) {
                    if (current.isNotEmpty()) {
                        for (qt in current) {
                            saveKeyIntoIntermediateTable(pendingId, qt.id)
                        }
                    }
                    updateBookingStatusBasedOnCybId(pendingId, 3)
                }

                if (pendingId != -1L) {
                    updatePassengerCount(pendingId, current.size)
                }

                // Logs the same event once for each selected traveller, so three travellers give
                // three TRAVELLER_ADDED_AND_PROCEED_CLICKED events.
                for (rt in current) {
                    BranerenUtils.logEventWithContext(
                        "TRAVELLER_ADDED_AND_PROCEED_CLICKED",
                        Braneren.getAppContext()
                    )
                }
                BranerenUtils.logEventWithContext(
                    "TRAVELLER_ADDED_" + current.size,
                    Braneren.getAppContext()
                )
                BranerenUtils.logEventWithContext(
                    "TRAVELLERS_SELECTED_FOR_BOOKING",
                    Braneren.getAppContext()
                )
                EventManager.logEventWithBundle(
                    "travellers_selected_proceed_click",
                    buildAnalyticsBundle()
                )

                // Built only after every check has passed; any earlier return leaves resultEvent
                // unchanged.
                val intent = Intent()
                intent.putExtra(
                    "SELECT_BOOKING_SELECTED_TRAVELLERS",
                    current
                )
                resultEvent.value = intent
            }
        } else {
            if (!suppressEmptyError) {
                ToastHelper.showToastOnClick(
                    Braneren.getAppContext().getString(R.string.add_atleast_one_pass),
                    null
                )
            }
        }
    }

    // ------------------------------------------------------------------
    // applyBookingRules (private)
    // ------------------------------------------------------------------
    private fun applyBookingRules() {
        // If bookingConfig is null when a traveller aged 5 or more is fetched, the non-null
        // assertions below throw, so bookingConfig must be set before the fetch finishes.
        val fetched = fetchedTravellers
        if (fetched != null) {
            for (traveller in fetched) {
                if (traveller.age >= 5) {
                    // Food choice is cleared when food is disabled; otherwise a choice not in
                    // foodDetails is replaced with its first entry.
                    if ("false".equals(bookingConfig?.foodChoiceEnabled, ignoreCase = true)) {
                        traveller.food_choice = null
                    } else if (bookingConfig?.foodDetails != null && !bookingConfig!!.foodDetails.contains(
                            traveller.food_choice
                        )
                    ) {
                        traveller.food_choice = bookingConfig!!.foodDetails.get(0)
                    }
                    // A berth choice the config does not accept is reset to "NC".
                    if (!bookingConfig!!.getApplicableBerthTypes()
                            .contains(traveller.berth_choice)
                    ) {
                        traveller.berth_choice = "NC"
                    }
                }
                // Copies the server flags into the flags the UI and proceedWithSelected read; this
                // runs for infants too, even though they skip the checks above.
                traveller.hasOptedForBerth = traveller.opted_berth
                traveller.hasOptedForBedroll = traveller.bedroll_choice
                traveller.hasOptedForSeniorCitizenConcession = traveller.opted_ss_concession
            }
            allTravellersLive.value = fetched
            allTravellers = fetched

            // Runs after allTravellersLive is set, because it reads that state to find out whether
            // exactly one traveller exists.
            autoSelectSingle()

            // For a fetched traveller whose id matches selectedTraveller, upsertTraveller runs
            // once for each entry in pendingTravellers, so nothing is upserted when
            // pendingTravellers is empty.
            for (f in fetched) {
                for (t in pendingTravellers) {
                    if (selectedTraveller != null && f.id == selectedTraveller!!.id) {
                        upsertTraveller(f)
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // autoSelectSingle
    // ------------------------------------------------------------------
    fun autoSelectSingle() {
        // Only a list of exactly one saved traveller replaces the selection, and it replaces any
        // earlier selection.
        if (allTravellersLive.value.size == 1) {
            val list = ArrayList<IrctcBookingTravellerDetailObject>()
            list.add(allTravellersLive.value.get(0))
            selectedTravellers.value = list
        }
    }

    // ------------------------------------------------------------------
    // upsertTraveller
    // ------------------------------------------------------------------
    fun upsertTraveller(newTraveller: IrctcBookingTravellerDetailObject) {
        val current = ArrayList(selectedTravellers.value)
        var foundExisting = false

        // Replace entries with the same id, otherwise append
        if (newTraveller.id != 0) {
            // Replacing through set during the loop does not change the list structure, so the
            // iteration is not broken; every entry with the matching id is replaced.
            for (rt in current) {
                if (rt.id == newTraveller.id) {
                    foundExisting = true
                    val index = current.indexOf(rt)
                    current.set(index, newTraveller)
                }
            }
        }
        if (!foundExisting) {
            current.add(newTraveller)
        }
        selectedTravellers.value = current

        val all = allTravellers
        if (all != null) {
            if (newTraveller.id != 0) {
                // In the full list only the first match is replaced before a copy is published and
                // the method returns. Because this list is shared with fetchedTravellers, the
                // replacement is seen there as well.
                for (rt in all) {
                    if (rt.id != 0 && (rt.id == newTraveller.id)) {
                        val index = all.indexOf(rt)
                        all.set(index, newTraveller)
                        allTravellersLive.value = ArrayList(all)
                        return
                    }
                }
            }
            // With no match, the traveller is appended in place to allTravellers, then a copy is
            // published below.
            all.add(newTraveller)
        }
        val all2 = allTravellers
        if (all2 != null) {
            allTravellersLive.value = ArrayList(all2)
        }
    }

    // ------------------------------------------------------------------
    // filterSelectedTravellers (private)
    // ------------------------------------------------------------------
    private fun filterSelectedTravellers(all: ArrayList<IrctcBookingTravellerDetailObject>?) {
        if (all != null) {
            val updatedList = ArrayList<IrctcBookingTravellerDetailObject>()
            // Output follows the fetched order, not the old selection order; a selected id that
            // appears twice adds the fetched entry twice.
            for (at in all) {
                for (st in selectedTravellers.value) {
                    if (at.id == st.id) {
                        updatedList.add(at)
                    }
                }
            }
            selectedTravellers.value = updatedList
        }
    }

    // ------------------------------------------------------------------
    // exceedsAdultLimit / exceedsInfantLimit
    // ------------------------------------------------------------------
    private fun exceedsAdultLimit(current: ArrayList<IrctcBookingTravellerDetailObject>): Boolean {
        // Returns true once 6 or more travellers are over 4, so the check at selection time allows
        // at most 6 adults.
        var adultCount = 0
        for (rt in current) {
            if (rt.age > 4) adultCount++
        }
        return adultCount > 5
    }

    private fun exceedsInfantLimit(current: ArrayList<IrctcBookingTravellerDetailObject>): Boolean {
        var infantCount = 0
        for (rt in current) {
            if (rt.age <= 4) infantCount++
        }
        // Returns true once 2 or more travellers are aged 4 or under, allowing at most 2 infants.
        return infantCount > 1
    }

}
