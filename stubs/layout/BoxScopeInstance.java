// Stands in for androidx.compose.foundation.layout.BoxScopeInstance under the name
// layout.BoxScopeInstance (see androidx.compose.foundation.layout.Layouts.kt).
package layout;

public interface BoxScopeInstance extends BoxScope {
    BoxScopeInstance INSTANCE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}
