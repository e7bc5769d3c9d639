/*
 * Renders one transaction row of a lazy list in Compose. The singleton INSTANCE is the
 * four-argument lambda whose invoke unpacks the item scope, the TransactionItemDM, the Composer
 * and the changed bit mask. renderItem then either skips recomposition or draws the row with
 * WalletTransactionCard, wrapped in trace events when tracing is active.
 */
package app.wallet;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.wallet.promo.WalletTransactionListItemCard;

public final class ItemContentLambda extends Lambda implements Function4 {
    public static final ItemContentLambda INSTANCE = new ItemContentLambda();

    public ItemContentLambda() {
        super(4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope itemScope = (LazyItemScope) p1;
        TransactionItemDM item = (TransactionItemDM) p2;
        Composer composer = (Composer) p3;
        // The fourth argument arrives boxed, and its bits tell Compose what is already known to
        // have changed.
        int changed = ((Number) p4).intValue();

        renderItem(itemScope, item, composer, changed);

        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope $this$items, TransactionItemDM it, Composer composer, int changed) {

        // Throws if the list scope is null, while the item itself may be null.
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // Skip when the item is unchanged and the composer allows skipping.
        if ((((changed & 0x70) == 0 ? (composer.changed(it) ? 32 : 16) | changed : changed) & 0x2d1) == 144 && composer.getSkipping()) {
            // For example, with changed = 128 the 0x70 bits are clear, so the item is compared. An
            // equal item adds 16, giving 144, which stays 144 under the 0x2d1 mask and skips. A
            // changed item adds 32, giving 160, which masks to 128 and recomposes.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key this lambda is registered under in
                // WalletTransactionComposables.
                ComposerKt.traceEventStart(-1562934051, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2.ComposableSingletons$WalletTransactionListActivityV2Kt.lambda-1.<anonymous> (WalletTransactionListActivityV2.kt:56)");
            }
            // A null item draws nothing, but the trace is still closed below.
            if (it != null) {
                WalletTransactionListItemCard.WalletTransactionCard(it, composer, 0);
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
