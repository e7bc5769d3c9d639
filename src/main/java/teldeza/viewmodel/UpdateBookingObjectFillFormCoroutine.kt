/*
 * Updates an existing booking through the repository with the booking object, stations and
 * passenger count, but only when a date is given; a null date makes the call do nothing.
 */
package teldeza.viewmodel

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import java.util.Date

suspend fun updateBookingObjectFillFormCoroutine(
    date: Date?,
    mCybViewModel: CybExtendedViewModel,
    bookingId: Long,
    bookingObject: IrctcBookingWithPassengersObject?,
    fromStationValue: String,
    toStationValue: String,
    passengersCount: Int
) {
    date?.let {
        mCybViewModel.cybRepository.updateIrctcBooking(
            bookingId,
            bookingObject,
            it, fromStationValue, toStationValue, passengersCount
        )
    }


}
