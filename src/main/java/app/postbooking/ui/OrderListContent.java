/*
 * Composable body that passes the module and a fixed orders list to DisplayModule.invokeMainView,
 * unless the composer allows skipping; invoke casts the composer and boxed int and returns Unit.
 */
package app.postbooking.ui;

import kotlin.jvm.functions.Function2;

import hu.Lambda;

import in.braneren.trainmanandroidapp.payment.model.OrderData;

import java.util.ArrayList;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

/**
 * Renders the main view for the given list of orders.
 */
public final class OrderListContent extends Lambda implements Function2 {
    public final DisplayModule module;

    public final ArrayList<OrderData> orders;

    public OrderListContent(DisplayModule module, ArrayList<OrderData> orders) {
        super(2);
        this.module = module;
        this.orders = orders;
    }

    public final void renderOrderList(Composer composer, int changed) {
        // Skipping needs (changed & 11) == 2 plus composer.d(): changed 2 gives 2 and may skip,
        // while changed 0 or 3 gives 0 or 3 and always renders.
        if ((changed & 11) == 2 && composer.d()) {
            composer.l();
        } else {
            if (ComposerKt.x()) {
                ComposerKt.I(-641535023, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.showUI.<anonymous>.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:119)");
            }
            // The orders list captured at construction is passed as is, with 72 as the changed
            // value.
            DisplayModule.invokeMainView(module, orders, composer, 72);
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderOrderList((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
