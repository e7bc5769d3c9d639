// Stands in for androidx.compose.foundation.layout.RowScopeInstance under the name h.RowScopeInstance (see
// androidx.compose.foundation.layout.Layouts.kt).
package h;

public interface RowScopeInstance extends RowScope {
    RowScopeInstance INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    RowScopeInstance ZDlzPmLD4e98BCm404bC = INSTANCE;
}
