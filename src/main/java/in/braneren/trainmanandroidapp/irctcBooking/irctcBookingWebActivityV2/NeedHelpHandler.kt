/*
 * Handles the need-help action: it logs an analytics event with the app context, reports through
 * the web view callbacks' network-error path, then hides the sheet.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import app.irctc.booking.IrctcWebViewCallbacks
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils

internal class NeedHelpHandler(
    private val callbacks: IrctcWebViewCallbacks,
    private val activity: IrctcBookingWebActivityV2
) : () -> Unit {

    fun onNeedHelpClicked() {
        BranerenUtils.logEventWithContext("irctc_needhelp_new_id", Braneren.appContext)
        callbacks.onNetworkError()
        // Runs after the callback, so the sheet closes last.
        IrctcBookingWebActivityV2.getSheetVisibleState(activity).value = false
    }

    override fun invoke() = onNeedHelpClicked()
}
