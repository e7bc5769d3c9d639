// Stands in for androidx.compose.ui.viewinterop.AndroidView: the view the factory makes is real. It
// is made once where the composition first reaches it, put in the ComposeView the composition runs
// in (so it is part of the view hierarchy and works as a view), updated on every pass, and removed
// when the composition no longer reaches it.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class HostedView<T : View>(val view: T, private val host: ViewGroup?) : RememberObserver {
    override fun onRemembered() {
        (view.parent as? ViewGroup)?.removeView(view)
        host?.addView(view)
    }

    override fun onForgotten() {
        host?.removeView(view)
    }
}

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val composer = ComposerImpl.require()
    val hosted = remember { HostedView(factory(composer.context), composer.host) }
    composer.emitNode(modifier)
    update(hosted.view)
}
