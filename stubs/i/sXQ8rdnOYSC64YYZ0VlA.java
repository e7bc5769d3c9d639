// Stands in for androidx.compose.foundation.lazy.LazyItemScope under the obfuscated name i.sXQ8rdnOYSC64YYZ0VlA
// (see androidx.compose.foundation.lazy.LazyItemScope).
package i;

public interface sXQ8rdnOYSC64YYZ0VlA extends androidx.compose.foundation.lazy.LazyItemScope {
}
