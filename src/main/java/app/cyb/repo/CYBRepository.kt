/*
 * Stores and reads continue-your-booking rows and station-to-city lookups through the DAOs of the
 * injected database. Each insert returns the new row's key, or -1 when the DAO returns null.
 * Callers then pass that key to saveFlights, insertIrctcBooking or updateIrctcBooking to change
 * the same row. Readers get Flows filtered by booking status. City-name lookups run on a new IO
 * coroutine and deliver their result through a callback, while station-mapping writes run on the
 * caller's thread.
 */
package app.cyb.repo

import booking.BookingTextHelper
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.sqlite.entities.StationAndCityMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CYBRepository @Inject constructor(val tmDB: BranerenDatabase) {

    /**
     * Every method reads the database through this mutable property, so reassigning it sends all
     * later calls to a different database.
     */
    var database = tmDB


    suspend fun insertDirectly(
        fromStnCode: String?,
        toStnCode: String?,
        fromStnName: String?,
        toStnName: String?,
        trainNumber: String?,
        trainName: String?,
        journeyDateAsString: String?,
        dateOfJourney: Date,
        train: TrainListBranerenResponse.Train?,
        bookingStatus: Int,
        timeStamp: Long?,
        classCode: String?,
        quota: String?,
        originallySelectedFromStn: String?,
        originallySelectedToStn: String?,
        tmBookingId: String?,
        zenleVioFlights: ZenleVioFlightsModel?,
        zenleVioRefund: ZenleVioRefundModel?
    ): Long {
        // A null result from the DAO becomes -1L, so callers should treat any negative key as a
        // failed insert rather than a row id.
        val dao = database.cybDao()
        // Rows inserted directly are always stored with booking status 2
        return dao.insertBookingWithDetails(
            fromStnCode = fromStnCode,
            toStnCode = toStnCode,
            fromStnName = fromStnName,
            toStnName = toStnName,
            trainNumber = trainNumber,
            trainName = trainName,
            journeyDateAsString = journeyDateAsString,
            dateOfJourneyWhenPage = dateOfJourney,
            train = train,
            bookingStatus = 2,
            timeStamp = timeStamp,
            classCode = classCode,
            quotaCode = quota,
            originallySelectedFromStn = originallySelectedFromStn,
            originallySelectedToStn = originallySelectedToStn,
            avlString = null,
            tmBookingId = tmBookingId,
            zenleVioFlightsModel = zenleVioFlights,
            zenleVioRefundModel = zenleVioRefund
        ) ?: -1L

    }

    suspend fun addCYBIntoLocalDB(model: CYBMainModel): Long {
        val dao = database.cybDao()
        // Copies the model's fields one-to-one into the DAO insert. The Elvis fallback gives -1
        // when no key comes back.
        return dao.insertIntoCYBDbFirst(
            fromStnCode = model.fromStnCode,
            toStnCode = model.toStnCode,
            trainNumber = model.trainNumber,
            timeStamp = model.timeStamp,
            bookingStatus = model.bookingStatus,
            trainName = model.trainName,
            fromStnName = model.fromStnName,
            toStnName = model.toStnName,
            journeyDateAsString = model.journeyDateAsString,
            dateOfJourneyWhenPage = model.dateOfJourneyWhenPage,
            irctcBookingPendingSummaryDetailObject = model.irctcBookingPendingSummary,
            train = model.train,
            irctcBookingWithPassengersObject = model.irctcBookingWithPassengersObject,
            originallySelectedFromStn = model.originallySelectedFromStn,
            originallySelectedToStn = model.originallySelectedToStn

        ) ?: -1
    }

    /**
     * The Flow comes straight from the DAO and is typed nullable, so collectors must handle a null
     * emission.
     */
    fun getCybFlow(bookingStatus: Int): Flow<CYBMainModel?> {
        return database.cybDao().observeCybModel(bookingStatus)
    }

    suspend fun removeCybById(id: Long) {
        // Only the row key is passed. The DAO's markBookingCancelled decides what happens to the
        // row.
        database.cybDao().markBookingCancelled(id)
    }

    fun getCityNameByStationCode(fromCode: String?, toCode: String?, cityName: (Pair<String?, String?>) -> Unit) {
        // Each call creates its own unscoped IO coroutine, so this returns before the lookup
        // finishes and nothing cancels it. The two lookups run one after the other, and the
        // callback fires on an IO thread, so UI callers must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch {
            val fromCity = database.stationCityDao().getCityName(fromCode)
            val toCity = database.stationCityDao().getCityName(toCode)
            cityName(Pair(fromCity, toCity))
        }
    }

    suspend fun saveFlights(cybPrimaryKey: Long, zenleVioFlightsModel: ZenleVioFlightsModel, pnr: String) {
        // Writes the flights model and the PNR onto the existing row identified by cybPrimaryKey.
        database.cybDao().updateZenleVioFlight(
            zenleVioFlights = zenleVioFlightsModel,
            primaryPrimaryKey = cybPrimaryKey,
            pnr = pnr
        )
    }

    fun clearAll() {
        // Runs synchronously on the calling thread, so callers need to be off the main thread.
        database.stationCityDao().clearAll()
    }

    fun saveStations(stations: List<StationAndCityMapping>) {
        // Also runs synchronously on the calling thread.
        database.stationCityDao().insertAll(stations = stations)
    }

    suspend fun getFcsStaticData(): FcsStaticDataBasicModel? {
        return database.fcsStaticDataDao().getFcsStaticData()
    }

    suspend fun removeCybByPnr(pnr: String) {
        // Targets rows by PNR instead of by key, through the DAO's deletePendingBooking.
        database.cybDao().deletePendingBooking(pnr)
    }

    fun getCityNameByStationCode(stationCode: String?, cityName: (String?) -> Unit) {
        // Single-code variant with the same threading as the pair version: an unscoped IO launch,
        // and the callback is invoked on the IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val name = database.stationCityDao().getCityName(stationCode)
            cityName(name)
        }
    }

    suspend fun insertIrctcBooking(cybPrimaryKey: Long, irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?, pnr: String?, fromStnCode: String?, toStnCode: String?) {
        // Replaces the passengers object on the keyed row and stamps the update time with
        // BookingTextHelper's current milliseconds.
        database.cybDao().updatePassengersForBooking(
            primaryKey = cybPrimaryKey,
            irctcBookingWithPassengersObject = irctcBookingWithPassengersObject,
            dateOfUpdate = BookingTextHelper.Companion.nowMillis()
        )
    }

    suspend fun updateIrctcBooking(cybPrimaryKey: Long, irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?, dateOfJourney: Date, fromStnCode: String, toStnCode: String, bookingStatus: Int) {
        // Overwrites the journey date, stations, booking status and passengers in one DAO call.
        // The row's timestamp is refreshed to now, so time-ordered views treat the row as recently
        // touched.
        database.cybDao().updateJourneyDetails(
            primaryKey = cybPrimaryKey,
            updatedIrctcBookingWithPassengersObject = irctcBookingWithPassengersObject,
            updatedJourneyDate = dateOfJourney,
            updatedCybTimestamp = BookingTextHelper.Companion.nowMillis(),
            updatedBookingStatus = bookingStatus,
            updatedFromStnCode = fromStnCode,
            updatedToStnCode = toStnCode
        )
    }

    fun getCybListFlow(bookingStatus: Int): Flow<List<CYBMainModel>> {
        // Emits the full list of rows with the given status, and emits again whenever the DAO's
        // underlying query reports a change.
        return database.cybDao().observeCybModels(bookingStatus)
    }

}
