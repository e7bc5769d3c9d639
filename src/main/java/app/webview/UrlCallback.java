/*
 * Single-method callback that receives a URL string from its caller.
 */
package app.webview;

public interface UrlCallback {
    void onUrl(String str);
}
