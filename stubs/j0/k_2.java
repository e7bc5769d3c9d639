// Stands in for androidx.compose.ui.focus.FocusState under its obfuscated name j0.k_2: whether the
// element is focused (WexanDBwYVK6yMxDvq50 is isFocused).
package j0;

public interface k_2 {
    boolean WexanDBwYVK6yMxDvq50();
}
