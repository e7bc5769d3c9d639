// Stands in for androidx.constraintlayout.compose: ConstraintLayout emits a node and runs its
// content with a ConstraintLayoutScope, which hands out references and keeps each child's
// constraint block in its modifier. Nothing is laid out here, so constraint blocks are not run and
// links change nothing; references, anchors and dimensions only exist to be linked. The
// obfuscated names (b2.*, constraint.*) extend these; every reference made here is the bottom one
// (b2.ConstrainedLayoutReference), so it passes wherever any reference name is asked for.
@file:JvmName("ConstraintLayoutsKt")

package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class HorizontalAnchor internal constructor(val id: Any, val index: Int)

class VerticalAnchor internal constructor(val id: Any, val index: Int)

open class ConstrainedLayoutReference(val id: Any) {
    val top = HorizontalAnchor(id, 0)
    val bottom = HorizontalAnchor(id, 1)
    val start = VerticalAnchor(id, 0)
    val end = VerticalAnchor(id, 1)
    val absoluteLeft = VerticalAnchor(id, 2)
    val absoluteRight = VerticalAnchor(id, 3)
    val baseline = HorizontalAnchor(id, 2)

    // the anchors under the scrambled getter names the code calls them by

    fun ZDlzPmLD4e98BCm404bC(): Any = top
    fun WexanDBwYVK6yMxDvq50(): Any = bottom
    fun pMdIRV1uyTNWXDM0VTdG(): Any = start
    fun xvepTbJpDDbNQL6JMFCE(): Any = end
}

/** A side of a constrained child that can be linked to an anchor. */
interface HorizontalAnchorable {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}

    /** linkTo with the margin in dp, as the Java code calls it. */
    fun linkTo(anchor: HorizontalAnchor, margin: Float) {}

    // the same under the scrambled names, for any anchor, margins in dp

    fun LEeq4qrHU5M8V3lU4Nz5(anchor: Any) {}
    fun LEeq4qrHU5M8V3lU4Nz5(anchor: Any, margin: Float) {}
    fun WexanDBwYVK6yMxDvq50(anchor: Any) {}
    fun WexanDBwYVK6yMxDvq50(anchor: Any, margin: Float) {}
    fun pMdIRV1uyTNWXDM0VTdG(anchor: Any) {}
    fun pMdIRV1uyTNWXDM0VTdG(anchor: Any, margin: Float) {}
}

/** A side of a constrained child that can be linked to an anchor. */
interface VerticalAnchorable {
    fun linkTo(anchor: VerticalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) {}

    /** linkTo with the margin in dp, as the Java code calls it. */
    fun linkTo(anchor: VerticalAnchor, margin: Float) {}

    fun LEeq4qrHU5M8V3lU4Nz5(anchor: Any) {}
    fun LEeq4qrHU5M8V3lU4Nz5(anchor: Any, margin: Float) {}
    fun WexanDBwYVK6yMxDvq50(anchor: Any) {}
    fun WexanDBwYVK6yMxDvq50(anchor: Any, margin: Float) {}
    fun pMdIRV1uyTNWXDM0VTdG(anchor: Any) {}
    fun pMdIRV1uyTNWXDM0VTdG(anchor: Any, margin: Float) {}
}

private object HorizontalSide : HorizontalAnchorable

private object VerticalSide : VerticalAnchorable

/** How a constrained child's width or height would be decided. */
interface Dimension {
    companion object {
        val fillToConstraints: Dimension = NamedDimension("fillToConstraints")
        val wrapContent: Dimension = NamedDimension("wrapContent")
        val preferredWrapContent: Dimension = NamedDimension("preferredWrapContent")
        val matchParent: Dimension = NamedDimension("matchParent")
        fun value(dp: Dp): Dimension = NamedDimension("value($dp)")
        fun percent(percent: Float): Dimension = NamedDimension("percent($percent)")
    }
}

private class NamedDimension(private val name: String) : Dimension {
    override fun toString() = name
}

