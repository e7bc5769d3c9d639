/*
 * Inserts one booking row through the view model's repository and hands the outcome to a
 * TimeListener rather than returning it. The current time and a dash-separated day-month-year
 * string of the date are computed first. They are then passed to insertDirectly along with the
 * station, train, journey, quota and flight details.
 */
package teldeza.viewmodel

import app.ui.TimeListener
import booking.BookingTextHelper
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.util.Date

suspend fun insertIntoDbIfTapOnIxlaBexCoroutine(
    date: Date,
    mCybViewModel: CybExtendedViewModel,
    fromStationCode: String?,
    toStationCode: String?,
    fromStationName: String?,
    toStationName: String?,
    trainNumber: String?,
    trainName: String?,
    train: TrainListBranerenResponse.Train?,
    journey_key: String?,
    quotaSelected: String?,
    mBookingRefId: String?,
    flight: ZenleVioFlightsModel?,
    refundableZenleVioObject: ZenleVioRefundModel?,
    listener: TimeListener
) {
    try {
        val timestamp: Long = BookingTextHelper.Companion.nowMillis()
        val dateSelectedString = BranerenUtils.formatDayMonthYearDash(date)
        // The station codes fill two argument pairs here, once at the start and again after
        // quotaSelected.
        val lastInsertedBookingId = mCybViewModel.cybRepository.insertDirectly(
            fromStationCode,
            toStationCode,
            fromStationName,
            toStationName,
            trainNumber,
            trainName,
            dateSelectedString,
            date,
            train,
            2,
            timestamp,
            journey_key,
            quotaSelected,
            fromStationCode,
            toStationCode,
            mBookingRefId, flight, refundableZenleVioObject
        )
        // Reached only if insertDirectly returned; any exception from formatting or the insert
        // skips this call and goes to the -1 branch.
        listener.onTimeChanged(lastInsertedBookingId)

    } catch (e: Exception) {
        // -1 reports that no booking row could be inserted
        listener.onTimeChanged(-1)
    }


}
