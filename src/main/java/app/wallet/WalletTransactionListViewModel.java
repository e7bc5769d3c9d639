/*
 * Exposes the wallet's transaction history as a paged flow. The constructor stores the repository
 * and builds a Pager whose source factory makes a fresh WalletTransactionsPagingSource from
 * getRepository each time paging needs one. It then caches the resulting flow in the view model's
 * scope. Collectors of getTransactionsFlow share that cached stream, which ends when the view
 * model's scope is cancelled.
 */
package app.wallet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import app.wallet.ui.WalletDetailV2Repository;

public final class WalletTransactionListViewModel extends ViewModel {

    public final Flow<PagingData<TransactionItemDM>> transactionsFlow;
    public WalletDetailV2Repository repository;

    @Inject
    public WalletTransactionListViewModel(WalletDetailV2Repository repository) {
        super();
        // Throws at construction when repository is null, before any source can be built.
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;

        // Local factory class passed to Pager. It captures the enclosing view model rather than
        // the repository.
        final class TransactionsPagingSourceFactory extends Lambda<PagingSource<Integer, TransactionItemDM>> implements Function0<PagingSource<Integer, TransactionItemDM>> {
            @Override
            public final PagingSource<Integer, TransactionItemDM> invoke() {
                // Reads the repository field at call time, so a later assignment to the public
                // repository field is used by every source created after it.
                return new WalletTransactionsPagingSource(WalletTransactionListViewModel.this.getRepository());
            }

            public TransactionsPagingSourceFactory() {
                super(0);
            }
        }

        // Page size 10, prefetch distance 2, no placeholders; cached in the view model's scope.
        transactionsFlow = CachedPagingDataKt.cachedIn((new Pager<>(new PagingConfig(10, 2, false), null, new TransactionsPagingSourceFactory())).getFlow(), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Returns the same cached flow each time, because it is created once in the constructor.
     */
    public final Flow<PagingData<TransactionItemDM>> getTransactionsFlow() {
        return transactionsFlow;
    }

    public final WalletDetailV2Repository getRepository() {
        return repository;
    }
}
