/*
 * Fills the viewModelFactory field of TrainListIrctcActivityV2 with a factory taken from the held
 * provider.
 */
package app.trainlist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

public final class TrainListActivityInjector implements MembersInjector<TrainListIrctcActivityV2> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TrainListActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TrainListIrctcActivityV2 instance) {
        // The provider is asked once per injectMembers call.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, so it must be visible from this package and is set only once the
     * activity object exists.
     */
    public static void injectViewModelFactory(TrainListIrctcActivityV2 instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
