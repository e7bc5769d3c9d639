package ui.swiperefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class SwipeRefreshNestedScrollConnection(
    private val swipeRefreshState: PassengerFormUiState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit,
) : NestedScrollConnection {
    var enabled: Boolean = false
    var indicatorOffset = 0f
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
        !enabled -> Offset.Zero

        swipeRefreshState.isRefreshing -> Offset.Zero

        // Upward drags are taken before the child scrolls, so a pulled indicator shrinks first.
        source == NestedScrollSource.Drag && available.y < 0 -> {
            consumeScrollOffset(available)
        }

        else -> Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        when {
            !enabled -> Offset.Zero

            swipeRefreshState.isRefreshing ->
                Offset.Zero

            // Only downward drag the child left unused pulls the indicator out.
            source == NestedScrollSource.Drag && available.y > 0 -> {
                consumeScrollOffset(available)
            }

            else -> Offset.Zero
        }

    fun consumeScrollOffset(available: Offset): Offset {
        swipeRefreshState.isSwipeInProgress = true

        // Scale the drag by half and add it to the current indicator offset
        val dragConsumed =
            swipeRefreshState.indicatorOffset + available.y * 0.5f

        // (Re)calculate the amount we're changing the offset, and make sure we don't go below 0
        val targetIndicatorOffset = dragConsumed.coerceAtLeast(0f)
        // The delta comes from the clamped target. With offset 10 and a drag of 30, the target is
        // 25, the delta is 15, and 30 is reported as consumed.
        val scrollYDelta = targetIndicatorOffset - swipeRefreshState.indicatorOffset

        // Changes under half a pixel report nothing consumed and start no coroutine. For example,
        // available.y = -0.8 gives a delta of -0.4, so nothing happens.
        return if (abs(scrollYDelta) >= 0.5f) {
            coroutineScope.launch {
                // Hand the offset change to the state in a coroutine
                swipeRefreshState.animateIndicatorOffset(scrollYDelta)
            }
            // Report the consumed scroll, undoing the drag scaling
            Offset(
                x = 0f,
                y = scrollYDelta / 0.5f,
            )
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Refresh fires when the state's offset has reached this connection's indicatorOffset. The
        // swipe flag is cleared either way.
        if (!swipeRefreshState.isRefreshing &&
            swipeRefreshState.indicatorOffset >= indicatorOffset
        ) {
            onRefresh()
        }
        swipeRefreshState.isSwipeInProgress = false

        // We don't consume any velocity
        return Velocity.Zero
    }
}
