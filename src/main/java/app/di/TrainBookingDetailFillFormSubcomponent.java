/*
 * Dagger Android subcomponent that performs member injection into
 * TrainBookingDetailFillFormActivity.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.TrainBookingDetailFillFormActivity;

@Subcomponent
public interface TrainBookingDetailFillFormSubcomponent extends AndroidInjector<TrainBookingDetailFillFormActivity> {

    /**
     * create receives the activity instance and returns an injector bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainBookingDetailFillFormActivity> {}
}
