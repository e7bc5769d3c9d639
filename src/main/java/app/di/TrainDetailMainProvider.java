/*
 * Dagger factory for TrainDetailMainInterface: get() fetches a Retrofit from retrofitProvider and
 * passes it, together with the stored NetworkModule, to the static provideTrainDetailMain. That
 * method calls provideTrainDetailApi on the module. The static create wraps the constructor with
 * the same two dependencies.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainDetailMainProvider implements Factory<TrainDetailMainInterface> {
    public final NetworkModule apiComponent;

    public final Provider<Retrofit> retrofitProvider;

    public TrainDetailMainProvider(NetworkModule apiComponent, Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The module method runs on every get() call; this factory keeps no cached result, so any
     * reuse depends on retrofitProvider and on the caller.
     */
    @Override
    public TrainDetailMainInterface get() {
        return provideTrainDetailMain(apiComponent, retrofitProvider.get());
    }

    public static TrainDetailMainProvider create(NetworkModule apiComponent,
                                                 Provider<Retrofit> retrofitProvider) {
        return new TrainDetailMainProvider(apiComponent, retrofitProvider);
    }

    /**
     * Throws a NullPointerException when provideTrainDetailApi returns null.
     */
    public static TrainDetailMainInterface provideTrainDetailMain(NetworkModule apiComponent,
                                                                  Retrofit retrofit) {
        // The interface from apiComponent is passed to
        // Preconditions.checkNotNullFromProvides, and that result is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.provideTrainDetailApi(retrofit));
    }
}
