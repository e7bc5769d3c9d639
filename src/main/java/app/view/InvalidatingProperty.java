/*
 * Backs a delegated property. Reads return the stored value. A write that changes the value,
 * compared with equals and allowing nulls, stores it and then runs the invalidator once, while
 * writing an equal value does nothing.
 */
package app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InvalidatingProperty<T> {
    public final Function0<Unit> invalidator;
    public T value;

    public InvalidatingProperty(T value, Function0<Unit> invalidator) {
        Intrinsics.checkNotNullParameter(invalidator, "invalidator");
        this.invalidator = invalidator;
        this.value = value;
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (!Intrinsics.areEqual(this.value, value)) {
            // The new value is stored before the invalidator runs, so a read from inside the
            // invalidator sees it.
            this.value = value;
            this.invalidator.invoke();
        }
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }
}
