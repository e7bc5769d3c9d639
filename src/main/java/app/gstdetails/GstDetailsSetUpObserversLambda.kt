/*
 * Forwards each emitted GST info state to the bottom sheet's result handler for that sheet.
 */
package app.gstdetails

import app.booking.form.GstInfoState

class GstDetailsSetUpObserversLambda(private val sheet: GstDetailsBottomSheet) : suspend (GstInfoState) -> Unit {
    override suspend fun invoke(value: GstInfoState) {
        GstDetailsBottomSheet.handleResultStatic(sheet, value)
    }
}
