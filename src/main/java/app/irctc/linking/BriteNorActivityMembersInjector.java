package app.irctc.linking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

public final class BriteNorActivityMembersInjector implements MembersInjector<BriteNorActivity> {
    private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

    public BriteNorActivityMembersInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BriteNorActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    /**
     * Assigns the factory straight to the activity's field, so the activity sees it only after
     * this runs.
     */
    public static void injectViewModelFactory(BriteNorActivity instance, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
