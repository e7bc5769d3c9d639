/*
 * A two-argument Kotlin function object: invoke unboxes an int and a Boolean, passes them to
 * handle, which does nothing, and returns Unit. The shared INSTANCE lets callers reuse one object.
 */
package app.trainlist2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AvailabilityChangeHandler extends Lambda implements Function2 {
    public static final AvailabilityChangeHandler INSTANCE = new AvailabilityChangeHandler();

    public AvailabilityChangeHandler() {
        // The arity 2 given to Lambda matches the two parameters of Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object num, Object bool) {
        // A first argument that is not a Number fails the cast with ClassCastException.
        handle(((Number) num).intValue(), (Boolean) bool);
        return Unit.INSTANCE;
    }

    public final void handle(int i, Boolean bool) {
        // Availability changes need no handling here.
    }
}
