/*
 * A constrainAs block that links three anchors of the element: one to an anchor of the reference
 * passed in, and two to anchors reached through the scope.
 */
package app.address

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** constrainAs 约束：一个锚点连到给定元素，另外两个锚点连到父布局 */
class ConstraintBinder(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.d.linkTo(refs.e)
        scope.e.linkTo(scope.c.d)
        scope.g.linkTo(scope.c.f)
    }
}
