/*
 * Contact-us action for the help sheet that runs as a no-argument function. It logs an analytics
 * event, tells the web view callbacks to hide progress, then passes false to the shared sheet
 * visibility data.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import app.irctc.booking.IrctcWebViewCallbacks
import `in`.braneren.trainmanandroidapp.BranerenUtils

class ContactUsAction(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : Function0<Unit> {

    override fun invoke() {
        onContactUsClicked()
    }

    fun onContactUsClicked() {
        BranerenUtils.logEvent("irctc_needhelp_contactus")
        callbacks.hideProgress()
        IrctcBookingWebActivityV2.sheetVisibilityData(activity).eTbj4fQiOFerghCKwMTT(false)
    }
}
