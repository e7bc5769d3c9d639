/*
 * Adapts a caller's callback into a Function0 whose invoke runs it through perform and returns
 * Unit; PasswordDialogContent caches one per positiveCallback as the click action.
 */
package app.booking.dialog;

import hu.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Click handler of the "Yes" button.
public final class PositiveCallbackInvoker extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public PositiveCallbackInvoker(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public final void perform() {
        this.callback.invoke();
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
