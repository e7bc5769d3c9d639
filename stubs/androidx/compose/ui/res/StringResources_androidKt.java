// Stands in for androidx.compose.ui.res.StringResources_androidKt for the Java code, in the calling convention: stringResource
// reads the string from the app's resources through the composition's context.
package androidx.compose.ui.res;

public class StringResources_androidKt {
    protected StringResources_androidKt() {
    }

    public static String stringResource(int id, runtime.Composer composer, int changed) {
        return ResourcesKt.resourceString(composer, id, new Object[0]);
    }
}
