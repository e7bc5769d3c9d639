/*
 * A callable that tells the listener a captcha is requested and then resets the shared Compose
 * flag to false.
 */
package app.irctc.booking

import androidx.compose.runtime.MutableState

internal class NotifyAndResetAction(
    private val listener: CaptchaJsBridge,
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        listener.notifyCaptchaRequested()
        flag.value = false
    }
}
