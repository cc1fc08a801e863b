/*
 * Reads the boolean State's value on each call, for use with snapshotFlow.
 */
package app.home

import androidx.compose.runtime.State

class StateBooleanReader(
    private val state: State<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean {
        return state.value
    }

}
