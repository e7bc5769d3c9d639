// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the name shape.RoundedCornerShapeKt (see
// androidx.compose.foundation.shape.RoundedCornerShapeKt, whose members it has).
package shape;

public final class RoundedCornerShapeKt extends androidx.compose.foundation.shape.RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }
}
