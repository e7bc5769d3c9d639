/*
 * Links all four edges of a composable to its parent, which centers it unless its size is set to
 * fill the constraints.
 */
package app.irctc.booking

import androidx.constraintlayout.compose.ConstrainScope

object FullSizeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
