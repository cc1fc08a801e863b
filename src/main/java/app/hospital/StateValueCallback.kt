/*
 * On invocation, hands the state's value at that moment to callback.
 */
package app.hospital

import androidx.compose.runtime.MutableState

class StateValueCallback(
    val state: MutableState<String>,
    val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(state.value)
    }
}
