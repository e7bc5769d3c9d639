// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the name
// shape.RoundedCornerShapes: roundedCornerShape gives all corners the same size in dp.
package shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class RoundedCornerShapes {
    private RoundedCornerShapes() {
    }

    public static RoundedCornerShape roundedCornerShape(float size) {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(size);
    }
}
