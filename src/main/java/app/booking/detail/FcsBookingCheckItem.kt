/*
 * Supplies a lazy-list item body that logs a view event and shows FcsContainerUi with the view
 * model, the refreshable and the enabled flag. The onSelected callback is adapted into a
 * remembered one-argument lambda that reports IrctcPopupAction.FcsKnowMore together with the
 * string it receives.
 */
package app.booking.detail

import app.support.EventManager
import app.booking.injection.Refreshable
import booking.viewmodel.BookingDetailFormViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import v.Composer
import v.isTraceInProgress
import v.traceEventEnd
import v.traceEventStart

class FcsBookingCheckItem(
    private val viewModel: BookingDetailFormViewModel,
    private val refreshable: Refreshable,
    private val enabled: Boolean,
    private val onSelected: (IrctcPopupAction, Any?) -> Unit,
    private val changedBits: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -99896377,
                    changed,
                    -1,
                    "com.example.railapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:230)"
                )
            }
            // Runs on every composition that is not skipped, so each recomposition of this item
            // logs fcs_booking_check_view again.
            EventManager.logEventWithContext(
                "fcs_booking_check_view",
                buildAnalyticsBundle(viewModel)
            )

            // Remembered callback, recreated when onSelected changes
            composer.startReplaceableGroup(1157296644)
            val callbackChanged = composer.changed(onSelected)
            var knowMoreCallback = composer.rememberedValue()
            // The lambda is rebuilt only on the first composition or when onSelected differs from
            // the stored value.
            if (callbackChanged || knowMoreCallback === Composer.Empty) {
                knowMoreCallback = { s: String -> onSelected(IrctcPopupAction.FcsKnowMore, s) }
                composer.updateRememberedValue(knowMoreCallback)
            }
            composer.endReplaceableGroup()

            // The changed flags for FcsContainerUi come from changedBits shifted right by 3,
            // keeping the bits in 0x380 and 0x70 and always setting 8. For example, changedBits
            // 0x380 shifts to 0x70 and yields 0x78.
            FcsContainerUi(
                viewModel = viewModel,
                refreshable = refreshable,
                enabled = enabled,
                onSelected = knowMoreCallback as (String) -> Unit,
                composer,
                ((changedBits shr 3) and 0x380) or ((changedBits shr 3) and 0x70) or 8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }

}
