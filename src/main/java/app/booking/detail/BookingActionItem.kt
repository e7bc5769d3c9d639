/*
 * Supplies a lazy-list item body that shows IrctcUserNameSection for the view model and turns the
 * two-argument onItemSelected into a one-argument callback. On each run that is not skipped, it
 * wraps the work in trace events when tracing is on. It also stores the adapted callback in the
 * composer, so the same instance is reused until onItemSelected changes.
 */
package app.booking.detail

import booking.viewmodel.BookingDetailFormViewModel
import g0.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import v.Composer
import v.isTraceInProgress
import v.traceEventEnd
import v.traceEventStart

class BookingActionItem(
    private val viewModel: BookingDetailFormViewModel,
    private val onItemSelected: (IrctcPopupAction, Any?) -> Unit,
    private val changedBits: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when changed masked by 0x51 is exactly 16 and the composer
        // allows skipping. For example, changed 0x10 gives 0x10 and skips, while 0x11 gives 0x11
        // and recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2095846475,
                    changed,
                    -1,
                    "com.example.railapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:198)"
                )
            }

            val modifier = Modifier

            // Remembered callback, recreated when onItemSelected changes
            composer.startReplaceableGroup(1157296644)
            val callbackChanged = composer.changed(onItemSelected)
            var selectionCallback = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing is stored yet. The stored
            // lambda always passes null as the second argument.
            if (callbackChanged || selectionCallback === Composer.Empty) {
                selectionCallback = { action: IrctcPopupAction -> onItemSelected(action, null) }
                composer.updateRememberedValue(selectionCallback)
            }
            composer.endReplaceableGroup()

            IrctcUserNameSection(
                modifier = modifier,
                viewModel = viewModel,
                onSelected =
                selectionCallback as (IrctcPopupAction) -> Unit,
                composer = composer,
                changed = 70,
                mask1 = 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }

}
