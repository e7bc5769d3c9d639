// Stands in for androidx.compose.ui.focus.FocusManager's clearFocus$default under the obfuscated
// name j0.sXQ8rdnOYSC64YYZ0VlA.ZDlzPmLD4e98BCm404bC (force defaults to false).
package j0;

public final class sXQ8rdnOYSC64YYZ0VlA {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }

    public static void ZDlzPmLD4e98BCm404bC(VFGsL1HFGzQl0udxEw7m focusManager, boolean force, int mask, Object marker) {
        focusManager.pMdIRV1uyTNWXDM0VTdG((mask & 1) == 0 && force);
    }
}
