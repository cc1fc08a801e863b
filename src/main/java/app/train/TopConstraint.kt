/*
 * Places a constrained child directly below the given anchor and lines up its end with the
 * parent's end.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
