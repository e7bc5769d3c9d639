/*
 * A no-argument action that forwards to the bridge's page-loaded notification, the same way
 * DismissAction does.
 */
package app.irctc.booking

class ResetAction(private val bridge: CaptchaJsBridge) : () -> Unit {
    override fun invoke() { bridge.notifyPageLoaded() }
}
