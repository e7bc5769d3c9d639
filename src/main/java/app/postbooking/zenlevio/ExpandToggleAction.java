/*
 * Builds the tap handler for the amount breakup. It logs an expand event only when the breakup is
 * currently closed, then asks the caller's callback to switch to the opposite state.
 */
package app.postbooking.zenlevio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;

import kotlin.Unit;

public final class ExpandToggleAction extends Lambda implements Function0 {
    /**
     * Captured once and never changed by toggle, so invoking the same instance again sends the
     * same value. For example, with expanded false every call logs and sends true.
     */
    public final boolean expanded;
    public final Function1<Boolean, Unit> onToggle;

    public ExpandToggleAction(boolean expanded, Function1<? super Boolean, Unit> onToggle) {
        super(0);
        this.expanded = expanded;
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
    }

    public final void toggle() {
        // The event is logged only when the breakup is being expanded
        if (!this.expanded) {
            BranerenUtils.logEventWithContext("nbta_amountbreakup_expand", Braneren.getAppContext());
        }
        this.onToggle.invoke(Boolean.valueOf(!this.expanded));
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }
}
