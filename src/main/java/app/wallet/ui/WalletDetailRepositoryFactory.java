/*
 * Dagger factory that builds a new wallet detail repository on each get call, taking an API
 * interface from the held provider and passing it to the constructor.
 */
package app.wallet.ui;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.WalletDetailV2ApiInterface;

import javax.inject.Provider;

public final class WalletDetailRepositoryFactory implements Factory<WalletDetailV2Repository> {
  public final Provider<WalletDetailV2ApiInterface> providerProvider;

  public WalletDetailRepositoryFactory(Provider<WalletDetailV2ApiInterface> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WalletDetailV2Repository get() {
    // Whether each repository gets its own API interface depends on what the provider returns, not
    // on this factory.
    return newInstance(providerProvider.get());
  }

  public static WalletDetailRepositoryFactory create(
      Provider<WalletDetailV2ApiInterface> providerProvider) {
    return new WalletDetailRepositoryFactory(providerProvider);
  }

  /**
   * Builds directly from an API interface the caller already has, with no provider involved.
   */
  public static WalletDetailV2Repository newInstance(WalletDetailV2ApiInterface apiInterface) {
    return new WalletDetailV2Repository(apiInterface);
  }
}
