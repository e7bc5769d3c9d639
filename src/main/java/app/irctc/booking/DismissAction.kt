/*
 * A no-argument action that forwards to the bridge's page-loaded notification.
 */
package app.irctc.booking

class DismissAction(private val bridge: CaptchaJsBridge) : () -> Unit {
    override fun invoke() { bridge.notifyPageLoaded() }
}
