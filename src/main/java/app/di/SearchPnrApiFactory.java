/*
 * Dagger Factory for SearchPnrApiInterface built from NetworkModule.provideSearchPnrApi: get()
 * resolves a Retrofit, passes it on and returns the module's result. Nothing is cached here, so
 * every get() rebuilds the API object from whatever Retrofit the provider returns.
 */
package app.di;

import in.braneren.trainmanandroidapp.zalteBexV2.SearchPnrApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPnrApiFactory implements Factory<SearchPnrApiInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public SearchPnrApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchPnrApiInterface get() {
    return provideSearchPnrApi(module, retrofitProvider.get());
  }

  public static SearchPnrApiInterface provideSearchPnrApi(NetworkModule instance,
      Retrofit retrofit) {
    // The module's result always passes through Preconditions.checkNotNullFromProvides before
    // it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPnrApi(retrofit));
  }

  /**
   * Equivalent to the constructor; the static provideSearchPnrApi lets a caller skip the factory
   * when it already holds a Retrofit.
   */
  public static SearchPnrApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchPnrApiFactory(module, retrofitProvider);
  }
}
