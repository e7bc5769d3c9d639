/*
 * Fetches seat availability for one train search through a Retrofit service and reports the
 * outcome to an optional AvailabilitySearchManager. fetchAvailability checks the request, and
 * requestAvailability builds a JSON payload and sends it to one of two endpoints, chosen by the
 * request's response format. One endpoint returns a raw body that is parsed into a JSONObject; the
 * other returns a typed TrainListAvailabilityIrctcResponse. Both calls are enqueued, so results
 * arrive later through the manager's onSearchResponse, onTrainListAvailable, onSearchCancelled or
 * onSearchFailed. Every callback uses a safe call, so with a null manager the results are dropped.
 */
package `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper

import app.availability.SearchRequestData
import app.availability.SearchResponseFormat
import app.network.ApiClients
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitTrainsAvailabilityInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The manager is a var that is read when a callback fires, so replacing or nulling it before a
 * response arrives changes who is told, or silences the result.
 */
class IrctcAvailabilityScraper(var manager: AvailabilitySearchManager?) {
    /**
     * The service is built on first use by lazy, then shared by both endpoints for the life of
     * this instance.
     */
    val apiService by lazy {
        ApiClients.getBranerenRetrofit()
            .create(BranerenRetrofitTrainsAvailabilityInterface::class.java)
    }

    // Joins the dash-separated date parts in reverse order, e.g. "31-12-2024" -> "20241231".
    fun formatJourneyDate(date: Date): String {
        val j = BranerenUtils.formatDayMonthYearDash(date)
        val jSplit = j.split("-")

        // With fewer than three dash parts the result is an empty string, and that empty string is
        // then sent unchecked as both query_date and the date argument.
        return if (jSplit.size >= 3) {
            "${jSplit[2]}${jSplit[1]}${jSplit[0]}"
        } else ""
    }

    fun fetchAvailability(searchRequestData: SearchRequestData?) {
        // A null request is reported as a cancellation with code IRCTC_API_REQ_NULL instead of
        // throwing, and the null request itself is passed along.
        if (searchRequestData == null) {
            manager?.onSearchCancelled("something went wrong", searchRequestData, "IRCTC_API_REQ_NULL")
            return
        }

        this.requestAvailability(searchRequestData, searchRequestData.responseFormat)
    }

    fun requestAvailability(
        searchRequestData: SearchRequestData,
        responseFormat: SearchResponseFormat
    ) {
        // The same payload is the request body for both endpoints. query_class is added only when
        // a class code exists, so a null class leaves the key absent rather than stored as null.
        val payload = ApiJsonResponse().apply {
            put("masterId", "YOUR_MASTER_ID")
            put("moreThanOneDay", "True")
            put("reservationMode", "MOBILE_ANDROID")
            put("platform", "android")
            put("version", "10.1.5.6")
            put("query_date", this@IrctcAvailabilityScraper.formatJourneyDate(searchRequestData.searchedDate))

            if (searchRequestData.searchedClassCode != null) {
                put("query_class", searchRequestData.searchedClassCode)
            }
        }

        // A format value that matches neither branch makes no call at all, and the manager gets no
        // callback.
        if (responseFormat == SearchResponseFormat.IRCTC_API_RESPONSE_FORMAT_JSON) {
            // clone() enqueues a fresh copy of the built Call, so each request runs on its own
            // Call.
            apiService.getFareAvlForTrainFromIrctcServer(
                searchRequestData.searchedTrainCode,
                this@IrctcAvailabilityScraper.formatJourneyDate(searchRequestData.searchedDate),
                searchRequestData.searchedSourceStationCode,
                searchRequestData.searchedDestinationStationCode,
                searchRequestData.searchedClassCode,
                searchRequestData.searchedQuotaCode,
                payload
            ).clone().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error ends up
                    // in the else branch as a cancellation.
                    if (response.body() != null) {
                        val result = try {
                            // string() reads the whole body. If the text is not valid JSON, the
                            // catch reports a cancellation, and the return skips onSearchResponse.
                            JSONObject(response.body()!!.string())
                        } catch (e: JSONException) {
                            manager?.onSearchCancelled(
                                "something went wrong please try again",
                                searchRequestData,
                                "IRCTC_API_JSON_FAILURE"
                            )
                            return
                        }
                        manager?.onSearchResponse(result, searchRequestData, "IRCTC_SERVER")
                    } else {
                        manager?.onSearchCancelled(
                            "something went wrong please try again",
                            searchRequestData,
                            "IRCTC_API_JSON_FAILURE"
                        )
                    }
                }

                // On this endpoint, a network or conversion failure is reported as a cancellation
                // rather than through onSearchFailed.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    manager?.onSearchCancelled(
                        "something went wrong please try again.",
                        searchRequestData,
                        "IRCTC_API_JSON_FAILURE"
                    )
                }

            })
        } else if (responseFormat == SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT) {
            apiService.getFareAvlStatusForTrainFromIrctcServer(
                searchRequestData.searchedTrainCode,
                this@IrctcAvailabilityScraper.formatJourneyDate(searchRequestData.searchedDate),
                searchRequestData.searchedSourceStationCode,
                searchRequestData.searchedDestinationStationCode,
                searchRequestData.searchedClassCode,
                searchRequestData.searchedQuotaCode,
                payload
            ).clone().enqueue(object : Callback<TrainListAvailabilityIrctcResponse> {
                override fun onFailure(call: Call<TrainListAvailabilityIrctcResponse>, t: Throwable) {
                    // When the throwable has a message, that message becomes the user-facing text
                    // with the tag "irctc fail". Otherwise generic text with
                    // IRCTC_API_OBJECT_FAILURE is sent.
                    if (t.localizedMessage != null) {
                        manager?.onSearchFailed(
                            t.localizedMessage,
                            searchRequestData,
                            "irctc fail"
                        )
                    } else {
                        manager?.onSearchFailed(
                            "something went wrong please try again later",
                            searchRequestData,
                            "IRCTC_API_OBJECT_FAILURE"
                        )
                    }
                }

                override fun onResponse(
                    call: Call<TrainListAvailabilityIrctcResponse>,
                    response: Response<TrainListAvailabilityIrctcResponse>
                ) {
                    // A null typed body, for example from an error status, is reported as a
                    // failure. A non-null body is handed over as is, with "success" as its
                    // message.
                    if (response.body() != null) {
                        manager?.onTrainListAvailable(
                            response.body(),
                            "success",
                            searchRequestData,
                            "IRCTC_API_OBJECT_FAILURE"
                        )

                    } else {
                        manager?.onSearchFailed(
                            "something went wrong please try again later",
                            searchRequestData,
                            "IRCTC_API_OBJECT_FAILURE"
                        )
                    }
                }
            })
        }

    }

    companion object {
        /**
         * Holds the three uppercase codes used above as the last callback argument, so callers can
         * test a code with contains.
         */
        val ERROR_CODES = arrayListOf(
            "IRCTC_API_REQ_NULL",
            "IRCTC_API_JSON_FAILURE",
            "IRCTC_API_OBJECT_FAILURE"
        )
    }
}
