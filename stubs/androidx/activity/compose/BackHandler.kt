// Stands in for androidx.activity.compose.BackHandler: while the composition reaches it, a back
// press on the activity the composition runs in calls onBack (through the activity's
// OnBackPressedDispatcher, as the real one does).
@file:JvmName("BackHandlerKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember

private class BackCallback(private val owner: OnBackPressedDispatcherOwner?) : OnBackPressedCallback(true), RememberObserver {
    var onBack: () -> Unit = {}

    override fun handleOnBackPressed() = onBack()

    override fun onRemembered() {
        owner?.onBackPressedDispatcher?.addCallback(this)
    }

    override fun onForgotten() = remove()
}

private fun Context.dispatcherOwner(): OnBackPressedDispatcherOwner? {
    var context: Context? = this
    while (context != null) {
        if (context is OnBackPressedDispatcherOwner) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val composer = ComposerImpl.require()
    // With no OnBackPressedDispatcherOwner among the context's wrappers, this stub never registers
    // the callback, whereas the real BackHandler fails with an error.
    val callback = remember { BackCallback(composer.context.dispatcherOwner()) }
    callback.onBack = onBack
    callback.isEnabled = enabled
}
