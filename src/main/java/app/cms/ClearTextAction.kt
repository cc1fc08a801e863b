/*
 * Resets a nullable text state to null, and writes only when it currently holds text.
 */
package app.cms

import androidx.compose.runtime.MutableState

class ClearTextAction(val textState: MutableState<String?>) : () -> Unit {
    override fun invoke(): Unit {
        if (!textState.value.isNullOrEmpty()) {
            textState.value = null
        }
    }
}
