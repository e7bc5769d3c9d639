/*
 * Adapts an integer MutableState into a one-argument Kotlin function: invoking it converts the
 * number argument to int and passes it, with the state, to RequestManagerModule.setIntValue.
 */
package bookings.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntStateSetter extends Lambda implements Function1 {
    public final MutableState<Integer> this_$receiver;

    public IntStateSetter(MutableState<Integer> mutableState) {
        super(1);
        this_$receiver = mutableState;
    }

    public final void setValue(int value) {
        RequestManagerModule.setIntValue(this_$receiver, value);
    }

    @Override
    public Object invoke(Object p1) {
        setValue(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
