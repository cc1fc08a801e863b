/*
 * Flips the checked state and sets knownDirty on the inline constraint set, so that set is treated
 * as changed when the layout is next measured.
 */
package app.exam

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleCheckedAction(
        private val checkedState: MutableState<Boolean>,
        private val contentState: ConstraintSetForInlineDsl,
) : Function0<Unit> {

    override fun invoke() {
        checkedState.value = !checkedState.value
        contentState.knownDirty = true
    }
}
