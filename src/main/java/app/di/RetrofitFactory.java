/*
 * Provides the Retrofit that each API factory in this package takes as input; building it is left
 * to NetworkModule.provideRetrofit, and this class only gathers the two inputs and null-checks the
 * result.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds Retrofit from a Gson and an OkHttpClient. Both providers are resolved anew on
 * every get(), never at construction.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Gson> configProvider;

  public final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> configProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the Gson is resolved before the OkHttpClient.
    return provideRetrofit(module, configProvider.get(), clientProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Gson config,
      OkHttpClient client) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(config, client));
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Gson> configProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, configProvider, clientProvider);
  }
}
