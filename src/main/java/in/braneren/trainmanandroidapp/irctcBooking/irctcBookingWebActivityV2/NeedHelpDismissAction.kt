/*
 * Runs when the help sheet is dismissed as a no-argument function. It tells the web view callbacks
 * to retry, then passes false to the shared sheet visibility data.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import app.irctc.booking.IrctcWebViewCallbacks

class NeedHelpDismissAction(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : Function0<Unit> {

    override fun invoke() {
        onNeedHelpDismissed()
    }

    fun onNeedHelpDismissed() {
        callbacks.onRetry()
        IrctcBookingWebActivityV2.sheetVisibilityData(activity).eTbj4fQiOFerghCKwMTT(false)
    }
}
