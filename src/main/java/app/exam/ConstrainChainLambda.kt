/*
 * Pins a ConstraintLayout child to the parent's bottom and centres it horizontally by linking both
 * its start and end to the parent.
 */
package app.exam

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainChainLambda : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
