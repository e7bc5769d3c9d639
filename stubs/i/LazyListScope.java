// Stands in for androidx.compose.foundation.lazy.LazyListScope under the obfuscated name
// i.LazyListScope, the bottom of its names (see androidx.compose.foundation.lazy.LazyListScope).
package i;

public interface LazyListScope extends o_2 {
}
