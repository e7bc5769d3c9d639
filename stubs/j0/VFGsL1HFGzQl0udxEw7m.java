// Stands in for androidx.compose.ui.focus.FocusManager under the obfuscated name
// j0.VFGsL1HFGzQl0udxEw7m: pMdIRV1uyTNWXDM0VTdG is clearFocus(force), ZDlzPmLD4e98BCm404bC
// clearFocus() (see androidx.compose.ui.focus.FocusManager, which extends it).
package j0;

public interface VFGsL1HFGzQl0udxEw7m {
    void pMdIRV1uyTNWXDM0VTdG(boolean force);

    void ZDlzPmLD4e98BCm404bC();
}
