// Stands in for androidx.compose.foundation.BorderStrokeKt for the Java code, in the calling
// convention: BorderStroke(width, color).
package androidx.compose.foundation;

public final class BorderStrokeKt {
    private BorderStrokeKt() {
    }

    public static BorderStroke BorderStroke(float width, long color) {
        return androidx.compose.foundation.FoundationKt.borderStrokeOf(width, color);
    }
}
