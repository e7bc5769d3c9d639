/*
 * Supplies a ConstraintLayout constraint block that pins an element to the parent's top, start and
 * end edges and ends it above the given reference.
 */
package app.gstdetails

import androidx.compose.ui.unit.dp
import b2.ConstrainScope
import b2.ConstrainedLayoutReference

class ConstrainAsLambda(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The bottom edge sits 40 dp above the top of the reference element.
        constrainAs.bottom.linkTo(ref.top, 40.dp)
    }
}
