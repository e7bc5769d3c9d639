/*
 * Wraps a traveller deletion as a no-argument function: invoking it logs an event and then passes
 * the stored selectedTraveller to onDeleteTraveller.
 */
package app.booking.detail

import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

class DeleteTravellerAction(
    val onDeleteTraveller: Function1<IrctcBookingTravellerDetailObject, Unit>,
    val selectedTraveller: IrctcBookingTravellerDetailObject
) : Function0<Unit> {

    override fun invoke() {
        deleteTraveller()
        return
    }

    // Logs the deletion and hands the traveller to the callback
    fun deleteTraveller() {
        // The event is logged before the callback runs, so it is recorded even if the callback
        // throws.
        BranerenUtils.logEvent("book_form_traveller_deleted")
        onDeleteTraveller.invoke(selectedTraveller)
    }
}
