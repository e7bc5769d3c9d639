/*
 * Dagger members injector that sets the activity's viewModelFactory field. The instance method
 * pulls a factory from the provider on every call and hands it to the static overload, which only
 * does the assignment and can also be called directly with a factory already in hand.
 */
package app.booking.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.SelectBookingTravellersActivity;

public final class SelectBookingTravellersInjector implements MembersInjector<SelectBookingTravellersActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SelectBookingTravellersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SelectBookingTravellersActivity instance) {
        // The provider is queried at injection time, so each injected activity gets whatever it
        // returns at that moment.
        injectMembers(instance, viewModelFactoryProvider.get());
    }


    public static void injectMembers(SelectBookingTravellersActivity selectBookingTravellersActivity, ViewModelProvider.Factory viewModelFactory) {
        selectBookingTravellersActivity.viewModelFactory = viewModelFactory;
    }
}
