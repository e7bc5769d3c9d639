/*
 * Draws a speed gauge as a custom view: a grey half-circle track over the top of the view, a
 * coloured arc and a needle whose sweep shows the current speed, tick labels around the arc, and a
 * filled centre disc with the speed number and a unit line. setSpeed drives a ValueAnimator over
 * sweep angles. Each frame turns the animated angle back into an integer speed and redraws. onDraw
 * then rebuilds the angle from that speed, so the arc, needle and number all come from the same
 * value. Styled attributes are read in init, before any lazy paint is first used in onDraw, so
 * those paints pick up the styled colours and widths.
 */
package `in`.braneren.trainmanandroidapp.speedcheck.viewHolders

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import androidx.core.content.res.ResourcesCompat
import kotlin.math.cos
import kotlin.math.sin

class Speedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val typeFace = ResourcesCompat.getFont(context,R.font.poppins_medium)
    /**
     * These numbers are used directly as degrees when placing labels, so a label sits at its
     * matching speed only while maxSpeed is 180.
     */
    private val speedValues : List<Int> by lazy {
        listOf(0, 20, 40, 60, 80, 100, 120, 140, 160, 180)
    }
    private var maxSpeed = 180
    private var unitText = "km/h"
    private var unfilledColor = Color.parseColor("#F0F0F0")
    private var filledColor = Color.parseColor("#d83a78")
    private var valuesTextColor = ContextCompat.getColor(context, R.color.text_dark_grey)
    private var valuesTextSize = BranerenUtils.dpToPx(18).toFloat()
    private var strokeWidth = BranerenUtils.dpToPx(20).toFloat()
    private val labelOffset = BranerenUtils.dpToPx(24).toFloat()
    private val textBounds = Rect()
    private var centerTextSize = BranerenUtils.dpToPx(48).toFloat()
    private var unitTextSize = BranerenUtils.dpToPx(14).toFloat()

    /**
     * Created with no values; setSpeed supplies the start and end angles before each start.
     */
    private val animator = ValueAnimator.ofFloat().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    private val needleBaseWidth = BranerenUtils.dpToPx(8)

    private var speed: Int = 0
    private var animatedAngle: Float = 0f

    private val semiCircleUnfilledPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@Speedometer.strokeWidth
            color = unfilledColor
        }
    }

    private val semiCircleFilledPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@Speedometer.strokeWidth
            color = filledColor
        }
    }

    /**
     * The needle tip ends at the same distance from the centre as the label anchor points in
     * drawValues. Lazy, so it is computed once from the view size at first draw.
     */
    private val needleLength by lazy {
        radiusOfMajorCircle - strokeWidth / 2 - labelOffset
    }

    /**
     * Builds a thin triangle with its base across the centre, pointing straight up. drawGauge
     * rotates the canvas rather than rebuilding the path. Like needleLength, it keeps the centre
     * found at first draw.
     */
    private val needlePath by lazy {
        Path().apply {
            moveTo(centerX - needleBaseWidth / 2, centerY)
            lineTo(centerX + needleBaseWidth / 2, centerY)
            lineTo(centerX, centerY - needleLength)
            close()
        }
    }

    private val centerCirclePaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = filledColor
        }
    }

    private val needlePaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = filledColor
        }
    }

    private val centerTextPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            textSize = BranerenUtils.dpToPx(18).toFloat()
            color = Color.WHITE
            typeface = typeFace
        }
    }

    private val valuesTextPaint: Paint by lazy {
        Paint().apply {
            textSize = valuesTextSize
            color = valuesTextColor
            textAlign = Paint.Align.CENTER
            typeface = typeFace
        }
    }


    private inline val centerX
        get() = width / 2f

    private inline val centerY
        get() = height / 2f

    /**
     * The radius is inset by half a stroke. drawGauge then insets by another half stroke, so the
     * arc's outer edge lies half a stroke inside the view edge. For example, width 400 and stroke
     * 20 give a radius of 190 and a path radius of 180.
     */
    private inline val radiusOfMajorCircle: Float
        get() = (width / 2f) - (strokeWidth / 2f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    init {
        applyAttributes(attrs, defStyle)
    }


    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Reads styleable entries by position; any entry that is absent keeps the default set in
        // its field.
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Speedometer, defStyle, 0)
        try {
            maxSpeed = attributes.getInt(2, maxSpeed)
            strokeWidth = attributes.getDimension(0, strokeWidth)
            // A missing string returns null, so the default unit text is kept.
            unitText = attributes.getString(3) ?: unitText
            filledColor = attributes.getColor(1, filledColor)
            unfilledColor =
                attributes.getColor(5, unfilledColor)
            valuesTextColor =
                attributes.getColor(4, valuesTextColor)
            valuesTextSize =
                attributes.getDimension(6, valuesTextSize)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the typed array is released even when reading throws.
            attributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawGauge(canvas, centerX, centerY, radiusOfMajorCircle, strokeWidth)
        drawCenterCircle(canvas)
        drawCenterText(canvas, speed.toString(), centerX, centerY)
    }

    private fun drawGauge(
        canvas: Canvas, cx: Float, cy: Float, radiusOfMajorCircle: Float, stroke: Float
    ) {
        val offset = stroke / 2
        val outlinePathRect = RectF(
            cx - radiusOfMajorCircle + offset,
            cy - radiusOfMajorCircle + offset,
            cx + radiusOfMajorCircle - offset,
            cy + radiusOfMajorCircle - offset
        )
        // Android angles start at 3 o'clock and run clockwise. Starting at 180 and sweeping 180
        // covers the top half, from the left end through the top to the right end.
        canvas.drawArc(outlinePathRect, 180f, 180f, false, semiCircleUnfilledPaint)
        val angle = currentAngle()
        canvas.drawArc(outlinePathRect, 180f, angle, false, semiCircleFilledPaint)
        drawValues(canvas, radiusOfMajorCircle, stroke)
        canvas.save()
        // The path points up, so subtracting 90 makes a sweep of 0 point left and a sweep of 180
        // point right. For example, a sweep of 45 rotates by -45, pointing up-left.
        canvas.rotate(angle - 90, cx, cy)
        canvas.drawPath(needlePath, needlePaint)
        canvas.restore()
    }

    private fun drawCenterCircle(canvas: Canvas) {
        // Drawn after the gauge, so the disc covers the needle's base. With a radius of 190, the
        // disc radius is 76.
        canvas.drawCircle(
            centerX, centerY, radiusOfMajorCircle / 2.5f, centerCirclePaint
        )
    }

    private fun drawValues(canvas: Canvas, radiusOfMajorCircle: Float, stroke: Float) {
        for (value in speedValues) {
            // Maps label v to angle 270 - v, measured with sin for x and cos for y. Label 0 has
            // sin -1 and cos 0, so it lands left of centre. Label 90 has sin 0 and cos -1, so it
            // lands above. Label 180 lands right. The anchor is the text baseline, centred
            // horizontally by the paint.
            val theta = degToRad(270 - value)
            val textX = centerX + sin(theta) * (radiusOfMajorCircle - stroke / 2) - sin(theta) * labelOffset
            val textY = centerY + cos(theta) * (radiusOfMajorCircle - stroke / 2) - cos(theta) * labelOffset
            canvas.drawText("$value", textX, textY, valuesTextPaint)
        }
    }

    private fun drawCenterText(canvas: Canvas, speedText: String, cx: Float, cy: Float) {
        // The text size is reset each draw because the unit line below shrinks the same paint.
        centerTextPaint.textSize = centerTextSize
        centerTextPaint.getTextBounds(speedText, 0, speedText.length, textBounds)
        // Subtracting bounds.top, which is negative above the baseline, places the glyph top at cy
        // - textSize/2. For example, size 100 and top -70 give a baseline at cy + 20.
        canvas.drawText(
            speedText,
            cx - textBounds.exactCenterX(),
            cy - centerTextPaint.textSize / 2 - textBounds.top,
            centerTextPaint
        )
        // This position is computed while the paint still holds the large size. The 24 is in raw
        // pixels.
        val unitTextY = cy + centerTextPaint.textSize / 2 + 24
        centerTextPaint.textSize = unitTextSize
        centerTextPaint.getTextBounds("km/h", 0, 4, textBounds)
        canvas.drawText(
            "km/h", cx - textBounds.exactCenterX(), unitTextY, centerTextPaint
        )
    }

    fun setSpeed(speed: Int, animDuration: Long, onFinish: (() -> Unit)? = null) {
        // Starts from the angle of the last integer speed shown, so a call made mid-animation
        // continues from the drawn position.
        animator.setFloatValues(speedToAngle(this.speed), speedToAngle(speed))
        // Listeners from earlier calls are removed first, so only this call's onFinish runs when
        // this animation ends.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        // Each frame stores the integer speed and invalidates, and onDraw derives the angle from
        // that speed.
        animator.addUpdateListener { valueAnimator ->
            animatedAngle = valueAnimator.animatedValue as Float
            this.speed = angleToSpeed(animatedAngle)
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                onFinish?.invoke()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}

        })
        animator.duration = animDuration
        animator.start()
    }

    /**
     * Given a speed returns where the angle where the marker should be when drawn
     */
    private fun speedToAngle(speed: Int): Float {
        // There is no upper clamp. With maxSpeed 180, a speed of 90 gives 90 degrees and a speed
        // of 200 gives 200 degrees.
        var sweepAngle = speed / maxSpeed.toFloat() * 180  // 180 is the degrees to cover
        if (sweepAngle < 0) sweepAngle = 0f
        return sweepAngle
    }

    private fun angleToSpeed(angle: Float): Int {
        val startAngle = 0
        var startDeg = 0f
        var endDeg = 180f
        // A negative angle is shifted by 180, so -30 is treated as 150.
        val tmpAngle = if (angle < 0) angle + 180 else angle
        val range = endDeg - startDeg
        val maxSpeed = maxSpeed.toFloat()

        // Scales linearly and truncates toward zero. For example, angle 45.9 with maxSpeed 180
        // gives 45.
        return (startAngle + (maxSpeed - startAngle) / range * (tmpAngle - startDeg)).toInt()
    }

    /**
     * The factor is pi divided by 180.
     */
    private fun degToRad(deg: Int) = deg * 0.017453292f

    private fun currentAngle(): Float {
        // Same mapping as speedToAngle, applied to the stored speed, which is updated on every
        // animation frame.
        var sweepAngle = speed / maxSpeed.toFloat() * 180
        if (sweepAngle < 0) sweepAngle = 0f
        return sweepAngle
    }

    companion object
}
