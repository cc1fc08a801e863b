/*
 * Toggles this index in a shared single-selection state: if it is already selected the state
 * becomes null, otherwise it becomes this index.
 */
package app.address

import androidx.compose.runtime.MutableState

internal class SelectionToggleAction(
    private val selectedState: MutableState<Int?>,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        val current = selectedState.value
        selectedState.value = if (current != null && index == current) null else index
    }
}
