package app.booking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.IrctcBookingDetailActivity;

public final class IrctcBookingDetailActivityInjector implements MembersInjector<IrctcBookingDetailActivity> {
  private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

  public IrctcBookingDetailActivityInjector(
      Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcBookingDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  /**
   * Sets the activity's view-model factory; this must run before the activity reads that field.
   */
  public static void injectViewModelFactory(IrctcBookingDetailActivity instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
