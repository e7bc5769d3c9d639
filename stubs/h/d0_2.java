// Stands in for androidx.compose.foundation.layout.RowScopeInstance under the name h.d0_2 (see
// androidx.compose.foundation.layout.Layouts.kt; ZDlzPmLD4e98BCm404bC is the instance).
package h;

public interface d0_2 extends androidx.compose.foundation.layout.RowScope {
    d0_2 ZDlzPmLD4e98BCm404bC = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
