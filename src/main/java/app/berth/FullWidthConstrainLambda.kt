/*
 * Anchors a composable to the parent's top, linking start and end so it is horizontally centred.
 */
package app.berth

import androidx.constraintlayout.compose.ConstrainScope

object FullWidthConstrainLambda : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
    }
}
