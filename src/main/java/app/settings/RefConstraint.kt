package app.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the item below [ref] and links its start and end to the parent.
class RefConstraint(
    val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The item sits directly under ref with no margin, and its start and end links centre it
     * horizontally.
     */
    override fun invoke(item: ConstrainScope) {
        with(item) {
            top.linkTo(ref.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
