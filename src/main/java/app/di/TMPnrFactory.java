/*
 * Adapts NetworkModule.providePnrApi to Dagger's Factory for TMPnrInterface; get() pulls a
 * Retrofit from the provider and returns the module's non-null result.
 */
package app.di;

import in.braneren.trainmanandroidapp.api.TMPnrInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TMPnrFactory implements Factory<TMPnrInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public TMPnrFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TMPnrInterface get() {
    return provideTMPnr(module, retrofitProvider.get());
  }

  /**
   * Static so callers holding a Retrofit can build the API directly; a null from providePnrApi
   * raises NullPointerException.
   */
  public static TMPnrInterface provideTMPnr(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePnrApi(retrofit));
  }

  public static TMPnrFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new TMPnrFactory(module, retrofitProvider);
  }
}
