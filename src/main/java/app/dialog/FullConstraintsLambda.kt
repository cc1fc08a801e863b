/*
 * Links all four edges of a ConstraintLayout child to the matching parent edges, which centers the
 * child between them on both axes.
 */
package app.dialog

import androidx.constraintlayout.compose.ConstrainScope

object FullConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
