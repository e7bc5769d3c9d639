package app.booking.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.SelectBookingTravellersActivity;

public final class SelectBookingTravellersInjector implements MembersInjector<SelectBookingTravellersActivity> {

    /**
     * Static member injection: stores the given factory in the activity's viewModelFactory field,
     * replacing any earlier value.
     */
    public static void injectMembers(SelectBookingTravellersActivity selectBookingTravellersActivity, ViewModelProvider.Factory viewModelFactory) {
        selectBookingTravellersActivity.viewModelFactory = viewModelFactory;
    }
}
