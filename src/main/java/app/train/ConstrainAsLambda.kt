/*
 * Constraint block that pins a composable to its parent's bottom-end corner.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainAsLambda: (ConstrainScope) -> Unit = {
    it.bottom.linkTo(it.parent.bottom)
    it.end.linkTo(it.parent.end)
}
