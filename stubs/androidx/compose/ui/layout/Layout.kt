// Stands in for androidx.compose.ui.layout.LayoutKt and the measuring types: a layout emits a node
// (see androidx.compose.ui.node.LayoutNode) and runs its content; nothing is measured or placed.
// A measure policy only stands for how a layout would measure; the one policy here is all of its
// names (z0.MeasurePolicy, z0.w_2, measure.MeasurePolicy).
@file:JvmName("LayoutKt")

package androidx.compose.ui.layout

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

interface MeasurePolicy : z0.MeasurePolicy, z0.w_2, measure.MeasurePolicy

/** The policy every layout here is given: nothing is measured. */
object ChildrenMeasurePolicy : MeasurePolicy

/** What the calling convention invokes to give the node being emitted its modifier. */
fun materializerOf(modifier: Modifier): ComposableLambda =
    ComposableLambdaImpl(0, { _: Any?, composer: Any?, _: Any? -> (composer as ComposerImpl).setNodeModifier(modifier) })

fun modifierMaterializerOf(modifier: Modifier): ComposableLambda = materializerOf(modifier)

fun pMdIRV1uyTNWXDM0VTdG(modifier: Modifier): ComposableLambda = materializerOf(modifier)

fun MultiMeasureLayout(modifier: Modifier, content: Function2<in androidx.compose.runtime.Composer, in Int, Unit>, measurePolicy: Any?, composer: runtime.Composer, changed: Int, default: Int) {
    val running = composer as ComposerImpl
    running.startNode(modifier)
    content.invoke(running, 0)
    running.endNode()
}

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

fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = this
