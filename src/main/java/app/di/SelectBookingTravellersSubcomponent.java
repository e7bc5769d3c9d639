/*
 * Dagger-android subcomponent that injects SelectBookingTravellersActivity; the nested Factory,
 * given the activity instance, creates the injector that fills its injected members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.SelectBookingTravellersActivity;

@Subcomponent
public interface SelectBookingTravellersSubcomponent extends AndroidInjector<SelectBookingTravellersActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectBookingTravellersActivity> {

    }
}
