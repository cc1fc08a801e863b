/*
 * Each call flips the visibility flag and also sets d on layoutState to true.
 */
package app.dialog

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(
    private val visibleState: MutableState<Boolean>,
    private val layoutState: w2.l_2
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        layoutState.d = true
    }
}
