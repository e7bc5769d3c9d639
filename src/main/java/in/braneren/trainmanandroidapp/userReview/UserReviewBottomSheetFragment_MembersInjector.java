/*
 * Dagger member injector that fills UserReviewBottomSheetFragment's viewModelFactory field from a
 * provider. The constructor or create stores the provider. Each injectMembers call fetches a
 * factory from it and hands it to the static injectViewModelFactory, which writes the field.
 */
package in.braneren.trainmanandroidapp.userReview;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReviewBottomSheetFragment_MembersInjector implements MembersInjector<UserReviewBottomSheetFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserReviewBottomSheetFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<UserReviewBottomSheetFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new UserReviewBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
    }

    public void injectMembers(UserReviewBottomSheetFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(UserReviewBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This is a direct field write, so viewModelFactory must stay non-private and reachable
        // from this package.
        instance.viewModelFactory = viewModelFactory;
    }
}
