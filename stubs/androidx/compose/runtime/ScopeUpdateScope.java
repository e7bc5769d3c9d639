// Stands in for androidx.compose.runtime.ScopeUpdateScope, the bottom of its names (v.a1_2,
// v.ScopeUpdateScope, v.ScopeUpdate, runtime.ScopeUpdateScope, runtime.ScopeUpdate). Here a whole
// composition runs again when a state it read changes, so endRestartGroup() hands out no scope and
// the code registers nothing.
package androidx.compose.runtime;

public interface ScopeUpdateScope extends v.a1_2, v.ScopeUpdateScope, v.ScopeUpdate, runtime.ScopeUpdateScope, runtime.ScopeUpdate {
}
