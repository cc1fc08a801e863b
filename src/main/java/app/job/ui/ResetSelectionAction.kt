/*
 * Callback that sets the shared index state to -1 each time it runs.
 */
package app.job.ui

import androidx.compose.runtime.MutableIntState

private class ResetSelectionAction(private val selectedIndex: MutableIntState) :()-> Unit{
    override fun invoke() {
        selectedIndex.intValue = -1
    }
}
