/*
 * Input callback that stores each received string in the given text state, replacing the previous
 * value.
 */
package app.address

import androidx.compose.runtime.MutableState

internal class TextInputSetter(
    private val text: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
    }
}
