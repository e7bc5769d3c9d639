// Stands in for androidx.compose.runtime.ComposerKt under the name runtime.ComposerKt: composition
// tracing, never on here.
package runtime;

public final class ComposerKt {
    private ComposerKt() {
    }

    public static boolean isTraceInProgress() {
        return false;
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
    }

    public static void traceEventEnd() {
    }
}
