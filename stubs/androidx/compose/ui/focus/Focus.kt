// Stands in for androidx.compose.ui.focus: the focus manager a composition hands out and focus
// requesters. Text fields here are not views and hold no focus, so requesting focus changes
// nothing; clearing it clears the host view's focus.
@file:JvmName("FocusRequesterModifierKt")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

interface FocusManager {
    fun clearFocus(force: Boolean = false)
}

open class FocusRequester {
    fun requestFocus() {}

    /**
     * Always true here. Compose reports whether captured focus was freed.
     */
    fun freeFocus(): Boolean = true
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = this
