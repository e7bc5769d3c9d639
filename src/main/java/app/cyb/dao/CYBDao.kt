/*
 * Declares the data access contract for "continue your booking" records. Most methods are suspend
 * functions for one-shot reads and writes, and two return a Flow to observe rows by an Int status.
 * Rows are addressed three ways: by a local Long id, by String booking ids, or by station and
 * train codes. insertIntoCYBDb is the only method with a body: it calls deleteOldBookings, then
 * insertIntoCYBDbFirst. It is marked with Room's @Transaction, so both calls run in one
 * transaction.
 */
package app.cyb.dao

import androidx.room.Transaction
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface CYBDao {

    /**
     * All three keys are nullable and so is the result, so callers must handle a null key as well
     * as a null result.
     */
    suspend fun getPrimaryKeyByRequiredField(fromStnCode: String?, toStnCode: String?, trainNumber: String?): Long?

    suspend fun getCybById(id: Long): CYBMainModel?

    fun observeCybModels(status: Int): Flow<List<CYBMainModel>>

    /**
     * The Flow's element type is nullable, so collectors must accept null emissions, not just a
     * changed model.
     */
    fun observeCybModel(status: Int): Flow<CYBMainModel?>

    /**
     * This is keyed by a String booking id, unlike the methods that take the local Long row id,
     * such as updateBookingPassengerCount and markBookingCancelled.
     */
    suspend fun deletePendingBooking(bookingId: String?)

    /**
     * Updates booking status.
     */
    suspend fun updateBookingStatus(loginId: String?, bookingId: String?, status: Int, timeNow: Long?)

    suspend fun updateBookingPassengerCount(localBookingId: Long, numberOfPassengers: Int)

    /**
     * The new id comes first and the old id second, which is the reverse of
     * updateTrainBookingDetails, so positional calls must keep each method's own order.
     */
    suspend fun updateBookingPnr(newTmBookingId: String?, oldTmBookingId: String?)

    /**
     * Removes the rows whose journey date is at or before the given time, and the cancelled ones.
     */
    suspend fun deleteBookingById(currentDate: Long)

    /**
     * Quota, class and the later columns default to null when not given.
     */
    suspend fun insertBookingWithDetails(
        fromStnCode: String?,
        toStnCode: String?,
        fromStnName: String?,
        toStnName: String?,
        trainNumber: String?,
        trainName: String?,
        journeyDateAsString: String?,
        dateOfJourneyWhenPage: Date?,
        train: TrainListBranerenResponse.Train?,
        bookingStatus: Int,
        timeStamp: Long?,
        classCode: String?,
        quotaCode: String?,
        originallySelectedFromStn: String?,
        originallySelectedToStn: String?,
        avlString: String?,
        irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject? = null,
        wsUserLogin: String? = null,
        tmBookingId: String? = null,
        lastUpdatedAVlTime: Long? = null,
        zenleVioFlightsModel: ZenleVioFlightsModel? = null,
        zenleVioRefundModel: ZenleVioRefundModel? = null
    ): Long?

    /**
     * Unlike insertIntoCYBDb, this may return null. insertIntoCYBDb is the wrapper that turns
     * that null into -1.
     */
    suspend fun insertIntoCYBDbFirst(
        fromStnCode: String?,
        toStnCode: String?,
        trainNumber: String?,
        timeStamp: Long?,
        bookingStatus: Int,
        trainName: String?,
        fromStnName: String?,
        toStnName: String?,
        journeyDateAsString: String?,
        dateOfJourneyWhenPage: Date?,
        irctcBookingPendingSummaryDetailObject: IrctcBookingPendingSummaryDetailObject?,
        train: TrainListBranerenResponse.Train?,
        irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?,
        originallySelectedFromStn: String?,
        originallySelectedToStn: String?
    ): Long?

    /**
     * Runs [deleteOldBookings] before inserting and falls back to -1 when no row id is returned.
     */
    @Transaction
    suspend fun insertIntoCYBDb(
        fromStnCode: String?,
        toStnCode: String?,
        trainNumber: String?,
        timeStamp: Long?,
        bookingStatus: Int,
        trainName: String?,
        fromStnName: String?,
        toStnName: String?,
        journeyDateAsString: String?,
        dateOfJourneyWhenPage: Date?,
        irctcBookingPendingSummaryDetailObject: IrctcBookingPendingSummaryDetailObject?,
        train: TrainListBranerenResponse.Train?,
        irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?,
        originallySelectedFromStn: String?,
        originallySelectedToStn: String?
    ): Long {
        // The cleanup runs before the insert, so old rows are already removed when the new row is
        // added; reversing the calls could remove the row just written.
        deleteOldBookings()
        // The arguments are forwarded by position in the declared order. Most are String?, so
        // swapping two would still compile. For example, fromStnCode and toStnCode exchanged would
        // store a reversed route.
        return insertIntoCYBDbFirst(
            fromStnCode,
            toStnCode,
            trainNumber,
            timeStamp,
            bookingStatus,
            trainName,
            fromStnName,
            toStnName,
            journeyDateAsString,
            dateOfJourneyWhenPage,
            irctcBookingPendingSummaryDetailObject,
            train,
            irctcBookingWithPassengersObject,
            originallySelectedFromStn,
            originallySelectedToStn
        ) ?: -1L
    }

    /**
     * Takes the old id before the new one, the opposite of updateBookingPnr.
     */
    suspend fun updateTrainBookingDetails(oldTmBookingId: String?, newTmBookingId: String?, wsUserLogin: String?)

    suspend fun clearCybTable()

    /**
     * Removes the pending rows of this route and train.
     */
    suspend fun updateBookingStatusByPnr(originallySelectedFromStn: String?, originallySelectedToStn: String?, trainNumber: String?)

    /**
     * The row key is a non-null Long, while both the passenger object and the update time may be
     * null.
     */
    suspend fun updatePassengersForBooking(
        primaryKey: Long,
        irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?,
        dateOfUpdate: Long?
    )

    /**
     * Every insertIntoCYBDb call runs this first, so an implementation's deletion rule also shapes
     * each insert.
     */
    suspend fun deleteOldBookings()

    suspend fun updateBookingStatusCode(bookingId: String?, bookingStatus: Int)

    /**
     * Takes only a local row id and a status code; no seat data is passed in.
     */
    suspend fun updateSeatNumbers(bookingId: Long, bookingStatus: Int)

    /**
     * updatedBookingStatus is nullable here, while the other status parameters in this interface
     * are non-null Int.
     */
    suspend fun updateJourneyDetails(
        primaryKey: Long,
        updatedIrctcBookingWithPassengersObject: IrctcBookingWithPassengersObject?,
        updatedJourneyDate: Date?,
        updatedFromStnCode: String?,
        updatedToStnCode: String?,
        updatedCybTimestamp: Long?,
        updatedBookingStatus: Int?
    )

    suspend fun updateZenleVioFlight(primaryPrimaryKey: Long, zenleVioFlights: ZenleVioFlightsModel?, pnr: String?)

    /**
     * Takes String keys and the Long row id together with the status.
     */
    suspend fun updateRefundStatus(wsUserLogin: String?, tmBookingId: String?, id: Long, bookingStatus: Int)

    suspend fun markBookingCancelled(bookingId: Long)

    /**
     * Takes a list of local Long row ids, the same kind of key as getCybById.
     */
    suspend fun deleteBookingsByIds(ids: List<Long>)
}
