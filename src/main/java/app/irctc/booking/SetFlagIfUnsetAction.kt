/*
 * A callable that sets a shared Compose flag to true. Repeat calls change nothing.
 */
package app.irctc.booking

import androidx.compose.runtime.MutableState

internal class SetFlagIfUnsetAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (!flag.value) {
            flag.value = true
        }
    }
}
