/*
 * Supplies the ViewModelProvider.Factory that TrainBookingDetailFillFormActivity needs by writing
 * it straight into the activity's viewModelFactory field, either through injectMembers or through
 * the static injectFactory.
 */
package app.booking.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.TrainBookingDetailFillFormActivity;

public final class BookingFormMembersInjector implements MembersInjector<TrainBookingDetailFillFormActivity> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public BookingFormMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(TrainBookingDetailFillFormActivity instance) {
        // Calls get() on the provider for each injection, so whatever instance the provider
        // returns at that moment is the one assigned.
        injectFactory(instance, factoryProvider.get());
    }


    public static void injectFactory(TrainBookingDetailFillFormActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
