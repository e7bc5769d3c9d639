package app.booking.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.TrainBookingDetailFillFormActivity;

public final class BookingFormMembersInjector implements MembersInjector<TrainBookingDetailFillFormActivity> {

    /**
     * The activity's viewModelFactory field is written from another package, so it must stay
     * public.
     */
    public static void injectFactory(TrainBookingDetailFillFormActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
