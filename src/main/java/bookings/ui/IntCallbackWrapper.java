/*
 * Adapts a callback so an incoming Number is unboxed to an int and handed to $callback, discarding
 * whatever the callback returns in favour of Unit.INSTANCE.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;

import hu.c_2;

import kotlin.Unit;

public final class IntCallbackWrapper extends c_2 implements Function1 {
           public final kotlin.jvm.functions.Function1 $callback;
        public IntCallbackWrapper(kotlin.jvm.functions.Function1 callback) {
                              super(1);
                              this.$callback = callback;
                            }
        public final void invokeCallback(int index) {
            this.$callback.invoke(index);
                }

        @Override
        public Object invoke(Object p1) {
            // A non-Number argument throws ClassCastException, and a null one throws
            // NullPointerException.
            invokeCallback(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
}
