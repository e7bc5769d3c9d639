/*
 * Dagger factory for WalletTransactionListViewModel. get fetches a WalletDetailV2Repository from
 * the provider on each call, and newInstance builds a new view model around it, so each call
 * starts its own cached paging flow.
 */
package app.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet.ui.WalletDetailV2Repository;

public final class WalletViewModelFactory implements Factory<WalletTransactionListViewModel> {
    public final Provider<WalletDetailV2Repository> api;

    public WalletViewModelFactory(Provider<WalletDetailV2Repository> api) {
        this.api = api;
    }

    @Override
    public WalletTransactionListViewModel get() {
        return newInstance(api.get());
    }

    public static  WalletViewModelFactory create(
            Provider<WalletDetailV2Repository> api) {
        return new WalletViewModelFactory(api);
    }

    /**
     * Proxies {@link WalletTransactionListViewModel#WalletTransactionListViewModel(WalletDetailV2Repository)}.
     */
    public static  WalletTransactionListViewModel newInstance(WalletDetailV2Repository api) {
        // A null repository fails here through the view model's constructor check.
        return new WalletTransactionListViewModel(api);
    }
}
