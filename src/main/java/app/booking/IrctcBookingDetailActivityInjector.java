package app.booking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.IrctcBookingDetailActivity;

public final class IrctcBookingDetailActivityInjector implements MembersInjector<IrctcBookingDetailActivity> {
  /**
   * Sets the activity's view-model factory; this must run before the activity reads that field.
   */
  public static void injectViewModelFactory(IrctcBookingDetailActivity instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
