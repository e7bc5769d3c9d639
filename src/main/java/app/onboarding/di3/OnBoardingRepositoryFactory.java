/*
 * Dagger factory that builds an OnBoardingNetworkRepo around an OnBoardingApiService. get() pulls
 * a service from the stored provider and hands it to the static provideRepository, so every get()
 * call constructs a new repository instead of reusing one.
 */
package app.onboarding.di3;

import in.braneren.trainmanandroidapp.onboarding.network.OnBoardingApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnBoardingRepositoryFactory implements Factory<OnBoardingNetworkRepo> {
    public final Provider<OnBoardingApiService> serviceProvider;

    public OnBoardingRepositoryFactory(Provider<OnBoardingApiService> provider) {
        this.serviceProvider = provider;
    }

    @Override
    public OnBoardingNetworkRepo get() {
        return provideRepository(this.serviceProvider.get());
    }

    /**
     * Static entry point for generated component code; it only wraps the provider, and no service
     * is requested until get() runs.
     */
    public static OnBoardingRepositoryFactory create(Provider<OnBoardingApiService> provider) {
        return new OnBoardingRepositoryFactory(provider);
    }

    public static OnBoardingNetworkRepo provideRepository(OnBoardingApiService onBoardingApiService) {
        return new OnBoardingNetworkRepo(onBoardingApiService);
    }
}
