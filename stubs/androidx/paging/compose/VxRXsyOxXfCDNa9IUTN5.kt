// Stand-in for paging-compose's initial load states under an obfuscated name: before the first page
// arrives the refresh is loading and nothing is prepended or appended.
package androidx.paging.compose

import androidx.paging.LoadState
import androidx.paging.LoadStates

object VxRXsyOxXfCDNa9IUTN5 {
    @JvmStatic
    fun ZDlzPmLD4e98BCm404bC(): LoadStates =
        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
}
