/*
 * Dagger factory that builds a new wallet details view model on each get call, taking a repository
 * from the held provider and passing it to the constructor.
 */
package app.wallet.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletDetailPresenterFactory implements Factory<WalletDetailsV2VM> {
  public final Provider<WalletDetailV2Repository> providerProvider;

  public WalletDetailPresenterFactory(Provider<WalletDetailV2Repository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WalletDetailsV2VM get() {
    return newInstance(providerProvider.get());
  }

  public static WalletDetailPresenterFactory create(
      Provider<WalletDetailV2Repository> providerProvider) {
    return new WalletDetailPresenterFactory(providerProvider);
  }

  /**
   * Builds directly from a repository the caller already has, with no provider involved.
   */
  public static WalletDetailsV2VM newInstance(WalletDetailV2Repository repository) {
    return new WalletDetailsV2VM(repository);
  }
}
