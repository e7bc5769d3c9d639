/*
 * Dagger factory that supplies TrainSearchFormApiInterface: each get() takes a Retrofit from
 * retrofitProvider and passes it, along with the stored NetworkModule, to the static
 * provideTrainSearchFormApi. That method calls the module's provideTrainSearchFormApi, so the
 * module is asked for a new interface on every get(). The static create is a shorthand for the
 * constructor.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.api.TrainSearchFormApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainSearchFormApiProvider implements Factory<TrainSearchFormApiInterface> {
    /**
     * Module instance whose provideTrainSearchFormApi builds the interface; it is set once in the
     * constructor.
     */
    public final NetworkModule apiComponent;

    public final Provider<Retrofit> retrofitProvider;

    public TrainSearchFormApiProvider(NetworkModule apiComponent,
                                      Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * No result is cached here, so two get() calls make two module calls and two
     * retrofitProvider.get() calls.
     */
    @Override
    public TrainSearchFormApiInterface get() {
        return provideTrainSearchFormApi(apiComponent, retrofitProvider.get());
    }

    public static TrainSearchFormApiProvider create(NetworkModule apiComponent,
                                                    Provider<Retrofit> retrofitProvider) {
        return new TrainSearchFormApiProvider(apiComponent, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static TrainSearchFormApiInterface provideTrainSearchFormApi(NetworkModule apiComponent,
                                                                        Retrofit retrofit) {
        // The returned object is the result of Preconditions.checkNotNullFromProvides
        // applied to the interface.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.provideTrainSearchFormApi(retrofit));
    }
}
