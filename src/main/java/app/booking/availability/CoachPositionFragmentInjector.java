/*
 * Dagger members injector that assigns the public viewModelFactory field of a TrainRouteFragment;
 * injectMembers passes null as the factory.
 */
package app.booking.availability;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CoachPositionFragmentInjector implements MembersInjector<TrainRouteFragment> {
    @Override
    public void injectMembers(TrainRouteFragment instance) {
        injectViewModelFactory(instance, null);
    }

    public static void injectViewModelFactory (
            TrainRouteFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
