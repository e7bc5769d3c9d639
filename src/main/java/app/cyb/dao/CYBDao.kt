package app.cyb.dao

import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import kotlinx.coroutines.flow.Flow
import utils.TimeUtils
import java.util.Date

/**
 * Every member except the two observe functions suspends, so it must be called from a coroutine.
 * The observe functions return a Flow and can be called from anywhere.
 */
interface CYBDao {

    /**
     * Default arguments are evaluated on each call, so createdAt and updatedAt take the clock at
     * call time unless passed. They come from two separate clock reads, so they can differ
     * slightly. Passing null explicitly replaces the timestamp with null. Quota defaults to "GN"
     * when not given.
     */
    suspend fun insertDirectly(
        trainNumber: String,
        trainName: String,
        fromStationCode: String,
        toStationCode: String,
        boardingStationCode: String,
        travelClass: String,
        journeyDateText: String,
        journeyDate: Date? = null,
        train: TrainListBranerenResponse.Train?,
        status: Int,
        createdAt: Long? = TimeUtils.currentTimeMillis(),
        pnr: String = "",
        quota: String = "GN",
        fromStationName: String,
        toStationName: String,
        remarks: String = "",
        bookingWithPassengers: IrctcBookingWithPassengersObject? = null,
        userId: String? = null,
        transactionId: String = "",
        updatedAt: Long? = TimeUtils.currentTimeMillis(),
        zenleVioFlights: ZenleVioFlightsModel? = null,
        zenleVioRefund: ZenleVioRefundModel? = null
    ): Long

    /**
     * Unlike insertDirectly, this may return null. insertIntoCYBDbFirst is the wrapper that turns
     * that null into -1.
     */
    suspend fun insertPendingBooking(
        fromStationCode: String,
        toStationCode: String,
        travelClass: String,
        createdAt: Long?,
        status: Int,
        pnr: String?,
        quota: String,
        trainNumber: String,
        trainName: String,
        journeyDate: Date?,
        pendingSummary: IrctcBookingPendingSummaryDetailObject?,
        train: TrainListBranerenResponse.Train?,
        bookingWithPassengers: IrctcBookingWithPassengersObject?,
        fromStationName: String,
        toStationName: String
    ): Long?

    /**
     * Runs [deleteStaleBookings] before inserting and falls back to -1 when no row id is returned.
     */
    suspend fun insertIntoCYBDbFirst(
        fromStationCode: String,
        toStationCode: String,
        travelClass: String,
        createdAt: Long?,
        status: Int,
        pnr: String? = null,
        quota: String,
        trainNumber: String,
        trainName: String,
        journeyDate: Date? = null,
        pendingSummary: IrctcBookingPendingSummaryDetailObject?,
        train: TrainListBranerenResponse.Train?,
        bookingWithPassengers: IrctcBookingWithPassengersObject?,
        fromStationName: String,
        toStationName: String
    ): Long {
        // Stale rows are removed before the insert, so the row added below can never be removed by
        // this same cleanup pass.
        deleteStaleBookings()
        // A null row id becomes -1, so callers must treat -1 as "no row created" rather than as a
        // real booking id.
        return insertPendingBooking(
            fromStationCode,
            toStationCode,
            travelClass,
            createdAt,
            status,
            pnr,
            quota,
            trainNumber,
            trainName,
            journeyDate,
            pendingSummary,
            train,
            bookingWithPassengers,
            fromStationName,
            toStationName
        ) ?: -1L
    }

    suspend fun getBookingId(trainNumber: String, travelClass: String, journeyDate: String): Long

    suspend fun deleteStaleBookings()

    suspend fun deleteAll()

    /**
     * Updates booking status.
     */
    suspend fun updateBookingStatus(
        pnr: String,
        status: String,
        statusCode: Int,
        bookingId: Long?
    )

    suspend fun updateBookingStatusMessage(pnr: String, status: String)

    suspend fun updateBookingStatusWithRemarks(pnr: String, status: String, remarks: String)

    suspend fun updatePaymentDetails(pnr: String, transactionId: String, paymentStatus: String)

    suspend fun updateBookingStatusCode(
        pnr: String,
        statusCode: Int
    )

    suspend fun updateSeatNumbers(bookingId: Long, seats: Int)

    suspend fun updateStatusById(bookingId: Long, statusCode: Int)

    suspend fun updatePassengers(
        bookingId: Long,
        bookingWithPassengers: IrctcBookingWithPassengersObject?,
        updatedAt: Long?
    )

    suspend fun updateBookingDetails(
        bookingId: Long,
        bookingWithPassengers: IrctcBookingWithPassengersObject?,
        journeyDate: Date?,
        fromStationCode: String,
        toStationCode: String,
        updatedAt: Long?,
        seatCount: Int?
    )

    suspend fun updateZenleVio(
        bookingId: Long,
        zenleVioFlights: ZenleVioFlightsModel?,
        zenleVioStatus: String
    )

    suspend fun deleteBookingsByIds(ids: List<Long>)

    suspend fun deleteBookingByPnr(pnr: String)

    suspend fun deleteBookingById(bookingId: Long)

    suspend fun updateRefundStatus(
        pnr: String,
        refundId: String,
        bookingId: Long,
        statusCode: Int
    )

    suspend fun markBookingCancelled(bookingId: Long)

    suspend fun getCybModelById(bookingId: Long): CYBMainModel?

    fun observeCybModels(status: Int): Flow<List<CYBMainModel>>

    /**
     * Emits at most one model for the status, or null, where observeCybModels emits the whole
     * list.
     */
    fun observeCybModel(status: Int): Flow<CYBMainModel?>
}
