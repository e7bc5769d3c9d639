/*
 * Supplies a lazy-list item body that emits a Box-style layout node, padded through
 * FA951qTbjCXvEAJ7JpTV with 20 dp for both arguments, and fills it according to the view model's
 * ZenleVio type. The node is built by hand from a remembered measure policy, then density, layout
 * direction and view configuration read from composition locals, then the materialized modifier
 * and the child content. The Flights and Refund types each show their own content and log the same
 * analytics event. A null type leaves a zero-sized Spacer, and any other value adds nothing.
 */
package app.booking.detail

import app.support.EventManager
import android.content.Context
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.booking.form.ZenleVioState
import b1.ComposeUiNode
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.ZenleVioXmlFlightsUi
import g0.Alignment
import g0.Modifier
import h.FA951qTbjCXvEAJ7JpTV
import h.SF0bjlBVpZQNUUl6OUzm
import h.Spacer
import h.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import v.Applier
import v.Composer
import v.SkippableUpdater
import v.Updater
import v.invalidApplier
import v.isTraceInProgress
import v.traceEventEnd
import v.traceEventStart
import x1.Dp
import z0.materializerOf

class BookingDetailsItem(
    private val viewModel: BookingDetailFormViewModel,
    private val context: Context
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int

    ) {
        // Uses the same skip rule as the other item bodies: recomposition is skipped only when
        // changed and 0x51 equals 16 while the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(604611697, changed, -1, "com.example.railapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:171)")
            }
            val listModifier = Modifier
            val spacing = 20f
            val boxModifier = listModifier
                .FA951qTbjCXvEAJ7JpTV(
                    Dp(spacing),
                    Dp(
                        spacing
                    )
                )
            // Box layout node holding the trip assurance content
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = ComposeUiNode.Constructor
            val content = materializerOf(boxModifier)
            // Calls invalidApplier when the composer's applier is not an Applier, before any node
            // is created or reused.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the updater applies values that differ from the stored ones.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            content.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            // Each start here is matched by an end below in reverse order. The two ends after the
            // when close these groups, endNode closes the node, and the last two ends close the
            // groups opened before the measure policy, so reordering them would unbalance the
            // composer's groups.
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-2137368960)
            val zenleVioState = viewModel.getZenleVioType()
            // Each branch opens its own group key, so switching between types replaces the
            // previous branch's content instead of matching it against another branch's slots.
            when (zenleVioState) {
                ZenleVioState.ZenleVioType.Flights -> {
                    composer.startReplaceableGroup(-708691000)
                    // Logging runs during composition, so the event is sent on every non-skipped
                    // recomposition of this item, not just once. The Refund branch logs after
                    // building its content, while this branch logs before.
                    EventManager.logEventWithContext(
                        "ta_opt_view_booking",
                        getFcsBookingEventBundle(viewModel)
                    )
                    ZenleVioXmlFlightsUi(viewModel)
                    composer.endReplaceableGroup()

                }
                ZenleVioState.ZenleVioType.Refund -> {
                    composer.startReplaceableGroup(-708690724)
                    ZenleVioXmlRefundContent(
                        viewModel,
                        context
                    )
                    EventManager.logEventWithContext(
                        "ta_opt_view_booking",
                        getFcsBookingEventBundle(viewModel)
                    )
                    composer.endReplaceableGroup()
                }
                null -> {
                    composer.startReplaceableGroup(-708690470)
                    // A null type emits a Spacer on the plain Modifier rather than the padded one,
                    // sized with Dp(0f).
                    Spacer(listModifier.SF0bjlBVpZQNUUl6OUzm(Dp(0f)), composer, 6)
                    composer.endReplaceableGroup()

                }
                else -> {
                    composer.startReplaceableGroup(-708690404)
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }

}
