/*
 * Turns a map of string parameters into an Intent for one of the train-booking screens and hands
 * it to a caller-supplied callback instead of starting the activity itself. The route is chosen by
 * which screen key is in the map. The fill-form route chains a train-list lookup, an availability
 * check and a traveller fetch, then opens either the traveller form or the booking detail form.
 * The summary route fetches stored booking details, then a fare quote with passengers. Every step
 * runs in asynchronous Retrofit callbacks, and failures end at the home-screen Intent, often with
 * a message to show.
 */
package app.irctc.booking2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import auth.TokenStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitTrainsAvailabilityInterface
import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.AddEditBookingTravellerFormActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import app.network.ApiClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.irctc.storage.PaymentAnalytics
import app.support.SearchIntentKeys
import app.support.SessionManager
import app.support.TripKeys
import app.support.UserDataHelper
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Holds no state of its own; everything lives in the companion object and is passed along as the
 * payload map, the Context and the finalResult callback.
 */
class IrctcBookingRoutes {
    companion object {
        /**
         * Keys read from the payload map. The three screen keys only pick a route by being
         * present, and their values are never read; the remaining keys carry search and booking
         * parameters.
         */
        val trainListScreenKey = "key_train_list_screen"
        val fillFormScreenKey = "key_fill_form_screen"
        val bookingSummaryScreenKey = "key_booking_summary_screen"
        val sourceKey = "SOURCE"
        val bookingIdKey = "key_booking_id"
        val defaultOpenMenuKey = "key_default_open_menu"
        val daysToAddKey = "key_no_of_days_to_add"
        val quotaCodeKey = "key_quota_code"
        val classCodeKey = "key_class_code"
        val trainNumberKey = "key_train_number"
        val travelDateKey = "key_travel_date"
        val searchedDateKey = "key_searched_date"
        val returnJourneyKey = "key_return_journey"
        val fromStationKey = "key_from_station"
        val toStationKey = "key_to_station"
        val fromStationCodeKey = "key_from_station_code"
        val toStationCodeKey = "key_to_station_code"

        /**
         * When several screen keys are present, the train-list key wins, then fill-form, then
         * summary. The form and summary routes also require a logged-in session; without one they
         * fall through to the home screen with no message.
         */
        fun routePayload(
            paylodMap: HashMap<String, String>,
            context: Context,
            finalResult: (Intent) -> Unit
        ) {

            // Class and quota codes are normalised to upper case before routing.
            if (paylodMap.containsKey(classCodeKey)) {
                // The map is updated in place, so every later step, and the caller's own reference
                // to the map, sees the upper-cased codes.
                paylodMap[classCodeKey] = paylodMap[classCodeKey].toString().uppercase(Locale.ROOT)
            }

            if (paylodMap.containsKey(quotaCodeKey)) {
                paylodMap[quotaCodeKey] = paylodMap[quotaCodeKey].toString().uppercase(Locale.ROOT)
            }

            // The train-list route needs no login and no network call, so its Intent is delivered
            // synchronously.
            if (paylodMap.containsKey(trainListScreenKey)) {
                navigateToTrainList(paylodMap, context, finalResult)
            } else if (paylodMap.containsKey(fillFormScreenKey) && SessionManager.isLoggedIn()) {
                fetchTrainListAndNavigate(paylodMap, context, finalResult)
            } else if (paylodMap.containsKey(bookingSummaryScreenKey) && SessionManager.isLoggedIn()) {
                fetchRequiredDetails(paylodMap, context, finalResult)
            } else {
                // Unknown payloads, and form or summary payloads without a session, land here with
                // a null reason, so no message is shown.
                navigateToHome(null, context, finalResult)
            }
        }

        /**
         * Looks up availability for the payload's train, date, stations, class and quota. It
         * reports either (true, Bundle holding "avlStatus" and the parsed response under
         * "avlFetchedResponse") or (false, message String). The map must contain the travel date,
         * class and quota keys, and the date needs at least 10 characters; otherwise the non-null
         * assertions or substring throw before the request is queued.
         */
        fun checkTrainAvailability(
            context: Context,
            map: HashMap<String, String>,
            callback: (Pair<Boolean, Any>) -> Unit
        ) {
            // Fixed request body sent with every availability query; none of its fields come from
            // the payload.
            val jsonBody = JsonObject()

            jsonBody.addProperty("masterId", "YOUR_MASTER_ID")
            jsonBody.addProperty("moreThanOneDay", "True")
            jsonBody.addProperty("reservationMode", "MOBILE_ANDROID")
            jsonBody.addProperty("platform", "android")
            jsonBody.addProperty("version", "10.1.5.6")

            // The travel date is cut to its first 10 characters and the dashes removed, so a value
            // shaped yyyy-MM-ddTHH:mm becomes yyyyMMdd for this endpoint.
            val call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitTrainsAvailabilityInterface::class.java)
                .getFareAvlForTrainFromIrctc(
                    map[trainNumberKey],
                    map[travelDateKey]!!.substring(0, 10).split("-")
                        .joinToString(""),
                    map[fromStationCodeKey],
                    map[toStationCodeKey],
                    map[classCodeKey]!!.uppercase(Locale.ROOT),
                    map[quotaCodeKey]!!.uppercase(Locale.ROOT), jsonBody
                )

            call.enqueue(object : Callback<TrainListAvailabilityIrctcResponse> {
                override fun onResponse(
                    call: Call<TrainListAvailabilityIrctcResponse>,
                    response: Response<TrainListAvailabilityIrctcResponse>
                ) {
                    // A missing body, for example on a non-2xx response, is reported with its own
                    // message rather than the generic one used below.
                    if (null == response.body()) {
                        callback(Pair(false, "Response not found"))
                        return
                    }

                    val availabilityResponse = response.body()!!
                    // Must run before the day list is read: the check on the next line tests
                    // avlDayList for null but then reads availabilityDayList, which this call is
                    // expected to fill.
                    availabilityResponse.parseSetAvailabilityList()

                    if (null != availabilityResponse.avlDayList && availabilityResponse.availabilityDayList.size > 0) {
                        // Converts the payload date to the day-first form the response uses:
                        // yyyy-MM-dd is split, reversed and rejoined as dd-MM-yyyy, so it can be
                        // compared as a string with each entry's date.
                        val travelDate = map[travelDateKey].toString().subSequence(0, 10).split("-").reversed()
                            .joinToString("-")
                        var availabilityStatus: TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? = null

                        // Takes the first day entry whose date string equals the travel date
                        // exactly; later duplicates are ignored.
                        for (availabilityIrctc in availabilityResponse.availabilityDayList) {
                            if (travelDate == availabilityIrctc.availablityDate) {
                                availabilityStatus = availabilityIrctc
                                break
                            }
                        }

                        // The response covered other days but not the requested one, which is
                        // treated like a failed request.
                        if (null == availabilityStatus) {
                            callback(Pair(false, "Some error found, please try again later"))
                            return
                        }

                        // Only the matched day's status decides whether booking may continue; the
                        // statuses of other days are not consulted.
                        val pairResult =
                            checkAvailabilityStatus(context, availabilityStatus.availablityStatus)
                        if (pairResult.first) {
                            val bundle = Bundle()

                            bundle.putString("avlStatus", pairResult.second)
                            // The whole parsed response is passed on so the caller can attach it
                            // to the Train before navigating.
                            bundle.putParcelable("avlFetchedResponse", availabilityResponse)

                            callback(Pair(true, bundle))
                        } else {
                            callback(pairResult)
                        }

                    } else {
                        callback(Pair(false, "Some error found, please try again later"))
                    }
                }

                override fun onFailure(
                    call: Call<TrainListAvailabilityIrctcResponse>,
                    t: Throwable
                ) {
                    // Network or parsing failures collapse into the same generic message as an
                    // unmatched date, so the caller cannot tell them apart.
                    callback(Pair(false, "Some error found, please try again later"))
                }
            })
        }

