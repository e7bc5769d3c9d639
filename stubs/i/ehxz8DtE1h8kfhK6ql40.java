// Stands in for androidx.compose.foundation.lazy.LazyDslKt under the obfuscated name i.ehxz8DtE1h8kfhK6ql40 (see
// androidx.compose.foundation.lazy.LazyDslKt, whose members it has).
package i;

public final class ehxz8DtE1h8kfhK6ql40 extends androidx.compose.foundation.lazy.LazyDslKt {
    private ehxz8DtE1h8kfhK6ql40() {
    }
}
