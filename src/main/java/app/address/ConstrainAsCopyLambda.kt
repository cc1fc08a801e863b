/*
 * Serves as a ConstraintLayout constrainAs block: it places the item just below the item
 * referenced by state and centers it horizontally by linking both sides to the parent.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsCopyLambda(val state: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(state.bottom)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }
}
