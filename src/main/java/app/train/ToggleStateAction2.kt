/*
 * Flips an expanded flag and marks the inline constraint set dirty so the layout follows the new
 * state.
 */
package app.train

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction2(
    private val expandedState: MutableState<Boolean>,
    private val changeTracker: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // Flags the constraint set for recomputation after the toggle, so the layout is rebuilt
        // for the new expanded value.
        changeTracker.knownDirty = true
    }
}
