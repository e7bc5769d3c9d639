/*
 * Extension helpers for the UI layer, in three groups. Visibility setters for single views and
 * lists write only when the state differs and return the receiver so calls can chain. Listener
 * adapters reduce TextWatcher and TabLayout callbacks to one lambda, and the HTML helpers pick the
 * fromHtml overload by API level. The Compose modifiers paint a URL image, a shimmer sweep, an
 * angled gradient or a Background model behind or over content. The functions share no state and
 * can be called in any order.
 */
@file:JvmName("ExtensionsKt")

package app.ui2

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import coil.compose.rememberAsyncImagePainter

import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import java.util.Locale

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.teldeZa.models.Background

import app.util.mapStrings

/**
 * Hides each view in the list, skipping any already GONE, and returns the same list; an empty list
 * comes back untouched.
 */
fun List<View>.setListGone(): List<View> {
    this.forEach {
        if (it.visibility != View.GONE) {
            it.visibility = View.GONE
        }
    }
    return this
}

fun List<View>.setListVisible(): List<View> {
    this.forEach {
        if (it.visibility != View.VISIBLE) {
            it.visibility = View.VISIBLE
        }
    }
    return this
}

@Composable
@JvmOverloads
fun Modifier.drawImageFromURL(
    url: String?, contentScale: ContentScale = ContentScale.Fit
): Modifier {
    // A plain local, not remembered state: the layout pass below writes it and the draw pass reads
    // it in the same frame, so the painter fills the measured size; before the first measure it is
    // Size.Unspecified.
    var imageSize = Size.Unspecified
    val painter = rememberAsyncImagePainter(
        model = url,
        contentScale = contentScale
    )

    // The measured size is kept so the painter can draw over the whole element
    return then(layout { measurable, constraints ->
        measurable.measure(constraints).run {
            imageSize = Size(width.toFloat(), height.toFloat())
            // The layout reports the child's own measured size and places it at the origin, so
            // wrapping adds no size or offset.
            layout(imageSize.width.roundToInt(), height) {
                place(0, 0)
            }
        }
    }.drawBehind {
        // On API 23 (M) and lower nothing is painted behind the content, though layout still runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            with(painter) {
                draw(size = imageSize)
            }
        }
    })

}

/**
 * Both branches assign INVISIBLE, so a GONE or VISIBLE view ends up INVISIBLE and still takes
 * layout space.
 */
fun View.setHiddenView() : View {
    if(this.visibility == View.VISIBLE) this.visibility = View.INVISIBLE else this.visibility = View.INVISIBLE
   return this
}

fun View.setInvisible() : View {
    if(this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
    return this
}

fun TextView.setTextValue(info:String){
    this.text = info
}

/**
 * android.graphics.Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on anything it cannot parse; "#FF0000" gives opaque red.
 */
fun Color.Companion.parseColor(colorString:String) : Color{
    return Color(android.graphics.Color.parseColor(colorString))
}

/**
 * Only bold and italic StyleSpans, UnderlineSpan and ForegroundColorSpan become styles; any other
 * span kind is dropped. For "<b>Hi</b> there" the result is the plain text with bold over 0..2.
 */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // The spanned text itself: inside the builder a bare toString() is the builder's.
    append(this@toAnnotatedString.toString())
    // Span indices carry over unchanged because the same text was appended at offset 0 of an empty
    // builder.
    getSpans(0, length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // A StyleSpan whose style is NORMAL matches no branch and adds nothing.
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold), start, end
                )
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end
                )
                Typeface.ITALIC -> addStyle(
                    SpanStyle(fontStyle = FontStyle.Italic), start, end
                )
            }
            is UnderlineSpan -> addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline), start, end
            )
            is ForegroundColorSpan -> addStyle(
                SpanStyle(color = Color(span.foregroundColor)), start, end
            )
        }
    }
}

/**
 * Same write-only-on-change pattern as setListGone, for one view; setVisible below mirrors it.
 */
fun View.setGone() : View{
    if(this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
    return this
}

fun View.setVisible() : View{
    if(this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
    return this
}

/**
 * Called once per edit with the whole text after the change; a null Editable arrives as the string
 * "null", since toString on a null receiver yields that.
 */
fun AppCompatEditText.addTextChangedCallback(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
           callback.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Receives the text on every change, as onTextChanged sees it.
 */
fun EditText.onTextChanged(callback: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback.invoke(s)
        }
    })
}

