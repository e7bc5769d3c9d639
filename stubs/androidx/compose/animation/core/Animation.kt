// Stands in for androidx.compose.animation.core for the Kotlin code. Nothing is drawn here, so
// nothing is animated over time: an animated value takes its target at once (animateTo,
// animateFloatAsState), an infinite transition holds its initial value, and the specs only keep
// what they were given. (The Java code reaches the same through AnimationSpecKt, EasingKt,
// AnimateAsStateKt and InfiniteTransitionKt.)
@file:JvmName("AnimationCoreKt")

package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }
/**
 * Every easing here hands back the fraction unchanged, unlike Compose, where only LinearEasing
 * does and the other three follow cubic Bézier curves.
 */
val FastOutSlowInEasing: Easing = Easing { it }
val LinearOutSlowInEasing: Easing = Easing { it }
val FastOutLinearInEasing: Easing = Easing { it }

interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>

interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : DurationBasedAnimationSpec<T>

enum class RepeatMode { Restart, Reverse }

class RepeatableSpec<T>(val iterations: Int, val animation: DurationBasedAnimationSpec<T>, val repeatMode: RepeatMode) : FiniteAnimationSpec<T>

class InfiniteRepeatableSpec<T>(val animation: DurationBasedAnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T> {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> repeatable(iterations: Int, animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): RepeatableSpec<T> =
    RepeatableSpec(iterations, animation, repeatMode)

fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

/** A value that can be animated; here it moves to its target at once. */
class Animatable(initialValue: Float) {
    private val state = mutableStateOf(initialValue)

    val value: Float get() = state.value
    var targetValue: Float = initialValue
        private set

    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec<Float>? = null) {
        this.targetValue = targetValue
        state.value = targetValue
    }

    suspend fun snapTo(targetValue: Float) = animateTo(targetValue)
}

@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float>? = null,
    visibilityThreshold: Float = 0.01f,
    finishedListener: ((Float) -> Unit)? = null
): State<Float> {
    // The animationSpec, visibilityThreshold and finishedListener are never used here; Compose
    // calls finishedListener with the final value when an animation ends.
    val state = remember { mutableStateOf(targetValue) }
    state.value = targetValue
    return state
}

/** A transition that would run forever; here its values hold their initial value. */
class InfiniteTransition {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

@Composable
fun rememberInfiniteTransition(): InfiniteTransition = remember { InfiniteTransition() }

@Composable
fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>): State<Float> =
    remember { mutableStateOf(initialValue) }
