/*
 * Places a composable after a reference element, spanning to the parent's end and centered
 * vertically.
 */
package app.irctc.booking

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OffsetConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // The 90 dp margin is measured from the reference's end edge, so the gap stays fixed
        // whatever the reference's width.
        constrainAs.start.linkTo(ref.end, 90.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
