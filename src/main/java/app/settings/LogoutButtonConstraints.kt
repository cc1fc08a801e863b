/*
 * Places an element directly below the element held in constraintRef and centres it horizontally
 * within its parent, for use as a ConstraintLayout constrain block.
 */
package app.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LogoutButtonConstraints(@JvmField val constraintRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(layoutInfo: ConstrainScope) {
        layoutInfo.top.linkTo(constraintRef.bottom)
        // Linking both start and end to the parent centres the element horizontally.
        layoutInfo.start.linkTo(layoutInfo.parent.start)
        layoutInfo.end.linkTo(layoutInfo.parent.end)
    }
}
