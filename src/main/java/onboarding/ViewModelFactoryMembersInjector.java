package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Injects only the view model factory into UserDetailsFragment, by direct assignment.
 */
public final class ViewModelFactoryMembersInjector implements MembersInjector<UserDetailsFragment> {
    public static void injectViewModelFactory(UserDetailsFragment userDetailsFragment, ViewModelProvider.Factory viewModelFactory) {
        userDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
