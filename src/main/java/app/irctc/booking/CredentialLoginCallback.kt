/*
 * A no-argument action that asks the captcha bridge to dismiss the forgot-password flow.
 */
package app.irctc.booking

class CredentialLoginCallback(private val bridge: CaptchaJsBridge) : () -> Unit {
    override fun invoke() { bridge.dismissForgotPassword() }
}
