// Stands in for androidx.compose.ui.layout for the Kotlin code (the Java code's LayoutKt is a class
// of its own) and the measuring types: a layout emits a node (see
// androidx.compose.ui.node.LayoutNode) and runs its content; nothing is measured or placed.
// A measure policy only stands for how a layout would measure; the one policy here is all of its
// names (z0.MeasurePolicy, z0.w_2).
@file:JvmName("LayoutsKt")

package androidx.compose.ui.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

/**
 * Layout never reads its measurePolicy, which Compose uses to measure and place the emitted node's
 * children.
 */
interface MeasurePolicy : z0.MeasurePolicy, z0.w_2

/** The policy every layout here is given: nothing is measured. */
object ChildrenMeasurePolicy : MeasurePolicy

/** What the calling convention invokes to give the node being emitted its modifier. */
fun materializerOf(modifier: Modifier): ComposableLambda =
    ComposableLambdaImpl(0, { _: Any?, composer: Any?, _: Any? -> (composer as ComposerImpl).setNodeModifier(modifier) })

@androidx.compose.runtime.Composable
fun Layout(content: @androidx.compose.runtime.Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    val running = ComposerImpl.require()
    running.startNode(modifier)
    content()
    running.endNode()
}

// the measuring types, only so that measuring blocks can be written (none is run)

@JvmInline
value class Constraints(val value: Long)

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

abstract class Placeable {
    abstract val width: Int
    abstract val height: Int

    abstract class PlacementScope {
        abstract fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f)
        abstract fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f)
    }
}

interface MeasureResult

interface MeasureScope : androidx.compose.ui.unit.Density {
    fun layout(width: Int, height: Int, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult
}

/**
 * Returns the receiver and drops the block, where Compose appends a layout modifier that runs it.
 */
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = this
