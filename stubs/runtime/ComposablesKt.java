// Stands in for androidx.compose.runtime.ComposablesKt under the name runtime.ComposablesKt.
package runtime;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
