// Stands in for kotlin.jvm.internal.StringCompanionObject (String.Companion) under the name
// runtime.StringCompanion.
package runtime;

public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();

    private StringCompanion() {
    }
}
