// Stands in for androidx.compose.foundation.layout.ColumnScopeInstance under the name h.b_2 (see
// androidx.compose.foundation.layout.Layouts.kt; ZDlzPmLD4e98BCm404bC is the instance).
package h;

public interface b_2 extends androidx.compose.foundation.layout.ColumnScope {
    b_2 ZDlzPmLD4e98BCm404bC = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
