// Stands in for androidx.compose.ui.text.TextLayoutResult under the obfuscated name app.saver.p_2
// (QglxIKBL2OnJG1owdFq0 is hasVisualOverflow). Nothing is laid out here, so no text has a layout
// result and none is made.
package app.saver;

public abstract class p_2 {
    public abstract boolean QglxIKBL2OnJG1owdFq0();
}
