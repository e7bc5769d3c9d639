/*
 * Copies the view model's traveller list, drops the first entry equal to the given traveller, and
 * assigns the copy back as a new value. If no entry matches, an unchanged copy is still assigned.
 */
package app.booking.detail

import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

val removeTraveller = { traveller: IrctcBookingTravellerDetailObject,
                        viewModel: BookingDetailFormViewModel ->
    val newTraveller = viewModel.travellers.value.toMutableList()
    newTraveller.remove(traveller)
    viewModel.travellers.value = newTraveller as ArrayList<IrctcBookingTravellerDetailObject>
}