/** What a child's constraint block runs on. */
open class ConstrainScope(val id: Any) {
    val parent: ConstrainedLayoutReference = newReference("parent")
    val top: HorizontalAnchorable = HorizontalSide
    val bottom: HorizontalAnchorable = HorizontalSide
    val baseline: HorizontalAnchorable = HorizontalSide
    val start: VerticalAnchorable = VerticalSide
    val end: VerticalAnchorable = VerticalSide
    val absoluteLeft: VerticalAnchorable = VerticalSide
    val absoluteRight: VerticalAnchorable = VerticalSide
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent

    /** The Java code's calls to a side's linkTo with the mask of the arguments left out. */
    object DefaultImpls {
        @JvmStatic
        @JvmName("linkTo\$default")
        fun linkToDefault(side: Any, anchor: Any, margin: Float, mask: Int, marker: Any?) {}
    }

    fun centerTo(other: ConstrainedLayoutReference) {}
    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}
    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}
    fun linkTo(start: VerticalAnchor, end: VerticalAnchor, startMargin: Dp = Dp(0f), endMargin: Dp = Dp(0f), bias: Float = 0.5f) {}
    fun linkTo(top: HorizontalAnchor, bottom: HorizontalAnchor, topMargin: Dp = Dp(0f), bottomMargin: Dp = Dp(0f), bias: Float = 0.5f) {}
}

/** A child's modifier part holding its reference and constraint block. */
class ConstraintElement(val ref: ConstrainedLayoutReference, val constrainBlock: Any) : Modifier.Element, g0.VFGsL1HFGzQl0udxEw7m

/** A reference as the obfuscated names ask for it (see the file comment). */
fun newReference(id: Any): b2.ConstrainedLayoutReference = b2.ConstrainedLayoutReference(id)

open class ConstraintLayoutScope {
    private var count = 0

    class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
        private val refs = ArrayList<b2.ConstrainedLayoutReference>()

        operator fun get(index: Int): b2.ConstrainedLayoutReference {
            while (refs.size <= index) refs.add(scope.newRef())
            return refs[index]
        }

        operator fun component1() = get(0)
        operator fun component2() = get(1)
        operator fun component3() = get(2)
        operator fun component4() = get(3)
        operator fun component5() = get(4)
        operator fun component6() = get(5)
        operator fun component7() = get(6)
        operator fun component8() = get(7)
        operator fun component9() = get(8)
        operator fun component10() = get(9)
    }

    internal fun newRef(): b2.ConstrainedLayoutReference = newReference(count++)

    fun createRef(): b2.ConstrainedLayoutReference = newRef()

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): g0.VFGsL1HFGzQl0udxEw7m =
        then(ConstraintElement(ref, constrainBlock)) as g0.VFGsL1HFGzQl0udxEw7m

    fun reset() {
        count = 0
    }

    // Always 0 here; in ConstraintLayout it changes as helpers such as guidelines are made, so the
    // layout is redone.
    val helpersHashCode: Int get() = 0

    // offset is ignored, and every guideline from the top is the same anchor, as it is for each of
    // the other three edges; in ConstraintLayout each call makes a new guideline at its offset.
    fun createGuidelineFromTop(offset: Dp): HorizontalAnchor = HorizontalAnchor("guide", 0)
    fun createGuidelineFromBottom(offset: Dp): HorizontalAnchor = HorizontalAnchor("guide", 1)
    fun createGuidelineFromStart(offset: Dp): VerticalAnchor = VerticalAnchor("guide", 0)
    fun createGuidelineFromEnd(offset: Dp): VerticalAnchor = VerticalAnchor("guide", 1)
}

/** What would measure a constraint layout; here nothing is measured. */
open class Measurer : b2.SemanticsRef

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, optimizationLevel: Int = 257, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val composer = ComposerImpl.require()
    val scope = remember { ConstraintLayoutScope() }
    scope.reset()
    composer.startNode(modifier)
    scope.content()
    composer.endNode()
}
