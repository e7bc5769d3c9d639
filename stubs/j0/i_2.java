// Stands in for androidx.compose.ui.focus.FocusRequesterModifierKt under the obfuscated name
// j0.i_2 (ZDlzPmLD4e98BCm404bC is Modifier.focusRequester): no focus is held here, so the modifier
// is left as it is.
package j0;

public final class i_2 {
    private i_2() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
