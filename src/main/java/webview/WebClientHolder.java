/*
 * Keeps one ScriptInjectingClient per holder, created lazily on first access from
 * ClientInitializer; both getters return that same instance.
 */
package webview;

import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WebClientHolder {

    public final Lazy clientLazy;

    public WebClientHolder(WeakReference<WebViewListener> weakReference) {
        this.clientLazy = LazyKt.lazy(new ClientInitializer(weakReference));
    }

    public final WebViewClient getWebViewClient() {
        return getClient();
    }

    public final ScriptInjectingClient getClient() {
        // LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still get
        // a single client.
        return (ScriptInjectingClient) clientLazy.getValue();
    }

}
