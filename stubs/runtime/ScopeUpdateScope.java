// Stands in for androidx.compose.runtime.ScopeUpdateScope under the name runtime.ScopeUpdateScope (see
// androidx.compose.runtime.ScopeUpdateScope).
package runtime;

import kotlin.jvm.functions.Function2;

public interface ScopeUpdateScope {
    void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, ?> block);
}
