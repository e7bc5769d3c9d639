/*
 * Wraps a callback and a DisplayModule as a no-argument function: invoking it runs the callback,
 * then calls refresh on the module's interaction, and returns Unit.
 */
package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import kotlin.Unit;

/**
 * Runs the given callback, then asks the module's interaction to refresh.
 */
public final class ActionThenRefresh extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final DisplayModule module;

    public ActionThenRefresh(Function0<Unit> callback, DisplayModule module) {
        super(0);
        this.callback = callback;
        this.module = module;
    }

    public final void runThenRefresh() {
        // The callback runs first; if it throws, refresh is never reached.
        callback.invoke();
        module.getInteraction().refresh();
    }

    @Override
    public Object invoke() {
        runThenRefresh();
        return Unit.INSTANCE;
    }
}
