/*
 * Holds the shared composable lambda used as each transaction row's content. The static
 * itemContent wraps ItemContentLambda.INSTANCE in a composableLambdaInstance under key
 * -1562934051, and getItemContent hands out that same object.
 */
package app.wallet;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class WalletTransactionComposables {
    public static final WalletTransactionComposables INSTANCE = new WalletTransactionComposables();


    /**
     * Returns the static field, so all callers share one lambda and a reassignment of itemContent
     * reaches later callers.
     */
    public final Function4<LazyItemScope, TransactionItemDM, Composer, Integer, Unit> getItemContent() {
        return itemContent;
    }

    // Content of each transaction row in the paged list.
    public static Function4<LazyItemScope, TransactionItemDM, Composer, Integer, Unit> itemContent = (Function4<LazyItemScope, TransactionItemDM, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-1562934051, false, ItemContentLambda.INSTANCE);
}
