// Stands in for androidx.compose.runtime.Updater under the name androidx.compose.runtime.Updater: the calling convention
// hands each emitted node's settings through it. Nothing is laid out here, so setting is a no-op.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class Updater<T> {
    private final androidx.compose.runtime.Composer composer;

    /** The updater as Kotlin code in the calling convention makes it. */
    public Updater(runtime.Composer composer) {
        this.composer = (androidx.compose.runtime.Composer) composer;
    }

    /** Updater.set as an instance call: nothing is laid out here, so there is nothing to set. */
    public void set(Object value, Function2<?, ?, ?> block) {
    }

    public static androidx.compose.runtime.Composer ZDlzPmLD4e98BCm404bC(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer constructorimpl(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer constructorImpl(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer wrap(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static androidx.compose.runtime.Composer create(runtime.Composer composer) {
        return (androidx.compose.runtime.Composer) composer;
    }

    public static void LEeq4qrHU5M8V3lU4Nz5(runtime.Composer composer, Object value, Function2<?, ?, ?> block) {
    }

    public static void setimpl(runtime.Composer composer, Object value, Function2<?, ?, ?> block) {
    }

    public static void setImpl(runtime.Composer composer, Object value, Function2<?, ?, ?> block) {
    }

    /**
     * Unlike this stub, Compose's set runs block on the node being updated when it is inserted or
     * when value differs from the last one. Here block is never called.
     */
    public static void set(runtime.Composer composer, Object value, Function2<?, ?, ?> block) {
    }
}