        // Returns whether booking is allowed for the given status, with the message to show.
        private fun checkAvailabilityStatus(context: Context, availabilityStatus: String?): Pair<Boolean, String> {
            // The status is matched case-insensitively by substring, and the first matching phrase
            // decides the message. Each rejection message is the shared "booking not allowed"
            // prefix followed by the specific reason.
            if (availabilityStatus != null) {
                val status = availabilityStatus.lowercase(Locale.getDefault())
                if (status.contains("not available")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.train_not_available))
                }
                if (status.contains("train departed")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.train_departed))
                }
                if (status.contains("chart prepared")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.chart_prepared))
                }
                if (status.contains("charting done")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.charting_done))
                }
                if (status.contains("train cancelled")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.train_is_cancelled))
                }
                if (status.contains("resvn suspended")) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.reservation_suspended))
                }
                // Any status without one of the phrases above still has to pass
                // PaymentAnalytics.isUnavailableStatus; when that returns false, the generic
                // selection message is used.
                if (!PaymentAnalytics.isUnavailableStatus(availabilityStatus)) {
                    return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.booking_not_allowed_for_selection))
                }
                // On success the original, not lower-cased, status text is returned, and later
                // steps pass it on as the availability data.
                return Pair(true, availabilityStatus)
            }
            // A null status is treated as not bookable, with the same generic message as an
            // unrecognised one.
            return Pair(false, context.resources.getString(R.string.booking_not_allowed) + context.resources.getString(R.string.booking_not_allowed_for_selection))
        }

        /**
         * Fill-form route. It first needs the train to be in the station-pair train list, then a
         * bookable availability for the date, and only then asks the server for the user's saved
         * travellers.
         */
        fun fetchTrainListAndNavigate(
            map: HashMap<String, String>,
            context: Context,
            finalResult: (Intent) -> Unit
        ) {
            // Any failure to find the train, including a network error, ends at home with the
            // no-trains message.
            fetchTrainList(map, context) { train ->

                if (null == train) {
                    navigateToHome(context.resources.getString(R.string.no_trains_list_try_again), context, finalResult)
                    return@fetchTrainList
                }

                checkTrainAvailability(context, map) { response ->

                    if (response.first) {
                        // A successful result is expected to carry a Bundle; any other payload
                        // type produces no navigation at all.
                        if (response.second is Bundle) {
                            val bundle = response.second as Bundle

                            val availabilityResponse = bundle.getParcelable<TrainListAvailabilityIrctcResponse>("avlFetchedResponse")
                            if (null != availabilityResponse) {
                                // Storing the availability response on the Train is required
                                // before fetchPassengers: both navigation targets read bkgCfg,
                                // quota and related fields from train.fetchedResponse.
                                train.fetchedResponse = availabilityResponse
                                fetchPassengers(map, context, train, bundle.getString("avlStatus").toString(), finalResult)
                            } else {
                                navigateToHome(context.resources.getString(R.string.no_trains_list_try_again), context, finalResult)
                            }
                        }

                    } else {
                        // On failure the second element is the user-facing message built by
                        // checkTrainAvailability or checkAvailabilityStatus, so it is shown as the
                        // home-screen message.
                        navigateToHome(response.second.toString(), context, finalResult)
                    }
                }
            }
        }

        /**
         * Fetches all trains between the two station codes for the travel date, sent in dd-MM-yyyy
         * form by the same reversal used in checkTrainAvailability, and reports the one whose code
         * matches the payload's train number, or null.
         */
        private fun fetchTrainList(
            paylodMap: HashMap<String, String>,
            context: Context, trainCallback: (train: Train?) -> Unit
        ) {
            val call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitTrainsAvailabilityInterface::class.java)
                .getTrainListComplete(
                    paylodMap[fromStationCodeKey],
                    paylodMap[toStationCodeKey],
                    "YOUR_API_KEY",
                    paylodMap[travelDateKey].toString().subSequence(0, 10).split("-").reversed()
                        .joinToString("-")
                )

            call.enqueue(object : Callback<TrainListBranerenResponse> {
                override fun onResponse(
                    call: Call<TrainListBranerenResponse>,
                    response: Response<TrainListBranerenResponse>
                ) {
                    // A null body and a failed call both report null, so the caller handles them
                    // the same way as "train not in list".
                    if (response.body() == null) {
                        trainCallback(null)
                    } else {
                        // The payload's train number must match the train's tcode exactly as a
                        // string; there is no trimming or case folding.
                        val train = findTrainByCode(response.body(), paylodMap[trainNumberKey].toString())
                        trainCallback(train)
                    }
                }

                override fun onFailure(call: Call<TrainListBranerenResponse>, t: Throwable) {
                    trainCallback(null)
                }
            })
        }

        /**
         * Every traveller passes through IrctcJourneyPrefs.addPassenger before routing. An
         * empty list opens the passenger form; a non-empty one opens booking detail.
         */
        private fun fetchPassengers(
            paylodMap: HashMap<String, String>,
            context: Context, train: Train,
            availablityStatus: String,
            finalResult: (Intent) -> Unit
        ) {

            // The traveller list is per user, so the stored access token is sent as a Bearer
            // header; TokenStore must already hold a token.
            val header2: MutableMap<String, String> = HashMap()
            header2["Authorization"] = "Bearer ${TokenStore.getToken().access_token}"

            val call2 = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                .getPassengersListForIrctcUser("YOUR_API_KEY", header2)

            call2.enqueue(object : Callback<ArrayList<IrctcBookingTravellerDetailObject>> {
                override fun onFailure(
                    call: Call<ArrayList<IrctcBookingTravellerDetailObject>>,
                    t: Throwable
                ) {
                    // The traveller fetch is the last network step of the fill-form route; its
                    // failure discards the availability already fetched.
                    navigateToHome("Some error occured, Please try again", context, finalResult)
                }

                override fun onResponse(
                    call: Call<ArrayList<IrctcBookingTravellerDetailObject>>, response: Response<ArrayList<IrctcBookingTravellerDetailObject>>
                ) {
                    // Travellers are stored before routing, so the booking-detail form can read
                    // them from IrctcJourneyPrefs.
                    if (null != response.body()) {
                        for (traveller in response.body()!!) {
                            IrctcJourneyPrefs.addPassenger(traveller, context)
                        }

                        // The size decides the target: zero travellers opens the traveller form
                        // flagged with no passengers, one or more opens booking detail.
                        response.body()?.let {
                            if (it.size == 0) {
                                navigateToPassengerForm(paylodMap, context, availablityStatus, train, finalResult)
                            } else {
                                navigateToBookingDetail(paylodMap, context, availablityStatus, train, finalResult)
                            }
                        } ?: navigateToPassengerForm(paylodMap, context, availablityStatus, train, finalResult)
                    } else {
                        navigateToHome("Some error occured, Please try again", context, finalResult)
                    }
                }
            })
        }

        /**
         * Summary route. It loads stored booking data by booking id, then asks for a fare with
         * those passengers and opens the summary screen.
         */
        private fun fetchRequiredDetails(
            paylodMap: HashMap<String, String>,
            context: Context?,
            finalResult: (Intent) -> Unit
        ) {

            // With no Context nothing is delivered, and finalResult is never called for this
            // payload.
            if (null == context) {
                return
            }

            // Login is checked again here even though routePayload already required it for this
            // route.
            if (SessionManager.isLoggedIn()) {
                val call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                    .getRequiredDetailsForBooking(paylodMap[bookingIdKey])

                call.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        navigateToHome("Some error occured, Please try again", context, finalResult)
                    }

                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // The body is passed on even when null; fetchFareWithPassengers treats
                        // null as a reason to go home.
                        fetchFareWithPassengers(paylodMap, context, response.body(), finalResult)
                    }
                })
            } else {
                navigateToHome("Some error occured, Please try again", context, finalResult)
            }
        }

        /**
         * Needs the details response to contain a "data" JSON object. That object is sent
         * unchanged as the fare request body and also converted with Gson into the request object
         * the summary screen receives, so both describe the same booking.
         */
        private fun fetchFareWithPassengers(
            paylodMap: HashMap<String, String>,
            context: Context,
            response: JsonObject?,
            finalResult: (Intent) -> Unit
        ) {

            // The outer try only covers work done before the call is queued, such as a too-short
            // travel date or a failed JSON conversion; errors inside the callback are caught
            // separately below.
            try {
                if (response == null) {
                    navigateToHome(null, context, finalResult)
                    return
                }

                val header2: MutableMap<String, String> = HashMap()
                header2["Authorization"] = "Bearer ${TokenStore.getToken().access_token}"

                val call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                // A missing, JSON-null or non-object "data" field gives a silent return to home,
                // with no message.
                if (!response.has("data") || null == response.get("data") || response.get("data") !is JsonObject) {
                    navigateToHome(null, context, finalResult)
                    return
                }

                val requestData = response.get("data").asJsonObject

                // Uses the same yyyyMMdd date form and upper-cased class and quota as
                // checkTrainAvailability, plus the Bearer header, because the fare is priced for
                // the user's passengers.
                val callResponse = call.getFareAvlForTrainFromIrctcWithPassengers(
                    paylodMap[trainNumberKey], paylodMap[travelDateKey]
                        .toString().subSequence(0, 10).split("-").joinToString(""),
                    paylodMap[fromStationCodeKey], paylodMap[toStationCodeKey],
                    paylodMap[classCodeKey].toString().uppercase(Locale.ROOT),
                    paylodMap[quotaCodeKey].toString().uppercase(Locale.ROOT),
                    requestData,
                    header2
                )

                callResponse.enqueue(object : Callback<TrainListAvailabilityIrctcResponseWithPassenger> {
                    override fun onFailure(call: Call<TrainListAvailabilityIrctcResponseWithPassenger>, t: Throwable) {
                        navigateToHome("Some error occured, Please try again", context, finalResult)
                    }

                    override fun onResponse(
                        call: Call<TrainListAvailabilityIrctcResponseWithPassenger>, response: Response<TrainListAvailabilityIrctcResponseWithPassenger>
                    ) {
                        try {
                            if (response.body() == null) {
                                navigateToHome("Some error occured, Please try again", context, finalResult)
                                return
                            }

                            // A server-supplied error message takes precedence over the generic
                            // text and is shown to the user as is.
                            if (response.body()!!.errorMessage != null) {
                                navigateToHome(response.body()!!.errorMessage, context, finalResult)
                                return
                            }

                            // Without a booking id the summary screen cannot proceed, so a
                            // response lacking it counts as a failure even when the fare data is
                            // present.
                            if (null == response.body()?.tm_booking_id) {
                                navigateToHome("Some error occured, Please try again", context, finalResult)
                                return
                            }

                            // Records a fixed source tag against this booking id before the
                            // summary screen opens, so anything later done with this booking id
                            // can see where it started.
                            PaymentAnalytics.setBookingSourcePrefix(response.body()?.tm_booking_id.toString(), "BOOKING_SRC_NETCORE_NOTIF")

                            val intent = Intent(context, IrctcBookingSummaryActivity::class.java)
                            intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.body())
                            // The request object is rebuilt from the same "data" JSON sent to the
                            // fare call, rather than from the fare response.
                            intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", Gson().fromJson(
                                    requestData.toString(), IrctcBookingWithPassengersObject::class.java))
                            intent.putExtra(sourceKey, true)
                            finalResult(intent)

                        } catch (ignore: Exception) {
                            navigateToHome("Some error occured, Please try again", context, finalResult)
                        }
                    }
                })
            } catch (ignore: Exception) {
                // Reached only when something throws before the request is queued, and then no
                // message is shown.
                navigateToHome(null, context, finalResult)
            }
        }

        /**
         * Builds a train-list search from the payload and delivers it synchronously. Quota and
         * class have defaults, and the journey date is clamped so it is never before now.
         */
        fun navigateToTrainList(
            map: HashMap<String, String>,
            context: Context,
            finalResult: (Intent) -> Unit
        ) {
            val irctcSearchRequest = TrainRecentSearchIrctcQuery()

            irctcSearchRequest.fromCode = map[fromStationCodeKey]
            irctcSearchRequest.fromStation = map[fromStationKey]
            irctcSearchRequest.toCode = map[toStationCodeKey]
            irctcSearchRequest.toStation = map[toStationKey]
            // A quota is kept only when BranerenUtils treats it as special; otherwise the search
            // uses "GN". The class falls back to "All".
            irctcSearchRequest.quotaCode =
                if (map.containsKey(quotaCodeKey) && BranerenUtils.isSpecialQuota(map[quotaCodeKey])) map[quotaCodeKey] else "GN"
            irctcSearchRequest.classCode = if (map.containsKey(classCodeKey)) map[classCodeKey] else "All"

            // The menu value is passed through unchecked; an empty string is used when the key is
            // absent.
            val defaultOpenMenu = if (map.containsKey(defaultOpenMenuKey)) map[defaultOpenMenuKey].toString() else ""

            // searchedDate may end up null; the null check below then sends the search for today.
            var searchedDate = BranerenUtils.parseIsoDateTime(map[searchedDateKey])

            // Only the presence of the return-journey key matters, not its value. A missing day
            // count adds 0, and a non-numeric one throws NumberFormatException from parseInt.
            if (map.containsKey(returnJourneyKey)) {
                val c = Calendar.getInstance()
                c.time = searchedDate
                c.add(Calendar.DATE, (map[daysToAddKey]?.let { Integer.parseInt(it) }) ?: 0)       // Shift by the given number of days
                searchedDate = c.time
            }

            val today = Calendar.getInstance().time

            // Dates not strictly after the current moment are replaced by today. A searched date
            // in the past, or an unparseable one, therefore becomes today, while a return trip
            // shifted three days ahead keeps its shifted date.
            irctcSearchRequest.journeyDate = BranerenUtils.formatDayMonthYearDash(if (null == searchedDate || !searchedDate.after(today)) today else searchedDate)

            val intent = Intent(context, TrainListIrctcActivityV2::class.java)
            intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, irctcSearchRequest)
            intent.putExtra("DEFAULT_OPEN_MENU", defaultOpenMenu)
            intent.putExtra(sourceKey, true)
            // Triggers a user-data sync with a null argument every time the train list is opened
            // through this route.
            UserDataHelper.syncUserData(null)

            finalResult(intent)
        }

        /**
         * Traveller-form target, used when the user has no saved travellers. Unlike booking
         * detail, most of its data goes into a nested Bundle under "INTENT_KEY_BOOKING_DETAIL",
         * and only the booking config, quota and no-passenger flag sit directly on the Intent.
         */
        fun navigateToPassengerForm(
            map: HashMap<String, String>,
            context: Context,
            availabilityStatus: String,
            train: Train,
            finalResult: (Intent) -> Unit
        ) {
            val intent = Intent(context, AddEditBookingTravellerFormActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_SELECT_BOOKING_CONFIG",
                train.fetchedResponse.bkgCfg
            )

            intent.putExtra(
                "INTENT_KEY_SELECT_QUOTA",
                train.fetchedResponse.quota
            )

            val bundleObj = Bundle()
            // This flag is set on the Intent, not in the nested Bundle, next to the booking config
            // and quota.
            intent.putExtra("INTENT_KEY_NO_PASSENGER_ADDED", true)
            bundleObj.putParcelable("INTENT_KEY_TRAIN_IRCTC_BOOKING", train)
            // The date is converted to dd-MM-yyyy and parsed with
            // BranerenUtils.parseDayMonthYearDashed, so the travel date needs at least 10
            // characters in yyyy-MM-dd order.
            bundleObj.putSerializable(
                "INTENT_KEY_DATE_IRCTC_BOOKING",
                BranerenUtils.parseDayMonthYearDashed(
                    map[travelDateKey]
                        .toString().subSequence(0, 10).split("-").reversed()
                        .joinToString("-")
                )
            )
            bundleObj.putString("INTENT_KEY_TRAIN_AVL_DATA", availabilityStatus)
            // Whether a destination address must be collected comes from the availability
            // response's booking config, which fetchTrainListAndNavigate attached to the Train.
            bundleObj.putBoolean("INTENT_KEY_DEST_ADD_REQ",train.fetchedResponse.bkgCfg.captureAddress)

            // Important messages here come from the Train itself and are always put in, even when
            // null or empty.
            bundleObj.putSerializable(
                "INTENT_KEY_IMP_MSG_ARRAY",
                train.importantMessages
            )

            // The source screen is recorded as this routing class.
            bundleObj.putString(TripKeys.intentKeyThisScreenSource, IrctcBookingRoutes::class.java.name)
            intent.putExtra(
                "INTENT_KEY_BOOKING_DETAIL",
                bundleObj
            )

            finalResult(intent)
        }

        /**
         * Booking-detail target, used when saved travellers exist. All extras go directly on the
         * Intent with the same key names the traveller form reads from its nested Bundle.
         */
        fun navigateToBookingDetail(
            map: HashMap<String, String>,
            context: Context,
            availabilityStatus: String,
            train: Train,
            finalResult: (Intent) -> Unit
        ) {
            val intent = Intent(context, BookingDetailFormActivity::class.java)
            intent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train)
            intent.putExtra(
                "INTENT_KEY_DATE_IRCTC_BOOKING",
                BranerenUtils.parseDayMonthYearDashed(
                    map[travelDateKey]
                        .toString().subSequence(0, 10).split("-").reversed()
                        .joinToString("-")
                )
            )
            intent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", availabilityStatus)

            // Reads fetchedResponse without a null check, so the Train must have had its
            // availability response attached before this is called.
            intent.putExtra("INTENT_KEY_DEST_ADD_REQ",train.fetchedResponse.bkgCfg.captureAddress)

            // Unlike the traveller form, important messages here come from the availability
            // response and are only added when the list is non-empty.
            if (null != train.fetchedResponse.importantMessages && train.fetchedResponse.importantMessages.size != 0) {
                intent.putExtra("INTENT_KEY_IMP_MSG_ARRAY", train.fetchedResponse.importantMessages)
            }
            // The source is recorded as the train-list screen, even though the user arrives here
            // directly from a payload.
            intent.putExtra(TripKeys.intentKeyThisScreenSource, TrainListIrctcActivityV2::class.java.name)
            intent.putExtra(sourceKey, true)
            finalResult(intent)
        }

        /**
         * Common exit for every failure. It builds an Intent for the main screen and adds a
         * message extra only when the reason has a value.
         */
        private fun navigateToHome(
            reason: String?,
            context: Context,
            finalResult: (Intent) -> Unit
        ) {
            val intent = Intent(context, TeldeZaMainActivityV2::class.java)
            // Null or empty reasons, per BranerenUtils.hasValue, give a plain home screen with no
            // message.
            if (BranerenUtils.hasValue(reason)) {
                intent.putExtra("INTENT_KEY_TOAST_MESSAGE", reason)
            }

            finalResult(intent)
        }

        /**
         * Linear scan that returns the first train whose tcode equals trainCode. A null response
         * or null train list gives null, and duplicate codes resolve to the earliest entry.
         */
        private fun findTrainByCode(trainListBranerenResponse: TrainListBranerenResponse?, trainCode: String?): Train? {
            trainListBranerenResponse?.trains?.forEach { train ->
                if (train.tcode == trainCode) {
                    return train
                }
            }
            return null
        }
    }
}
