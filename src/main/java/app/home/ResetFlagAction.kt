/*
 * Sets the held Boolean state to false each time it is called.
 */
package app.home

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
