// Stands in for androidx.compose.foundation.text.BasicTextFieldKt for the Java code, in the calling
// convention: BasicTextField emits a node that keeps its value and onValueChange (typing into it
// is invoking that), then runs its decoration box with the inner field.
package androidx.compose.foundation.text;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldKt {
    private BasicTextFieldKt() {
    }

    /** The inner field a decoration box runs: the field's own node is already there. */
    private static final Function2<Object, Object, Unit> INNER_FIELD = (composer, changed) -> Unit.INSTANCE;

    @SuppressWarnings("unchecked")
    public static void BasicTextField(String value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, Object visualTransformation,
            Function1 onTextLayout, Object interactionSource, Object cursorBrush, Function3 decorationBox, runtime.Composer composer,
            int changed, int changed1, int mask) {
        ComposerImpl running = (ComposerImpl) composer;
        LayoutNode field = running.startNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, value);
        field.setOnValueChange(enabled && !readOnly ? (Function1<String, Unit>) onValueChange : null);
        if (decorationBox != null) {
            // The inner field passed in does nothing, so no text is drawn, whereas in Compose
            // calling it composes the editable text.
            decorationBox.invoke(INNER_FIELD, running, 0);
        }
        running.endNode();
    }
}
