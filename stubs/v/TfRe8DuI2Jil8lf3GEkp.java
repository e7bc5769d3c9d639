// Stands in for androidx.compose.runtime.ComposablesKt under the name v.TfRe8DuI2Jil8lf3GEkp
// (LEeq4qrHU5M8V3lU4Nz5 is invalidApplier).
package v;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    public static void LEeq4qrHU5M8V3lU4Nz5() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
