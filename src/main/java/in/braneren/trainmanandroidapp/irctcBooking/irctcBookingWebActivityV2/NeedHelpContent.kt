/*
 * Composable entry point that wraps the booking web page in a modal bottom sheet holding the help
 * content. The sheet starts hidden and follows the activity's shared visibility data, which every
 * action class sets to false. A SheetStateListener gets to accept or reject each state change the
 * sheet proposes.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
class NeedHelpContent(
    private val activity: IrctcBookingWebActivityV2
) {

    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()

        // skipHalfExpanded moves the sheet straight between hidden and fully expanded, with no
        // half-open step in between.
        val modalBottomSheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
                confirmStateChange = SheetStateListener(activity)
            )

        // Shows or hides the help sheet whenever the activity changes its visibility flag
        IrctcBookingWebActivityV2.sheetVisibilityData(activity)
            .observe(
                activity,
                SheetVisibilityCallback(coroutineScope, modalBottomSheetState)
            )

        // Only the top corners are rounded because the sheet rises from the bottom edge.
        val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

        ModalBottomSheetLayout(
            sheetContent = BottomSheetContent(activity),
            sheetState = modalBottomSheetState,
            sheetShape = sheetShape,
            content = WebPageContent(activity)
        )
    }
}
