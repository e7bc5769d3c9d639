// Stands in for kotlin.LazyKt under the name ut.TfRe8DuI2Jil8lf3GEkp: lazy() hands on to kotlin's synchronized lazy.
package ut;

import kotlin.jvm.functions.Function0;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    /** lazy */
    public static <T> VFGsL1HFGzQl0udxEw7m<T> ZDlzPmLD4e98BCm404bC(Function0<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new VFGsL1HFGzQl0udxEw7m<T>() {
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
}
