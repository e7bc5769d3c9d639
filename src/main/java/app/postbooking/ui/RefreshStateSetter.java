/*
 * No-argument action that writes REFRESHING into the shared payment-state MutableState through
 * DisplayModule.setPaymentState, so anything reading that state sees the refreshing value; invoke
 * returns Unit.
 */
package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import kotlin.Unit;

import v.MutableState;

/**
 * Sets the given payment state to [PaymentState.REFRESHING].
 */
public final class RefreshStateSetter extends Lambda implements Function0 {
    public final MutableState<DisplayModule.PaymentState> state;

    public RefreshStateSetter(MutableState<DisplayModule.PaymentState> state) {
        super(0);
        this.state = state;
    }

    public final void setRefreshing() {
        // Repeated calls write the same REFRESHING value each time.
        DisplayModule.setPaymentState(state, DisplayModule.PaymentState.REFRESHING);
    }

    @Override
    public Object invoke() {
        setRefreshing();
        return Unit.INSTANCE;
    }
}
