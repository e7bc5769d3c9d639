/*
 * Builds a PackPromoter on each get() call. Three of the factories are resolved at that point: the
 * paths, tracker and store. The second and fourth factories are only wrapped with
 * internal.Providers.of and passed in as the callbacks and executor providers, which PackPromoter
 * reads when promote() runs.
 */
package app.oblanex;

public final class PackPromoterProvider implements internal.Factory {

    public final internal.Factory pathsProvider;

    public final internal.Factory packNameProvider;

    public final internal.Factory trackerProvider;

    public final internal.Factory executorProvider;

    public final internal.Factory storeProvider;

    public PackPromoterProvider(internal.Factory pathsProvider,
                                internal.Factory packNameProvider,
                                internal.Factory trackerProvider,
                                internal.Factory executorProvider,
                                internal.Factory storeProvider) {
        this.pathsProvider = pathsProvider;
        this.packNameProvider = packNameProvider;
        this.trackerProvider = trackerProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // The casts fix the expected types: a factory that yields anything else fails here with a
        // ClassCastException.
        return new PackPromoter((AssetPackStore) pathsProvider.get(),
                internal.Providers.of(packNameProvider),
                (PackServiceClient) trackerProvider.get(),
                internal.Providers.of(executorProvider),
                (PackStateManager) storeProvider.get());
    }
}
