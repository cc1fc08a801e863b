/*
 * Stores each received string into the held Compose state, so readers of that state recompose.
 */
package app.settings

import androidx.compose.runtime.MutableState

class InputTextSetter(
    private val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
    }
}
