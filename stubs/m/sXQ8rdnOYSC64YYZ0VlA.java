// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the name m.sXQ8rdnOYSC64YYZ0VlA (see
// androidx.compose.foundation.shape.RoundedCornerShapeKt, whose members it has).
package m;

public final class sXQ8rdnOYSC64YYZ0VlA extends androidx.compose.foundation.shape.RoundedCornerShapeKt {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }
}
