/*
 * Builds a new AppVersionProvider on every get, using the context held by contextProvider; reuse
 * comes only from a caching wrapper around this factory.
 */
package app.oblanex;

import lc.InstanceProvider;

public final class AppVersionProviderFactory implements InstanceProvider {
    public final InstanceProvider contextProvider;

    public AppVersionProviderFactory(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The cast requires contextProvider to be a ContextHolder; any other InstanceProvider
        // throws ClassCastException here.
        return new AppVersionProvider(((ContextHolder) this.contextProvider).getContext());
    }
}
