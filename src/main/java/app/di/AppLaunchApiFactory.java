/*
 * Supplies the app-launch Retrofit service to Dagger by forwarding to
 * NetworkModule.provideAppLaunchApi. The Retrofit instance is taken from its provider on each get
 * call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.braneren.trainmanandroidapp.api.AppLaunchApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppLaunchApiFactory implements Factory<AppLaunchApiInterface> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public AppLaunchApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AppLaunchApiInterface proxyProvideAppLaunchApi(NetworkModule instance,
            Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null service is never handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideAppLaunchApi(retrofit));
    }

    public static AppLaunchApiFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        return new AppLaunchApiFactory(module, retrofitProvider);
    }

    @Override
    public AppLaunchApiInterface get() {
        // Retrofit is resolved only when get runs, not when the factory is built.
        return proxyProvideAppLaunchApi(module, retrofitProvider.get());
    }
}
