/*
 * Constrains a composable across the parent's full width, from the parent's top down to the top of
 * previous; fillToConstraints sizes its height to exactly that gap.
 */
package app.berth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowFillLambda(
    private val previous: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top)
            bottom.linkTo(previous.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.fillToConstraints
        }
    }
}
