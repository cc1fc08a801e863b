/*
 * Pins a constrained child to its parent's top-end corner; its other sides stay unconstrained.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
