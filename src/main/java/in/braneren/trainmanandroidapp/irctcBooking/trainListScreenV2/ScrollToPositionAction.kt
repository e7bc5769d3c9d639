/*
 * Smoothly scrolls the suggestions list to a fixed position after an 800 ms pause, skipping
 * negative positions.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToPositionAction(
    private val position: Int,
    private val activity: TrainListIrctcActivityV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returning before the delay means a negative position causes no wait.
        if (position <= -1) return

        delay(800)
        activity.binding.suggestionsList.smoothScrollToPosition(position)
    }
}
