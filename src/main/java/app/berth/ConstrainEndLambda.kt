/*
 * Anchors a composable to the parent's bottom and centres it horizontally between the parent's
 * start and end.
 */
package app.berth

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndLambda : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
