/*
 * Callback that writes a value fixed at construction into an integer state on each call.
 */
package app.exam.ui

import androidx.compose.runtime.MutableIntState

class IntStateSetter(private val intState: MutableIntState, private val value: Int) : () -> Unit {
    override fun invoke() {
        intState.intValue = value
    }
}
