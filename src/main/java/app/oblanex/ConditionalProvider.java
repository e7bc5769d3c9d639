/*
 * Chooses which provider yields the PackDownloadCallback. When ZalteBexViews.lookup finds nothing
 * for the current context, firstProvider is used; otherwise secondProvider is used. The choice is
 * made again on every get, reading the context from contextProvider each time.
 */
package app.oblanex;

import android.content.Context;

import lc.Checks;
import lc.InstanceProvider;
import lc.LazyInstance;
import lc.ProviderCaching;

public final class ConditionalProvider implements InstanceProvider {
    public final InstanceProvider contextProvider;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;

    public ConditionalProvider(InstanceProvider contextProvider, InstanceProvider firstProvider, InstanceProvider secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();
        // Both wrappers are new on each get, so any reuse of the chosen instance comes from the
        // wrapped provider itself, such as the cached ones the component passes in.
        LazyInstance firstLazy = ProviderCaching.lazy(this.firstProvider);
        LazyInstance secondLazy = ProviderCaching.lazy(this.secondProvider);
        PackDownloadCallback packDownloadCallback;
        // Only the chosen provider is ever instantiated.
        if (ZalteBexViews.lookup(context) == null) {
            packDownloadCallback = (PackDownloadCallback) firstLazy.get();
        } else {
            packDownloadCallback = (PackDownloadCallback) secondLazy.get();
        }
        Checks.checkNotNull(packDownloadCallback);
        return packDownloadCallback;
    }
}
