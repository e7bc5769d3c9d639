/*
 * Dagger-android subcomponent that injects WalletTransactionListActivityV2; its nested Factory
 * creates an injector bound to the given activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2.WalletTransactionListActivityV2;

@Subcomponent
public interface WalletTransactionListSubcomponent extends AndroidInjector<WalletTransactionListActivityV2> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WalletTransactionListActivityV2> {

    }
}
