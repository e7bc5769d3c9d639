// Stands in for androidx.compose.animation for the Kotlin code: AnimatedVisibility runs its
// content while visible (with no animation: nothing is drawn), enter and exit transitions only
// keep their name, animateContentSize leaves the modifier as it is. (The Java code reaches the
// same through AnimatedVisibilityKt, EnterExitTransitionKt and AnimationModifierKt.)
@file:JvmName("AnimationKt")

package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/** What the content of AnimatedVisibility runs in. */
interface AnimatedVisibilityScope

internal object AnimatedVisibilityScopeImpl : AnimatedVisibilityScope

/** How content would appear; here only a name. */
open class EnterTransition internal constructor(private val name: String) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition("$name+$enter")
    override fun toString() = name
}

/** How content would disappear; here only a name. */
open class ExitTransition internal constructor(private val name: String) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition("$name+$exit")
    override fun toString() = name
}

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialAlpha: Float = 0f): EnterTransition = EnterTransition("fadeIn")

fun fadeOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetAlpha: Float = 0f): ExitTransition = ExitTransition("fadeOut")

fun expandVertically(animationSpec: FiniteAnimationSpec<*>? = null): EnterTransition = EnterTransition("expandVertically")

fun shrinkVertically(animationSpec: FiniteAnimationSpec<*>? = null): ExitTransition = ExitTransition("shrinkVertically")

fun slideInVertically(animationSpec: FiniteAnimationSpec<*>? = null, initialOffsetY: (Int) -> Int = { -it / 2 }): EnterTransition =
    EnterTransition("slideInVertically")

fun slideOutVertically(animationSpec: FiniteAnimationSpec<*>? = null, targetOffsetY: (Int) -> Int = { -it / 2 }): ExitTransition =
    ExitTransition("slideOutVertically")

/**
 * Returns the same modifier, whereas the real animateContentSize adds one that animates size
 * changes.
 */
fun Modifier.animateContentSize(animationSpec: FiniteAnimationSpec<*>? = null): Modifier = this

/** Runs [content] in a node while [visible]. */
fun animatedVisibility(composer: ComposerImpl, visible: Boolean, modifier: Modifier, content: (AnimatedVisibilityScope) -> Unit) {
    // Content disappears as soon as visible is false, whereas the real AnimatedVisibility keeps it
    // composed through the exit transition. Enter, exit and label are never read.
    if (!visible) return
    composer.startNode(modifier)
    content(AnimatedVisibilityScopeImpl)
    composer.endNode()
}

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) = animatedVisibility(ComposerImpl.require(), visible, modifier, content)

@Composable
fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) = animatedVisibility(ComposerImpl.require(), visible, modifier, content)

@Composable
fun RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) = animatedVisibility(ComposerImpl.require(), visible, modifier, content)
