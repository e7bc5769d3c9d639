/*
 * Bundles an edit callback with one traveller into a no-argument action that logs an analytics
 * event and then passes that traveller to the callback.
 */
package app.booking.detail

import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

class ConfirmTravellerAction(
    val onEdit: (IrctcBookingTravellerDetailObject) -> Unit,
    val traveller: IrctcBookingTravellerDetailObject,
) : Function0<Unit> {
    override fun invoke() {
        // The event is logged before onEdit runs, so it is recorded even if the callback throws.
        BranerenUtils.logEvent("book_form_traveller_edited")
        onEdit(traveller)
    }
}
