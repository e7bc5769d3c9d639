// Stands in for androidx.compose.foundation.layout.RowScopeInstance under the name layout.RowScopeInstance (see
// androidx.compose.foundation.layout.Layouts.kt).
package layout;

public interface RowScopeInstance extends RowScope {
    RowScopeInstance INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
