/*
 * A callable whose only effect is telling the listener the page is ready.
 */
package app.irctc.booking

internal class ListenerErrorAction(private val listener: CaptchaJsBridge) : () -> Unit {
    override fun invoke() {
        listener.notifyPageReady()
    }
}
