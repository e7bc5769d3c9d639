/*
 * Fills the LazyRow scope from the shared order list. The list size is read when the scope
 * function runs, and an OrderItemRenderer sharing the same module and list is wrapped as a
 * composable lambda, so each rendered index reads back into that list.
 */
package app.postbooking.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.foundation.lazy.LazyListScope;
import i.n_2;

import in.braneren.trainmanandroidapp.payment.model.OrderData;

import java.util.ArrayList;

import kotlin.Unit;

import v.MutableState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Content of the orders LazyRow: adds one item per order in the order list.
 */
public final class OrderLazyRowContent extends Lambda implements Function1 {
    public final MutableState<ArrayList<OrderData>> orderList;

    public final DisplayModule module;

    public OrderLazyRowContent(MutableState<ArrayList<OrderData>> orderList, DisplayModule module) {
        super(1);
        this.orderList = orderList;
        this.module = module;
    }

    public final void renderLazyRow(LazyListScope $this$LazyRow) {
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        // The key 2022834311 here matches the one OrderItemRenderer passes to ComposerKt.I; an
        // empty list passes a size of 0.
        n_2.LEeq4qrHU5M8V3lU4Nz5($this$LazyRow, DisplayModule.readOrderList(orderList).size(), null, null, ComposableLambdaKt.composableLambdaInstance(2022834311, true, new OrderItemRenderer(module, orderList)), 6, null);
    }

    @Override
    public Object invoke(Object $this$LazyRow) {
        this.renderLazyRow((LazyListScope)$this$LazyRow);
        return Unit.INSTANCE;
    }
}
