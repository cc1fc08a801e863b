/*
 * Constrain block that places an element directly under the given reference and aligns its start
 * edge with the parent's start.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsBlock(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
