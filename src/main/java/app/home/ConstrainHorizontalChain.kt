/*
 * Constraint block that pins a composable to its parent's top-start corner; it holds no state, so
 * a single object serves every caller.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainHorizontalChain : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
