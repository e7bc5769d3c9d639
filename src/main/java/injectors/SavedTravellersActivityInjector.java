/*
 * Gives a SavedTravellersActivity its ViewModel factory by writing the activity's viewModelFactory
 * field directly; calling injectMembers on an instance always throws
 * UnsupportedOperationException.
 */
package injectors;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;

public final class SavedTravellersActivityInjector implements MembersInjector<SavedTravellersActivity> {
    public static void injectViewModelFactory(SavedTravellersActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // A plain field write with no null check, so whatever factory is passed, null included,
        // becomes the activity's factory.
        instance.viewModelFactory = viewModelFactory;
    }

    // Members are injected through the static injectViewModelFactory.
    @Override
    public void injectMembers(SavedTravellersActivity instance) {
        throw new UnsupportedOperationException();
    }
}
