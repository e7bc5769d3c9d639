// Stands in for androidx.compose.runtime.ScopeUpdateScope under the name v.a1_2, whose
// ZDlzPmLD4e98BCm404bC is updateScope (see androidx.compose.runtime.ScopeUpdateScope).
package v;

import kotlin.jvm.functions.Function2;

public interface a1_2 {
    void ZDlzPmLD4e98BCm404bC(Function2<? super androidx.compose.runtime.Composer, ? super Integer, ?> block);
}
