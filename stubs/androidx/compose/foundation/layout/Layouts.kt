// Stands in for androidx.compose.foundation.layout for the Kotlin code: Row, Column, Box and Spacer
// emit a node (see androidx.compose.ui.node.LayoutNode) and run their content with their scope;
// the size, padding and offset modifiers change only how things would be laid out, and nothing is
// laid out here, so they leave the modifier as it is. (The Java code reaches the same through
// RowKt, ColumnKt, BoxKt, SpacerKt, PaddingKt, SizeKt and OffsetKt.)
@file:JvmName("LayoutsKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Space around a layout's content. It is the bottom of its names (h.v_2). */
interface PaddingValues : h.v_2 {
    fun calculateTopPadding(): Dp
    fun calculateBottomPadding(): Dp
}

/**
 * Negative sizes are accepted here, unlike Compose, whose PaddingValues throws
 * IllegalArgumentException when a side is negative.
 */
private class PaddingValuesImpl(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : PaddingValues {
    override fun calculateTopPadding() = top
    override fun calculateBottomPadding() = bottom
}

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)

fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(horizontal, vertical, horizontal, vertical)

fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValuesImpl(start, top, end, bottom)

interface RowScope {
    // weight, align and alignByBaseline leave the modifier as it is here, unlike Compose, where
    // each adds data the parent row reads when it measures.
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    fun Modifier.alignByBaseline(): Modifier = this
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

interface BoxScope {
    /**
     * matchParentSize and align also leave the modifier unchanged, while Compose sizes or places
     * the child in the box by them.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

/** The row scope content runs in, under each of its names. */
object RowScopeInstance : RowScope, h.RowScope, h.c0_2, h.d0_2, h.RowScopeInstance, layout.RowScope

/** The column scope content runs in, under each of its names. */
object ColumnScopeInstance : ColumnScope, h.a_2, h.b_2, h.ColumnScopeInstance

/** The box scope content runs in, under each of its names. */
object BoxScopeInstance : BoxScope, h.BoxScope, h.TfRe8DuI2Jil8lf3GEkp, h.cU34U99crWfSEYUQVK9V, h.BoxScopeInstance

internal inline fun <S> layoutNode(modifier: Modifier, scope: S, content: S.() -> Unit) {
    val composer = ComposerImpl.require()
    composer.startNode(modifier)
    scope.content()
    composer.endNode()
}

/**
 * horizontalArrangement and verticalAlignment are not used here; Compose's Row measures and places
 * its children by them.
 */
@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = layoutNode(modifier, RowScopeInstance, content)

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = layoutNode(modifier, ColumnScopeInstance, content)

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) = layoutNode(modifier, BoxScopeInstance, content)

@Composable
fun Box(modifier: Modifier) = layoutNode(modifier, BoxScopeInstance) {}

@Composable
fun Spacer(modifier: Modifier) {
    ComposerImpl.require().emitNode(modifier)
}

/**
 * Negative padding is accepted here, unlike Compose, which throws IllegalArgumentException for it.
 */
fun Modifier.padding(all: Dp): Modifier = this

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this

fun Modifier.padding(paddingValues: PaddingValues): Modifier = this

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this

fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this

fun Modifier.width(width: Dp): Modifier = this

fun Modifier.height(height: Dp): Modifier = this

fun Modifier.size(size: Dp): Modifier = this

fun Modifier.size(width: Dp, height: Dp): Modifier = this

fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = this

fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this

fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this

fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this

fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = this

fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = this

fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = this

fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this

/** PaddingValues from sizes in dp, for the Java code. */
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValuesImpl(Dp(start), Dp(top), Dp(end), Dp(bottom))
