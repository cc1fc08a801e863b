/*
 * Setter callback that writes each received string into the given mutable state, so composables
 * reading that state recompose.
 */
package app.address

import androidx.compose.runtime.MutableState

internal class StringStateSetter2(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
