package app.di5;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.home.ui.HomeFragmentV2;

public final class HomeFragmentV2Injector implements MembersInjector<HomeFragmentV2> {
    private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

    public HomeFragmentV2Injector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(HomeFragmentV2 instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the field directly, so it must stay public for this package to reach it.
     */
    public static void injectViewModelFactory(HomeFragmentV2 fragment, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
