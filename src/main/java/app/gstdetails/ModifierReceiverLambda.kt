/*
 * Keyboard action handler whose body is empty, so the action runs no code.
 */
package app.gstdetails

import androidx.compose.foundation.text.KeyboardActionScope

object ModifierReceiverLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) {
    }
}
