/*
 * Turns a one-argument Boolean callback into a no-argument function that passes true on every
 * call.
 */
package bookings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import hu.LambdaBase;
import kotlin.Unit;

public final class SetTrueAction extends LambdaBase implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public SetTrueAction(Function1<? super Boolean, Unit> callback) {
        super(0);
        // Stored as a Boolean callback because invokeWithTrue only ever passes Boolean.TRUE.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    public final void invokeWithTrue() {
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public Object invoke() {
        invokeWithTrue();
        // Any value the callback returns is discarded.
        return Unit.INSTANCE;
    }
}
