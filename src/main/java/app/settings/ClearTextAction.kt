/*
 * Empties the wrapped text state when invoked, as a no-argument callback.
 */
package app.settings

import androidx.compose.runtime.MutableState

internal class ClearTextAction(private val textState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        textState.value = ""
    }
}
