/*
 * Declares two Dagger Android injectors, one for IrctcBookingPendingActivity and a nested one for
 * IrctcBookingPendingActivityV2, each with its own factory and no modules of its own.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;

@Subcomponent
public interface IrctcBookingPendingSubcomponent extends AndroidInjector<IrctcBookingPendingActivity> {
  @Subcomponent.Factory
  interface IrctcBookingPendingSubcomponentFactory extends AndroidInjector.Factory<IrctcBookingPendingActivity> {}

  /**
   * A separate subcomponent, because V2 needs its own injector type.
   */
  @Subcomponent
  interface V2 extends AndroidInjector<IrctcBookingPendingActivityV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IrctcBookingPendingActivityV2> {
    }
  }
}
