/*
 * Constrains an element to begin at chainRef's end and reach the parent's end, with its top and
 * bottom tied to the parent's top and bottom.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock2(
    val chainRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(chainRef.end)

        val parent = scope.parent
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        scope.end.linkTo(parent.end)

        // fillToConstraints makes the width span from chainRef's end to the parent's end instead
        // of wrapping the content.
        scope.width = Dimension.fillToConstraints
    }
}
