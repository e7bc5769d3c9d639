/*
 * Holds the state of the bookings screen. fetchAllBookings reads auth headers, calls the
 * repository and, on success, handleResponse rebuilds allBookings from the response's booking list
 * and its post-booking service records. categorizeBookings then splits allBookings by days from
 * today into past, upcoming, one-month and three-month lists, and rebuildFilterOptions derives the
 * filters to offer from those lists. The train and station maps are filled by loadTrainNames and
 * loadStationCodes and read by the label helpers, so names only resolve after those loads.
 */
package bookings.ui

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.TmUtils
import app.support.RemoteConfigStore
import app.support.Result
import app.user.session.TokenStore
import bookings.RequestManagerModule.DateRangeFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.BookingType
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingsResponse
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class MyBookingsV2ViewModel @Inject constructor(
    val repository: MyBookingsV2Repository,
) : ViewModel() {

    /**
     * Field-injected and lateinit, so Hilt sets it only after construction; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginTokenManager: TokenStore

    /**
     * Written by categorizeBookings with the number of IRCTC bookings whose status is BOOKED or
     * partial Cancelled.
     */
    private var bookedTicketCount: Int? = null

    // Store all bookings
    val allBookings = arrayListOf<MyBookingItemData>()

    // Filter options
    val filterOptions = arrayListOf<DateRangeFilter>()

    // Categorized bookings
    var pastBookings = arrayListOf<MyBookingItemData>()
        private set

    /**
     * These lists are cleared and refilled on each categorize run, never replaced, so a caller
     * holding a reference sees the new contents.
     */
    var upcomingBookings = arrayListOf<MyBookingItemData>()
        private set
    var oneMonthBookings = arrayListOf<MyBookingItemData>()
        private set
    var threeMonthBookings = arrayListOf<MyBookingItemData>()
        private set

    /**
     * Keyed by the part after the hyphen in each loaded entry, with the part before it as the
     * value.
     */
    private var stationCodes = HashMap<String, String>()

    private var trainNumberToNames = HashMap<String, String>()

    /**
     * Compose state, so UI code that reads isLoading recomposes when the flag changes.
     */
    private val loadingState = mutableStateOf(false)

    fun isLoading(): Boolean = loadingState.value

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    /**
     * Only entries that split into exactly two parts are kept; "12951 - Rajdhani" maps "12951" to
     * "Rajdhani", an entry with a second hyphen is skipped, and a repeated number keeps the last
     * name.
     */
    fun loadTrainNames(trainNames: ArrayList<String>) {
        for (trainName in trainNames) {
            val parts = trainName.split("-")
            if (parts.size == 2) {
                trainNumberToNames[parts[0].trim()] = parts[1].trim()
            }
        }
    }

    fun loadStationCodes(stationNames: ArrayList<String>) {
        for (stationName in stationNames) {
            val parts = stationName.split("-")
            if (parts.size == 2) {
                stationCodes[parts[1].trim()] = parts[0].trim()
            }
        }
    }

    /**
     * With a non-null number on API 24 and above, an unknown number falls back to the number
     * itself. With a null number or on older APIs, an unknown number gives an empty string.
     */
    fun getTrainNameForNumber(trainNumber: String?): String {
        if (trainNumber != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return trainNumberToNames.getOrDefault(trainNumber, trainNumber).replace("-", " ")
        }
        return trainNumberToNames[trainNumber]?.replace("-", " ") ?: ""
    }

    /**
     * A name counts as missing when it is null or contains the text "null". On API 24 and above,
     * number "12951" with no stored name gives "12951 12951".
     */
    fun formatTrainLabel(bookingItemObj: MyBookingItemData): String {
        val name = if (bookingItemObj.trainName == null || bookingItemObj.trainName!!.contains("null")) {
            getTrainNameForNumber(bookingItemObj.trainNumber)
        } else {
            bookingItemObj.trainName
        }
        return "${bookingItemObj.trainNumber} $name"
    }

    /**
     * The result is only the ISO boarding date, reformatted with its weekday.
     */
    fun formatBoardingDate(bookingItemObj: MyBookingItemData): String {
        val trainName = if (bookingItemObj.trainName == null || bookingItemObj.trainName!!.contains("null")) {
            getTrainNameForNumber(bookingItemObj.trainNumber)
        } else {
            bookingItemObj.trainName
        }

        val formattedDate = BranerenUtils.formatDateWithWeekday(
            BranerenUtils.parseIsoDate(bookingItemObj.boardingDate),
        )

        return formattedDate
    }

    /**
     * Filters are added in the fixed order SHOW_ALL, ONE_MONTH, THREE_MONTH. The month lists are
     * subsets of upcomingBookings, so SHOW_ALL is present whenever another filter is.
     */
    private fun rebuildFilterOptions() {
        filterOptions.clear()
        if (upcomingBookings.isNotEmpty()) {
            filterOptions.add(DateRangeFilter.SHOW_ALL)
        }
        if (oneMonthBookings.isNotEmpty()) {
            filterOptions.add(DateRangeFilter.ONE_MONTH)
        }
        if (threeMonthBookings.isNotEmpty()) {
            filterOptions.add(DateRangeFilter.THREE_MONTH)
        }
    }

    /**
     * The flag is cleared first and stays false when there are no auth headers, because the
     * coroutine returns before setting it.
     */
    fun fetchAllBookings() {
        setLoading(false)

        viewModelScope.launch {
            val authHeaders = loginTokenManager.getAuthHeaders()
            if (authHeaders.isEmpty()) {
                return@launch
            }

            setLoading(true)
            val result = repository.getAllBookings(
                authHeaders,
            )


            // Only a success changes the bookings. Errors leave the previous bookings on screen.
            when (result) {
                is Result.Success -> {
                    // handleResponse must refill allBookings before categorizeBookings reads it.
                    // The ad-block flag set in handleResponse is then overwritten by
                    // categorizeBookings.
                    handleResponse(result.value)
                    TmUtils.Companion().sharePnrNumbers(result.value?.data, Braneren.getAppContext())
                    categorizeBookings(allBookings)
                    setLoading(false)
                }

                is Result.Loading -> {

                }

                is Result.GenericError -> {
                    setLoading(false)
                }

                is Result.Idle -> {}
            }
        }
    }

    /**
     * A null response leaves allBookings untouched. A non-null one clears it, even when data is
     * null, then adds booking items ahead of service records.
     */
    private fun handleResponse(bookingsResponse: MyBookingsResponse?) {
        bookingsResponse?.let { response ->
            allBookings.clear()
            var isValidPnrPresent = false
            response.data?.let { data ->
                data.forEach {
                    allBookings.add(MyBookingItemData(it))
                    val pnrNumber = it.pnr_number
                    if (pnrNumber != null) {
                        // Once one qualifying entry is found, the check is skipped for the
                        // remaining entries. Both status comparisons ignore case.
                        if (BranerenUtils.isValidDateString(pnrNumber.trim()) && isValidPnrPresent.not()) {
                            if ("BOOKED".equals(it.status, ignoreCase = true) ||
                                "partial Cancelled".equals(it.status, ignoreCase = true)
                            ) {
                                isValidPnrPresent = true
                            }
                        }
                    }
                }
                // Only called when data is non-null.
                RemoteConfigStore.setNeedToBlockAd(isValidPnrPresent)
            }
            response.postBookingServicesBookingData?.forEach { boardingServiceRes ->
                allBookings.add(MyBookingItemData(boardingServiceRes))
            }
        }
    }

    /**
     * The parameter shadows the property of the same name, and the only caller passes that
     * property.
     */
    private fun categorizeBookings(allBookings: ArrayList<MyBookingItemData>) {
        pastBookings.clear()
        upcomingBookings.clear()
        oneMonthBookings.clear()
        threeMonthBookings.clear()

        var count = 0
        allBookings.forEach { booking ->
            val date = BranerenUtils.parseIsoDate(booking.date)

            // A diff of 0 or less is past. For example, 10 goes into upcoming, one-month and
            // three-month, and 45 goes only into upcoming and three-month.
            val diff = BranerenUtils.dayDifferenceSameYear(date, Calendar.getInstance().time)
            if (diff <= 0) {
                pastBookings.add(booking)
            } else {
                upcomingBookings.add(booking)
                if (diff < 30) {
                    oneMonthBookings.add(booking)
                }
                if (diff < 90) {
                    threeMonthBookings.add(booking)
                }
            }

            val pnrNumber = booking.pnrNumber
            // Unlike the check in handleResponse, this test also requires the IRCTC booking type,
            // so service records are never counted.
            if (booking.bookingType == BookingType.IRCTC_BOOKING && pnrNumber != null && BranerenUtils.isValidDateString(pnrNumber.trim())
            ) {
                if ("BOOKED".equals(booking.status, ignoreCase = true) || "partial Cancelled".equals(
                        booking.status, ignoreCase = true
                    )
                ) {
                    count += 1
                }
            }
        }

        RemoteConfigStore.setNeedToBlockAd(count > 0)
        bookedTicketCount = count
        rebuildFilterOptions()
    }

    /**
     * Text is cut only when it is longer than endIndex + 2, so the result is never longer than the
     * input. "Chennai Central" (15 characters) with endIndex 10 becomes "Chennai Ce..", while a
     * 12-character text is returned unchanged.
     */
    fun truncateText(text: String, endIndex: Int): String {
        return if (text.length > endIndex + 2) {
            text.substring(0, endIndex) + ".."
        } else {
            text
        }
    }

    /**
     * On API 24 and above, an unknown non-null code is returned as is. Otherwise an unknown code
     * goes through toString, which turns null into "null".
     */
    fun resolveStationName(code: String?): String {
        if (code != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return stationCodes.getOrDefault(code, code)
        }
        return stationCodes[code] ?: code.toString()
    }
}
