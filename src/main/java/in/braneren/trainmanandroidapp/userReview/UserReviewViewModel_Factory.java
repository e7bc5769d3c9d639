/*
 * Dagger factory that builds a new UserReviewViewModel from a provided UserReviewRepository. Each
 * get call fetches a repository from the provider and hands it to the static newInstance, which
 * calls the constructor. create builds the factory around that provider.
 */
package in.braneren.trainmanandroidapp.userReview;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserReviewViewModel_Factory implements Factory<UserReviewViewModel> {
    private final Provider<UserReviewRepository> repositoryProvider;

    public UserReviewViewModel_Factory(Provider<UserReviewRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserReviewViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static UserReviewViewModel_Factory create(Provider<UserReviewRepository> repositoryProvider) {
        return new UserReviewViewModel_Factory(repositoryProvider);
    }

    public static UserReviewViewModel newInstance(UserReviewRepository repository) {
        return new UserReviewViewModel(repository);
    }
}
