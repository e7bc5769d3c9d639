/*
 * Lazy-list item body that composes the contact details section with the booking form view model
 * and the list state captured at construction. invoke only forwards to _initializeCompose, which
 * ignores the item scope argument and takes the composer and change flags from its caller.
 */
package app.booking.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import booking.viewmodel.BookingDetailFormViewModel

class BookingDetailsItemContent(
    val viewModel: BookingDetailFormViewModel,
    val details: androidx.compose.foundation.lazy.LazyListState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        _initializeCompose(item, composer, changed)
    }

    @Suppress("DEPRECATION", "FunctionName")
    fun _initializeCompose(it: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end trace events are each guarded by isTraceInProgress, and the skip
            // branch emits neither.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1149508599,
                    changed,
                    -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:215)"
                )
            }
            // The item's own change flags are not forwarded; the section always gets the same
            // fixed flag values.
            ContactDetailsSection(
                Modifier,
                viewModel,
                details,
                composer,
                70,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
