/*
 * Dagger members injector that fills BriteNorActivity's viewModelFactory field. injectMembers
 * fetches a factory from the provider on each call and hands it to the static
 * injectViewModelFactory, which a generated component can also call directly. The field must stay
 * non-private, or the assignment from this package would not compile.
 */
package app.irctc.linking;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

public final class BriteNorActivityMembersInjector implements MembersInjector<BriteNorActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BriteNorActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BriteNorActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(BriteNorActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
