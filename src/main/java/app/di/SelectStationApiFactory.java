/*
 * Connects NetworkModule.provideSelectStationApi to Dagger's Factory interface: each get() takes a
 * value from the Retrofit provider, lets the module build SelectStationApiInterface from it, and
 * returns that without caching.
 */
package app.di;

import in.braneren.trainmanandroidapp.api.SelectStationApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectStationApiFactory implements Factory<SelectStationApiInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public SelectStationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelectStationApiInterface get() {
    // A failure inside the Retrofit provider propagates out of get() before the module is called.
    return provideSelectStationApi(module, retrofitProvider.get());
  }

  public static SelectStationApiInterface provideSelectStationApi(NetworkModule instance,
      Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // handed back to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectStationApi(retrofit));
  }

  /**
   * Static counterpart of the constructor, with the same arguments.
   */
  public static SelectStationApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SelectStationApiFactory(module, retrofitProvider);
  }
}
