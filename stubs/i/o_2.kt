// Stands in for androidx.compose.foundation.lazy.LazyListScope under the obfuscated name i.o_2,
// whose ZDlzPmLD4e98BCm404bC is items (in the Kotlin form and in the calling convention); see
// androidx.compose.foundation.lazy.LazyListScope.
package i

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer

interface o_2 : LazyListScope {
    fun ZDlzPmLD4e98BCm404bC(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: LazyItemScope.(index: Int) -> Unit) =
        items(count, key, contentType, itemContent)

    fun ZDlzPmLD4e98BCm404bC(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>) =
        items(count, key, contentType, itemContent)
}
