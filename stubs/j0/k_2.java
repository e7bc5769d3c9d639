// Stands in for androidx.compose.ui.focus.FocusState under the obfuscated name j0.k_2
// (WexanDBwYVK6yMxDvq50 is isFocused). Text fields here hold no focus, so none is reported.
package j0;

public interface k_2 {
    boolean WexanDBwYVK6yMxDvq50();
}
