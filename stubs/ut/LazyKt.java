// Stands in for kotlin.LazyKt under its obfuscated name ut.LazyKt: lazy() hands on to kotlin's
// synchronized lazy.
package ut;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** lazy */
    public static <T> Lazy<T> ZDlzPmLD4e98BCm404bC(Function0<? extends T> initializer) {
        return lazy(initializer);
    }
}
