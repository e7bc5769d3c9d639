/*
 * Holds the state of the trip-assurance tracking screen, fetches it through the injected
 * repository and publishes it on LiveData. The injected loader turns responses into tracking rows.
 * A full-track fetch, through either endpoint variant, builds a bearer header from the stored
 * token and caches the response. It maps that response to rows when a chart flag was passed, then
 * chains a flight-info fetch if the response marks a flight as booked. The flight-info result is
 * mapped into the same tracking LiveData, so its list replaces whatever was emitted before.
 * fetchTrackingDetails re-maps the cached full-track response without a network call.
 */
package zenlevio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.journey.factory.TaNetworkRepository
import app.support.Result
import app.support.ToastHelper.showToastOnClick
import app.zennevia.TrackingDataLoader
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsRequest
import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TAFullTrackBodyModel
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo
import `in`.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth.TokenStore

/**
 * The loader does all response-to-row mapping and hands rows back through callbacks; the
 * repository performs every network call and returns a Result.
 */
class TaTrackingViewModel @Inject constructor(private val taFullTrackDataController:
                                              TrackingDataLoader,
                                              private val taNetworkRepo : TaNetworkRepository
): ViewModel() {

    /**
     * Null until a full-track fetch succeeds; it is overwritten on each success and never cleared
     * on failure, so a failed refetch keeps the older response.
     */
    private var taFullTrackResponse : TaFullTrackApiResponse ?= null
    /**
     * Set from outside the class; isChartPrepared and the flight mapping read it at call time.
     */
    var pnrDetailed : CL_PNRDetailed? = null
    private var optedFlightInfo : TaOptedFlightInfo? = null
    /**
     * Passed negated as the last argument of every mapping call, so the default false sends true
     * to the loader.
     */
    var shouldRefresh = false

    /**
     * A null value is emitted when the token is missing or a full-track request fails; a list
     * means the mapping succeeded.
     */
    val trackingDetailsLiveData = MutableLiveData<ArrayList<ZenleVioDetailTrackingModel>?>()

    fun getContactNo() = taFullTrackResponse?.data?.contactNo
    var toastMessage = ""

    var pnrNumber = ""
    /**
     * Null until fetchFlightInfo has succeeded at least once.
     */
    fun getTicket() = optedFlightInfo?.data?.ticket

    // A ticket with a passenger still wait-listed or cancelled is the case trip assurance refunds.
    fun isRefundable(pnr: CL_PNRDetailed?): Boolean = pnr?.isAnyWaitListedOrCancelled() == true

    // Runs a request on the main dispatcher: the network calls suspend off it, and the results
    // are set on the LiveData from it.
    private fun runCoroutine(block: suspend () -> Unit) = viewModelScope.launch { block() }
    /**
     * For example, a pnrChart of "yes" gives true, while "NO", null or a null pnrDetailed gives
     * false.
     */
    fun isChartPrepared(): Boolean{
        pnrDetailed ?: return false
        // The literal is the receiver and ignoreCase is true, so a null pnrChart compares as false
        // without throwing.
        return "YES".equals(pnrDetailed?.pnrChart,true)
    }

    val refundDetailsLiveData = MutableLiveData<Result<RefundBankDetailsResponse>>()
    val submitRefundLiveData = MutableLiveData<Result<RefundBankDetailsResponse>>()
    fun getRefundDetails(bookingId: String, bookingItemId: String) {
        runCoroutine {
            val result = taNetworkRepo.getRefundDetails(bookingId,bookingItemId)
            submitRefundLiveData.value = result
        }
    }


    /**
     * The launch targets the main dispatcher explicitly, so the toast can be requested from any
     * thread.
     */
    fun showToast(s: String) {
        viewModelScope.launch(Dispatchers.Main) {
            showToastOnClick(s, null)
        }
    }

    fun submitRefundDetails(request: RefundBankDetailsRequest){
        runCoroutine {
            val result = taNetworkRepo.submitRefundDetails(request)
            refundDetailsLiveData.value = result
        }
    }

    /**
     * Rebuilds the list from the cached response. Before any successful full-track fetch, the
     * loader receives null. Its callers run it on a background dispatcher, so the rows are posted.
     */
    suspend fun fetchTrackingDetails(syncId: Int) {
        taFullTrackDataController.updateTrackingItems(taFullTrackResponse, syncId,
            isChartPrepared()) {
            trackingDetailsLiveData.postValue(it)
        }
    }
     /**
      * Runs the same steps as fetchTaFullTrack, but calls the repository's 3X full-track endpoint.
      */
     fun fetchTaFullTrack3X(
        chartPrepared: Boolean?,
        status: String,
        pnrNumber: String?,
        tmBookingId: String?
    ){
        runCoroutine {
            val accessToken = TokenStore.getTokenObject()?.access_token
            // A missing token is handled like a failed response: a toast, then a null emission,
            // and no request.
            if(accessToken == null){
                showToast("something went wrong please try again later")
                trackingDetailsLiveData.value = null
                return@runCoroutine
            }
            val auth = HashMap<String, String>()
            // The token is sent as a Bearer credential under a lowercase header key.
            auth["authorization"] = "Bearer $accessToken"

            val bodyModel = TAFullTrackBodyModel()
            bodyModel.chartPrepared = chartPrepared
            bodyModel.status = status
            bodyModel.pnrNumber = pnrNumber
            bodyModel.tmBookingId = tmBookingId
            when(val result = taNetworkRepo.getTaFullTrack3XResponse(auth, bodyModel)){
                is Result.Success->{
                    val taFullTrackResponse = result.value
                    // Caching happens before the chart check, so getContactNo and
                    // fetchTrackingDetails see the response even when no rows are emitted here.
                    this.taFullTrackResponse = taFullTrackResponse
                    // With a null chartPrepared, a successful response only updates the cache, and
                    // the flight check still runs.
                    if (chartPrepared != null) {
                        taFullTrackDataController.mapFullTracking(
                            this.taFullTrackResponse,
                            chartPrepared,
                            !shouldRefresh
                        ){
                            trackingDetailsLiveData.value = it
                        }
                    }
                    // A null data object or a null flag counts as no flight booked.
                    if(taFullTrackResponse?.data?.flightBooked == true) {
                        // This launches a separate coroutine and returns at once; if it succeeds
                        // later, its rows replace the ones just emitted.
                        fetchFlightInfo(pnrNumber,tmBookingId)
                    }
                }
                else ->{
                    showToast("something went wrong please try again later")
                    trackingDetailsLiveData.value = null
                }
            }
        }
    }
     /**
      * Calls the repository's standard full-track endpoint; otherwise it follows the same steps as
      * fetchTaFullTrack3X.
      */
     fun fetchTaFullTrack(
        chartPrepared: Boolean?,
        status: String,
        pnrNumber: String?,
        tmBookingId: String?
    ){
        runCoroutine {
            val accessToken = TokenStore.getTokenObject()?.access_token
            if(accessToken == null){
                showToast("something went wrong please try again later")
                trackingDetailsLiveData.value = null
                return@runCoroutine
            }
            val auth = HashMap<String, String>()
            auth["authorization"] = "Bearer $accessToken"

            val bodyModel = TAFullTrackBodyModel()
            bodyModel.chartPrepared = chartPrepared
            bodyModel.status = status
            bodyModel.pnrNumber = pnrNumber
            bodyModel.tmBookingId = tmBookingId
            when(val result = taNetworkRepo.getTaFullTrackResponse(auth, bodyModel)){
                is Result.Success->{
                    val taFullTrackResponse = result.value
                    this.taFullTrackResponse = taFullTrackResponse
                    if (chartPrepared != null) {
                        taFullTrackDataController.mapFullTracking(
                            this.taFullTrackResponse,
                            chartPrepared,
                            !shouldRefresh
                        ){
                            trackingDetailsLiveData.value = it
                        }
                    }
                    if(taFullTrackResponse?.data?.flightBooked == true) {
                        fetchFlightInfo(pnrNumber,tmBookingId)
                    }
                }
                else ->{
                    showToast("something went wrong please try again later")
                    trackingDetailsLiveData.value = null
                }
            }
        }
    }

     /**
      * The body is a JSON object with the keys pnr and tm_booking_id; either value may be null.
      * Without a token it returns without emitting anything.
      */
     fun fetchFlightInfo(pnr : String?, tmBookingId: String?){
        runCoroutine {
            val accessToken = TokenStore.getTokenObject()?.access_token ?: return@runCoroutine
            val auth = HashMap<String, String>()
            auth["authorization"] = "Bearer $accessToken"

            val bodyModel = ApiJsonResponse()
            bodyModel.put("pnr", pnr)
            bodyModel.put("tm_booking_id", tmBookingId)
            when (val result = taNetworkRepo.getTaFlightInfo(auth, bodyModel)) {
                is Result.Success -> {
                    val flightInfo = result.value
                    // Cached so getTicket can read the ticket afterwards.
                    this.optedFlightInfo = flightInfo
                    taFullTrackDataController.mapFlightTracking(
                        flightInfo,
                        isChartPrepared(),
                        !shouldRefresh
                    ){
                        trackingDetailsLiveData.value = it
                    }
                }
                else -> {

                }
            }
        }
    }
}
