/*
 * Supplies WalletDetailV2ApiInterface to Dagger through NetworkModule.provideWalletDetailApi,
 * which turns the shared Retrofit into a proxy for that interface.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.WalletDetailV2ApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletDetailApiFactory implements Factory<WalletDetailV2ApiInterface> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public WalletDetailApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static WalletDetailV2ApiInterface proxyProvideWalletDetailApi(NetworkModule instance,
            Retrofit retrofit) {
        // The static proxy method lets other code run the module method directly with an explicit
        // Retrofit, bypassing the provider. A null result makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWalletDetailApi(retrofit));
    }

    public static WalletDetailApiFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new WalletDetailApiFactory(module, retrofitProvider);
    }

    @Override
    public WalletDetailV2ApiInterface get() {
        // The Retrofit is fetched from its provider at call time, so constructing this factory
        // never forces Retrofit or OkHttp to be built.
        return proxyProvideWalletDetailApi(module, retrofitProvider.get());
    }
}
