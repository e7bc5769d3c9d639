package app.booking.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a fresh [MutableState] holding `false`.
 */
object BooleanStateInit : Function0<MutableState<Boolean>> {
    /**
     * Each call returns a new state, so no two callers share it.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
