package app.booking.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates a fresh [MutableState] holding an empty string.
 */
object StringStateInit : Function0<MutableState<String>> {
    /**
     * Each call returns a new state, so every field starts empty.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
