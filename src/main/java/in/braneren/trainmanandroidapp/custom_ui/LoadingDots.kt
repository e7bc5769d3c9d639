package `in`.braneren.trainmanandroidapp.custom_ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

/**
 * Three dots that rise one after the other while something loads. The dots move from the time the
 * view is attached until stop() is called or the view is detached.
 */
class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dots = ArrayList<View>()
    private var animator: ValueAnimator? = null
    private val jumpHeight = 6 * resources.displayMetrics.density

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (8 * resources.displayMetrics.density).toInt()
        val margin = (3 * resources.displayMetrics.density).toInt()
        for (i in 0 until DOT_COUNT) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#1A73E8"))
            }
            val params = LayoutParams(size, size)
            params.setMargins(margin, margin + jumpHeight.toInt(), margin, margin)
            addView(dot, params)
            dots.add(dot)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    fun start() {
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, DOT_COUNT.toFloat()).apply {
            duration = 900L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val phase = animation.animatedValue as Float
                dots.forEachIndexed { index, dot ->
                    // Each dot rises and falls during its own third of the cycle.
                    val local = phase - index
                    val lift = if (local in 0f..1f) Math.sin(local * Math.PI).toFloat() else 0f
                    dot.translationY = -lift * jumpHeight
                }
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        dots.forEach { it.translationY = 0f }
    }

    private companion object {
        const val DOT_COUNT = 3
    }
}
