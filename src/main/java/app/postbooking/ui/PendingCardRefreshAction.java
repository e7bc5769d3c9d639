package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.payment.model.OrderData;

import kotlin.Unit;

/**
 * Logs the refresh click on a pending card, asks the module's interaction to refresh the order
 * and then runs the given callback.
 */
public final class PendingCardRefreshAction extends Lambda implements Function0 {
    public final DisplayModule module;

    public final OrderData data;

    public final Function0<Unit> onRefresh;

    public PendingCardRefreshAction(DisplayModule module, OrderData data, Function0<Unit> onRefresh) {
        super(0);
        this.module = module;
        this.data = data;
        this.onRefresh = onRefresh;
    }

    /**
     * The order is logged, then refreshed, then the callback runs; if refreshOrder throws, the
     * callback is not run.
     */
    public final void refreshPendingCard() {
        BranerenUtils.logEventWithContext("nbta_pending_card_refresh", module.getContext());
        module.getInteraction().refreshOrder(data);
        onRefresh.invoke();
    }

    @Override
    public Object invoke() {
        refreshPendingCard();
        return Unit.INSTANCE;
    }
}
