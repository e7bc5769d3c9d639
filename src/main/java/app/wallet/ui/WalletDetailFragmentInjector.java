/*
 * Dagger members injector for the wallet details fragment: the static method sets the fragment's
 * view-model factory field, while the instance method always throws.
 */
package app.wallet.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class WalletDetailFragmentInjector implements MembersInjector<WalletDetailsFragmentV2> {
  // Members are injected only through injectViewModelFactory.
  @Override
  public void injectMembers(WalletDetailsFragmentV2 instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(WalletDetailsFragmentV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
