/*
 * Wraps a boolean callback as a no-argument click handler: each click passes true and returns
 * Unit.
 */
package dordatix.layouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the radio button: always reports a selection.
 */
public final class CheckedCallback extends Lambda implements Function0 {

    public final Function1<Boolean, Unit> callback;

    public CheckedCallback(Function1<? super Boolean, Unit> callback) {
        super(0);
        // The unchecked cast narrows the wildcard type so that invoke can pass a Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    public final void onChecked() {
        this.callback.invoke(Boolean.TRUE);
    }

    @Override
    public Object invoke() {
        this.onChecked();
        return Unit.INSTANCE;
    }
}
