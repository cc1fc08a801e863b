/*
 * Links a child's end, top and bottom to its parent and leaves start free. The child sits at the
 * end, vertically centered.
 */
package app.dialog

import androidx.constraintlayout.compose.ConstrainScope

object PartialConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
