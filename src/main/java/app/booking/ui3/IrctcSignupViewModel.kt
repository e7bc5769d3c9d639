/*
 * A view model for a signup form. Each update method resets one field's FormViewModel, checks the
 * new input, and then either sets an error message or stores the input and marks it valid. User
 * id, email and mobile are also checked against the server through Retrofit calls. Each call's
 * handle is kept in a field, so a newer request or onCleared can cancel the pending one. A
 * six-character pincode starts a two-step lookup: state and city first, then post offices for that
 * city, and only after both does it mark pincode, city and state valid. fillSignupRequest copies
 * the stored inputs into the holder's request, so it is meant to run after the fields are
 * validated and setSignupRequestHolder has been called.
 */
package app.booking.ui3

import address.form.CountryConstants
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.TokenStore
import app.celltower2.LocationTracker
import app.form.FormViewModel
import app.form.WarningMessages
import app.network.ApiClients
import app.support.DateTimeUtils
import com.google.gson.JsonObject
import `in`.SignupRequestHolder
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit on Android delivers enqueue callbacks on the main thread by default, which is why the
 * callbacks below can assign LiveData.value directly instead of using postValue.
 */
class IrctcSignupViewModel : ViewModel() {

    /**
     * Each of these five call handles is replaced on every new request, and in most paths the
     * previous call is cancelled first, so a slow older answer cannot overwrite a newer one;
     * onCleared cancels all five.
     */
    private var userIdAvailabilityCall: Call<JsonObject>? = null
    private var emailAvailabilityCall: Call<JsonObject>? = null
    private var mobileAvailabilityCall: Call<JsonObject>? = null
    private var pincodeCall: Call<JsonObject>? = null
    private var pincodeWithoutCityCall: Call<JsonObject>? = null

    /**
     * Injected through setLocationProvider; while it is null, startLocationLookup requests no
     * location and only the timeout ends the lookup.
     */
    private var locationProvider: LocationTracker? = null
    /**
     * While the holder is null, every assignment in fillSignupRequest is skipped by the safe
     * calls, with no error.
     */
    private var signupRequestHolder: SignupRequestHolder? = null
    /**
     * Cache for the country list; once set, loadCountryList only signals readiness and makes no
     * request.
     */
    private var countryListResponse: IrctcCountryListResponse? = null

    private val emailType = "EMAIL"
    private val emailFirstFourDigitPhoneType = "EMAIL_FIRST_FOUR_DIGIT_PHONE_NO"
    private val nameFourDigitPhoneType = "NAME_FOUR_DIGIT_PHONE_NO"
    /**
     * Three TextQuery entries built from the type constants above, with the EMAIL type in the
     * first and last positions.
     */
    private var formFields = listOf(
        TextQuery(emailType),
        TextQuery(emailFirstFourDigitPhoneType),
        TextQuery(emailType)
    )

    /**
     * Filled once in init with the bearer token and passed to every availability and pincode
     * request made through apiService.
     */
    private val authHeaders = HashMap<String, String>()
    private var submitEnabled = MutableLiveData<Boolean>()
    /**
     * emailTaken and mobileTaken are reset to false at the start of each update and set true only
     * when the server reports that the value is already registered.
     */
    private var emailTaken = MutableLiveData<Boolean>()
    private var mobileTaken = MutableLiveData<Boolean>()

    private var landlineField: FormViewModel = FormViewModel()
    private var addressField: FormViewModel = FormViewModel()
    private var secondaryField: FormViewModel = FormViewModel()
    private var pinCodeField: FormViewModel = FormViewModel()
    private var stateField: FormViewModel = FormViewModel()
    private var cityField: FormViewModel = FormViewModel()
    private var postOfficeField: FormViewModel = FormViewModel()
    /**
     * True from startLocationLookup until the first call to applyAddressResult; it acts as the
     * guard that lets only one of the geocoder result and the timeout publish an address.
     */
    private var locationLookupActive = MutableLiveData<Boolean>()
    /**
     * Receives the cleaned-up Address, or null when the lookup fails, finds nothing or times out.
     */
    private var addressResult = MutableLiveData<Address>()
    private var postOffices = MutableLiveData<ArrayList<String>>()
    private var pincodeLoading = MutableLiveData<Boolean>()
    private var countryListLoading = MutableLiveData<Boolean>(false)
    /**
     * Set true once the country list is cached, including on repeat calls that hit the cache.
     */
    private var countryListReady = MutableLiveData<Boolean>(false)

    /**
     * Bound to the main looper, so the delayed start and the timeout run on the same thread that
     * reads and writes locationLookupActive.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Posted 20 seconds after the lookup actually starts; if no result has arrived by then,
     * passing null ends the lookup and publishes a null address.
     */
    private val locationTimeoutRunnable = Runnable {
        if (isLocationLookupActive()) {
            applyAddressResult(null)
        }
    }

    /**
     * Runs in declaration order with the property initializers, so authHeaders already exists here
     * and is filled before apiService can send anything; the !! makes construction throw if
     * TokenStore returns no token.
     */
    init {
        val token = TokenStore.getToken()!!
        authHeaders.put("Authorization", "Bearer " + token.access_token)
    }

