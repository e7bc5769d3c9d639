/*
 * One shared instance whose invoke does nothing and returns Unit; RememberPasswordDialog passes it
 * as the dialog's dismiss request, so dismissals have no effect.
 */
package app.booking.dialog;

import hu.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Dismiss request handler that does nothing.
public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
