// Stands in for androidx.compose.material.TextKt for the Java code, in the calling convention:
// Text (also LEeq4qrHU5M8V3lU4Nz5, and pMdIRV1uyTNWXDM0VTdG for an AnnotatedString) emits a node
// with its string; the style arguments only describe drawing and are not kept. p.b2_2, p.TextKt,
// and p.TextFieldKt extend it.
package androidx.compose.material;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function1;

public class TextKt {
    protected TextKt() {
    }

    private static void emit(runtime.Composer composer, androidx.compose.ui.Modifier modifier, String text) {
        ((ComposerImpl) composer).emitNode(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, text);
    }

    /**
     * Unlike the library's Text, nothing reads LocalTextStyle or the content color, and changed,
     * changed1 and mask are ignored, so no default is filled in; a null modifier becomes
     * Modifier.Companion.
     */
    public static void Text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, Object style, runtime.Composer composer,
            int changed, int changed1, int mask) {
        emit(composer, modifier, text);
    }

    /** The form with minLines before onTextLayout. */
    public static void Text(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, Object style,
            runtime.Composer composer, int changed, int changed1, int mask) {
        emit(composer, modifier, text);
    }

    public static void LEeq4qrHU5M8V3lU4Nz5(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, Object style, runtime.Composer composer,
            int changed, int changed1, int mask) {
        emit(composer, modifier, text);
    }

    public static void Text(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier, long color,
            long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, java.util.Map inlineContent,
            Function1 onTextLayout, Object style, runtime.Composer composer, int changed, int changed1, int mask) {
        // Only the plain string is kept: span styles and inlineContent are dropped, where the
        // library draws both.
        emit(composer, modifier, text.getText());
    }

    public static void pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier,
            long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing,
            Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            java.util.Map inlineContent, Function1 onTextLayout, Object style, runtime.Composer composer, int changed,
            int changed1, int mask) {
        emit(composer, modifier, text.getText());
    }

    public static ProvidableCompositionLocal<androidx.compose.ui.text.TextStyle> getLocalTextStyle() {
        return MaterialKt.getLocalTextStyle();
    }
}
