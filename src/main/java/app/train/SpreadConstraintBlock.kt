/*
 * Provides a constrainAs block that stretches an item from the parent's top down to a given
 * anchor's top, with its start pinned to the parent's start.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock(val anchor: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            bottom.linkTo(anchor.top)
            start.linkTo(parent.start)
            // With fillToConstraints, the height spans exactly the gap between those two links.
            height = Dimension.fillToConstraints
        }
    }
}
