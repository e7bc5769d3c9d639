/*
 * Dagger members injector for HomeFragment: injectMembers asks the provider for a
 * ViewModelProvider.Factory at call time and writes it into the fragment's viewModelFactory field.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.home.ui.HomeFragment;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // The provider is queried on every injection, so its scoping decides whether fragments
        // share one factory.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(HomeFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
