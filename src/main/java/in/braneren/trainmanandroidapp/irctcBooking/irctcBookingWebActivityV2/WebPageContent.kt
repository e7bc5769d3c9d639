/*
 * Builds the booking web page composable from the activity's state: it reads the activity's
 * holders for captcha, username, password and login flags, and wires web view creation, back press
 * and login click to small callback classes that forward to the activity. The login click goes to
 * a class that clicks the login button in the attached web view.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

import androidx.compose.runtime.Composable
import app.irctc.booking.CaptchaJsBridge
import bookingweb.bookingWebPage

/**
 * A new CaptchaJsBridge and new callback objects are built each time this content is composed.
 */
internal class WebPageContent(private val activity: IrctcBookingWebActivityV2) : @Composable () -> Unit {

    /** Passes the activity's state and callbacks down to [bookingWebPage]. */
    @Composable
    override operator fun invoke() = bookingWebPage(
        context = activity,
        bookingUrl = activity.getBookingUrl(),
        requestUrl = activity.getRequestUrl(),
        jsBridge = CaptchaJsBridge(activity),
        captchaRequired = IrctcBookingWebActivityV2.getCaptchaRequiredState(activity).value,
        username = IrctcBookingWebActivityV2.getUsernameState(activity).value,
        password = IrctcBookingWebActivityV2.getPasswordState(activity).value,
        isLoginEnabled = IrctcBookingWebActivityV2.getLoginEnabledState(activity).value,
        isCaptchaLoaded = IrctcBookingWebActivityV2.getCaptchaLoadedState(activity).value,
        onWebViewCreated = WebViewReadyCallback(activity),
        onBackPress = BackPressCallback(activity),
        onLoginClick = WebViewCleanup(activity)
    )
}
