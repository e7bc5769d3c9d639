// Stands in for androidx.compose.runtime.ScopeUpdateScope, the bottom of its names (v.a1_2,
// v.ScopeUpdateScope, v.ScopeUpdate). Here a whole
// composition runs again when a state it read changes, so endRestartGroup() hands out no scope and
// the code registers nothing.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope extends v.a1_2, v.ScopeUpdateScope, v.ScopeUpdate {
    @Override
    default void ZDlzPmLD4e98BCm404bC(Function2<? super Composer, ? super Integer, ?> block) {
        updateScope(block);
    }
}
