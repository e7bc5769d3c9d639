// Stands in for androidx.compose.material.ButtonKt for the Java code, in the calling convention:
// Button (also ZDlzPmLD4e98BCm404bC) emits a node whose modifier keeps onClick (clickable) and runs
// its content in the row scope. p.sXQ8rdnOYSC64YYZ0VlA and p.ButtonKt extend it.
package androidx.compose.material;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class ButtonKt {
    protected ButtonKt() {
    }

    @SuppressWarnings("unchecked")
    public static void Button(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object interactionSource,
            Object elevation, Object shape, Object border, Object colors, Object contentPadding, Function3 content,
            runtime.Composer composer, int changed, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        androidx.compose.ui.Modifier base = modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        // Keeps only the click and the enabled flag; Compose's Button also draws its surface with
        // the given shape, colours, border, elevation and padding.
        running.startNode(base.then(new ClickableElement((mask & 4) != 0 || enabled, null, onClick)), null);
        content.invoke(RowScopeInstance.INSTANCE, running, 0);
        running.endNode();
    }

    public static void ZDlzPmLD4e98BCm404bC(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            Object interactionSource, Object elevation, Object shape, Object border, Object colors, Object contentPadding,
            Function3 content, runtime.Composer composer, int changed, int mask) {
        Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer, changed, mask);
    }
}
