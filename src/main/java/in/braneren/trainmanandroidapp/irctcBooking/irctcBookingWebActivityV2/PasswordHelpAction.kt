/*
 * Password-help action that runs as a no-argument function. It logs its event with the application
 * context, clears the web view's loading state through setLoading(false), then passes false to the
 * shared sheet visibility data.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import app.irctc.booking.IrctcWebViewCallbacks
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils

class PasswordHelpAction(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : Function0<Unit> {

    override fun invoke() {
        onPasswordHelpClicked()
    }

    fun onPasswordHelpClicked() {
        BranerenUtils.logEventWithContext("irctc_needhelp_password", Braneren.getAppContext())
        callbacks.setLoading(false)
        IrctcBookingWebActivityV2.sheetVisibilityData(activity).eTbj4fQiOFerghCKwMTT(false)
    }
}
