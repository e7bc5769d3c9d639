package app.booking.ui;

import androidx.lifecycle.m0_2;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;

public final class BookingSummaryActivityInjector {

    /**
     * Stores the factory on the activity's viewModelFactory field exactly as given. A null factory
     * is not checked.
     */
    public static void injectViewModelFactory(
            final IrctcBookingSummaryActivity instance,
            final m0_2.qKw7xn25CG61VD12bShC factory
    ) {
        instance.viewModelFactory = factory;
    }
}
