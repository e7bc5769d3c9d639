// Stands in for the small material components for the Java code, in the calling convention: each
// emits a node with its modifier. Divider, Icon (pMdIRV1uyTNWXDM0VTdG), CircularProgressIndicator
// and RadioButton (whose node keeps onClick) under their real and scrambled names;
// DividerKt, IconKt, ProgressIndicatorKt, RadioButtonKt and their obfuscated names extend it.
package androidx.compose.material;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ControlsKt {
    protected ControlsKt() {
    }

    /**
     * Every control here emits an empty node; Compose draws the divider line with its indent, the
     * tinted icon and the spinning indicator.
     */
    static void emit(runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        ((ComposerImpl) composer).emitNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, null);
    }

    /** Divider(modifier, color, thickness, startIndent), also ZDlzPmLD4e98BCm404bC. */
    public static void Divider(androidx.compose.ui.Modifier modifier, long color, float thickness, float startIndent, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    /** Icon(image, contentDescription, modifier, tint). */
    public static void pMdIRV1uyTNWXDM0VTdG(Object image, String contentDescription, androidx.compose.ui.Modifier modifier, long tint, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    public static void Icon(Object image, String contentDescription, androidx.compose.ui.Modifier modifier, long tint, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, long color, float thickness, float startIndent, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    /** CircularProgressIndicator under its scrambled name. */
    public static void ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, long color, float strokeWidth, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    public static void CircularProgressIndicator(androidx.compose.ui.Modifier modifier, long color, float strokeWidth, runtime.Composer composer, int changed, int mask) {
        emit(composer, modifier);
    }

    public static void RadioButton(boolean selected, Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object interactionSource, Object colors, runtime.Composer composer, int changed, int mask) {
        androidx.compose.ui.Modifier base = modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        // Compose's RadioButton uses selectable with the selected state and the radio role; here
        // selected is dropped and the node only gets a click.
        emit(composer, onClick == null ? base : base.then(new ClickableElement((mask & 8) != 0 || enabled, null, onClick)));
    }
}
