/*
 * Dagger members injector that fills the viewModelFactory field of an IrctcBookingPendingActivity.
 * injectMembers asks the provider for a factory on each call and passes it to the static
 * injectViewModelFactory, which can also be called directly when a factory is already at hand.
 */
package app.booking.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;

public final class PendingActivityMembersInjector implements MembersInjector<IrctcBookingPendingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PendingActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcBookingPendingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(
      IrctcBookingPendingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
