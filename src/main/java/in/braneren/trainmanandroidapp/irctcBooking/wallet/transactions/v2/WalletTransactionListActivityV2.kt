/*
 * Adds an injected view model factory to the parent transaction list and nothing else. The factory
 * is lateinit, so it must be injected before first use, or reading it throws.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2

import androidx.lifecycle.ViewModelProvider
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.WalletTransactionListActivity
import javax.inject.Inject

/**
 * The wallet's transaction list as the wallet screen opens it: the list of
 * WalletTransactionListActivity, with the view model factory that the injector hands it.
 */
class WalletTransactionListActivityV2 : WalletTransactionListActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
