/*
 * Per-traveller delete callback: it first reports the delete popup action to onAction with the
 * traveller as payload. It then fetches the traveller detail callback afresh and calls it with
 * that traveller and the view model.
 */
package app.booking.detail

import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

class DeleteTravellerLambda(
    val onAction: (IrctcPopupAction, Any?) -> Unit,
    val viewModel: BookingDetailFormViewModel
) : Function1<IrctcBookingTravellerDetailObject, Unit> {
    override fun invoke(p1: IrctcBookingTravellerDetailObject) {
        _initializeCompose(p1)
    }

    @Suppress("FunctionName")
    fun _initializeCompose(traveller: IrctcBookingTravellerDetailObject) {
        onAction(IrctcPopupAction.DeleteTraveller, traveller)
        getTravellerDetailCallback()
            .invoke(traveller, viewModel)
    }
}
