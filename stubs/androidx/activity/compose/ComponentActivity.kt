// Stands in for androidx.activity.compose.ComponentActivityKt: setContent makes the activity's
// content a ComposeView (reusing the one already set) and runs the content in it.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

private fun ComponentActivity.contentComposeView(): ComposeView {
    val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val existing = root?.getChildAt(0) as? ComposeView
    if (existing != null) return existing
    val view = ComposeView(this)
    setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
}

/**
 * The parent argument is ignored here, whereas the real setContent uses it as the composition's
 * parent.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    contentComposeView().setContent(content)
}

fun setContent(activity: ComponentActivity, parent: Any?, content: Function2<in Composer, in Int, Unit>) {
    activity.contentComposeView().setContent(content)
}
