// Stands in for androidx.compose.foundation.layout.BoxScopeInstance under the name h.BoxScopeInstance (see
// androidx.compose.foundation.layout.Layouts.kt).
package h;

public interface BoxScopeInstance extends BoxScope {
    BoxScopeInstance INSTANCE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
}
