/*
 * Help-sheet action that runs as a no-argument function. It logs an analytics event, asks the web
 * view callbacks to reload the captcha, and passes false to the sheet visibility data that
 * NeedHelpContent observes.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import android.widget.Toast
import app.irctc.booking.IrctcWebViewCallbacks
import `in`.braneren.trainmanandroidapp.BranerenUtils

class CaptchaReloadAction(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : Function0<Unit> {

    override fun invoke() {
        onCaptchaReloadClicked()
    }

    fun onCaptchaReloadClicked() {
        BranerenUtils.logEvent("irctc_needhelp_captcha")
        callbacks.reloadCaptcha()
        IrctcBookingWebActivityV2.sheetVisibilityData(activity).eTbj4fQiOFerghCKwMTT(false)
        // The confirmation toast comes last, after the reload has been requested, and uses the
        // activity as its context.
        Toast.makeText(activity, "Captcha Reloaded", Toast.LENGTH_SHORT).show()
    }
}
