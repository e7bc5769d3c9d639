package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/** Records whether the sheet is visible and always accepts the state change. */
@OptIn(ExperimentalMaterialApi::class)
internal class SheetStateListener(private val activity: IrctcBookingWebActivityV2) : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(state: ModalBottomSheetValue): Boolean {
        // Expanded and HalfExpanded both count as visible; only Hidden clears the flag.
        IrctcBookingWebActivityV2.getSheetVisibleState(activity).value = state != ModalBottomSheetValue.Hidden
        return true
    }
}
