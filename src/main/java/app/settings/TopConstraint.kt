package app.settings

import androidx.constraintlayout.compose.ConstrainScope

// Links the item's top, start and end to the parent.
object TopConstraint : (ConstrainScope) -> Unit {
    /**
     * The top is pinned to the parent, and linking both start and end centres the item
     * horizontally.
     */
    override fun invoke(item: ConstrainScope) {
        with(item) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
