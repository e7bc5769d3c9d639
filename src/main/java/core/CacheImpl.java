/*
 * Keeps the provider given at construction in a public final field and adds no behaviour of its
 * own to CityStationSearchPresenter.
 */
package core;

import cache.CityStationSearchPresenter;
import provider.CacheProvider;

/**
 * The cache StorageModule builds, once, over the provider it is given.
 */
public class CacheImpl implements CityStationSearchPresenter {
    public final CacheProvider<CityStationSearchPresenter> provider;

    public CacheImpl(CacheProvider<CityStationSearchPresenter> provider) {
        this.provider = provider;
    }
}
