/*
 * Builds a reusable constraint block that pins a composable's top to the bottom of the given
 * reference.
 */
package app.train

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ConstraintBlock(anchorRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit {
    return {
        top.linkTo(anchorRef.bottom)
    }
}
