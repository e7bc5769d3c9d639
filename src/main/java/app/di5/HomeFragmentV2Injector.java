/*
 * Dagger members injector for HomeFragmentV2, filling the fragment's viewModelFactory field with a
 * ViewModelProvider.Factory taken from the provider when injectMembers runs.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.home.ui.HomeFragmentV2;

public final class HomeFragmentV2Injector implements MembersInjector<HomeFragmentV2> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeFragmentV2Injector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(HomeFragmentV2 instance) {
        // A fresh get happens per injection, so whether instances share a factory depends on how
        // the provider is scoped.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(HomeFragmentV2 fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
