/*
 * Gathers the PNR screen's data sources behind suspend methods. Most of them forward one request
 * to TMPnrInterface or RalvaZaInterface inside safeApiCall and give callers its Result to match
 * on; a few read static tables from BranerenDatabase instead. Being an injected singleton, one
 * instance of each interface and of the database serves every caller, and no other state is kept
 * between calls. fetchByPnrId builds on getRalvaZaRefund, and getCityNameByStationCode alone does
 * not suspend, answering through a callback.
 */
package app.pnr.di

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.api.RalvaZaInterface
import `in`.braneren.trainmanandroidapp.api.TMPnrInterface
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundResponse
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody

@Singleton
class TrainBridaVioRepository @Inject constructor(
    val tMPnrInterface: TMPnrInterface,
    private val ralvaZaInterface: RalvaZaInterface,
    tmDB: BranerenDatabase
) {

    /**
     * Public, so code outside the class can reach any DAO directly; it holds the same instance
     * injected as tmDB.
     */
    val database: BranerenDatabase = tmDB

    suspend fun getErsPdf(body: ApiJsonResponse) = safeApiCall {
        tMPnrInterface.getErsPdf(body)
    }

    suspend fun getBookingDetails(bookingId: String) = safeApiCall {
        tMPnrInterface.getBookingDetailForBookingId(bookingId = bookingId)
    }

    suspend fun isBookedByOurPlatform(pnrNumber: String) = safeApiCall {
        tMPnrInterface.isBookedByOurPlatform(pnrNumber = pnrNumber)
    }

    suspend fun getTdrSubmittedObject(bookingId: String) = safeApiCall {
        tMPnrInterface.getTdrDetailsForBooking(bookingId = bookingId)
    }

    suspend fun getFcsOptedInfo(bookingId: ApiJsonResponse) = safeApiCall {
        tMPnrInterface.getFcsOptedInfo(bookingId = bookingId)
    }

    /**
     * A local read, not wrapped in safeApiCall, so an error thrown by the DAO reaches the caller
     * instead of becoming a Result.
     */
    suspend fun getFcsStaticData() = database.fcsStaticDataDao().getFcsStaticData()

    suspend fun getRefundDetail(refundId: String) = safeApiCall {
        tMPnrInterface.getRefundDetail(refundId = refundId)
    }

    suspend fun getBoardingStationsToChoose(
        trainNumber: String,
        trainQuota: String,
        fromStation: String,
        boardingDate: String,
        journeyStation: String
    ) = safeApiCall {
        // fromStation is sent as boardingStn and journeyStation as journeyStationCode; the named
        // arguments keep each value on its intended parameter even if the order changes.
        tMPnrInterface.getIrctcBoardingStationsList(
            trainNumber = trainNumber,
            trainQuota = trainQuota,
            boardingStn = fromStation,
            boardingDate = boardingDate,
            journeyStationCode = journeyStation
        )
    }

    /**
     * bookingId may be null and is passed through unchanged as the first positional argument.
     */
    suspend fun changeBoardingPoint(bookingId: String?, boardingPointCode: String) = safeApiCall {
        tMPnrInterface.changeBoardingPointForPnr(bookingId, boardingPointCode = boardingPointCode)
    }

    suspend fun getTdrReasons(bookingId: String, journeyStn: String) = safeApiCall {
        tMPnrInterface.getTdrReasons(
            "YOUR_AUTH_KEY",
            journeyStn
        )
    }

    suspend fun getAdData() = safeApiCall {
        tMPnrInterface.getAdData()
    }

    suspend fun getInvoicePdf(body: ApiJsonResponse) = safeApiCall {
        tMPnrInterface.getInvoicePdf(body)
    }

    suspend fun cancelBooking(body: ApiJsonResponse) = safeApiCall {
        tMPnrInterface.cancelMyIrctcBooking(body)
    }

    /**
     * Like getFcsStaticData, this reads from the database with no safeApiCall wrapping.
     */
    suspend fun getRalvaZaStaticData() = database.ralvaZaTaStaticDao().getStaticData()

    suspend fun getRalvaZaOrders(body: ApiJsonResponse) = safeApiCall {
        ralvaZaInterface.getRalvaZaOrders(body)
    }

    suspend fun requestRalvaZaRefund(body: ApiJsonResponse) = safeApiCall {
        ralvaZaInterface.requestRalvaZaRefund(body)
    }

    /**
     * fetchByPnrId calls this and unwraps the data field of a successful reply.
     */
    suspend fun getRalvaZaRefund(pnr: String) = safeApiCall {
        ralvaZaInterface.getRalvaZaRefund(pnr)
    }

    suspend fun validatePnrForTa(body: ApiJsonResponse) = safeApiCall {
        ralvaZaInterface.validatePnrForTa(body)
    }

    suspend fun registerPnrForTa(body: ApiJsonResponse) = safeApiCall {
        ralvaZaInterface.registerPnrForTa(body)
    }

    /**
     * The trip-assurance refund of the order with this id, unwrapped from its response: a reply
     * without refund data counts as a failure (Idle), like a failed request.
     */
    suspend fun fetchByPnrId(pnrId: String): Result<RalvaZaRefundData> =
        when (val result = getRalvaZaRefund(pnrId)) {
            is Result.Success -> result.value.data?.let { Result.Success(it) } ?: Result.Idle()
            is Result.GenericError -> Result.GenericError(result.code, result.error)
            else -> Result.Idle()
        }

    /**
     * Returns at once; both lookups run one after the other in a new coroutine on Dispatchers.IO,
     * then cityName fires once with (journey city, destination city) on that IO thread, so any UI
     * work inside it must move to the main thread. Either element of the Pair may be null, as its
     * types allow.
     */
    fun getCityNameByStationCode(journeyStnCode: String?,destinationStnCode:String?,cityName:(Pair<String?,String?>)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
           val name1= database.stationCityDao().getCityName(journeyStnCode)
            val name2=database.stationCityDao().getCityName(destinationStnCode)
            cityName(Pair(name1,name2))
        }
    }

    suspend fun submitTdrRequest(
        bookingId: String,
        tdrReason: RequestBody,
        shortData: RequestBody,
        totalPassengers: RequestBody,
        refundExpected: RequestBody,
        authKey: RequestBody,
        os: RequestBody,
        appVersion: RequestBody,
        timeZone: String
    ) = safeApiCall {
        // Arguments are positional, so their order must match submitTdrRequestWithData's
        // declaration; swapping two RequestBody values would still compile but send each field
        // under the wrong part.
        tMPnrInterface.submitTdrRequestWithData(
            bookingId,
            tdrReason,
            shortData,
            totalPassengers,
            refundExpected,
            authKey,
            os,
            appVersion, timeZone
        )
    }

    suspend fun getPnrTrends(
        trainNumber: String,
        trainQuota: String,
        boardingDate: String,
        journeyStation: String,
        boardingStation: String,
        destinationStation: String,
        timezone: String
    ) = safeApiCall {
        // Also positional: the date comes before the three station codes, and the fixed auth
        // string sits between destinationStation and timezone, so inserting a parameter means
        // checking requestTrends' order.
        tMPnrInterface.requestTrends(
            trainNumber,
            trainQuota,
            boardingDate,
            journeyStation,
            boardingStation,
            destinationStation,
            "YOUR_AUTH_KEY",
            timezone
        )
    }

    /**
     * How bookings like this PNR's fared on earlier runs of the train (the trends tab): the
     * journey, the class, the booking status at the quota's place and the current status.
     */
    suspend fun fetchTrends(
        fromStation: String?,
        toStation: String?,
        boardingDate: String?,
        travelClass: String?,
        quota: String?,
        trainNumber: String?,
        status: String?
    ) = safeApiCall {
        // All seven inputs may be null and are forwarded as they are, with the fixed auth string
        // placed just before status.
        tMPnrInterface.requestClassTrends(
            fromStation, toStation, boardingDate, travelClass, quota, trainNumber, "YOUR_AUTH_KEY", status
        )
    }

    /**
     * This non-booked call goes through tMPnrInterface, not ralvaZaInterface.
     */
    suspend fun getInvoicePdfForNonBookedTa(body: ApiJsonResponse) = safeApiCall {
        tMPnrInterface.getInvoicePdfForNonBookedTa(body)
    }
}
