/*
 * Notifies the bridge that the page is ready, then sets a shared Compose flag to true.
 */
package app.irctc.booking

import androidx.compose.runtime.MutableState

class FlagSetterAction(private val bridge: CaptchaJsBridge, private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        bridge.notifyPageReady()
        flag.value = true
    }
}
