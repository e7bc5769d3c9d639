/*
 * Clicks the login button in the activity's web view, and does nothing while getWebView returns
 * null.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import bookingweb.clickLoginButton

internal class WebViewCleanup(private val activity: IrctcBookingWebActivityV2) : () -> Unit {

    fun clearWebView() {
        activity.getWebView()?.let { webView ->
            clickLoginButton(webView)
        }
    }

    override fun invoke() = clearWebView()
}
