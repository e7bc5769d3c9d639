/*
 * Supplies Dagger's member injection for the booking web activity by pulling a
 * ViewModelProvider.Factory from its provider and writing it into the activity's viewModelFactory
 * field.
 */
package app.irctc.booking;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;

import javax.inject.Provider;

public final class IrctcBookingWebActivityV2_MembersInjector implements MembersInjector<IrctcBookingWebActivityV2> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IrctcBookingWebActivityV2_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcBookingWebActivityV2 instance) {
    // A factory is requested from the provider on every injection, not cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IrctcBookingWebActivityV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field from another package requires viewModelFactory to be public on the
    // activity.
    instance.viewModelFactory = viewModelFactory;
  }
}
