// Stands in for androidx.compose.foundation.text.ClickableTextKt for the Java code, in the calling
// convention (ClickableText): emits a node with the text, whose modifier keeps onClick (given the
// offset 0: nothing is laid out to tell where a tap lands).
package androidx.compose.foundation.text;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableTextKt {
    private ClickableTextKt() {
    }

    @SuppressWarnings("unchecked")
    public static void ClickableText(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier, Object style, boolean softWrap, int overflow, int maxLines, Function1 onTextLayout, Function1 onClick, runtime.Composer composer, int changed, int mask) {
        // Only the plain text is kept, which drops the span styles and annotations that Compose
        // renders.
        androidx.compose.ui.Modifier base = modifier == null ? androidx.compose.ui.Modifier.Companion : modifier;
        ((ComposerImpl) composer).emitNode(base.then(new ClickableElement(true, null, () -> {
            onClick.invoke(0);
            return Unit.INSTANCE;
        })), text.getText());
    }
}
