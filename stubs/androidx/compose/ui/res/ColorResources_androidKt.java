// Stands in for androidx.compose.ui.res.ColorResources_androidKt for the Java code, in the calling convention: colorResource
// reads the colour from the app's resources through the composition's context.
package androidx.compose.ui.res;

public class ColorResources_androidKt {
    protected ColorResources_androidKt() {
    }

    public static long colorResource(int id, runtime.Composer composer, int changed) {
        return ResourcesKt.resourceColor(composer, id);
    }
}
