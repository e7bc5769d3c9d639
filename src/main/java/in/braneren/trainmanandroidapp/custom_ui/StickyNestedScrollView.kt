package `in`.braneren.trainmanandroidapp.custom_ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A nested scroll view whose scrolling a header can follow through ScrollViewListener.
 */
class StickyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollViewListener {
        fun onScrollStart(view: android.view.View)

        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)

        fun onScrollEnd(view: android.view.View)
    }
}
