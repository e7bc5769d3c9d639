// Stands in for androidx.compose.ui.unit.DpKt under the obfuscated name x1.TfRe8DuI2Jil8lf3GEkp:
// ZDlzPmLD4e98BCm404bC is DpOffset(x, y), packed in a long.
package x1;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    public static long ZDlzPmLD4e98BCm404bC(float x, float y) {
        return androidx.compose.ui.unit.DpKt.ZDlzPmLD4e98BCm404bC(x, y);
    }
}
