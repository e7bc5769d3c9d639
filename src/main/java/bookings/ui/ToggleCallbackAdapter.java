/*
 * Wraps a no-argument callback as a one-argument function. The Boolean argument is unboxed and
 * then ignored, and each call runs the callback exactly once.
 */
package bookings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import hu.Lambda;

import kotlin.Unit;

public final class ToggleCallbackAdapter extends Lambda implements Function1 {
    public final kotlin.jvm.functions.Function0 callback;

    public ToggleCallbackAdapter(kotlin.jvm.functions.Function0 function0) {
        super(1);
        this.callback = function0;
    }

    public final void onToggle(boolean checked) {
        this.callback.invoke();
    }

    @Override // Function1
    public Object invoke(Object o) {
        // Unboxing a null argument throws NullPointerException before the callback runs.
        onToggle((Boolean) o);
        return Unit.INSTANCE;
    }
}
