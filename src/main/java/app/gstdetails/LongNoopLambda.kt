package app.gstdetails

import androidx.compose.ui.geometry.Offset

// Tap handler that does nothing.
object LongNoopLambda : (Offset) -> Unit {
    /**
     * The tap offset is unused, so invoking this changes nothing.
     */
    override fun invoke(offset: Offset) {
    }
}
