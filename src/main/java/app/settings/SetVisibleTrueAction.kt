/*
 * Sets the given Boolean state to true; it never sets it back to false.
 */
package app.settings

import androidx.compose.runtime.MutableState

class SetVisibleTrueAction(
    private val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = true
    }
}
