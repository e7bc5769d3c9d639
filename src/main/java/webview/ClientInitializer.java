/*
 * Kotlin zero-argument lambda that builds a ScriptInjectingClient around the listener's weak
 * reference; WebClientHolder passes it to a lazy delegate, so the client is only created on first
 * use.
 */
package webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class ClientInitializer extends Lambda<ScriptInjectingClient>
        implements Function0<ScriptInjectingClient> {
    public final WeakReference<WebViewListener> reference;

    public ClientInitializer(WeakReference<WebViewListener> reference) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.reference = reference;
    }

    @Override
    public final ScriptInjectingClient invoke() {
        return new ScriptInjectingClient(this.reference);
    }
}
