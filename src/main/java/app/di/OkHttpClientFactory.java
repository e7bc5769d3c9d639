/*
 * Wraps NetworkModule.provideOkHttpClient as a Dagger Factory: each get() resolves the Cache
 * provider, hands the Cache to the module and returns its client, failing with an exception if the
 * module returns null.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<Cache> cacheProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get());
  }

  /**
   * Static so a caller already holding a Cache can build the client without a factory instance.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache));
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider) {
    return new OkHttpClientFactory(module, cacheProvider);
  }
}
