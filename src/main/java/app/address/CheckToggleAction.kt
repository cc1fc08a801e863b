/*
 * Flips a Boolean state and marks the inline constraint set dirty, so its constraints are rebuilt
 * on the next measure.
 */
package app.address

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class CheckToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val listState: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        listState.knownDirty = true
    }
}
