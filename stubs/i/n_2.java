// Stands in for androidx.compose.foundation.lazy.LazyListScopeKt under the obfuscated name i.n_2 (see
// androidx.compose.foundation.lazy.LazyListScopeKt, whose members it has).
package i;

public final class n_2 extends androidx.compose.foundation.lazy.LazyListScopeKt {
    private n_2() {
    }
}
