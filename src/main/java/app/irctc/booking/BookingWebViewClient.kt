/*
 * Drives the booking WebView's page lifecycle and passes each event on to a CaptchaJsBridge
 * listener. Every navigation goes through handleRedirect, which can block a load and reports the
 * booking result. Page start and page finish first run the actions the caller supplied and then
 * notify the listener. Page finish also runs injectedScript in the page. Network, HTTP and SSL
 * errors still call notifyWebLoaded, so the listener is not left waiting for a page that never
 * finishes.
 */
package app.irctc.booking

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.support.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2.State as BookingState

internal class BookingWebViewClient(
    private val listener: CaptchaJsBridge,
    private val context: Context,
    private val onPageStartAction: () -> Unit,
    private val pageKey: String,
    private val onPageFinishAction: () -> Unit,
    private val injectedScript: String
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true cancels this navigation. A null request passes a null uri, which lets the
        // load continue.
        return handleRedirect(request?.url)
    }

    // Blocks the load when cancel_button=F; on the after-booking page of an allowed host,
    // reports the booking result to the listener.
    fun handleRedirect(uri: Uri?): Boolean {
        uri ?: return false
        // Lowercasing makes the host checks case-insensitive. A missing host becomes an empty
        // string instead of null.
        val host = uri.host?.lowercase().orEmpty()
        val path = uri.path
        val cancelButton = uri.getQueryParameter("cancel_button")
        // Only F, in either case, blocks the load. For example, ?cancel_button=f returns true,
        // while a missing or different value falls through.
        if (cancelButton?.equals("F", ignoreCase = true) == true) return true

        // These are substring matches, so any host that contains either value passes, including
        // subdomains.
        if (host.contains("uat.railbooking.example") || host.contains(BranerenUtils.baseUrl)) {
            if (path?.contains("after-booking") == true) {
                uri.getQueryParameter("message")?.let {
                    ToastHelper.showToastOnClick(it, null)
                }
                // Any value other than true, including a missing one, counts as cancelled. For
                // example, success=TRUE books and success=1 cancels.
                val success = uri.getQueryParameter("success")?.equals("true", ignoreCase = true) == true
                listener.dispatchState(if (success) BookingState.STATE_BOOKED else BookingState.STATE_CANCELLED)
            }
        }
        // The after-booking page still loads after its state is reported.
        return false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // The caller's action runs before the listener receives the new URL under pageKey.
        onPageStartAction()
        listener.openUrl(pageKey, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onPageFinishAction()
        listener.notifyWebLoaded()
        // This runs after every finished load, so the script must cope with being injected into
        // each page, including reloads. Its result is ignored.
        view?.evaluateJavascript(injectedScript, null)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A failed load is reported to the listener as loaded and ready, just as a finished page
        // would be.
        listener.notifyWebLoaded()
        listener.notifyPageReady()
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // HTTP error statuses, such as 404, are handled the same way as network errors.
        listener.notifyWebLoaded()
        listener.notifyPageReady()
        super.onReceivedHttpError(view, request, errorResponse)
    }

    // Shows a dialog on an SSL error; loading never continues over the failed connection.
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Loading is reported as done before the dialog opens, so the listener does not wait on
        // the blocked page.
        listener.notifyWebLoaded()
        MaterialDialog.Builder(context)
            .theme(Theme.LIGHT)
            .title("IRCTC Redirection")
            .content("Allow redirection to IRCTC to complete your booking")
            .cancelable(false)
            .positiveText("Allow")
            .onPositive { dialog, _ ->
                BranerenUtils.logEvent("irctc_ssl_error_dialog_positive_click")
                handler?.cancel()
                dialog.cancel()
            }
            .negativeText("Go back")
            .onNegative { dialog, _ ->
                BranerenUtils.logEvent("irctc_ssl_error_dialog_negative_click")
                dialog.cancel()
                // Going back ends the flow by reporting the booking as cancelled.
                listener.dispatchState(BookingState.STATE_CANCELLED)
            }
            .show()
    }

}
