// Stands in for androidx.compose.foundation.lazy.LazyItemScope under the obfuscated name i.LazyItemScope
// (see androidx.compose.foundation.lazy.LazyItemScope).
package i;

public interface LazyItemScope extends androidx.compose.foundation.lazy.LazyItemScope {
}
