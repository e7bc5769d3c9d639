// Stands in for androidx.compose.foundation.CanvasKt for the Java code: Canvas emits a node with its
// modifier; nothing is drawn, so its drawing block is not run.
package androidx.compose.foundation;

import androidx.compose.runtime.ComposerImpl;

public class CanvasKt {
    protected CanvasKt() {
    }

    public static void Canvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1<?, ?> onDraw, runtime.Composer composer, int changed) {
        ((ComposerImpl) composer).emitNode(modifier, null);
    }
}
