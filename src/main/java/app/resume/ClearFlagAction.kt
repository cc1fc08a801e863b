/*
 * Callback that resets the given Boolean state flag to false on each call.
 */
package app.resume

import androidx.compose.runtime.MutableState

private class ClearFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
