// Stands in for androidx.compose.foundation.BorderStrokeKt under the obfuscated name
// e.TfRe8DuI2Jil8lf3GEkp: ZDlzPmLD4e98BCm404bC is BorderStroke(width, color).
package e;

import androidx.compose.foundation.BorderStroke;

public final class TfRe8DuI2Jil8lf3GEkp {
    private TfRe8DuI2Jil8lf3GEkp() {
    }

    public static BorderStroke ZDlzPmLD4e98BCm404bC(float width, long color) {
        return androidx.compose.foundation.FoundationKt.borderStrokeOf(width, color);
    }
}
