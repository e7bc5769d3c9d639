/*
 * Maps a Boolean visibility flag onto showing or hiding a modal sheet, with the work run in the
 * given coroutine scope.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows or hides the bottom sheet to match the observed visibility flag. */
@OptIn(ExperimentalMaterialApi::class)
internal class SheetVisibilityCallback(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : (Boolean) -> Unit {

    fun dispatchResult(visible: Boolean) {
        // show and hide suspend, so each call launches a coroutine and returns before the sheet
        // finishes moving.
        scope.launch { if (visible) sheetState.show() else sheetState.hide() }
    }

    override fun invoke(visible: Boolean) = dispatchResult(visible)
}
