/*
 * Forwards each newly created WebView to the activity's attachWebView; it is passed to the booking
 * page as onWebViewCreated.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import android.webkit.WebView

internal class WebViewReadyCallback(private val activity: IrctcBookingWebActivityV2) : (WebView) -> Unit {

    fun onWebViewCreated(webView: WebView) = activity.attachWebView(webView)

    override fun invoke(view: WebView) = onWebViewCreated(view)
}
