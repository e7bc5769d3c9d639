package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;

/**
 * Injects IrctcBookingPendingActivityV2; the factory makes a separate injector for each activity
 * instance.
 */
@Subcomponent
public interface IrctcBookingPendingSubcomponent extends AndroidInjector<IrctcBookingPendingActivityV2> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<IrctcBookingPendingActivityV2> {

    }
}
