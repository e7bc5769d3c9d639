// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the obfuscated name
// f1.j_2, whose ZDlzPmLD4e98BCm404bC sets the design info of a constraint layout (see
// androidx.compose.ui.semantics.SemanticsPropertyReceiver). No semantics block is run here.
package f1;

public interface j_2 {
    void ZDlzPmLD4e98BCm404bC(Object designInfoProvider);
}
