/*
 * Sets the viewModelFactory field of IrctcBookingDetailActivity from a provider of
 * ViewModelProvider.Factory. injectMembers reads the provider each time it runs and hands the
 * value to the static injectViewModelFactory. That method does the plain field write and can be
 * used on its own.
 */
package app.booking;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.IrctcBookingDetailActivity;

public final class IrctcBookingDetailActivityInjector implements MembersInjector<IrctcBookingDetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IrctcBookingDetailActivityInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcBookingDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  public static void injectViewModelFactory(IrctcBookingDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
