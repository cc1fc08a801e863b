/*
 * Writes -1 into the shared int state each time it is invoked.
 */
package app.job.ui

import androidx.compose.runtime.MutableIntState

class ClearSelectionAction(private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        state.intValue = -1
    }
}
