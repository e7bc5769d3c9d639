/*
 * Per-traveller edit callback: it reports the edit popup action to onAction with the chosen
 * traveller as payload, and keeps no state beyond the captured onAction.
 */
package app.booking.detail

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

class EditTravellerLambda(val onAction: (IrctcPopupAction, Any?) -> Unit) :
    Function1<IrctcBookingTravellerDetailObject, Unit> {
    override fun invoke(p1: IrctcBookingTravellerDetailObject) {
        _initializeCompose(p1)
    }

    @Suppress("FunctionName")
    fun _initializeCompose(traveller: IrctcBookingTravellerDetailObject) {
        onAction(IrctcPopupAction.EditTraveller, traveller)
    }
}
