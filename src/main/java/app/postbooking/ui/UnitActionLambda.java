/*
 * Adapts a Unit-returning callback to a no-argument function: each invoke runs the callback once,
 * discards its result and returns Unit.INSTANCE; exceptions from the callback pass straight
 * through.
 */
package app.postbooking.ui;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import kotlin.Unit;

/**
 * Runs the given callback once and returns Unit.
 */
public final class UnitActionLambda extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public UnitActionLambda(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public final void invokeCallback() {
        callback.invoke();
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
