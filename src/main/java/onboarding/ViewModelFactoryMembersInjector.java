/*
 * Sets the view-model factory on a UserDetailsFragment: injectMembers takes one value from the
 * provider, and a static setter writes it into the fragment's field. The setter can also be called
 * directly.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactoryMembersInjector implements MembersInjector<UserDetailsFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelFactoryMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(UserDetailsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(UserDetailsFragment userDetailsFragment, ViewModelProvider.Factory viewModelFactory) {
        userDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