/**
 * Parses only when the runtime class is exactly String; any other type, such as an Int, returns
 * without calling the callback, and a String calls it exactly once, synchronously.
 */
fun <T : Any> setHtmlText(
    value: T,
    callbackValue: (Spanned) -> Unit
) {
    if (value::class.java == String::class.java) {
        // From API 24 the flags overload is used; legacy mode separates block elements with blank
        // lines, and older devices fall back to the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callbackValue.invoke(
                Html.fromHtml(
                    value.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            callbackValue.invoke(
                Html.fromHtml(
                    value.toString()
                )
            )
        }
    }
}

/**
 * A null context leaves the current drawable in place.
 */
fun ImageView.setImageFromResource(context: Context?, resource:Int){
    context?.let {
        this.setImageDrawable(ContextCompat.getDrawable(it, resource))
    }


}

/**
 * The catch covers only exceptions thrown while building the request; then the placeholder
 * drawable itself is loaded into the view.
 */
fun ImageView.loadImage(imageUrl:String?){
    try {
        Picasso.get().load(imageUrl).placeholder(R.drawable.ic_baseline_image_24).into(this);
    }catch (e:Exception){
        Picasso.get().load(R.drawable.ic_baseline_image_24).placeholder(R.drawable.ic_baseline_image_24).into(this);
    }
}

/**
 * With the defaults, repeatCount -1 equals Animation.INFINITE, so the view fades 0 to 1 and back
 * every 300 ms after a 100 ms offset until cleared; below API 24 no animation starts.
 */
@JvmOverloads
fun View.startAlphaAnimation(
    repeatCount:Int = -1,
    duration:Long = 300L,
    startOffSet:Long = 100L,
    fromAlpha:Float = 0.0f,
    toAlpha:Float = 1f,
    repeatMode:Int = Animation.REVERSE
    ) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val mAlphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
            mAlphaAnimation.duration = duration
            mAlphaAnimation.startOffset = startOffSet
            mAlphaAnimation.repeatMode = repeatMode
            mAlphaAnimation.repeatCount = repeatCount
            this.startAnimation(mAlphaAnimation)
        }
}

