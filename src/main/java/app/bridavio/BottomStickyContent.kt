/*
 * Chooses between the pre- and post-assurance sticky bars of the PNR page from the fragment's view
 * model, passing each bar a click action built from the fragment.
 */
package app.bridavio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.pnr3.PnrDetailTaBottomStickyKt

/**
 * The trip assurance bar at the bottom of the PNR page. Before the trip is assured its button
 * starts the assure flow; once assured, it offers booking another ticket.
 */
@Composable
fun BottomStickyContent(fragment: TrainBridaVioFragment) {
    val viewModel = fragment.viewModel
    // Any null in the chain, such as data not yet loaded, counts as not assured and shows the
    // pre-assurance bar.
    val tripAssured = viewModel.bridaVio().value?.getZenleVioDictData()?.isTripAssured == true
    if (tripAssured) {
        PnrDetailTaBottomStickyKt.postTaBookingBottomSticky(
            viewModel, ctaOf(TrainBridaVioFragment.BookNowClickAction(fragment)), currentComposer, 0
        )
    } else {
        PnrDetailTaBottomStickyKt.preTaBookingBottomSticky(
            viewModel, ctaOf(TrainBridaVioFragment.StickyClickAction(fragment)), currentComposer, 0
        )
    }
}

/**
 * Adapts any () -> Unit to the Function0<Unit> the sticky bars take.
 */
private fun ctaOf(action: () -> Unit): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke(): Unit {
            action()
            return Unit
        }
    }
