/*
 * Holds a cache and a DateRepository for the storage factories. The constructor wraps the given
 * CacheProvider in a CacheImpl once, so getCache returns that same object on every call. The
 * repository is stored exactly as passed.
 */
package app.di4;

import cache.CityStationSearchPresenter;
import core.CacheImpl;
import provider.CacheProvider;
import store.DateRepository;

import javax.inject.Singleton;

public class StorageModule {
    public final CityStationSearchPresenter cache;
    public final DateRepository store;

    public StorageModule(CacheProvider<CityStationSearchPresenter> provider, DateRepository stor) {
        this.cache = new CacheImpl(provider);
        this.store = stor;
    }

    @Singleton
    public CityStationSearchPresenter getCache() {
        return cache;
    }

    @Singleton
    public DateRepository getStore() {
        return this.store;
    }
}
