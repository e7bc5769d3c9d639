// Stands in for androidx.compose.runtime.EffectsKt under the name v.r_2 (LEeq4qrHU5M8V3lU4Nz5 is
// LaunchedEffect with one key, in the calling convention; see androidx.compose.runtime.EffectsKt).
package v

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.launchEffect
import kotlinx.coroutines.CoroutineScope

object r_2 {
    @JvmStatic
    fun LEeq4qrHU5M8V3lU4Nz5(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: runtime.Composer, changed: Int) =
        launchEffect(composer as ComposerImpl, listOf(key1), block)
}
