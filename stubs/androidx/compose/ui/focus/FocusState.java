// Stands in for androidx.compose.ui.focus.FocusState: whether the element is focused.
package androidx.compose.ui.focus;

/**
 * Lacks Compose's hasFocus and isCaptured.
 */
public interface FocusState {
    boolean isFocused();
}
