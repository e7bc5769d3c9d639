/*
 * Declares hooks matching WebViewClient's page-start, page-finish, resource-load and SSL-error
 * methods, plus a boolean request check.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewCallbacks {
    void onLoadResource(WebView webView, String str);

    void onPageFinished(WebView webView, String str);

    void onPageStarted(WebView webView, String str, Bitmap bitmap);

    void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

    /**
     * The request comes as a plain Object, so implementations must check its type.
     */
    boolean shouldHandleRequest(WebView webView, Object obj);
}
