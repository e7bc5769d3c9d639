/*
 * Hosts the GST details bottom sheet's Compose content, delegating drawing to the sheet's UI
 * renderer and wrapping it in optional trace events.
 */
package app.gstdetails

import v.Composer
import v.isTraceInProgress
import v.traceEventEnd
import v.traceEventStart

class OnCreateViewContentLambda(private val bottomSheet: GstDetailsBottomSheet) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no input change and the composer allows skipping, the
        // previous output is kept and rendering is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-986859340, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.bottomsheet.GstDetailsBottomSheet.onCreateView.<anonymous>.<anonymous>.<anonymous> (GstDetailsBottomSheet.kt:122)")
        }
        // Trace start and end stay paired around this call so any trace section opened above is
        // closed.
        GstDetailsBottomSheet.renderGstDetailsUi(bottomSheet, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
