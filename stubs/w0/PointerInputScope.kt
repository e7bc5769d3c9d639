// Stands in for androidx.compose.ui.input.pointer.PointerInputScope under the obfuscated name
// w0.s_2 (see androidx.compose.ui.input.pointer), and for pointerInput under w0.c0_2
// (pMdIRV1uyTNWXDM0VTdG): no pointer events are delivered here, so a handler's block is never run
// and the modifier is left as it is.
package w0

import androidx.compose.ui.Modifier

interface s_2 : androidx.compose.ui.input.pointer.PointerInputScope

object c0_2 {
    @JvmStatic
    fun pMdIRV1uyTNWXDM0VTdG(modifier: Modifier, key1: Any?, block: suspend s_2.() -> Unit): g0.VFGsL1HFGzQl0udxEw7m =
        modifier as g0.VFGsL1HFGzQl0udxEw7m
}
