/*
 * Sets the activity's viewModelFactory field to the given factory, with no null check, so the
 * activity can build its view models from it.
 */
package app.booking.ui;

import androidx.lifecycle.ViewModelProvider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;

public final class BookingSummaryActivityInjector {

    public static void injectViewModelFactory(
            final IrctcBookingSummaryActivity instance,
            final ViewModelProvider.Factory factory
    ) {
        instance.viewModelFactory = factory;
    }
}
