/*
 * Constraint block that places a composable directly below the anchor reference and aligns its
 * start edge with the parent's start edge.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainVerticalChain(private val anchors: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchors.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
