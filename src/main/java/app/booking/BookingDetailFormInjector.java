package app.booking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;

public final class BookingDetailFormInjector implements MembersInjector<BookingDetailFormActivity> {
  private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

  public BookingDetailFormInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BookingDetailFormActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BookingDetailFormActivity instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
