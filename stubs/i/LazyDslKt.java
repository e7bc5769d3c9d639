// Stands in for androidx.compose.foundation.lazy.LazyDslKt under the obfuscated name i.LazyDslKt (see
// androidx.compose.foundation.lazy.LazyDslKt, whose members it has).
package i;

public final class LazyDslKt extends androidx.compose.foundation.lazy.LazyDslKt {
    private LazyDslKt() {
    }
}
