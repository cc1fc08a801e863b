/*
 * Constraint block that starts a composable at the anchor reference's end and stretches its end to
 * the parent's end edge.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEdges(private val anchors: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchors.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
