// Stands in for androidx.compose.foundation.layout.ColumnScopeInstance under the name layout.ColumnScopeInstance (see
// androidx.compose.foundation.layout.Layouts.kt).
package layout;

public interface ColumnScopeInstance extends androidx.compose.foundation.layout.ColumnScope {
    ColumnScopeInstance INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
