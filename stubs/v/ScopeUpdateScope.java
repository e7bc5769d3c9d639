// Stands in for androidx.compose.runtime.ScopeUpdateScope under the name v.ScopeUpdateScope (see
// androidx.compose.runtime.ScopeUpdateScope); ZDlzPmLD4e98BCm404bC is updateScope.
package v;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope {
    void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, ?> block);

    default void ZDlzPmLD4e98BCm404bC(Function2<? super androidx.compose.runtime.Composer, ? super Integer, ?> block) {
        updateScope(block);
    }
}
