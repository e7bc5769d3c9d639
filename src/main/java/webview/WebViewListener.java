/*
 * Callbacks through which WebView code reports page completion, load errors, JSON payloads and
 * search results; ScriptInjectingClient calls onPageFinished and onError.
 */
package webview;

import org.json.JSONObject;

public interface WebViewListener {
    void onError(String url);

    void onPageFinished(String url);

    void onJsonReceived(JSONObject treeData);

    void onJsonMessage(JSONObject treeData);

    void onSearchResult(boolean hasResult, String trainNumber, String trainSource, String trainDestination, boolean isFromCache);
}
