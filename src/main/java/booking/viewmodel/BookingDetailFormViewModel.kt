/*
 * Holds the booking form's state as StateFlows the screen collects, fills it from the intent and
 * saved preferences, and turns it into the IRCTC booking request. Field handlers assign whole new
 * state objects rather than mutating the held ones, so each change is a new value the flows emit.
 * Proceeding runs through two flags collected in init: proceedEvent sets loading, and loading runs
 * submit. submit checks the form in a fixed order, builds the request and its extra flags, calls
 * the repository and publishes an error or the success state. setDataFromIntent must run before
 * proceeding, since submit fails without the train and date it reads.
 */
package booking.viewmodel

import android.content.Intent
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.booking.di.BookingDetailFormRepository
import app.booking.form.BerthOption
import app.booking.form.ContactUiState
import app.booking.form.GstInfoState
import app.booking.form.ReservationState
import app.booking.form.BookingFormBuilder
import app.booking.form.BookingFormItem
import app.booking.form.BookingOption
import app.booking.form.ZenleVioState
import app.support.RemoteConfigStore
import app.support.Result
import app.support.TripKeys
import app.support.UserProfilePrefs
import app.ticketstatus.YesNoNone
import com.google.gson.Gson
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.BoardingStationUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.FcsUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.IrctcUserIdUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.ParentLevelUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestInfantDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

/**
 * The booking form: the train and date chosen on the list, the IRCTC user id, the travellers, the
 * contact details, GST, the boarding station, the berth choice, free cancellation (FCS) and trip
 * assurance. Proceeding checks the form and asks IRCTC for the fare with these passengers; the
 * booking it accepts goes to the screen as [ParentLevelUiState.SuccessUi] (the payment page).
 */
