/*
 * Saves the booking object under an existing id via insertIrctcBooking, and skips the write when
 * the id is -1, the value the insert function reports on failure.
 */
package teldeza.viewmodel

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject

suspend fun updateBookingWhenSummaryPageCoroutine(
    bookingId: Long,
    mCybViewModel: CybExtendedViewModel,
    bookingObject: IrctcBookingWithPassengersObject?
) {
    if(bookingId!=-1L)
        mCybViewModel.cybRepository.insertIrctcBooking(
            bookingId, bookingObject, null, null, null
        )

}
