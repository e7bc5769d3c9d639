/*
 * Produces a RequestManagerModule by passing the CityStationSearchPresenter from cacheProvider to
 * SyncModule.provideSync. The cache provider is queried on each get(), so any reuse of the cache
 * comes from that provider. If the provider is a CacheProviderFactory, every call sees the single
 * CacheImpl that its StorageModule created. A null result from provideSync throws a
 * NullPointerException.
 */
package app.di4;

import cache.CityStationSearchPresenter;
import core.RequestManagerModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncServiceFactory implements Factory<RequestManagerModule> {
  public final SyncModule module;

  public final Provider<CityStationSearchPresenter> cacheProvider;

  public SyncServiceFactory(SyncModule module,
      Provider<CityStationSearchPresenter> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public RequestManagerModule get() {
    return provideSyncService(module, cacheProvider.get());
  }

  public static SyncServiceFactory create(SyncModule module,
      Provider<CityStationSearchPresenter> cacheProvider) {
    return new SyncServiceFactory(module, cacheProvider);
  }

  public static RequestManagerModule provideSyncService(SyncModule instance, CityStationSearchPresenter cache) {
    return Preconditions.checkNotNull(instance.provideSync(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
