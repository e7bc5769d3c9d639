/*
 * Backs an address entry form in which each field has its own FormViewModel, and the validate
 * methods reset it, then set either its error message or its input and valid flag. A six-digit
 * pincode starts two chained network lookups that send a bearer Authorization header: first for
 * state and city, then for post offices. loadingLiveData stays true across both lookups, and any
 * failure is reported on the pincode field. Separately, autoDetect asks the location provider for
 * the last location, geocodes it off the main thread and publishes a trimmed Address. A
 * main-thread timeout ends detection if no answer arrives, and detectingLiveData is the flag that
 * late callbacks check before touching state.
 */
package address.form

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.IrctcSignupViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import app.celltower2.LocationTracker
import app.form.FormViewModel
import app.form.WarningMessages
import app.network.ApiClients
import fare.ApiJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import auth.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressFormViewModel : ViewModel() {
    /**
     * Created once in init from the shared Retrofit client, and both pincode lookups go through
     * it.
     */
    val api: BranerenRetrofitIrctcBookingApiInterface

    /**
     * Holds the bearer Authorization header built once in init and sent with both lookup calls.
     */
    private val headers = HashMap<String, String>()
    /**
     * The pending state-and-city lookup, kept so that a newer pincode or onCleared can cancel it.
     */
    var cityCall: Call<ApiJsonResponse?>? = null
    var cityField = FormViewModel()
    var landmarkField = FormViewModel()
    var houseField = FormViewModel()
    var pincodeField = FormViewModel()
    var areaField = FormViewModel()
    var stateField = FormViewModel()
    var districtField = FormViewModel()
    var callback: IrctcSignupViewModel? = null
    var locationProvider: LocationTracker? = null
    /**
     * True from autoDetect until processAddresses finishes. isDetecting reads it, and the location
     * and timeout callbacks return early once it is false or null.
     */
    var detectingLiveData = MutableLiveData<Boolean?>()
    var detectedAddress = MutableLiveData<Address?>()
    /**
     * Post office names from the second lookup, set only when at least one name was parsed.
     */
    var postOffices = MutableLiveData<ArrayList<String?>>()
    var postOfficeCall: Call<ApiJsonResponse?>? = null
    var loadingLiveData = MutableLiveData<Boolean?>()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so that processAddresses can remove exactly the timeout that
     * requestLocation posted.
     */
    private val timeoutRunnable = Runnable {
        onDetectTimeout()
    }

    fun isStateValid(): Boolean {
        // Null counts as not valid, since the LiveData holds nothing until a validate call sets
        // it.
        return stateField.validState.value != null && stateField.validState.value!!
    }

    init {
        val tokenObject = TokenStore.getTokenObject()
        // Requires TokenStore to hold a token object, because a null one throws here and the view
        // model can't be built.
        headers.put("Authorization", "Bearer " + tokenObject!!.access_token)
        api = ApiClients.getBranerenRetrofit().create(
            BranerenRetrofitIrctcBookingApiInterface::class.java
        )
    }

    val isLandmarkValid: Boolean
        get() = landmarkField.validState.value != null && landmarkField.validState.value!!

    val isPincodeValid: Boolean
        get() = pincodeField.validState.value != null && pincodeField.validState.value!!

    val isDistrictValid: Boolean
        get() = districtField.validState.value != null && districtField.validState.value!!


    val isAreaValid: Boolean
        get() = areaField.validState.value != null && areaField.validState.value!!


    fun validateLandmark(landmark: String?) {
        landmarkField.reset()
        // Only the length matters: an empty string or "ab" gets the error, while "abc" passes.
        if (landmark == null || landmark.length == 0 || landmark.length < 3) {
            landmarkField.errorMessage.value =
                Braneren.getAppContext().getString(R.string.at_least_3_chars_req)
        } else {
            landmarkField.setInput(landmark)
            landmarkField.validState.value = true
        }
    }

    fun onPincodeEntered(pincode: String?) {
        pincodeField.reset()
        // Only exact length six passes. Digits aren't checked here, so the server decides whether
        // a value such as "12345a" is a real pincode.
        if (pincode == null || pincode.length == 0 || pincode.length != 6) {
            pincodeField.errorMessage.value =
                Braneren.getAppContext().getString(R.string.pin_code_is_6_dig)
        } else {
            // fire pincodeApi with inside function
            pincodeField.validState.value = false
            areaField.validState.value = false
            stateField.validState.value = false
            districtField.validState.value = false
            fetchStateAndCity(pincode)
        }
    }

    fun validateHouse(house: String?) {
        districtField.reset()
        if (house == null || house.length == 0) {
        } else {
            districtField.setInput(house)
            districtField.validState.value = true
        }
    }

    fun validateArea(area: String?) {
        areaField.reset()
        if (area == null || area.length == 0) {
        } else {
            areaField.setInput(area)
            areaField.validState.value = true
        }
    }

    private fun fetchStateAndCity(pinCode: String) {
        // Stays true through both requests. Only the error paths here or the post office callback
        // set it back to false.
        loadingLiveData.value = true
        // Cancels a lookup still in flight, so an older pincode's request isn't left running
        // alongside the new one.
        if (cityCall != null) {
            cityCall!!.cancel()
        }
        cityCall = api.getPincodeDetailsFromIrctcWithoutCity(pinCode, headers)
        cityCall?.enqueue(object : Callback<ApiJsonResponse?> {
            override fun onResponse(
                call: Call<ApiJsonResponse?>, response: Response<ApiJsonResponse?>
            ) {
                if (response.isSuccessful) {
                    val jso = response.body()
                    // Both keys must be present, otherwise control drops to the shared error
                    // below.
                    if (jso != null && jso.hasKey("state") && jso.hasKey("cityList")) {
                        val stateElement = jso.getElement("state")
                        val stateStr = stateElement.asString
                        val cityElement = jso.getElement("cityList")

                        // cityList comes either as a single string or as an array
                        val cityStr: String? = try {
                            cityElement.asString
                        } catch (e: Exception) {
                            // Reached when reading a string throws. An empty array yields null,
                            // which falls through to the error instead of starting the second
                            // request.
                            val cityArray = cityElement.asArray
                            if (cityArray.size() > 0) cityArray.get(0).asString else null
                        }

                        // Fetching post offices
                        if (cityStr != null) {
                            fetchPostOffices(pinCode, stateStr, cityStr)
                            // Returns so that the error below is skipped, and loading stays true
                            // until the post office callback ends it.
                            return
                        }
                    }
                }
                loadingLiveData.value = false
                pincodeField.errorMessage.value =
                    Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
            }

            override fun onFailure(call: Call<ApiJsonResponse?>, t: Throwable) {
                loadingLiveData.value = false

                // Picks the message by current connectivity: offline gets the
                // check-your-connection text, otherwise the generic failure text is shown.
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    pincodeField.errorMessage.value =
                        Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
                } else {
                    pincodeField.errorMessage.value =
                        Braneren.getAppContext().getString(R.string.please_check_your_internet_connection)
                }
            }
        })
    }

    private fun fetchPostOffices(pincode: String, state: String, city: String) {

        // Cancels an earlier post office request that is still pending, as fetchStateAndCity does
        // for its own call.
        if (postOfficeCall != null) {
            postOfficeCall!!.cancel()
        }
        val corrected_city: String = city
        postOfficeCall = api.getPincodeDetailsFromIrctc(pincode, corrected_city, headers)
        postOfficeCall?.enqueue(object : Callback<ApiJsonResponse?> {
            override fun onResponse(
                call: Call<ApiJsonResponse?>, response: Response<ApiJsonResponse?>
            ) {
                // Cleared first because every path out of this callback ends the lookup chain.
                loadingLiveData.value = false

                if (response.isSuccessful) {
                    val jso = response.body()
                    if (jso != null && jso.hasKey("postofficeList")) {
                        val lst = ArrayList<String?>()
                        // A primitive element is read as a single name and anything else as an
                        // array. An exception while reading the array keeps whatever names were
                        // added before it.
                        if (jso.getElement("postofficeList").isPrimitive) {
                            lst.add(jso.getElement("postofficeList").asString)
                        } else try {
                            val postOfficeArray = jso.getElement("postofficeList").asArray
                            for (i in 0 until postOfficeArray.size()) {
                                lst.add(postOfficeArray.get(i).asString)
                            }
                        } catch (e: Exception) {
                        }

                        // list should not be empty
                        if (!lst.isEmpty()) {
                            // Only here is the pincode accepted: its input is stored and marked
                            // valid, then validateState, validateArea and the post office list are
                            // filled from the lookup.
                            pincodeField.setInput(pincode)
                            pincodeField.validState.value = true
                            validateState(city)
                            validateArea(state)
                            postOffices.value = lst
                            return
                        }
                    }
                }
                pincodeField.errorMessage.value =
                    Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
            }

            override fun onFailure(call: Call<ApiJsonResponse?>, t: Throwable) {
                loadingLiveData.value = false

                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    pincodeField.errorMessage.value =
                        Braneren.getAppContext().getString(R.string.unable_to_fetch_details)
                } else {
                    pincodeField.errorMessage.value =
                        Braneren.getAppContext().getString(R.string.please_check_your_internet_connection)
                }
            }
        })
    }


    private fun onDetectTimeout() {
        // If a location result already ended detection, the timeout does nothing.
        if (this.isDetecting) {
            processAddresses(null)
        }
    }

    /**
     * The context is passed on to the provider's geocoding, and the check below drops results that
     * arrive after the timeout.
     */
    private fun onLocationReceived(context: Context, location: Location?) {
        // Only process if we're still in detecting state
        if (!this.isDetecting) return

        // Launched in viewModelScope, so the work is abandoned if the view model is cleared, and
        // the result is handled back on the scope's main dispatcher.
        viewModelScope.launch {
            // Run blocking geocoding off-main-thread
            val deferred = async(Dispatchers.IO) {
                // With no locationProvider this yields null, which processAddresses treats as no
                // address found.
                locationProvider?.getAddresses(context, location, 1)
            }

            // Suspends this coroutine (not blocking) until computation completes
            processAddresses(deferred.await())
        }
    }


    private fun processAddresses(addresses: List<Address>?) {
        // Removing the timeout first means that a result arriving in time stops onDetectTimeout
        // from running later.
        mainHandler.removeCallbacks(timeoutRunnable)

        // If we're not detecting (e.g., canceled), don't overwrite state.
        if (!this.isDetecting) return

        // Detection ends before any checks, so every path, including the null ones below, lets the
        // UI leave its detecting state.
        detectingLiveData.value = false

        // Guard against null/empty list
        if (addresses == null || addresses.isEmpty()) {
            detectedAddress.setValue(null)
            return
        }

        val address = addresses[0]
        // An address with no lines has a max index of -1, and it is published as null, just like
        // an empty result.
        if (address.getMaxAddressLineIndex() <= -1) {
            detectedAddress.setValue(null)
            return
        }

        // Get full address line
        var addressLine: String? = address.getAddressLine(0)

        // Get components you want to strip
        val state = address.getAdminArea()
        val district = address.getSubAdminArea()
        val area = address.getLocality()
        val postal = address.getPostalCode()

        // Remove each component from the address line (only if non-empty)
        if (state != null && !state.isEmpty()) {
            // The replace is case-sensitive and removes every occurrence, so a state name that
            // also appears inside the street text is removed there too, and the same holds for the
            // steps below.
            addressLine = if (addressLine != null) addressLine.replace(
                state,
                "",
                false
            ) else null
        }
        if (district != null && !district.isEmpty()) {
            addressLine = if (addressLine != null) addressLine.replace(
                district,
                "",
                false
            ) else null
        }
        if (area != null && !area.isEmpty()) {
            addressLine = if (addressLine != null) addressLine.replace(
                area,
                "",
                false
            ) else null
        }
        if (postal != null && !postal.isEmpty()) {
            addressLine = if (addressLine != null) addressLine.replace(
                postal,
                "",
                false
            ) else null
        }

        // Remove the country name
        if (addressLine != null) {
            // Removes the country name taken from CountryConstants by the same case-sensitive
            // rule.
            addressLine = addressLine.replace(
                CountryConstants.countryName,
                "",
                false
            )
        }

        // Cut after the last letter or digit; left unchanged if there is none
        if (addressLine != null) {
            // For "12 MG Road, , , " the scan stops at the "d" of Road and the result is "12 MG
            // Road". With no letter or digit, end stays at the last index and the whole string is
            // kept, and an empty string gives an end of -1 and stays empty.
            var end = addressLine!!.length - 1
            for (i in end downTo 0) {
                if (Character.isLetterOrDigit(addressLine!!.get(i))) {
                    end = i
                    break
                }
            }
            addressLine = addressLine!!.substring(0, end + 1)
        }

        // Set the sanitized address line
        address.setAddressLine(0, addressLine)

        // Publish the cleaned address
        detectedAddress.setValue(address)
    }

    fun autoDetect(context: Context, checkPermissionFirst: Boolean) {
        // Set before the delayed request, so isDetecting is already true when a location or the
        // timeout arrives.
        detectingLiveData.value = true

        // With checkPermissionFirst the request waits 3000 ms, otherwise it is posted with no
        // delay. The 10 s timeout starts only once requestLocation runs.
        mainHandler.postDelayed(
            Runnable { this.requestLocation(context) },
            (if (checkPermissionFirst) 3000 else 0).toLong()
        )
    }

    private fun requestLocation(context: Context) {
        // Start a timeout; if no callback arrives in 10s, we finish
        mainHandler.postDelayed(timeoutRunnable, 10000L)

        // Request location
        locationProvider?.requestLastLocation(
            context
        ) { location -> this.onLocationReceived(context, location) }
    }

    override fun onCleared() {
        // Cancels whichever lookups are still pending when the view model is destroyed.
        if (cityCall != null) {
            cityCall!!.cancel()
        }
        if (postOfficeCall != null) {
            postOfficeCall!!.cancel()
        }
    }

    val isDetecting: Boolean
        get() {
            // Null is treated as not detecting, which is the state before autoDetect is first
            // called.
            return detectingLiveData.value != null && detectingLiveData.value!!
        }


    fun validateState(state: String?) {
        stateField.reset()
        if (state == null || state.length == 0) {
        } else {
            stateField.setInput(state)
            stateField.validState.value = true
        }
    }

    fun validateCity(city: String?) {
        cityField.reset()
        if (city == null || city.length == 0) {
            // An empty city gets a warning message, whereas validateState and validateArea leave
            // an empty value with no message.
            cityField.errorMessage.value = WarningMessages.emptyFieldWarning
        } else {
            cityField.setInput(city)
            cityField.validState.value = true
        }
    }
}
