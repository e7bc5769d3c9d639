package app.booking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;

public final class BookingDetailFormInjector implements MembersInjector<BookingDetailFormActivity> {
  public static void injectViewModelFactory(BookingDetailFormActivity instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
