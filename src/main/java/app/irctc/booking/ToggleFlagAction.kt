/*
 * A callable that flips a shared Compose flag on each call, so two calls restore it.
 */
package app.irctc.booking

import androidx.compose.runtime.MutableState

internal class ToggleFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
