// Stands in for androidx.compose.ui.platform.ComposeView: a real View (a FrameLayout, so layouts
// and code can hold it and views made by AndroidView can sit in it) whose content runs with the
// stand-in composer (androidx.compose.runtime.ComposerImpl) as soon as it is set. Nothing is
// drawn. The composition is disposed when the view leaves its window and runs again when it comes
// back.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Content is composed as soon as it is set, even while the view is detached, whereas Compose's
 * ComposeView creates its composition only once the view is attached to a window.
 */
class ComposeView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: Any?) :
        super(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    /** The composition this view runs its content in. */
    val composition: ComposerImpl by lazy { ComposerImpl(context).also { it.host = this } }

    fun setContent(content: () -> Unit) {
        composition.setContent(content)
    }

    fun setContent(content: Function2<in Composer, in Int, Unit>) {
        val running = composition
        running.setContent { content.invoke(running, 0) }
    }

    fun disposeComposition() {
        composition.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition.hasContent && !composition.isComposed) composition.compose()
    }

    companion object {
        /** The stability flag the calling convention reads. */
        @JvmField
        val j = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composition.dispose()
    }
}
