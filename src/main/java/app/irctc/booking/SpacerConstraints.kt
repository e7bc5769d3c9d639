/*
 * Anchors a composable 24 dp in from the parent's end edge and centers it vertically.
 */
package app.irctc.booking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SpacerConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only the end is linked horizontally, so the element's width sets where its start edge
        // falls.
        constrainAs.end.linkTo(constrainAs.parent.end, 24.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
