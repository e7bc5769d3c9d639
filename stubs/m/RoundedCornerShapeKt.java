// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the name m.RoundedCornerShapeKt (see
// androidx.compose.foundation.shape.RoundedCornerShapeKt, whose members it has).
package m;

public final class RoundedCornerShapeKt extends androidx.compose.foundation.shape.RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }
}
