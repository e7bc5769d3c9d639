package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.payment.model.OrderData;

import java.util.ArrayList;

import kotlin.Unit;

import v.MutableState;

/**
 * Removes an order card from the order list, logging when a failed card is closed.
 */
public final class FailedCardDismisser extends Lambda implements Function0 {
    public final DisplayModule.PaymentState state;

    public final DisplayModule module;
    public final int index;

    public final MutableState<ArrayList<OrderData>> orderList;

    public FailedCardDismisser(DisplayModule.PaymentState state, DisplayModule module, int index, MutableState<ArrayList<OrderData>> orderList) {
        super(0);
        this.state = state;
        this.module = module;
        this.index = index;
        this.orderList = orderList;
    }

    /**
     * index is the card's position when it was rendered; if the list has shrunk since then, a
     * different card or none is at that position.
     */
    public final void onDismiss() {
        // when the card is in the failed state, log that the card was closed
        if (state == DisplayModule.PaymentState.FAILED) {
            // Only the FAILED state is logged; other states are removed without an event.
            BranerenUtils.logEventWithContext("nbta_failed_card_closed", module.getContext());
        }
        // This removes by int position, so an index out of range throws after the event is logged,
        // and nothing is removed.
        DisplayModule.readOrderList(orderList).remove(index);
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }
}