class BookingDetailFormViewModel @Inject constructor(
    private val repository: BookingDetailFormRepository
) : FcsViewModel() {

    /**
     * setBoardingStation writes the chosen boarding code and name onto this object, and
     * buildRequest reads them back from it.
     */
    var train: TrainListBranerenResponse.Train? = null
    private var travelDate: Date? = null
    private var availabilityText: String? = null
    private var addressRequired = false
    private var fcsCharge: FcsChargeModel? = null
    private var zenleVioFlights: ZenleVioFlightsModel? = null
    var zenleVioRefund: ZenleVioRefundModel? = null
        private set

    /**
     * Replaced as a whole list by updateTraveller and setDataFromIntent, so collectors see each
     * change.
     */
    val travellers = MutableStateFlow<ArrayList<IrctcBookingTravellerDetailObject>>(ArrayList())

    /** Set by the form's dialogs to carry on with proceeding once they are answered. */
    val proceedEvent = MutableStateFlow(false)

    /** Set when the form passed its checks and the booking request is to be sent. */
    val loading = MutableStateFlow(false)

    val fcsState = MutableStateFlow<FcsUiState>(FcsUiState.Initial(false))
    val zenleVioState = MutableStateFlow<ZenleVioState>(ZenleVioState.InitialState(false))
    val gstDetailsState = MutableStateFlow<GstInfoState>(GstInfoState.GstInitial(null, false))
    val reservationChoicesState = MutableStateFlow<ReservationState>(ReservationState.Reservation())

    private val boardingStationState = MutableStateFlow<BoardingStationUiState>(BoardingStationUiState.Initial(false))
    private val irctcUserIdState = MutableStateFlow<IrctcUserIdUiState>(IrctcUserIdUiState.Initial(false))
    private val parentLevelUiState = MutableStateFlow<ParentLevelUiState>(ParentLevelUiState.LoadingUi(false))
    private val userDetailsState = MutableStateFlow<ContactUiState>(ContactUiState.ContactUiInitial(false))

    val contactNumberFocusRequester = FocusRequester()
    val emailFocusRequester = FocusRequester()

    /** After the mobile number the email field takes the focus; nothing follows the email. */
    val contactNumberFocus: FocusRequester get() = emailFocusRequester
    val emailFocus: FocusRequester? = null

    /**
     * The setter rebuilds zenleVioState, so the trip assurance section reflects the new answer at
     * once.
     */
    var zenleVioOpted: YesNoNone = YesNoNone.NONE
        set(value) {
            field = value
            zenleVioState.value = zenleVioUiState()
        }

    private var fcsOpted = YesNoNone.NONE
    private var taSelected = false
    private var userLoggedIn = false
    private var boardingStationsRequested = false
    private var contactNumber = ""
    private var email = ""

    init {
        // Each flag is reset to false right after it is seen, because a StateFlow ignores
        // assigning the value it already holds; without the reset a second true would not emit and
        // a second proceed would do nothing.
        viewModelScope.launch {
            proceedEvent.collect {
                if (it) {
                    proceedEvent.value = false
                    loading.value = true
                }
            }
        }
        // loading is the single way into submit: onProceedClicked and the proceedEvent collector
        // only set it.
        viewModelScope.launch {
            loading.collect {
                if (it) {
                    loading.value = false
                    submit()
                }
            }
        }
    }

    // ---- what the list screen passed ----

    /** Reads the train, date, travellers and offers the previous screen put in the intent. */
    fun setDataFromIntent(intent: Intent) {
        train = intent.getParcelableExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING")
        travelDate = intent.getSerializableExtra("INTENT_KEY_DATE_IRCTC_BOOKING") as? Date
        availabilityText = intent.getStringExtra("INTENT_KEY_TRAIN_AVL_DATA")
        addressRequired = intent.getBooleanExtra("INTENT_KEY_DEST_ADD_REQ", false)
        intent.getParcelableArrayListExtra<IrctcBookingTravellerDetailObject>("SELECT_BOOKING_SELECTED_TRAVELLERS")
            ?.let { travellers.value = it }
        zenleVioFlights = intent.getParcelableExtra(TripKeys.zenleVioModelKey)
        // A refund model that does not parse becomes null, which removes the refund offer rather
        // than failing the screen.
        zenleVioRefund = intent.getStringExtra(TripKeys.zenleVioRefundModelKey)?.let {
            try {
                Gson().fromJson(it, ZenleVioRefundModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // The charge passed in the intent wins; the train's fetched charge is the fallback.
        fcsCharge = intent.getParcelableExtra("INTENT_KEY_FCS_PAYLOAD") ?: train?.fetchedResponse?.fcsChargeData

        val context = Braneren.getAppContext()
        // Values typed in an earlier booking come first, then the profile, then empty, e.g. no
        // saved mobile and a profile phone give the profile phone.
        contactNumber = IrctcJourneyPrefs.getMobileFilled(context).ifEmpty { UserProfilePrefs.getPhoneNumber() ?: "" }
        email = IrctcJourneyPrefs.getEmailFilled(context).ifEmpty { UserProfilePrefs.getEmail() ?: "" }
        userDetailsState.value = ContactUiState.ContactUiSuccess(contactNumber, email)

        val userId = IrctcJourneyPrefs.getValidIrctcId(context)
        // A saved id fills the field; without one it stays in its initial state, which submit
        // later rejects.
        irctcUserIdState.value = if (userId.isNullOrEmpty()) IrctcUserIdUiState.Initial(false) else IrctcUserIdUiState.Success(userId)

        // A saved GST detail starts the GST section as filled; without one it keeps its initial
        // state.
        RemoteConfigStore.getSavedGstDetail()?.let { gstDetailsState.value = GstInfoState.GstSuccess(it, true) }
        reservationChoicesState.value = ReservationState.Reservation(
            BookingFormBuilder.buildFormItems(train?.fetchedResponse?.bkgCfg?.travelInsuranceFareMsg, false),
            null, BerthOption.NONE, System.currentTimeMillis()
        )
        fcsState.value = FcsUiState.Success(fcsOpted, null)
        // Built last because zenleVioUiState reads the refund and flights models set above.
        zenleVioState.value = zenleVioUiState()
    }

    fun getTravelDate(): Date? = travelDate

    fun getIrctcUserId(): String? = (irctcUserIdState.value as? IrctcUserIdUiState.Success)?.userId

    fun getEmail(): String? = email

    fun getBoardingStationState(): MutableStateFlow<BoardingStationUiState> = boardingStationState

    fun getIrctcUserIdState(): MutableStateFlow<IrctcUserIdUiState> = irctcUserIdState

    fun getParentLevelUiState(): MutableStateFlow<ParentLevelUiState> = parentLevelUiState

    fun getUserDetailsState(): MutableStateFlow<ContactUiState> = userDetailsState

    fun setUserLoggedIn(loggedIn: Boolean) {
        userLoggedIn = loggedIn
    }

    // ---- travellers and contact ----

    /** Replaces the traveller with the same name (an edit) or adds it. */
    fun updateTraveller(traveller: IrctcBookingTravellerDetailObject) {
        // A copy is edited and assigned so the flow gets a new list; mutating the held list would
        // leave the value equal to itself and nothing would emit. Matching is by name, so two
        // travellers with the same name replace each other.
        val list = ArrayList(travellers.value)
        val index = list.indexOfFirst { it.name == traveller.name }
        if (index >= 0) list[index] = traveller else list.add(traveller)
        travellers.value = list
    }

    fun onContactNumberChange(number: String) {
        // Trimmed so stray spaces do not fail the mobile number check in submit.
        contactNumber = number.trim()
        userDetailsState.value = ContactUiState.ContactUiSuccess(contactNumber, email)
    }

    fun onEmailChange(value: String) {
        email = value.trim()
        userDetailsState.value = ContactUiState.ContactUiSuccess(contactNumber, email)
    }

    // ---- boarding station, berth and GST ----

    /** Asks IRCTC for the stations the train can be boarded at, for the journey's quota. */
    fun fetchBoardingStations() {
        // Without a train or a date nothing is requested and the state is left as it was.
        val train = train ?: return
        val date = travelDate ?: return
        boardingStationsRequested = true
        boardingStationState.value = BoardingStationUiState.Initial(true)
        viewModelScope.launch {
            // The quota falls back from the fetched response to the selected quota, then to "GN".
            val result = repository.getBoardingStationList(
                train.tcode, train.ocode, train.dcode, BranerenUtils.formatCompactDate(date),
                train.fetchedResponse?.quota ?: train.selectedQuotaCode ?: "GN"
            )
            // A failed result still ends in Success carrying null, so the loading state ends
            // either way.
            boardingStationState.value = BoardingStationUiState.Success((result as? Result.Success)?.value)
        }
    }

    fun setBoardingStationsRequested(requested: Boolean) {
        boardingStationsRequested = requested
    }

    /** The picked boarding station, as "NAME - CODE" or its code. */
    fun setBoardingStation(stationNameCode: String?) {
        // E.g. "CITY - ABC" gives code "ABC" and name "CITY"; plain "ABC" has no dash, so the
        // whole text is the code and the name becomes null. A blank code leaves the train
        // untouched.
        val code = stationNameCode?.substringAfterLast("-")?.trim()
        if (!code.isNullOrEmpty()) {
            train?.boardingCode = code
            train?.boardingStation = stationNameCode.substringBeforeLast("-", "").trim().ifEmpty { null }
        }
    }

    fun onBerthPreferenceSelected(berth: BerthOption) {
        // A state of any other kind is replaced by a fresh Reservation, so earlier choices are not
        // carried over.
        val state = reservationChoicesState.value as? ReservationState.Reservation ?: ReservationState.Reservation()
        state.setBerthCode(berth)
        reservationChoicesState.value = ReservationState.Reservation(state.reservations, state.preferredCoachNum, berth, System.currentTimeMillis())
    }

    /** Ticks or unticks one reservation choice (auto upgradation, confirmed berths, GST, insurance). */
    fun onReservationChoiceChanged(choice: BookingFormItem, checked: Boolean) {
        val state = reservationChoicesState.value as? ReservationState.Reservation ?: ReservationState.Reservation()
        val choices = ArrayList(state.reservations ?: arrayListOf())
        val index = choices.indexOfFirst { it.reservationCode == choice.reservationCode }
        // Entries are keyed by reservationCode: an existing one is replaced with the new tick, a
        // missing one is appended.
        if (index >= 0) choices[index] = BookingFormItem(checked, choice.reservationCode) else choices.add(BookingFormItem(checked, choice.reservationCode))
        reservationChoicesState.value = ReservationState.Reservation(choices, state.preferredCoachNum, state.berthCode, System.currentTimeMillis())
    }

    /**
     * True only when an entry with this code exists and is ticked; a missing list or entry counts
     * as unticked.
     */
    private fun isChoiceSelected(option: BookingOption): Boolean =
        (reservationChoicesState.value as? ReservationState.Reservation)?.reservations
            ?.any { it.reservationCode == option && it.isSelected } == true

    fun onPreferredCoachChanged(coach: String) {
        val state = reservationChoicesState.value as? ReservationState.Reservation ?: ReservationState.Reservation()
        reservationChoicesState.value = ReservationState.Reservation(state.reservations, coach, state.berthCode, System.currentTimeMillis())
    }

    /** Keeps the GST details for the booking and remembers them for later bookings. */
    fun saveGstDetails(gst: IrctcBookingRequestGSTInfoObject) {
        // Both the GST number and the company name are required; on error the entered details are
        // kept in the error state.
        if (gst.gstIn.isNullOrEmpty() || gst.nameOnGst.isNullOrEmpty()) {
            gstDetailsState.value = GstInfoState.GstError(gst, "Please enter the GST number and the company name")
            return
        }
        gstDetailsState.value = GstInfoState.GstSuccess(gst, false)
    }

    // ---- free cancellation ----

    fun isFcsAvailable(): Boolean = fcsCharge?.isFcsAvl == true || train?.fetchedResponse?.fcsChargeData?.isFcsAvl == true

    fun isFcsOpted(): Boolean = fcsOpted == YesNoNone.YES

    /** Whether the user answered the free cancellation question at all. */
    fun isFcsSelected(): Boolean = fcsOpted != YesNoNone.NONE

    fun setFcsOptedStatus(opted: YesNoNone) {
        fcsOpted = opted
        // The static data of an existing Success state is carried over; from any other state it
        // becomes null.
        fcsState.value = FcsUiState.Success(opted, (fcsState.value as? FcsUiState.Success)?.staticData)
    }

    /** The free cancellation refund for all travellers: the refund per person times the travellers. */
    fun getTotalRefundAmount(list: List<IrctcBookingTravellerDetailObject>?, refundPerPerson: Int?): Int? =
        refundPerPerson?.let { it * (list?.size ?: 0) }

    fun setTaSelected(selected: Boolean) {
        taSelected = selected
    }

    fun isTaSelected(): Boolean = taSelected

    // ---- trip assurance ----

    /** Flights for a waitlisted ticket, or a refund of several times the fare, or none offered. */
    fun getZenleVioType(): ZenleVioState.ZenleVioType? = when {
        // Refund is checked first, so when both offers are on, the refund wins.
        zenleVioRefund?.tripAssured == true -> ZenleVioState.ZenleVioType.Refund
        zenleVioFlights?.isZenleVioEnable == true -> ZenleVioState.ZenleVioType.Flights
        else -> null
    }

    fun hasZenleVioOffer(): Boolean = getZenleVioType() != null

    fun isZenleVioOptedIn(): Boolean = zenleVioOpted == YesNoNone.YES

    /** The trip assurance mode sent with the booking: the refund model's mode, or "flights". */
    fun getTaMode(): String? = zenleVioRefund?.takeIf { it.tripAssured == true }?.mode
        ?: if (zenleVioFlights?.isZenleVioEnable == true) "flights" else null

    private fun zenleVioUiState(): ZenleVioState =
        if (hasZenleVioOffer()) ZenleVioState.SuccessState(getZenleVioType(), zenleVioRefund, zenleVioFlights, RemoteConfigStore.getTaTnc() ?: "", zenleVioOpted)
        else ZenleVioState.InitialState(false)

    // ---- proceeding ----

    /**
     * The proceed button: while free cancellation is offered and not yet answered (and no trip
     * assurance was taken), [showFcsPopup] asks first; otherwise the booking is sent.
     */
    fun onProceedClicked(showFcsPopup: () -> Unit) {
        // All four must hold for the popup, e.g. free cancellation offered and unanswered but trip
        // assurance opted gives no popup and the booking is sent.
        if (isFcsAvailable() && !isTaSelected() && !isZenleVioOptedIn() && !isFcsSelected()) {
            showFcsPopup()
        } else {
            // Setting loading makes the init collector call submit.
            loading.value = true
        }
    }

    /** Runs the form's own check, which either shows the FCS popup or sets [loading] to send the booking. */
    fun submitBookingForm(check: () -> Unit) {
        check()
    }

    /** Checks the form, then asks IRCTC for the fare with these passengers. */
    private fun submit() {
        val train = train
        val date = travelDate
        // Checks run in this order and only the first failure is reported, e.g. a missing user id
        // is reported even when the traveller list is also empty.
        val error = when {
            train == null || date == null -> ParentLevelUiState.ErrorUi("Something went wrong, please search the train again", 0)
            getIrctcUserId().isNullOrEmpty() -> ParentLevelUiState.ErrorUi("Please enter your IRCTC user id", 104)
            travellers.value.isEmpty() -> ParentLevelUiState.ErrorUi("Please add at least one traveller", 101)
            // Ten digits with the first from 6 to 9, so a ten-digit number starting with 5, or any
            // nine-digit number, fails.
            !contactNumber.matches(Regex("[6-9][0-9]{9}")) -> ParentLevelUiState.ErrorUi("Please enter a valid mobile number", 99)
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ParentLevelUiState.ErrorUi("Please enter a valid email id", 100)
            else -> null
        }
        if (error != null) {
            parentLevelUiState.value = error
            return
        }
        val request = buildRequest(train!!)
        // The request is round-tripped through Gson into ApiJsonResponse so that fields it has no
        // property for can be added before sending.
        val body = Gson().fromJson(Gson().toJson(request), ApiJsonResponse::class.java)
        body.addProperty("reservationMode", "MOBILE_ANDROID")
        body.addProperty("platform", "android")
        body.addProperty("version", "10.1.5.6")
        // fcs_opted is sent only when free cancellation is offered, and an unanswered question
        // sends false.
        if (isFcsAvailable()) body.addProperty("fcs_opted", isFcsOpted())
        if (hasZenleVioOffer()) {
            body.addProperty("ta_shown_to_user", true)
            body.addProperty("ta_opted", isZenleVioOptedIn())
            // ta_mode comes from the refund model when it is trip assured, otherwise "flights"
            // when flights are enabled; a trip-assured refund without a mode falls through to that
            // flights check.
            getTaMode()?.let { body.addProperty("ta_mode", it) }
        } else {
            body.addProperty("ta_shown_to_user", false)
        }
        // Set before the call so the screen shows loading while the request runs.
        parentLevelUiState.value = ParentLevelUiState.LoadingUi(true)
        viewModelScope.launch {
            val result = repository.callBookingWithPassenger(
                train.tcode, train.ocode, train.dcode, BranerenUtils.formatCompactDate(date!!),
                train.fetchedResponse?.quota ?: train.selectedQuotaCode ?: "GN", train.getSelectedClassCode(), body
            )
            val response = (result as? Result.Success)?.value
            parentLevelUiState.value = when {
                // A failed call and a missing response share one generic message, while a response
                // with errorMessage shows that text.
                response == null -> ParentLevelUiState.ErrorUi("Something went wrong, please try again", 0)
                !response.errorMessage.isNullOrEmpty() -> ParentLevelUiState.ErrorUi(response.errorMessage, 0)
                else -> {
                    // Contact details are saved for the next form only after IRCTC accepts the
                    // booking.
                    IrctcJourneyPrefs.setEmailAndMobileFilled(email, contactNumber, Braneren.getAppContext())
                    ParentLevelUiState.SuccessUi(false, response, request)
                }
            }
        }
    }

    /** The booking request IRCTC takes: contact, stations, berth choice, GST and the passengers. */
    private fun buildRequest(train: TrainListBranerenResponse.Train): IrctcBookingWithPassengersObject {
        val request = IrctcBookingWithPassengersObject()
        val config = train.fetchedResponse?.bkgCfg
        request.wsUserLogin = getIrctcUserId()
        request.email = email
        request.mobileNumber = contactNumber
        // Without a chosen boarding station, the journey's origin code and name are used.
        request.boardingStation = train.boardingCode ?: train.ocode
        request.boardingStationFull = train.boardingStation ?: train.ostation
        request.reservationUptoStation = train.dcode
        request.reservationUptoStationFull = train.dstation
        val reservation = reservationChoicesState.value as? ReservationState.Reservation
        // The berth code is sent as text; with no reservation state it is BerthOption.NONE's code.
        request.reservationChoice = "" + (reservation?.berthCode ?: BerthOption.NONE).code
        request.coachId = reservation?.preferredCoachNum?.ifEmpty { null }
        request.autoUpgradationSelected = if (isChoiceSelected(BookingOption.AutoUpgrade)) "true" else "false"
        // Inverted: ticking the confirmed-berth choice sends false.
        request.ignoreChoiceIfWl = if (isChoiceSelected(BookingOption.ConfirmBert)) "false" else "true"
        request.travelInsuranceOpted = isChoiceSelected(BookingOption.TravelInsurance)
        if (isChoiceSelected(BookingOption.GST)) {
            // GST is sent only when that choice is ticked and the GST state is a success;
            // otherwise it stays unset.
            request.gstDetails = (gstDetailsState.value as? GstInfoState.GstSuccess)?.gstInfo
        }
        // Missing or non-numeric config values fall back to 60, 58 and 11.
        val seniorAge = config?.srctznAge?.trim()?.toIntOrNull() ?: 60
        val seniorWomenAge = config?.srctnwAge?.trim()?.toIntOrNull() ?: 58
        val maxChildAge = config?.maxChildAge?.trim()?.toIntOrNull() ?: 11
        var passengers = 0
        var infants = 0
        // Infants and passengers are numbered separately from 1, e.g. ages 30, 3 and 65 give
        // passengers 1 and 2 and infant 1.
        for (traveller in travellers.value) {
            // Travellers under five travel as infants, without a berth.
            if (traveller.age < 5) {
                request.infantList.add(IrctcBookingRequestInfantDetailObject.getObjectForDetails(traveller, ++infants))
            } else {
                request.passengerList.add(
                    IrctcBookingRequestPassengerDetailObject.getPassengerObjectFromPassenger(
                        traveller, ++passengers, seniorAge, seniorWomenAge, maxChildAge
                    )
                )
            }
        }
        return request
    }
}
