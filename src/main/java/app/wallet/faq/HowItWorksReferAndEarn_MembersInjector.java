/*
 * Supplies Dagger's member injection for HowItWorksReferAndEarn by pulling a
 * ViewModelProvider.Factory from its provider and writing it into the screen's viewModelFactory
 * field.
 */
package app.wallet.faq;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.HowItWorksReferAndEarn;

import javax.inject.Provider;

public final class HowItWorksReferAndEarn_MembersInjector implements MembersInjector<HowItWorksReferAndEarn> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HowItWorksReferAndEarn_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(HowItWorksReferAndEarn instance) {
    // A factory is requested from the provider on every injection, not cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HowItWorksReferAndEarn instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field from another package requires viewModelFactory to be public on
    // HowItWorksReferAndEarn.
    instance.viewModelFactory = viewModelFactory;
  }
}
