/*
 * Draws one card of the order list. It reads the order at the given index from the shared
 * MutableState list, maps its status string to a PaymentState, marks the module visible when the
 * order is pending, and hands the order, state and a dismiss action to the module's item block.
 */
package app.postbooking.ui;

import gu.Function4;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import in.braneren.trainmanandroidapp.payment.model.OrderData;

import java.util.ArrayList;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;
import v.MutableState;

/**
 * Renders a single order card of the order list, marking the module when a pending order is shown.
 */
public final class OrderItemRenderer extends Lambda implements Function4 {
    public final DisplayModule module;

    public final MutableState<ArrayList<OrderData>> orderList;

    public OrderItemRenderer(DisplayModule module, MutableState<ArrayList<OrderData>> orderList) {
        super(4);
        this.module = module;
        this.orderList = orderList;
    }

    public final void renderOrderItem(LazyItemScope $this$items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int realChanged = changed;
        // The index is checked against the composer only when the bits under 112 are clear, ORing
        // in 32 or 16; changed 128 with a false check gives 144.
        if ((changed & 112) == 0) {
            realChanged = changed | (composer.FA951qTbjCXvEAJ7JpTV(index) ? 32 : 16);
        }
        // Skipping needs (realChanged & 721) == 144 and composer.d(); changed 0 yields 32 or 16,
        // neither of which matches, so changed 0 always renders.
        if ((realChanged & 721) == 144 && composer.d()) {
            composer.l();
        } else {
            if (ComposerKt.x()) {
                ComposerKt.I(2022834311, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.MainView.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:135)");
            }
            OrderData data = (OrderData)DisplayModule.readOrderList(orderList).get(index);
            DisplayModule.PaymentState status = DisplayModule.statusFromString(module, data.getStatus());
            // Only a PENDING status sets visible; other states leave it as it was.
            if (status == DisplayModule.PaymentState.PENDING) {
                module.setVisible(true);
            }
            // The dismisser removes this same index from the list.
            DisplayModule.invokeItemBlock(module, data, status, new FailedCardDismisser(status, module, index, orderList), composer, 4104);
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        }
    }

    @Override
    public Object E(Object scope, Object index, Object composer, Object changed) {
        this.renderOrderItem((LazyItemScope)scope, ((Number)index).intValue(), (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
