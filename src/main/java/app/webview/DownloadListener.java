/*
 * Callbacks announcing when a download starts and when it finishes.
 */
package app.webview;

public interface DownloadListener {
    void onDownloadStarted(String str, String str2, int i);

    void onDownloadFinished(String str, String str2, int i);
}
