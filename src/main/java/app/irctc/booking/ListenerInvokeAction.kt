/*
 * A callable that forwards a single call to the listener's dismissForgotPassword.
 */
package app.irctc.booking

internal class ListenerInvokeAction(private val listener: CaptchaJsBridge) : () -> Unit {
    override fun invoke() {
        listener.dismissForgotPassword()
    }
}
