/*
 * Declares the events CaptchaJsBridge forwards from the login page: page and captcha lifecycle,
 * field focus and input, submission, loading, state changes and login errors.
 */
package app.irctc.booking;

import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;

public interface IrctcCaptchaCallbacks {

    void onPageLoaded();

    void onCaptchaRequested();

    void openUrl(String url, String title);

    void onReloadCaptcha();

    void onWebLoaded();

    void onSessionExpired();

    void onCaptchaFilled(String captcha);

    void onPasswordFilled(String password);

    void setPasswordFocused(boolean focused);

    void setCaptchaFocused(boolean focused);

    void onPageReady();

    void onSubmit();

    void setState(IrctcBookingWebActivityV2.State state);

    void setLoading(boolean loading);

    /**
     * CaptchaJsBridge passes (false, true) for a bad captcha and (true, false) for wrong
     * credentials.
     */
    void showLoginError(boolean wrongCredentials, boolean wrongCaptcha);
}
