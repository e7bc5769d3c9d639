package `in`.braneren.trainmanandroidapp.custom_ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * Rings that grow out of the centre and fade, drawing the eye to what sits on top (a share
 * button, a new feature). The rings run from startRippleAnimation() until stopRippleAnimation().
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val rings = ArrayList<View>()
    private var animatorSet: AnimatorSet? = null

    init {
        for (i in 0 until RING_COUNT) {
            val ring = View(context)
            ring.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#661A73E8"))
            }
            ring.visibility = INVISIBLE
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            params.addRule(CENTER_IN_PARENT)
            addView(ring, params)
            rings.add(ring)
        }
    }

    private fun isRippleAnimationRunning(): Boolean = animatorSet?.isRunning == true

    fun startRippleAnimation() {
        if (isRippleAnimationRunning()) return
        val animators = ArrayList<Animator>()
        rings.forEachIndexed { index, ring ->
            ring.visibility = VISIBLE
            val delay = index * DURATION / RING_COUNT
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "scaleX", 0.3f, 1f), delay))
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "scaleY", 0.3f, 1f), delay))
            animators.add(repeating(ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f), delay))
        }
        animatorSet = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    /**
     * The same rings as startRippleAnimation().
     */
    fun startRipple() {
        startRippleAnimation()
    }

    /**
     * The same as stopRippleAnimation().
     */
    fun stopRipple() {
        stopRippleAnimation()
    }

    fun stopRippleAnimation() {
        animatorSet?.end()
        animatorSet = null
        rings.forEach { it.visibility = INVISIBLE }
    }

    private fun repeating(animator: ObjectAnimator, delay: Long): ObjectAnimator {
        animator.duration = DURATION
        animator.startDelay = delay
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        return animator
    }

    private companion object {
        const val RING_COUNT = 3
        const val DURATION = 1500L
    }
}
