/*
 * Dagger factory for TMTravellersInterface: get() pulls a Retrofit from retrofitProvider and hands
 * it to the static provideTravellersApi. That method has the stored NetworkModule build the
 * interface and refuses a null result. The static create wraps the constructor with the same
 * module and provider.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.api.TMTravellersInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TravellersApiProvider implements Factory<TMTravellersInterface> {
    /**
     * Module whose provideTravellersApi builds the interface on every get(); it is fixed for the
     * factory's lifetime.
     */
    public final NetworkModule apiComponent;

    public final Provider<Retrofit> retrofitProvider;

    public TravellersApiProvider(NetworkModule apiComponent,
                                 Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each call asks retrofitProvider for a Retrofit and runs the module method again; nothing is
     * cached in this class.
     */
    @Override
    public TMTravellersInterface get() {
        return provideTravellersApi(apiComponent, retrofitProvider.get());
    }

    public static TravellersApiProvider create(NetworkModule apiComponent,
                                               Provider<Retrofit> retrofitProvider) {
        return new TravellersApiProvider(apiComponent, retrofitProvider);
    }

    /**
     * A null return from provideTravellersApi makes checkNotNullFromProvides throw a
     * NullPointerException.
     */
    public static TMTravellersInterface provideTravellersApi(NetworkModule apiComponent,
                                                             Retrofit retrofit) {
        // The interface from apiComponent is passed through
        // Preconditions.checkNotNullFromProvides, and that result is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.provideTravellersApi(retrofit));
    }
}
