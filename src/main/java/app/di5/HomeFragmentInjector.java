package app.di5;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.home.ui.HomeFragment;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    /**
     * Assigns the field directly, so it must stay public for this package to reach it.
     */
    public static void injectViewModelFactory(HomeFragment fragment, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
