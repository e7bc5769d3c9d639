// Stands in for androidx.compose.ui.focus: the focus manager a composition hands out and focus
// requesters. Text fields here are not views and hold no focus, so requesting focus changes
// nothing; clearing it clears the host view's focus. The real names are the bottom of their
// obfuscated ones (j0.VFGsL1HFGzQl0udxEw7m, j0.g_2).
@file:JvmName("FocusRequesterModifierKt")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

interface FocusManager : j0.VFGsL1HFGzQl0udxEw7m {
    fun clearFocus(force: Boolean = false)

    override fun pMdIRV1uyTNWXDM0VTdG(force: Boolean) = clearFocus(force)

    override fun ZDlzPmLD4e98BCm404bC() = clearFocus(false)
}

open class FocusRequester {
    fun requestFocus() {}

    fun freeFocus(): Boolean = true
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