    /**
     * One service instance per view model, shared by all availability and pincode calls;
     * loadCountryList builds its own.
     */
    private val apiService =
        ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java!!)

    private var userNameField = FormViewModel()
    private var emailField = FormViewModel()
    private var mobileField = FormViewModel()
    private var dateOfBirthField = FormViewModel()
    private var securityQuestionField = FormViewModel()
    private var securityAnswerField = FormViewModel()
    private var preferredLanguageField = FormViewModel()
    private var firstNameField = FormViewModel()
    private var lastNameField = FormViewModel()
    private var genderField = FormViewModel()
    private var maritalStatusField = FormViewModel()
    private var occupationField = FormViewModel()
    private var nationalityField = FormViewModel()
    private var passwordField = FormViewModel()

    /**
     * Called by both the geocoder path and the timeout. The guard after removeCallbacks makes the
     * first caller win and turns the later one into a no-op, while still cancelling a pending
     * timeout.
     */
    private fun applyAddressResult(addresses: List<Address>?) {
        uiHandler.removeCallbacks(locationTimeoutRunnable)
        if (!isLocationLookupActive()) return
        locationLookupActive.value = false
        // A null or empty address list, or an address without lines, falls through to publishing
        // null.
        if (addresses.isNullOrEmpty() == false) {
            val address = addresses.get(0)
            // maxAddressLineIndex is -1 when the Address holds no lines, so getAddressLine(0) is
            // only read when at least one line exists.
            if (address.maxAddressLineIndex > -1) {
                var addressLine = address.getAddressLine(0)
                val adminArea = address.adminArea
                if (!adminArea.isNullOrEmpty())
                    // replace removes every occurrence of the area name, not just a trailing one,
                    // so a street that shares the locality's name loses that text too.
                    addressLine = addressLine?.replace(adminArea, "")
                val subAdminArea = address.subAdminArea
                if (!subAdminArea.isNullOrEmpty())
                    addressLine = addressLine?.replace(subAdminArea, "")

                val locality = address.locality
                if (!locality.isNullOrEmpty())
                    addressLine = addressLine?.replace(locality, "")

                val postalCode = address.postalCode
                if (!postalCode.isNullOrEmpty())
                    addressLine = addressLine?.replace(postalCode, "")

                var result = addressLine?.replace(CountryConstants.getCountryName(), "")

                if (result != null) {
                    // Cut off everything after the last letter or digit
                    var end = result.length - 1
                    // Scans backwards for the last letter or digit to drop the commas and spaces
                    // left by the removals: "12 MG Road, , " becomes "12 MG Road". An empty string
                    // gives end -1 and "". A string with no letter or digit keeps end at length-1,
                    // so it is left unchanged.
                    for (index in end downTo 0) {
                        if (result[index].isLetterOrDigit()) {
                            end = index
                            break
                        }
                    }
                    result = result.substring(0, end + 1)
                }

                address.setAddressLine(0, result)

                addressResult.value = address
                return
            }
        }
        addressResult.value = null
    }

    /**
     * Copies each field's current getInput() into the request. An invalid field contributes
     * whatever its FormViewModel holds after reset. Several request properties share one form
     * field: the mobile field also fills both landline numbers, and address, city, state, pincode
     * and post office also fill the office and "other" variants.
     */
    fun fillSignupRequest() {
        signupRequestHolder?.getRequestData()?.userName = userNameField.getInput()
        signupRequestHolder?.getRequestData()?.email = emailField.getInput()
        signupRequestHolder?.getRequestData()?.mobile = mobileField.getInput()
        signupRequestHolder?.getRequestData()?.landlineNumber = mobileField.getInput()
        signupRequestHolder?.getRequestData()?.setSecurityQuestion(securityQuestionField.getInput())
        signupRequestHolder?.getRequestData()?.securityAns = securityAnswerField.getInput()
        signupRequestHolder?.getRequestData()?.setPrefLanguage(preferredLanguageField.getInput())
        signupRequestHolder?.getRequestData()?.firstName = firstNameField.getInput()
        signupRequestHolder?.getRequestData()?.lastName = lastNameField.getInput()
        signupRequestHolder?.getRequestData()?.setGender(genderField.getInput())
        signupRequestHolder?.getRequestData()?.setMartialStatus(maritalStatusField.getInput())
        signupRequestHolder?.getRequestData()?.setOccupation(occupationField.getInput())
        signupRequestHolder?.getRequestData()?.nationalityId = nationalityField.getInput()
        // countryId is the fixed Int 94 here and offCountryId the same value as a String further
        // down; nationalityId comes from updateNationality, which stores "94" as well.
        signupRequestHolder?.getRequestData()?.countryId = 94
        signupRequestHolder?.getRequestData()?.address = addressField.getInput()
        signupRequestHolder?.getRequestData()?.pinCode = pinCodeField.getInput()
        signupRequestHolder?.getRequestData()?.state = stateField.getInput()
        signupRequestHolder?.getRequestData()?.city = cityField.getInput()
        signupRequestHolder?.getRequestData()?.postOffice = postOfficeField.getInput()
        signupRequestHolder?.getRequestData()?.dob = dateOfBirthField.getInput()
        signupRequestHolder?.getRequestData()?.passWord = passwordField.getInput()
        signupRequestHolder?.getRequestData()?.cnfPassWord = passwordField.getInput()

        signupRequestHolder?.getRequestData()?.offAddress = addressField.getInput()
        signupRequestHolder?.getRequestData()?.offStreet = addressField.getInput()
        signupRequestHolder?.getRequestData()?.offArea = cityField.getInput()

        signupRequestHolder?.getRequestData()?.offCountryId = "94"
        signupRequestHolder?.getRequestData()?.offPinCode = pinCodeField.getInput()
        signupRequestHolder?.getRequestData()?.offState = stateField.getInput()
        signupRequestHolder?.getRequestData()?.offCity = cityField.getInput()
        signupRequestHolder?.getRequestData()?.offPostOffice = postOfficeField.getInput()

        signupRequestHolder?.getRequestData()?.offLandlineNumber = mobileField.getInput()

        // Both "other country" properties are written as the literal country name rather than from
        // any input.
        signupRequestHolder?.getRequestData()?.offOtherCountry = "India"
        signupRequestHolder?.getRequestData()?.offOtherCity = cityField.getInput()
        signupRequestHolder?.getRequestData()?.offOtherState = stateField.getInput()

        signupRequestHolder?.getRequestData()?.otherCity = cityField.getInput()
        signupRequestHolder?.getRequestData()?.otherCountry = "India"
        signupRequestHolder?.getRequestData()?.otherState = stateField.getInput()
    }

    /**
     * Proposes a user id from the email or the name and verifies it with the server. It does
     * nothing once the user name is already valid, and it needs both email and mobile valid first.
     * On an "unavailable" answer it recurses with the next strategy: email, then email plus mobile
     * digits, then first name plus random characters. After the name strategy also fails, the user
     * name field is reset.
     */
    fun checkGeneratedUserId(
        mail: String?,
        irctcDetailsFormIrctcIDET: EditText,
        irctcDetailsFormMobileET: EditText?,
        irctcHintTV: TextView,
        isEmail: Boolean = false,
        isEmailFirstFourDigit: Boolean = false,
        isName: Boolean = false
    ) {
        if (userNameField.getInput() != null && userNameField.getValidState().value == true) {
            return
        }

        if (emailField.getValidState().value == true && mobileField.getValidState().value == true) {
            // The if-chain is an expression yielding the candidate id; any branch that returns
            // aborts the whole check without a request.
            val userId: String? = if (isEmail) {
                mail?.split("@")?.get(0)?.filter { it.isLetterOrDigit() }
            } else if (isEmailFirstFourDigit) {
                if (mail == null) {
                    return
                }
                val mailId = mail?.split("@")?.get(0)

                if (irctcDetailsFormMobileET != null) {
                    // Fewer than four characters typed in the mobile box means no four-digit
                    // suffix can be taken, so no id is tried.
                    if (irctcDetailsFormMobileET.text.length <= 3) return
                    val mno = irctcDetailsFormMobileET.text?.slice(0..3)
                    if (mno.isNullOrEmpty()) {
                        return
                    } else {
                        // Local part plus the first four characters of the mobile text: "abc" and
                        // "9876543210" give "abc9876".
                        mailId?.filter { it.isLetterOrDigit() } + irctcDetailsFormMobileET.text.slice(0..3)
                    }
                } else {
                    return
                }
            } else if (isName) {
                val firstName = firstNameField.getInput() ?: return
                // First name without non-alphanumerics plus four characters from
                // randomAlphanumeric, for example "Ravi" giving "Ravik3x9". A retry can therefore
                // propose a different id each time.
                firstName.filter { it.isLetterOrDigit() } + randomAlphanumeric(4)
            } else {
                null
            }
            if (userId != null) {
                userIdAvailabilityCall?.cancel()
                // errorState is set true for the duration of the request and cleared in both
                // callbacks, so here it serves as the in-progress flag.
                userNameField.getErrorState().value = true
                userIdAvailabilityCall =
                    apiService.checkUserAvailability(authHeaders, userId)
                userIdAvailabilityCall?.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        // A call cancelled because a newer request replaced it reports failure
                        // too; returning early stops it from clearing the newer request's
                        // in-progress flag or setting a message.
                        if (call.isCanceled) return
                        userNameField.getErrorState().value = false

                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            userNameField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        } else {
                            userNameField.getErrorMessage().value =
                                Braneren.getAppContext()
                                    .getString(R.string.please_check_your_internet_connection)
                        }
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        userNameField.getErrorState().value = false
                        if (response.body() != null) {
                            // A body without the useridAvailable key, or a null body, leaves the
                            // field unchanged and shows no message in this method.
                            if (response.body()!!.has("useridAvailable")) {
                                if (response.body()!!.get("useridAvailable").asString
                                        .equals("true", true)
                                ) {
                                    // The accepted id is stored, marked valid, shown underlined
                                    // across its full length in the hint view, and written into
                                    // the id EditText.
                                    userNameField.setInput(userId)
                                    userNameField.getValidState().value = true
                                    val content = SpannableString(userNameField.getInput())
                                    content.setSpan(
                                        UnderlineSpan(),
                                        0,
                                        content.length,
                                        0
                                    ); // mark as underlined
                                    irctcHintTV.text = content

                                    irctcDetailsFormIrctcIDET.setText(userNameField.getInput())
                                } else {
                                    // The fallback only runs when mail is non-null; the two flags
                                    // passed select the next strategy in the chain.
                                    if (mail != null) {
                                        if (isEmail) {
                                            checkGeneratedUserId(mail, irctcDetailsFormIrctcIDET, irctcDetailsFormMobileET, irctcHintTV, false, true, false)
                                        } else if (isEmailFirstFourDigit) {
                                            checkGeneratedUserId(mail, irctcDetailsFormIrctcIDET, irctcDetailsFormMobileET, irctcHintTV, false, false, true)
                                        } else {
                                            userNameField.reset()
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    fun updateCity(city: String?) {
        cityField.reset()
        // A null or empty city leaves the field reset with no error message, unlike most other
        // updates here.
        if (city == null || city.isEmpty()) {


        } else {
            cityField.setInput(city)
            cityField.getValidState().value = true
        }
    }

    fun updateLandline(input: String?) {
        landlineField.reset()
        when {
            input == null || input.isEmpty() -> {
                landlineField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                landlineField.setInput(input)
                landlineField.getValidState().value = true
            }
        }
    }

    /**
     * A null date makes formatCompactDateOrNull return null, so the empty-field warning is chosen
     * and getAgeInYears is only reached with a non-null date.
     */
    fun updateDateOfBirth(date: Date?) {
        dateOfBirthField.reset()
        val input = formatCompactDateOrNull(date)
        when {
            input == null || input.isEmpty() -> {
                dateOfBirthField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            // Any date giving an age below 18 is rejected with a literal message instead of a
            // string resource.
            DateTimeUtils.getAgeInYears(date) < 18 -> {
                dateOfBirthField.getErrorMessage().value = "At least 18 years old age is required"
            }
            else -> {
                dateOfBirthField.setInput(input)
                dateOfBirthField.getValidState().value = true
            }
        }
    }

    /**
     * Fetches the country list once and caches it. countryListReady uses postValue, which is safe
     * from any thread. Unlike the other requests, this one builds fresh headers from TokenStore
     * and its own service instance.
     */
    fun loadCountryList() {
        if (countryListResponse != null) {
            countryListReady.postValue(true)
            return
        }
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer " + TokenStore.getToken().access_token
        val apiService = ApiClients.getBranerenRetrofit()
            .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
        apiService.getCountryListFromIrctc("YOUR_IRCTC_APP_ID", headers)
            .enqueue(object : Callback<IrctcCountryListResponse> {
                override fun onResponse(
                    call: Call<IrctcCountryListResponse>,
                    response: Response<IrctcCountryListResponse>
                ) {
                    // A null body or null countryList leaves the cache empty, so the next call
                    // will request again.
                    if (response.body() != null && response.body()!!.countryList != null) {
                        setCountryListResponse(response.body())
                        val response = getCountryListResponse()
                        if (response != null) {
                            // Move India to the top of the list
                            for (country: IrctcCountryListResponse.Country in response.countryList) {
                                // trim with it <= ' ' strips spaces and control characters, and
                                // the match ignores case, so " IN " counts; the first such entry
                                // is moved to index 0.
                                if (country.countryCode.trim { it <= ' ' }.equals("in", true)) {
                                    response.countryList.remove(country)
                                    response.countryList.add(0, country)
                                    // The loop is left immediately after the list it is iterating
                                    // has been changed, so the iterator is never advanced again.
                                    break
                                }
                            }
                            countryListReady.postValue(true)
                        }
                    }
                }

                // A failure sets no flag and leaves the cache empty, so readiness is simply never
                // signalled for this call.
                override fun onFailure(call: Call<IrctcCountryListResponse>, t: Throwable) {

                }
            })
    }

    fun updateEmail(newValue: String) {
        val prev = emailField.getInput()
        emailField.reset()
        emailTaken.value = false
        emailAvailabilityCall?.cancel()
        when {
            // The empty check comes before the pattern check, so "" gets the empty-field warning
            // and not the invalid-email message.
            newValue.isEmpty() -> {
                emailField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            !BranerenUtils.matchesEmailPattern(newValue) -> {
                emailField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.invalid_email)
            }
            newValue != prev -> {
                emailField.getErrorState().value = true
                emailAvailabilityCall?.cancel()
                emailAvailabilityCall = apiService.checkUserEmailAvailability(authHeaders, newValue)
                emailAvailabilityCall?.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        // Ignores the failure that Retrofit reports for a call cancelled by a
                        // newer update, as in the user id check.
                        if (call.isCanceled) return
                        emailField.getErrorState().value = false
                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            emailField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        } else {
                            emailField.getErrorMessage().value =
                                Braneren.getAppContext()
                                    .getString(R.string.please_check_your_internet_connection)
                        }
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        emailField.getErrorState().value = false

                        if (response.body() != null) {
                            if (response.body()!!.has("emailAvailable")) {
                                if (response.body()!!.get("emailAvailable").asString
                                        .equals("true", true)
                                ) {
                                    emailField.setInput(newValue)
                                    emailField.getValidState().value = true
                                } else {
                                    // Only this branch sets emailTaken; a missing key or null body
                                    // gives the generic could_not_verify message instead.
                                    emailField.getErrorMessage().value =
                                        Braneren.getAppContext().resources.getString(R.string.this_email_is_already_reg)
                                    emailTaken.value = true
                                }
                            } else {
                                emailField.getErrorMessage().value =
                                    Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                            }
                        } else {
                            emailField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        }
                    }
                })
            }
            else -> {
                emailField.setInput(prev)
                emailField.getValidState().value = true
                // previously varified
            }
        }
    }

    fun updateFirstName(input: String?) {
        firstNameField.reset()
        when {
            input == null || input.isEmpty() -> {
                firstNameField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                firstNameField.setInput(input)
                firstNameField.getValidState().value = true
            }
        }
    }

    fun updateAddress(input: String?) {
        addressField.reset()
        when {
            // Null, empty, or shorter than 3 characters all share the at-least-3-characters
            // message.
            input == null || input.isEmpty() || input.count() < 3 -> {
                addressField.getErrorMessage().value =
                    Braneren.getAppContext().getString(R.string.at_least_3_chars_req)
            }
            input.count() > 30 -> {
                // slice(0..30) is inclusive, so a 40-character address is stored as its first 31
                // characters and still marked valid.
                addressField.setInput(input.slice(0..30))
                addressField.getValidState().value = true
            }
            else -> {
                addressField.setInput(input)
                addressField.getValidState().value = true
            }
        }
    }

    fun updateGender(input: String?) {
        genderField.reset()
        when {
            input == null || input.isEmpty() -> {
                genderField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                genderField.setInput(input)
                genderField.getValidState().value = true
            }
        }
    }

    /**
     * Same flow as updateEmail, with a 3 to 35 character length check and the isAlphanumeric check
     * before the server is asked. An empty value and a wrong length share one message.
     */
    fun updateUserName(newValue: String) {
        val prev = userNameField.getInput()
        userNameField.reset()
        userIdAvailabilityCall?.cancel()
        when {
            newValue.isEmpty() -> {
                userNameField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.irctc_id_must_be_between)
            }
            newValue.length < 3 || newValue.length > 35 -> {
                userNameField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.irctc_id_must_be_between)
            }
            !isAlphanumeric(newValue) -> {
                userNameField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.should_contain_letters_or_digit_only)
            }
            newValue != prev -> {
                userIdAvailabilityCall?.cancel()
                userNameField.getErrorState().value = true
                userIdAvailabilityCall = apiService.checkUserAvailability(authHeaders, newValue)
                userIdAvailabilityCall?.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        // Failures of calls cancelled by a newer update or by checkGeneratedUserId
                        // are ignored here too.
                        if (call.isCanceled) return
                        userNameField.getErrorState().value = false

                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            userNameField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        } else {
                            userNameField.getErrorMessage().value =
                                Braneren.getAppContext()
                                    .getString(R.string.please_check_your_internet_connection)
                        }
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        userNameField.getErrorState().value = false

                        if (response.body() != null) {
                            if (response.body()!!.has("useridAvailable")) {
                                if (response.body()!!.get("useridAvailable").asString
                                        .equals("true", true)
                                ) {
                                    userNameField.setInput(newValue)
                                    userNameField.getValidState().value = true
                                } else {
                                    userNameField.getErrorMessage().value =
                                        Braneren.getAppContext().resources.getString(R.string.user_name_not_available)
                                }
                            } else {
                                userNameField.getErrorMessage().value =
                                    Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                            }
                        } else {
                            userNameField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        }
                    }
                })
            }
            else -> {
                // An unchanged, previously stored name is accepted again without a request.
                userNameField.setInput(prev)
                userNameField.getValidState().value = true
                // previously varified
            }
        }
    }

    fun updatePreferredLanguage(input: String?) {
        preferredLanguageField.reset()
        when {
            input == null || input.isEmpty() -> {
                preferredLanguageField.getErrorMessage().value =
                    WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                preferredLanguageField.setInput(input)
                preferredLanguageField.getValidState().value = true
            }
        }
    }

    /**
     * No check at all: null or empty input is stored and marked valid.
     */
    fun updateLastName(input: String?) {
        lastNameField.reset()
        lastNameField.setInput(input)
        lastNameField.getValidState().value = true
    }

    fun updateMaritalStatus(input: String?) {
        maritalStatusField.reset()
        when {
            input == null || input.isEmpty() -> {
                maritalStatusField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                maritalStatusField.setInput(input)
                maritalStatusField.getValidState().value = true
            }
        }
    }

    /**
     * The previous mobile call is cancelled only when a new request is about to be sent. An empty
     * or invalid number changes the field without touching the pending call.
     */
    fun updateMobile(newValue: String) {
        val prev = mobileField.getInput()
        mobileField.reset()
        mobileTaken.value = false
        when {
            newValue.isEmpty() -> {
                mobileField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            !BranerenUtils.isValidMobileNumber(newValue) -> {
                mobileField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.invalid_mobile)
            }
            newValue != prev -> {
                mobileField.getErrorState().value = true
                mobileAvailabilityCall?.cancel()
                mobileAvailabilityCall = apiService.checkUserMobileAvailability(authHeaders, newValue)
                mobileAvailabilityCall?.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mobileField.getErrorState().value = false
                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            mobileField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        } else {
                            mobileField.getErrorMessage().value =
                                Braneren.getAppContext()
                                    .getString(R.string.please_check_your_internet_connection)
                        }
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        mobileField.getErrorState().value = false

                        if (response.body() != null) {
                            if (response.body()!!.has("mobileAvailable")) {
                                if (response.body()!!.get("mobileAvailable").asString
                                        .equals("true", true)
                                ) {
                                    mobileField.setInput(newValue)
                                    mobileField.getValidState().value = true
                                } else {
                                    // mobileTaken is raised only for an explicit false-like
                                    // mobileAvailable value, not for a missing key or null body.
                                    mobileTaken.value = true
                                    mobileField.getErrorMessage().value =
                                        Braneren.getAppContext().resources.getString(R.string.this_mobile_is_already_reg)
                                }
                            } else {
                                mobileField.getErrorMessage().value =
                                    Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                            }
                        } else {
                            mobileField.getErrorMessage().value =
                                Braneren.getAppContext().resources.getString(R.string.could_not_verify)
                        }
                    }
                })
            }
            else -> {
                mobileField.setInput(prev)
                mobileField.getValidState().value = true
            }
        }
    }

    /**
     * Only the exact string "Indian" is accepted and stored as "94". Any other non-empty value
     * leaves the field reset, with no error message and not valid.
     */
    fun updateNationality(s: String?) {
        nationalityField.reset()
        when {
            s == null || s.isEmpty() -> {
                nationalityField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            s == "Indian" -> {
                nationalityField.setInput("94")
                setNationalityFlag(true)
            }
        }
    }

    fun updateOccupation(input: String?) {
        occupationField.reset()
        when {
            input == null || input.isEmpty() -> {
                occupationField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                occupationField.setInput(input)
                occupationField.getValidState().value = true
            }
        }
    }

    /**
     * Marks the lookup active at once, then after 0 or 3000 ms arms the 20-second timeout and asks
     * the provider for the last location. With the delay, the whole lookup can take up to 23
     * seconds before a null address is published.
     */
    fun startLocationLookup(context: Context, withDelay: Boolean) {
        locationLookupActive.value = true
        uiHandler.postDelayed({
            uiHandler.postDelayed(locationTimeoutRunnable, 20 * 1000L)
            locationProvider?.requestLastLocation(context) { location ->
                if (isLocationLookupActive()) {
                    // viewModelScope runs on the main dispatcher, so the coroutine returns to the
                    // main thread for applyAddressResult after the IO step.
                    viewModelScope.launch {
                        // Reverse-geocode the location off the main thread
                        val addresses = location?.let {
                            withContext(Dispatchers.IO) {
                                // runCatching turns any geocoder exception into null, and a null
                                // location also yields null; both lead applyAddressResult to
                                // publish null.
                                runCatching {
                                    Geocoder(context).getFromLocation(it.latitude, it.longitude, 1)
                                }.getOrNull()
                            }
                        }
                        applyAddressResult(addresses)
                    }
                }
            }
        }, if (withDelay) 3000L else 0L)
    }

    fun updatePassword(newValue: String) {
        val minLength = 8
        val maxLength = 15

        // Needs at least one lowercase letter, one uppercase letter and one digit, and allows only
        // letters and digits, 8 to 15 characters. "Abcdefg1" passes. "Abcdef1!" has a valid length
        // but fails the pattern because of the '!', so it gets the capital/small/digit message.
        val pattern1 = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{$minLength,$maxLength}$")

        when {
            // Unlike the other updates, the field is not reset first, so a rejected value keeps
            // the previously accepted password as its input while validState is false.
            newValue.isEmpty() || newValue.length < minLength || newValue.length > maxLength -> {
                passwordField.getValidState().value = false
                passwordField.getErrorMessage().value = "Password length should range between $minLength - $maxLength"
            }
            !pattern1.matches(newValue) -> {
                passwordField.getValidState().value = false
                passwordField.getErrorMessage().value = "Password should contain at-least 1 capital, 1 small character and 1 digit"
            }
            else -> {
                passwordField.setInput(newValue)
                passwordField.getValidState().value = true
            }
        }
    }

    fun updatePinCode(input: String?) {
        when {
            // Only the length is checked here; six characters clear the valid state of pincode,
            // state, city and post office until the two-step lookup finishes.
            input != null && input.count() == 6 -> {
                pinCodeField.getValidState().value = false
                stateField.getValidState().value = false
                cityField.getValidState().value = false
                postOfficeField.getValidState().value = false

                fetchStateAndCityByPincode(input)
            }
            else -> {
                // The message is assigned before reset is called on the same field.
                pinCodeField.getErrorMessage().value =
                    Braneren.getAppContext().getString(R.string.pin_code_is_6_dig)
                pinCodeField.reset()
            }
        }
    }

    fun generatePassword(): String {
        // [a-z]{4}+ is a possessive quantifier and still means exactly four lowercase letters, so
        // the shape is one capital, four small letters, four digits.
        val ekRegex = Regex("^[A-Z][a-z]{4}+[0-9]{4}$")
        val random = SecureRandom().asKotlinRandom()

        // Built from a SecureRandom-backed Kotlin Random, for example "Kqwer4821". Nine characters
        // with a capital, small letters and digits always fall inside the range and pattern that
        // updatePassword accepts.
        var firstCapital = ('A'..'Z').random(random)
        var firstHalfSmall = ""
        repeat(4) {
            firstHalfSmall += ('a'..'z').random(random)
        }
        var lastAllDigits = ""
        repeat(4) {
            lastAllDigits += (0..9).random(random)
        }

        // The same string is assembled twice, once to test and once to return; the empty-string
        // branch is only taken if the pieces do not match the shape.
        if (ekRegex.matches("$firstCapital" + "$firstHalfSmall" + "$lastAllDigits")) {
            return "$firstCapital" + "$firstHalfSmall" + "$lastAllDigits"
        } else {
            return ""
        }
    }

    fun updatePostOffice(input: String?) {
        postOfficeField.reset()
        when {
            // A null or empty post office leaves the field reset and not valid, with no message.
            input != null && input.isNotEmpty() -> {
                postOfficeField.setInput(input)
                postOfficeField.getValidState().value = true
            }
        }
    }

    /**
     * Cancels every pending request so that no callback writes to this view model's LiveData after
     * it is cleared.
     */
    override fun onCleared() {
        userIdAvailabilityCall?.cancel()
        emailAvailabilityCall?.cancel()
        mobileAvailabilityCall?.cancel()
        pincodeWithoutCityCall?.cancel()
        pincodeCall?.cancel()
    }

    fun updateSecurityAnswer(answer: String?) {
        securityAnswerField.reset()
        when {
            // Null, shorter than 3, or longer than 225 characters is rejected with the
            // answer_must_be_between_3_35_char message.
            answer == null || answer.count() < 3 || answer.count() > 225 -> {
                securityAnswerField.getErrorMessage().value =
                    Braneren.getAppContext().resources.getString(R.string.answer_must_be_between_3_35_char)
            }
            else -> {
                securityAnswerField.setInput(answer)
                securityAnswerField.getValidState().value = true
            }
        }
    }

    fun updateSecurityQuestion(input: String?) {
        securityQuestionField.reset()
        when {
            input == null || input.isEmpty() -> {
                securityQuestionField.getErrorMessage().value = WarningMessages.getEmptyFieldWarning()
            }
            else -> {
                securityQuestionField.setInput(input)
                securityQuestionField.getValidState().value = true
            }
        }
    }

    fun updateState(s: String?) {
        stateField.reset()
        when {
            s != null && s.isNotEmpty() -> {
                stateField.setInput(s)
                stateField.getValidState().value = true
            }
        }
    }

    /**
     * Draws from 26 lowercase letters and 10 digits with Kotlin's default Random; a length of 0
     * gives "".
     */
    fun randomAlphanumeric(length: Int): String {
        val charPool : List<Char> = ('a'..'z').toList() + ('0'..'9').toList()
        return (1..length).map { charPool.random() }.joinToString(separator = "")
    }

    /**
     * Second pincode step, called only from fetchStateAndCityByPincode with the state and city it
     * found. Only a non-empty post office list marks the pincode valid and stores city and state.
     * Every other outcome ends with unable_to_fetch_details.
     */
    private fun fetchPostOfficesByPincode(pincode: String, state: String, city: String) {
        pincodeCall?.cancel()
        pincodeCall = apiService.getPincodeDetailsFromIrctc(pincode, city, authHeaders)
        pincodeCall?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                pincodeLoading.value = false

                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    pinCodeField.getErrorMessage().value =
                        Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
                } else {
                    pinCodeField.getErrorMessage().value =
                        Braneren.getAppContext()
                            .getString(R.string.please_check_your_internet_connection)
                }
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                pincodeLoading.value = false

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.has("postofficeList")) {
                        val offices = arrayListOf<String>()
                        // The server may send a single string or an array. If an array element
                        // cannot be read as a string, the exception is swallowed and the offices
                        // collected so far are kept.
                        if (body.get("postofficeList").isJsonPrimitive) {
                            offices.add(body.get("postofficeList").asString)
                        } else {
                            try {
                                val officeArray = body.get("postofficeList").asJsonArray
                                for (i in 0 until officeArray.size()) {
                                    offices.add(officeArray.get(i).asString)
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        if (offices.isNotEmpty()) {
                            pinCodeField.setInput(pincode)
                            pinCodeField.getValidState().value = true
                            updateCity(city)
                            updateState(state)
                            // City and state are applied before the list is published, so an
                            // observer of postOffices already sees them valid.
                            postOffices.value = offices
                            return
                        }
                    }
                }
                pinCodeField.getErrorMessage().value =
                    Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
            }
        })
    }

    /**
     * First pincode step. pincodeLoading is set true here and, on success, stays true until the
     * post office step finishes, since only that step clears it. An empty state or city response
     * ends the lookup with unable_to_fetch_details.
     */
    private fun fetchStateAndCityByPincode(pincode: String) {
        pincodeLoading.value = true
        pincodeWithoutCityCall?.cancel()
        pincodeWithoutCityCall = apiService.getPincodeDetailsFromIrctcWithoutCity(pincode, authHeaders)
        pincodeWithoutCityCall?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                pincodeLoading.value = false
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    pinCodeField.getErrorMessage().value =
                        Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
                } else {
                    pinCodeField.getErrorMessage().value =
                        Braneren.getAppContext()
                            .getString(R.string.please_check_your_internet_connection)
                }
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.has("state") && body.has("cityList")) {
                        val state = body.get("state").asString
                        val cityValue = body.get("cityList")
                        // With Gson, asString on a JsonArray only succeeds for exactly one
                        // element. For ["A","B"] it throws and the catch takes the first element,
                        // "A"; an empty array gives null and so an error.
                        val city = try {
                            cityValue.asString
                        } catch (ignored: Exception) {
                            cityValue.asJsonArray.firstOrNull()?.asString
                        }
                        if (city != null) {
                            fetchPostOfficesByPincode(pincode, state, city)
                            return
                        }
                    }
                }
                pincodeLoading.value = false
                pinCodeField.getErrorMessage().value =
                    Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
            }
        })
    }

    fun isLocationLookupActive(): Boolean = locationLookupActive.value == true
    fun formatCompactDateOrNull(date: Date?): String? = date?.let { BranerenUtils.formatCompactDate(it) }
    fun getCountryListResponse(): IrctcCountryListResponse? = countryListResponse
    fun setCountryListResponse(response: IrctcCountryListResponse?) { countryListResponse = response }
    fun setLocationProvider(provider: LocationTracker?) { this.locationProvider = provider }
    fun setSignupRequestHolder(holder: SignupRequestHolder?) { this.signupRequestHolder = holder }
    fun getLocationProvider(): LocationTracker? = locationProvider
    fun getSignupRequestHolder(): SignupRequestHolder? = signupRequestHolder
    /**
     * These getters hand out the MutableLiveData itself, so callers can write to it as well as
     * observe it.
     */
    fun getLocationLookupActive(): MutableLiveData<Boolean> = locationLookupActive
    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabled
    fun getEmailTakenFlag(): MutableLiveData<Boolean> = emailTaken
    fun getMobileTakenFlag(): MutableLiveData<Boolean> = mobileTaken
    fun getAddressResult(): MutableLiveData<Address> = addressResult
    fun getPostOffices(): MutableLiveData<ArrayList<String>> = postOffices
    fun getPincodeLoading(): MutableLiveData<Boolean> = pincodeLoading
    fun getCountryListLoading(): MutableLiveData<Boolean> = countryListLoading
    fun getCountryListReady(): MutableLiveData<Boolean> = countryListReady
    fun getUserNameField(): FormViewModel = userNameField
    fun getEmailField(): FormViewModel = emailField
    fun getMobileField(): FormViewModel = mobileField
    fun getPreferredLanguageField(): FormViewModel = preferredLanguageField
    fun getFirstNameField(): FormViewModel = firstNameField
    fun getLastNameField(): FormViewModel = lastNameField
    fun getOccupationField(): FormViewModel = occupationField
    fun getAddressField(): FormViewModel = addressField
    fun getPinCodeField(): FormViewModel = pinCodeField
    fun getStateField(): FormViewModel = stateField
    fun getCityField(): FormViewModel = cityField
    fun getPostOfficeField(): FormViewModel = postOfficeField
    fun getDateOfBirthField(): FormViewModel = dateOfBirthField
    fun getSecurityQuestionField(): FormViewModel = securityQuestionField
    fun getSecurityAnswerField(): FormViewModel = securityAnswerField
    fun getPasswordField(): FormViewModel = passwordField

    /**
     * Sets only the valid state; updateNationality calls it with true after storing "94".
     */
    fun setNationalityFlag(value: Boolean) {
        nationalityField.getValidState().value = value
    }

    /**
     * A LiveData that has never been set holds null and counts as not valid in every is*Valid
     * check below.
     */
    fun isDateOfBirthValid(): Boolean = dateOfBirthField.getValidState().value == true
    fun isSecurityQuestionValid(): Boolean = securityQuestionField.getValidState().value == true
    fun isSecurityAnswerValid(): Boolean = securityAnswerField.getValidState().value == true
    fun isNationalityValid(): Boolean = nationalityField.getValidState().value == true
    fun isStateValid(): Boolean = stateField.getValidState().value == true
    fun isCityValid(): Boolean = cityField.getValidState().value == true
    fun isPostOfficeValid(): Boolean = postOfficeField.getValidState().value == true
    fun isPasswordValid(): Boolean = passwordField.getValidState().value == true
    fun isAddressValid(): Boolean = addressField.getValidState().value == true
    fun isPinCodeValid(): Boolean = pinCodeField.getValidState().value == true
    fun isUserNameValid(): Boolean = userNameField.getValidState().value == true
    fun isEmailValid(): Boolean = emailField.getValidState().value == true
    fun isMobileValid(): Boolean = mobileField.getValidState().value == true
    fun isPreferredLanguageValid(): Boolean = preferredLanguageField.getValidState().value == true
}
