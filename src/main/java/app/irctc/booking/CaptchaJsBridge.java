/*
 * Connects a login page shown in an Android WebView to native code by forwarding each call to the
 * single IrctcCaptchaCallbacks listener given at construction. Only methods marked
 * @JavascriptInterface can be invoked by page JavaScript once the bridge is attached to the
 * WebView. The unmarked notify, dispatch, openUrl and dismiss methods are for native callers. The
 * bridge holds no state besides the listener.
 */
package app.irctc.booking;

import android.webkit.JavascriptInterface;

import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CaptchaJsBridge {
    public final IrctcCaptchaCallbacks mListener;

    public CaptchaJsBridge(IrctcCaptchaCallbacks mListener) {
        this.mListener = mListener;
    }

    public final void notifyWebLoaded() {
        this.mListener.onWebLoaded();
    }

    public final void notifyCaptchaRequested() {
        this.mListener.onCaptchaRequested();
    }

    public final void dispatchState(IrctcBookingWebActivityV2.State state) {
        this.mListener.setState(state);
    }

    @JavascriptInterface
    public final void captchaFieldFocused() {
        this.mListener.setCaptchaFocused(true);
    }

    @JavascriptInterface
    public final void captchaFieldUnfocused() {
        this.mListener.setCaptchaFocused(false);
    }

    @JavascriptInterface
    public final void getCaptchaFilled(String p0) {
        // Null values from the page are dropped, so the listener only receives non-null captcha
        // text.
        if (p0 != null) {
            this.mListener.onCaptchaFilled(p0);
        }
    }

    @JavascriptInterface
    public final void getPasswordFilled(String p0) {
        if (p0 != null) {
            this.mListener.onPasswordFilled(p0);
        }
    }

    @JavascriptInterface
    public final void onForgotPasswordClicked() {
        // Turns loading on; dismissForgotPassword is the matching native call that turns it off.
        this.mListener.setLoading(true);
    }

    @JavascriptInterface
    public final void onReloadCaptchaClicked() {
      this.mListener.onReloadCaptcha();
    }

    public final void openUrl(String url, String title) {
        this.mListener.openUrl(url, title);
    }

    @JavascriptInterface
    public final void onSubmitButtonClicked() {
        this.mListener.onSubmit();
    }

    @JavascriptInterface
    public final void passwordFieldFocused() {
        this.mListener.setPasswordFocused(true);
    }

    @JavascriptInterface
    public final void passwordFieldUnfocused() {
        this.mListener.setPasswordFocused(false);
    }

    public final void dismissForgotPassword() {
        this.mListener.setLoading(false);
    }

    // Reads the error message the login page assigns to "msg" and reports it
    @JavascriptInterface
    public final void showHTML(String html) {
        // Since . stops at line breaks, the greedy .* takes the first line holding an assignment
        // and captures the text after its last "msg = " up to the following semicolon, quotes
        // included.
        Pattern pattern = Pattern.compile(".*msg = ([^;]*);");
        Matcher matcher = pattern.matcher(html);
        if (matcher.find()) {
            String group = matcher.group(1);
            if (group != null) {
                // Locale.ROOT keeps the lowercasing independent of device locale; msg = "Invalid
                // Captcha"; yields the group "invalid captcha" with its quotes, which still
                // contains the phrase and reports (false, true).
                String extractedText = group.toLowerCase(Locale.ROOT).trim();
                if (extractedText.contains("invalid captcha")) {
                    this.mListener.showLoginError(false, true);
                } else if (extractedText.contains("wrong credentials")) {
                    this.mListener.showLoginError(true, false);
                }
            }
        } else {
            System.out.println("No match found!");
        }
    }

    @JavascriptInterface
    public final void transactionExpired() {
        this.mListener.onSessionExpired();
    }

    public final void notifyPageLoaded() {
        this.mListener.onPageLoaded();
    }

    public final void notifyPageReady() {
        this.mListener.onPageReady();
    }
}
