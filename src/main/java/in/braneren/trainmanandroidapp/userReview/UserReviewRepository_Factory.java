/*
 * Dagger factory that builds a new UserReviewRepository from a provided UserReviewApiInterface.
 * Each get call pulls an api instance from the provider and passes it to the static newInstance,
 * which calls the constructor. create is the static way to build the factory itself.
 */
package in.braneren.trainmanandroidapp.userReview;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserReviewRepository_Factory implements Factory<UserReviewRepository> {
    private final Provider<UserReviewApiInterface> apiInterfaceProvider;

    public UserReviewRepository_Factory(Provider<UserReviewApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    @Override
    public UserReviewRepository get() {
        return newInstance(this.apiInterfaceProvider.get());
    }

    public static UserReviewRepository_Factory create(Provider<UserReviewApiInterface> apiInterfaceProvider) {
        return new UserReviewRepository_Factory(apiInterfaceProvider);
    }

    public static UserReviewRepository newInstance(UserReviewApiInterface apiInterface) {
        return new UserReviewRepository(apiInterface);
    }
}
