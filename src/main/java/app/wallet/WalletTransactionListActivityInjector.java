/*
 * Dagger members injector for WalletTransactionListActivityV2. The static injectViewModelFactory
 * writes the given ViewModelProvider.Factory straight into the activity's viewModelFactory field,
 * while injectMembers sets nothing itself.
 */
package app.wallet;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2.WalletTransactionListActivityV2;

public final class WalletTransactionListActivityInjector implements MembersInjector<WalletTransactionListActivityV2> {

    /**
     * Must run before the activity reads viewModelFactory, or the activity sees whatever the field
     * held before.
     */
    public static void injectViewModelFactory(
            WalletTransactionListActivityV2 walletTransactionListActivity,
            ViewModelProvider.Factory viewModelFactory) {
        walletTransactionListActivity.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(WalletTransactionListActivityV2 instance) {
        // Members are injected through injectViewModelFactory.
    }
}
