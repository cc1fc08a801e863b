/*
 * Flips the boolean visibility state, then sets d on the given w2.l to true.
 */
package app.settings

import androidx.compose.runtime.MutableState

internal class ToggleVisibilityAction(private val visibleState: MutableState<Boolean>, private val changedFlag: w2.l) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        changedFlag.d = true
    }
}
