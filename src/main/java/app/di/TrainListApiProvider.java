/*
 * Dagger factory that yields TrainListApiInterface: get() asks retrofitProvider for a Retrofit and
 * forwards it to the static provideTrainListApi. That method lets the stored NetworkModule build
 * the interface and rejects a null result. The static create wraps the constructor.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api.TrainListApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainListApiProvider implements Factory<TrainListApiInterface> {
    /**
     * Module whose provideTrainListApi is invoked on every get(); it is fixed at construction.
     */
    public final NetworkModule apiComponent;

    /**
     * Queried once per get() call; whether it returns the same Retrofit each time depends on how
     * that provider was built.
     */
    public final Provider<Retrofit> retrofitProvider;

    public TrainListApiProvider(NetworkModule apiComponent, Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TrainListApiInterface get() {
        return provideTrainListApi(apiComponent, retrofitProvider.get());
    }

    public static TrainListApiProvider create(NetworkModule apiComponent,
                                              Provider<Retrofit> retrofitProvider) {
        return new TrainListApiProvider(apiComponent, retrofitProvider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static TrainListApiInterface provideTrainListApi(NetworkModule apiComponent,
                                                            Retrofit retrofit) {
        // The result of provideTrainListApi goes through
        // Preconditions.checkNotNullFromProvides before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.provideTrainListApi(retrofit));
    }
}
