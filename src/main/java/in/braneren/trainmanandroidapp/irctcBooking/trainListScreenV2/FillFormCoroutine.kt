/*
 * Saves a booking for a chosen train into the local database and reports the result back to the
 * train list activity. It first stops if any of its six nullable inputs is missing. Next it
 * updates the booking status by PNR, then needs the enquiry class and quota from the train's
 * fetched response before it inserts a booking row. Every return path sets the activity's
 * last-update time, to -1 on each failure and to the inserted row id on success. On every path,
 * when chargeTrain is non-null, it then calls handleChargeUpdate with the same charge arguments.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import booking.BookingTextHelper
import teldeza.viewmodel.CybExtendedViewModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.util.Date

suspend fun FillFormCoroutine(
    train: TrainListBranerenResponse.Train?,
    pnr: String?,
    trainNumber: String?,
    date: Date?,
    status: String?,
    query: TrainRecentSearchIrctcQuery?,
    cybViewModel: CybExtendedViewModel,
    ticketNo: String,
    flightsModel: ZenleVioFlightsModel?,
    refundModel: ZenleVioRefundModel?,
    activity: TrainListIrctcActivityV2,
    chargeTrain: TrainListBranerenResponse.Train?,
    chargeKey: String,
    chargeFlights: ZenleVioFlightsModel?,
    chargeRefund: ZenleVioRefundModel?,
) {
    // Any null among these six inputs ends the call before anything is written to the database.
    if (
        train == null ||
        pnr == null ||
        trainNumber == null ||
        date == null ||
        status == null ||
        query == null
    ) {
        // -1L is the value passed on every failure path; only a successful insert passes a real
        // row id.
        TrainListIrctcActivityV2.setLastUpdateTime(activity, -1L)
        chargeTrain?.let {
            TrainListIrctcActivityV2.handleChargeUpdate(
                activity,
                chargeKey,
                chargeFlights,
                it,
                null,
                chargeRefund,
            )
        }
        return
    }
    val startTime = BookingTextHelper.Companion.nowMillis()
    val cybDao = cybViewModel.cybRepository.database.cybDao()
    // The status update runs before the class and quota check, so it stays written even if the
    // function later exits with -1 and inserts nothing.
    cybDao.updateBookingStatusByPnr(status, pnr, trainNumber)
    var enqClass: String?
    var quota: String?
    val fetchedResponse = train.fetchedResponse
    enqClass = fetchedResponse?.enqClass
    quota = fetchedResponse?.quota
    // Both values go into the insert, so a train without a fetched response, or one missing either
    // field, is treated as a failure.
    if (enqClass == null || quota == null) {
        TrainListIrctcActivityV2.setLastUpdateTime(activity, -1L)
        chargeTrain?.let {
            TrainListIrctcActivityV2.handleChargeUpdate(
                activity,
                chargeKey,
                chargeFlights,
                it,
                null,
                chargeRefund,
            )
        }
        return
    }
    val cybDao2 = cybViewModel.cybRepository.database.cybDao()
    val ocode = train.ocode
    val dcode = train.dcode
    val dstation = train.dstation
    val ostation = train.ostation
    val tname = train.tname
    val journeyDate = query.journeyDate
    val journeyDateInDateFormat = query.journeyDateInDateFormat
    val fromCode = query.fromCode
    val toCode = query.toCode
    // This value is fixed at 2 for every row this function inserts.
    val botId = 2
    // The timestamp was captured before the status update, so it marks the start of the call, not
    // the moment of the insert.
    val timestampStr = startTime
    // The four parameters after ticketNo keep their default values.
    var entryId: Long? =
        cybDao2.insertBookingWithDetails(
            ocode,
            dcode,
            ostation,
            dstation,
            trainNumber,
            tname,
            journeyDate,
            journeyDateInDateFormat,
            train,
            botId,
            timestampStr,
            enqClass,
            quota,
            fromCode,
            toCode,
            ticketNo,
            zenleVioFlightsModel = flightsModel,
            zenleVioRefundModel = refundModel,
        )
    // A null id from the insert is handled the same way as the earlier validation failures.
    if (entryId == null) {
        TrainListIrctcActivityV2.setLastUpdateTime(activity, -1L)
        chargeTrain?.let {
            TrainListIrctcActivityV2.handleChargeUpdate(
                activity,
                chargeKey,
                chargeFlights,
                it,
                null,
                chargeRefund,
            )
        }
    } else {
        // The else branch runs only when entryId is non-null, so the non-null assertion cannot
        // throw here.
        TrainListIrctcActivityV2.setLastUpdateTime(activity, entryId!!)
        // The charge handling is the same in both branches; only the time passed to
        // setLastUpdateTime depends on the insert result.
        chargeTrain?.let {
            TrainListIrctcActivityV2.handleChargeUpdate(
                activity,
                chargeKey,
                chargeFlights,
                it,
                null,
                chargeRefund,
            )
        }
    }
}
