/*
 * Supplies the bottom sheet's composable body by handing rendering to the activity's
 * renderSheetContent, with the activity itself as argument.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetContent(private val activity: IrctcBookingWebActivityV2) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(scope: ColumnScope) {
        activity.renderSheetContent(activity)
    }
}
