package app.booking.ui;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;

public final class PendingActivityMembersInjector implements MembersInjector<IrctcBookingPendingActivity> {
  private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

  public PendingActivityMembersInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcBookingPendingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Writes the factory straight into the activity's field, so that field must stay visible to this
   * package.
   */
  public static void injectViewModelFactory(
      IrctcBookingPendingActivity instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
