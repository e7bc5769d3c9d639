/*
 * Lets Dagger obtain the onboarding API service by combining OnBoardingModule with a Retrofit
 * provider. get() fetches Retrofit and delegates to the module's @Provides method.
 */
package app.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.braneren.trainmanandroidapp.onboarding.network.OnBoardingApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OnBoardingApiServiceFactory implements Factory<OnBoardingApiService> {
  public final OnBoardingModule module;

  public final Provider<Retrofit> retrofitProvider;

  public OnBoardingApiServiceFactory(OnBoardingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnBoardingApiService get() {
    // Each call asks the provider for Retrofit and runs the module method again; this class caches
    // nothing itself.
    return provideOnBoardingApiService(module, retrofitProvider.get());
  }

  public static OnBoardingApiServiceFactory create(OnBoardingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OnBoardingApiServiceFactory(module, retrofitProvider);
  }

  public static OnBoardingApiService provideOnBoardingApiService(OnBoardingModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, because a @Provides method not
    // marked @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingApiService(retrofit));
  }
}