// Sweeps two diagonal gradients over the content, repeated the given number of times
@Composable
@JvmName("repeatingAnimation")
fun Modifier.addShimmerToTop(
    iterations:Int,
    baseColorShimmer:Color = Color.White.copy(0.2f),
    animationDuration:Int = 300,
    animationDelay:Int =  0
): Modifier {
    // Remembered so recomposition keeps the same Animatable; keying LaunchedEffect on it starts
    // the sweep once when the modifier enters composition, not on every recomposition.
    val shimmerTranslate = remember { Animatable(0f) }
    LaunchedEffect(key1 = shimmerTranslate) {
        // Each iteration restarts from 0 and runs to 1000 over animationDuration ms; after the
        // last one the value rests at 1000.
        shimmerTranslate.animateTo(1000f, animationSpec = repeatable(
            iterations = iterations,
            animation = tween(animationDuration, animationDelay, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ))
    }

    // Eleven stops with the only visible colour at index 5, the exact middle, so a thin band sits
    // halfway along the gradient line.
    val colorsShimmer = listOf(Color.Transparent, Color.Transparent, Color.Transparent,
        Color.Transparent, Color.Transparent, baseColorShimmer, Color.Transparent,
        Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent)

    // Thirteen stops with two faint grey bands at indices 5 and 7, just either side of the middle.
    val colorsOverShimmer = listOf(Color.Transparent, Color.Transparent, Color.Transparent,
        Color.Transparent, Color.Transparent, colorResource(id = R.color.lightest_grey).copy(.1f), Color.Transparent,
        colorResource(id = R.color.lightest_grey).copy(.1f), Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent,
        Color.Transparent)


    // The gradient line runs from (-150,-150) to (v+150,v+150) in pixels, so its midpoint is
    // (v/2,v/2): at v=0 the band crosses (0,0), at v=1000 it crosses (500,500), sliding diagonally
    // down and right.
    val transitionX = -150f
    val transitionY = -150f
    val brush2 =
        Brush.linearGradient(
            colors = colorsShimmer,
            start = Offset(transitionX,transitionY),
            end = Offset(shimmerTranslate.value + 150,shimmerTranslate.value + 150)
        )

    val brush =
        Brush.linearGradient(
            colors = colorsOverShimmer,
            start = Offset(transitionX,transitionY),
            end = Offset(shimmerTranslate.value + 150,shimmerTranslate.value + 150)

        )

    // Content is drawn first so both bands paint over it.
    return then(drawWithContent {
        drawContent()
        drawRect(brush2)
        drawRect(brush)
    })
}

/**
 * The lambda receives a fresh Modifier and its result is chained after the receiver, so it cannot
 * drop earlier modifiers; when false the receiver returns unchanged.
 */
@Composable
inline fun Modifier.conditional(condition : Boolean, modifier : @Composable Modifier.() -> Modifier) : Modifier {
    return if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}

/**
 * Angle is in degrees with y flipped so it turns counterclockwise on screen. For a 100x100 box, 0
 * gives offset (120.7,50), clamped to (100,50) and start (0,50): left to right. 90 gives end
 * (50,0) and start (50,100): bottom to top.
 */
fun Modifier.drawGradientBackground(colors: List<Color>, angle: Float) = then(
    Modifier.drawBehind {
        val radians = angle / 180f * PI
        val x = (cos(radians)).toFloat()
        val y = (sin(radians)).toFloat()

        // Half the diagonal, so before clamping the end point lies on the circle around the box's
        // corners.
        val radius = (sqrt(size.width.pow(2) + size.height.pow(2)) / 2.0f)
        val offset = center + Offset(x * radius, y * radius)

        // Clamping keeps the end inside the box; the start is that point mirrored through the
        // centre, so the gradient always spans symmetric edges.
        val exactOffset = Offset(
            x = min(
                max(offset.x, 0f), size.width
            ), y = size.height - min(
                max(offset.y, 0f), size.height
            )
        )

        drawRect(
            size = size, brush = Brush.linearGradient(
                colors, start = Offset(size.width, size.height) - exactOffset, end = exactOffset
            )
        )
    }
)

/**
 * An active solid colour wins over an active gradient; an unparsable colorCode throws from
 * parseColor.
 */
fun Modifier.backgroundFrom(background: Background?): Modifier {
    val hasColor = background?.solidColor?.isActive == true
    if (hasColor) {
        return then(
            Modifier.background(
                Color.parseColor(background.solidColor.colorCode)
            )
        )
    } else {
        val hasGradient = background?.gradient?.isActive == true
        val brush = if (hasGradient) {
            // Type matching ignores case with Locale.ROOT, so "LinearVertical" matches; an unknown
            // type gives null and the receiver is returned unchanged.
            when (background?.gradient?.type?.lowercase(Locale.ROOT)) {
                "radial" ->
                    background(
                        Brush.radialGradient(
                            background.gradient.colors.mapStrings(
                            )
                        )
                    )
                "linearhorizontal" ->
                    background(
                        Brush.horizontalGradient(
                            background.gradient.colors.mapStrings(
                            )
                        )
                    )
                "linearvertical" ->
                    background(
                        Brush.verticalGradient(
                            background.gradient.colors.mapStrings(
                            )
                        )
                    )
                else -> null
            }
        } else null

        // brush holds a Modifier: background() was called on the receiver, so it already includes
        // this chain plus the gradient background.
        return if (brush != null) {
            return brush
        } else {
            return this
        }
    }
}

/**
 * A null string gives an empty SpannableString rather than throwing; API 24 is
 * Build.VERSION_CODES.N.
 */
fun String?.toSpanned(): Spanned {
    return when {
        this == null -> {
            SpannableString("")
        }
        Build.VERSION.SDK_INT >= 24 -> {
            Html.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        else -> {
            Html.fromHtml(this)
        }
    }
}

/**
 * Selection and reselection both call back, so tapping the current tab reports it again;
 * unselection is ignored. Each call adds another listener, so repeated calls stack callbacks.
 */
fun TabLayout.setTabSelectedListener(selectedTabsCallback: (TabLayout.Tab?) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectedTabsCallback.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            selectedTabsCallback.invoke(tab)
        }
    })
}

fun EditText.clearText() {
    this.text.clear()
}

/**
 * The colour is resolved from the view's own context at call time, so resource qualifiers such as
 * night mode apply.
 */
fun TextView.setTextDarkGrey(){
    this.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark_grey))
  }

fun TextView.setTextLightGrey() {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.light_grey
        )
    )
  }
