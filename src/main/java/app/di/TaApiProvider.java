/*
 * Dagger factory that supplies a TaApiInterface: each get() asks retrofitProvider for a Retrofit
 * and hands it, with the stored NetworkModule, to the static provideTaApi. That method calls the
 * module's provideTaApi, so the module builds a new interface on every get(). The static create
 * wraps the constructor, and provideTaApi can be called without a factory instance.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaApiProvider implements Factory<TaApiInterface> {
    public final NetworkModule apiComponent;

    public final Provider<Retrofit> retrofitProvider;

    public TaApiProvider(NetworkModule apiComponent, Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TaApiInterface get() {
        return provideTaApi(apiComponent, retrofitProvider.get());
    }

    public static TaApiProvider create(NetworkModule apiComponent,
                                       Provider<Retrofit> retrofitProvider) {
        return new TaApiProvider(apiComponent, retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
     * no null value comes back from here.
     */
    public static TaApiInterface provideTaApi(NetworkModule apiComponent, Retrofit retrofit) {
        // The result of provideTaApi goes through Preconditions.checkNotNullFromProvides
        // before being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.provideTaApi(retrofit));
    }
}
