/*
 * A ConstraintLayout constraint block for Compose that starts the constrained element at the end
 * of the given reference and centers it vertically between the parent's top and bottom edges.
 */
package app.job.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstraintReferenceBuilder(private val reference: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(reference.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
