/*
 * Tells Dagger to build OnBoardingApiService by having Retrofit create an implementation of that
 * interface, kept as one instance per @Singleton component.
 */
package app.onboarding.di;

import dagger.Module;
import dagger.Provides;

import in.braneren.trainmanandroidapp.onboarding.network.OnBoardingApiService;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public final class OnBoardingModule {

    @Singleton
    @Provides
    public final OnBoardingApiService provideOnBoardingApiService(Retrofit retrofit) {
        return retrofit.create(OnBoardingApiService.class);
    }
}
