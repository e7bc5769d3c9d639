/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of
 * BookingDetailFormActivity. injectMembers fetches the factory from the provider on every call and
 * passes it to the static setter, which can also be called directly with a factory already in
 * hand.
 */
package app.booking;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;

public final class BookingDetailFormInjector implements MembersInjector<BookingDetailFormActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BookingDetailFormInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BookingDetailFormActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BookingDetailFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
