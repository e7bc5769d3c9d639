/*
 * Declares callbacks for WebView network errors, timeouts, retries, dismissal and loader or
 * progress visibility.
 */
package app.irctc.booking;

public interface IrctcWebViewCallbacks {

    void onNetworkError();

    void setLoaderVisible(boolean visible);

    void onTimeout();

    void onRetry();

    void onDismiss2();

    void hideProgress();
}
