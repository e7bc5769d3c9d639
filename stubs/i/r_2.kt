// Stands in for androidx.compose.foundation.lazy.LazyListState under the obfuscated name i.r_2,
// whose e scrolls to an item (see androidx.compose.foundation.lazy.LazyListState, which is one).
package i

interface r_2 {
    suspend fun e(index: Int)
}
