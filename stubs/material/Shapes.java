// Stands in for androidx.compose.material.Shapes under the name material.Shapes (see
// androidx.compose.material.Shapes).
package material;

import androidx.compose.foundation.shape.CornerBasedShape;

public class Shapes extends androidx.compose.material.Shapes {
    public Shapes(CornerBasedShape small, CornerBasedShape medium, CornerBasedShape large) {
        super(small, medium, large);
    }
}
