/*
 * Supplies the user-review Retrofit service to Dagger by calling
 * NetworkModule.provideUserReviewApi with a Retrofit fetched from its provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.braneren.trainmanandroidapp.userReview.UserReviewApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserReviewApiFactory implements Factory<UserReviewApiInterface> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public UserReviewApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UserReviewApiInterface proxyProvideUserReviewApi(NetworkModule instance, Retrofit retrofit) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideUserReviewApi(retrofit));
    }

    public static UserReviewApiFactory create(NetworkModule module,
            Provider<Retrofit> retrofitProvider) {
        // The static create and the public constructor do the same thing; create is the entry
        // point generated component code conventionally uses.
        return new UserReviewApiFactory(module, retrofitProvider);
    }

    @Override
    public UserReviewApiInterface get() {
        // A new Retrofit lookup happens on each call; any single-instance behaviour comes from the
        // Singleton scope on the module method.
        return proxyProvideUserReviewApi(module, retrofitProvider.get());
    }
}
