// Stands in for androidx.compose.material.MaterialThemeKt for the Java code, in the calling convention:
// MaterialTheme runs its content (nothing is drawn, so the theme's colours, typography and shapes
// are not needed by anything here).
package androidx.compose.material;

import kotlin.jvm.functions.Function2;

public final class MaterialThemeKt {
    private MaterialThemeKt() {
    }

    @SuppressWarnings("unchecked")
    public static void MaterialTheme(Object colors, Object typography, Object shapes, Function2 content, runtime.Composer composer, int changed, int mask) {
        // Drops colours, typography and shapes, which Compose provides to content.
        content.invoke(composer, 0);
    }
}
