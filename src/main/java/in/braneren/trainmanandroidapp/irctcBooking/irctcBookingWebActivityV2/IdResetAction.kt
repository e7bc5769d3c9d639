/*
 * ID-reset action that runs as a no-argument function. It logs its event with the application
 * context instead of the activity, starts the web view callbacks' timeout handling, then passes
 * false to the shared sheet visibility data.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import app.irctc.booking.IrctcWebViewCallbacks
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils

class IdResetAction(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : Function0<Unit> {

    override fun invoke() {
        onIdResetClicked()
    }

    fun onIdResetClicked() {
        BranerenUtils.logEventWithContext("irctc_needhelp_id_reset", Braneren.getAppContext())
        callbacks.onTimeout()
        IrctcBookingWebActivityV2.sheetVisibilityData(activity).eTbj4fQiOFerghCKwMTT(false)
    }
}
