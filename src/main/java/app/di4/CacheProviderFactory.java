/*
 * Supplies the CityStationSearchPresenter held by a StorageModule as a Dagger Factory: get()
 * passes the stored module to the static provideCache, which returns the module's getCache()
 * result or throws a NullPointerException if it is null.
 */
package app.di4;

import cache.CityStationSearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProviderFactory implements Factory<CityStationSearchPresenter> {
  public final StorageModule module;

  public CacheProviderFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public CityStationSearchPresenter get() {
    return provideCache(module);
  }

  public static CacheProviderFactory create(StorageModule module) {
    return new CacheProviderFactory(module);
  }

  public static CityStationSearchPresenter provideCache(StorageModule instance) {
    return Preconditions.checkNotNull(instance.getCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
