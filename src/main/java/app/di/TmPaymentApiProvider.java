/*
 * Dagger factory that supplies a TmPaymentInterface built by NetworkModule.providePaymentApi. Each
 * get() pulls a Retrofit from retrofitProvider and delegates to the static provideTmPaymentApi, so
 * the module method runs once per get() call. The static create wraps the constructor.
 */
package app.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.payment.api.TmPaymentInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TmPaymentApiProvider implements Factory<TmPaymentInterface> {
    /**
     * Module instance whose providePaymentApi builds the interface; it is held for the factory's
     * lifetime and passed on every call.
     */
    public final NetworkModule apiComponent;

    public final Provider<Retrofit> retrofitProvider;

    public TmPaymentApiProvider(NetworkModule apiComponent, Provider<Retrofit> retrofitProvider) {
        this.apiComponent = apiComponent;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TmPaymentInterface get() {
        return provideTmPaymentApi(apiComponent, retrofitProvider.get());
    }

    public static TmPaymentApiProvider create(NetworkModule apiComponent,
                                              Provider<Retrofit> retrofitProvider) {
        return new TmPaymentApiProvider(apiComponent, retrofitProvider);
    }

    /**
     * If providePaymentApi returns null, checkNotNullFromProvides throws a NullPointerException
     * instead of returning it.
     */
    public static TmPaymentInterface provideTmPaymentApi(NetworkModule apiComponent,
                                                         Retrofit retrofit) {
        // The return value is what Preconditions.checkNotNullFromProvides yields for the
        // interface.
        return dagger.internal.Preconditions.checkNotNullFromProvides(apiComponent.providePaymentApi(retrofit));
    }
}
