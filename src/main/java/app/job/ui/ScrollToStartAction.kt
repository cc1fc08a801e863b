/*
 * Sets the shared integer state to -1 when invoked.
 */
package app.job.ui

import androidx.compose.runtime.MutableIntState

private class ScrollToStartAction(private val indexState: MutableIntState) : () -> Unit {
    override fun invoke() {
        indexState.intValue = -1
    }
}
