/*
 * Gives a SeatAvailabilityFragment its ViewModelProvider.Factory. injectMembers takes one factory
 * from the provider passed to the constructor and passes it to the static injectViewModelFactory,
 * which assigns the fragment's viewModelFactory field directly.
 */
package app.booking.availability;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatAvailabilityFragmentMembersInjector implements MembersInjector<SeatAvailabilityFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SeatAvailabilityFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SeatAvailabilityFragment instance) {
    // get() runs again on every injection, so whether fragments share one factory depends on how
    // the supplied provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      SeatAvailabilityFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
