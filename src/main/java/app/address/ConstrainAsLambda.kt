/*
 * Used as a ConstraintLayout constraint block, it pins the item's top to the bottom of state and
 * links its start and end to the parent's edges.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsLambda(val state: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(state.bottom)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }
}
