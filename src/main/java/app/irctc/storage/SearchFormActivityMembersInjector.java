/*
 * Dagger members injector for TrainsSearchFormIrctcActivity. injectMembers takes a factory from
 * the provider and passes it to the static injectViewModelFactory, which writes it into the
 * activity's viewModelFactory field.
 */
package app.irctc.storage;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.TrainsSearchFormIrctcActivity;

import javax.inject.Provider;

public final class SearchFormActivityMembersInjector implements MembersInjector<TrainsSearchFormIrctcActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SearchFormActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TrainsSearchFormIrctcActivity activity) {
        // The provider is queried on every injection, so which factory instance arrives depends on
        // the provider's own scoping.
        injectViewModelFactory(activity, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(TrainsSearchFormIrctcActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
