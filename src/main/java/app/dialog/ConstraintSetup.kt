/*
 * Links all four edges of a constrained child to the same edges of its parent, centering it within
 * the parent's bounds.
 */
package app.dialog

import androidx.constraintlayout.compose.ConstrainScope

public object ConstraintSetup : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
