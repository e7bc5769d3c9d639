/*
 * Anchors a composable to its parent's start edge and centers it vertically.
 */
package app.irctc.booking

import androidx.constraintlayout.compose.ConstrainScope

object EdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With no end link, the element keeps its own width and sits against the start edge.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
