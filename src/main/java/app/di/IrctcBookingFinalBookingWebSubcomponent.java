/*
 * Dagger-android subcomponent that injects IrctcBookingFinalBookingWebActivity and declares no
 * modules; its Factory creates an injector from the activity instance it is given.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingFinalBookingWebActivity;

@Subcomponent
public interface IrctcBookingFinalBookingWebSubcomponent extends AndroidInjector<IrctcBookingFinalBookingWebActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IrctcBookingFinalBookingWebActivity> {

    }
}
