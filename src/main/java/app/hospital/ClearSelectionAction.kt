/*
 * A no-argument callback that writes -1 into the shared int state.
 */
package app.hospital

import androidx.compose.runtime.MutableIntState

class ClearSelectionAction(
    @JvmField val selectionState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectionState.intValue = -1
    }
}
