// Stands in for androidx.compose.ui.res.PainterResources_androidKt for the Java code, in the calling convention: painterResource
// reads the drawable from the app's resources through the composition's context.
package androidx.compose.ui.res;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Accepts any drawable, where Compose's painterResource handles only vector and raster images.
 */
public class PainterResources_androidKt {
    protected PainterResources_androidKt() {
    }

    public static Painter painterResource(int id, runtime.Composer composer, int changed) {
        return ResourcesKt.resourcePainter(composer, id);
    }
}
